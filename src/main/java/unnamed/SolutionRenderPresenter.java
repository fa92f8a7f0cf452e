/*
 * A renderable section whose change callback observes the question's episode map and toggles its
 * visibility. It hides when the map is empty or lacks key 3; otherwise it installs a view creator
 * for a collapsible video section and shows.
 */
package unnamed;

import androidx.fragment.app.FragmentActivity;

import com.vallenix.android.business.ke.data.Episode;
import com.vallenix.android.question.common.render.SectionRender;
import com.vallenix.android.question.common.render.TxyVideoRender;

import java.util.Map;

/**
 * The 解析视频 section played in the page: shown once the question's episodes hold one (under key 3).
 */
public class SolutionRenderPresenter extends RenderableItem {
    public SolutionRenderPresenter(FragmentActivity activity, MarkRenderer owner, long questionId, Cache2<Long, Map<Integer, Episode>> episodes) {
        super(SolutionRenderPresenter.class.hashCode());
        changeCallback = item -> episodes.get(questionId).observe(owner, episodeMap -> {
            Episode episode = StringUtils.isEmpty(episodeMap) ? null : episodeMap.get(3);
            if (episode == null) {
                setVisible(false);
                return;
            }
            // The view creator is set before setVisible(true), so the item has a view to build
            // once it is shown.
            viewCreator = group -> ViewHolders.createHolder(new SectionRender(activity, "解析视频",
                    new TxyVideoRender(activity, owner, episode), new SectionRender.HideCollapseListener(), true, false));
            setVisible(true);
        });
    }
}
