/*
 * Shows exercise solutions for any tiCourse on the two routes, at priority 1, by swapping the
 * pager adapter inside the inherited paged solution view. Sheets of type 3 keep the parent's
 * adapter. Every other sheet, including a null one, gets SolutionPagerAdapter with the same
 * arguments.
 */
package com.vallenix.android.module.souti.courseset.paper.solution;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.business.question.data.Sheet;
import com.vallenix.android.gwy.question.exercise.solution.ExerciseSolutionActivity;
import com.vallenix.android.gwy.question.exercise.solution.view.PagerExerciseSolutionView;
import com.vallenix.android.router.annotation.Route;

import java.util.List;

import unnamed.ExercisePagerAdapter;

@Route(
    value = {
            "/{tiCourse}/exercise/{exerciseId}/solution",
            "/{tiCourse}/exercise/{exerciseId}/solution/kaoyan"
    },
    priority = 1
)
public class SoutiSolutionActivity extends ExerciseSolutionActivity {

    @Override
    public PagerExerciseSolutionView createSolutionView(BaseActivity activity) {
        return new PagerExerciseSolutionView(activity) {
            @Override
            public ExercisePagerAdapter createPagerAdapter(@NonNull FragmentManager fm, String tiCourse,
                                                       List<Long> questionSuiteIds, Sheet sheet, boolean isErrorCollection, boolean hideAnswer) {
                // The null check comes first, so a missing sheet skips getType and goes to
                // SolutionPagerAdapter.
                if (sheet != null && sheet.getType() == 3) {
                    return super.createPagerAdapter(fm, tiCourse, questionSuiteIds, sheet, isErrorCollection, hideAnswer);
                }
                return new SolutionPagerAdapter(fm, tiCourse, questionSuiteIds, sheet, isErrorCollection, hideAnswer);
            }
        };
    }

}
