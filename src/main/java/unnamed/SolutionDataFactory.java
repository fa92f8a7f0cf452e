package unnamed;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.business.question.data.Exercise;
import com.vallenix.android.exercise.objective.MemberShipState;

/**
 * How the solution screen's pager scrolls and logs its analysis pages and videos, from the
 * course, the exercise, its solutions, the member state and the activity.
 */
public final class SolutionDataFactory {

    public static DependencyProvider<FeatureFlags> create(DependencyProvider<String> tiCourse, DependencyProvider<Exercise> exercise, DependencyProvider<SolutionRepo> solutionRepo, DependencyProvider<MemberShipState> memberShip, DependencyProvider<BaseActivity> activity) {
        return () -> new FeatureFlags(tiCourse.get(), exercise.get(), solutionRepo.get(), memberShip.get(), activity.get());
    }
}
