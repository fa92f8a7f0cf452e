/*
 * Builds a render item for a solution's member section whose view and visibility follow cached
 * episode data. When changeCallback runs, it observes the cache entry for the solution id, passing
 * markRenderer to observe, and each emitted map decides the item. An episode under key 2 gives a
 * view that loads that episode. Without one, a view built with EMPTY_EPISODE is used only if the
 * accessories have label content, and otherwise the item is hidden.
 */
package unnamed;

import androidx.fragment.app.FragmentActivity;

import com.vallenix.android.business.ke.data.Episode;
import com.vallenix.android.business.question.data.Solution;
import com.vallenix.android.business.question.data.accessory.LabelContentAccessory;
import com.vallenix.android.exercise.objective.solution.SolutionParams;
import com.vallenix.android.question.common.render.MemberGroupRender;

import java.util.Map;

public class SolutionMemberRenderTask extends RenderableItem {
    public SolutionMemberRenderTask(String tiCourse, Solution solution, SolutionParams data, FragmentActivity activity, MarkRenderer markRenderer, ClockSource clockSource, Cache2<Long, Map<Integer, Episode>> cache) {
        super(SolutionMemberRenderTask.class.hashCode());
        final long solutionId = solution.getId();
        // Each emission replaces viewCreator and visibility, so a later map overrides the choice
        // made for an earlier one.
        this.changeCallback = (item) -> cache.get(solutionId).observe(markRenderer, (map) -> {
            Episode episode = StringUtils.isEmpty(map) ? null : map.get(2);
            // An accessory list that isEmptyCollection rejects becomes a new empty array;
            // otherwise the list is copied into an array.
            LabelContentAccessory[] accessories = StringUtils.isEmptyCollection(solution.getSolutionAccessories()) ? new LabelContentAccessory[0] : solution.getSolutionAccessories().toArray(new LabelContentAccessory[0]);
            if (episode != null) {
                this.viewCreator = (viewGroup) -> {
                    MemberGroupRender render = new MemberGroupRender(activity, markRenderer, accessories, tiCourse, solution.id, data.supportTxyVideo, viewGroup, episode, clockSource);
                    render.loadEpisode();
                    return ViewHolders.createHolder(render);
                };
                this.setVisible(true);
            } else {
                // This render gets a null view group and is built only to call hasAnyLabelContent;
                // the view that is shown is created later in viewCreator with the real viewGroup.
                MemberGroupRender render = new MemberGroupRender(activity, markRenderer, accessories, tiCourse, solution.id, data.supportTxyVideo, null, MemberGroupRender.EMPTY_EPISODE, clockSource);
                if (render.hasAnyLabelContent()) {
                    this.viewCreator = (viewGroup) -> {
                        MemberGroupRender render1 = new MemberGroupRender(activity, markRenderer, accessories, tiCourse, solution.id, data.supportTxyVideo, viewGroup, MemberGroupRender.EMPTY_EPISODE, clockSource);
                        render1.loadEpisode();
                        return ViewHolders.createHolder(render1);
                    };
                    this.setVisible(true);
                } else {
                    this.setVisible(false);
                }
            }

        });
    }
}
