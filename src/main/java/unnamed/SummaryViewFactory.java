/*
 * Each get() builds a new LawSectionProvider from the course name, the solution and the activity
 * that the three providers give at that time.
 */
package unnamed;

import androidx.fragment.app.FragmentActivity;

import com.vallenix.android.business.question.data.Solution;

/**
 * The law that a question's solution cites.
 */
public final class SummaryViewFactory {

    public static DependencyProvider<LawSectionProvider> create(DependencyProvider<String> tiCourse, DependencyProvider<Solution> solution, DependencyProvider<FragmentActivity> activity) {
        return () -> new LawSectionProvider(tiCourse.get(), solution.get(), activity.get());
    }
}
