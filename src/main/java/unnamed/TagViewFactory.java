/*
 * Wraps TagView construction in a provider, so the five inputs are read only when the section is
 * built.
 */
package unnamed;

import androidx.fragment.app.FragmentActivity;

import com.vallenix.android.business.question.data.IdName;
import com.vallenix.android.business.question.data.Solution;

import java.util.List;

/** The keypoints section of a question. */
public final class TagViewFactory {

    public static DependencyProvider<TagView> create(DependencyProvider<String> tiCourse, DependencyProvider<Solution> solution, DependencyProvider<Cache2<Long, List<IdName>>> keypoints, DependencyProvider<MarkRenderer> owner, DependencyProvider<FragmentActivity> activity) {
        // Each call builds a new TagView from the providers' values at that moment.
        return () -> new TagView(tiCourse.get(), solution.get(), keypoints.get(), owner.get(), activity.get());
    }
}
