/*
 * Builds a question's keypoints section lazily. When the item is asked to change, it watches the
 * cached keypoint list for the solution's id. It hides itself on an empty list; otherwise it sets
 * a view creator over the keypoints and shows itself.
 */
package unnamed;

import androidx.fragment.app.FragmentActivity;

import com.vallenix.android.business.question.data.IdName;
import com.vallenix.android.business.question.data.Solution;
import com.vallenix.android.question.common.fragment.KeypointFragment;

import java.util.List;

/**
 * The keypoints of the question: a tap shows the keypoint, or opens its analysis page.
 */
public class TagView extends RenderableItem {
    public TagView(String tiCourse, Solution solution, Cache2<Long, List<IdName>> keypoints, MarkRenderer owner, FragmentActivity activity) {
        // Every TagView passes the same id, taken from the class.
        super(TagView.class.hashCode());
        changeCallback = item -> keypoints.get(solution.getId()).observe(owner, list -> {
            if (StringUtils.isEmpty(list)) {
                setVisible(false);
                return;
            }
            IdName[] items = list.toArray(new IdName[0]);
            viewCreator = group -> ViewHolders.createHolder(new KeypointSection(activity, items, idName -> {
                // Only statuses 0 and 12 respond to a tap.
                if (idName.getStatus() == 0) {
                    // Status 0 stacks the keypoint page over the activity's content view.
                    FragmentResultUtils.addFragment(activity.getSupportFragmentManager(),
                            KeypointFragment.newInstance(tiCourse, idName.getId()), android.R.id.content, 0, false);
                } else if (idName.getStatus() == 12) {
                    // For course "xingce" and keypoint 42 this opens
                    // "/xingce/keypoint/analysis/42".
                    Router.getInstance().open(activity, String.format("/%s/keypoint/analysis/%s", tiCourse, idName.getId()));
                }
            }, solution.getSource()));
            setVisible(true);
        });
    }
}
