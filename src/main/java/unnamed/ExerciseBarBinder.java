/*
 * Wires the buttons of a solution-view exercise bar for one exercise. It shows or hides the
 * answer-card button by sheet type, and hands the favorite, download, scratch and more-menu
 * buttons to the helpers passed in at construction. Click handlers and the scratch lambda read the
 * pager when they run, not when bindBar is called, so they follow whatever page is current at that
 * moment.
 */
package unnamed;

import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.business.question.data.Exercise;
import com.vallenix.android.business.question.data.Sheet;
import com.vallenix.android.exercise.objective.solution.SolutionParams;
import com.vallenix.android.gwy.question.R;
import com.vallenix.android.gwy.question.exercise.solution.view.SingleQuestionExerciseSolutionView;
import com.vallenix.android.question.common.view.ExerciseBar;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;

public class ExerciseBarBinder implements BarActionBinder {

    public final Exercise exercise;
    public final SolutionParams solutionParams;
    public final ScratchController scratchBinder;
    public final BaseActivity activity;
    public final QuestionFavorite.FavoriteBinder favoriteBinder;
    public final AnswerCardNavigator answerCardNavigator;
    public final DownloadBinder downloadBinder;

    public ExerciseBarBinder(Exercise exercise, SolutionParams solutionParams,
                             ScratchController scratchBinder, BaseActivity activity, QuestionFavorite.FavoriteBinder favoriteBinder,
                             AnswerCardNavigator answerCardNavigator, DownloadBinder downloadBinder) {
        this.exercise = exercise;
        this.solutionParams = solutionParams;
        this.scratchBinder = scratchBinder;
        this.activity = activity;
        this.favoriteBinder = favoriteBinder;
        this.answerCardNavigator = answerCardNavigator;
        this.downloadBinder = downloadBinder;
    }

    @Override
    public void bindBar(final ExerciseBar bar, final ViewPager pager, List<Long> favoriteQuestionIds) {
        // Without a sheet the type stays 0, which is passed to isSpecialStatus like any other
        // type.
        int status = 0;
        if (exercise.getSheet() != null) {
            status = exercise.getSheet().getType();
        }

        // Special sheet types hide the answer-card button and set no click listener for it here.
        // Other types show it and open the answer card for this pager.
        if (SingleQuestionExerciseSolutionView.isSpecialStatus(status)) {
            bar.setItemVisible(R.id.question_bar_answercard, false);
        } else {
            bar.setItemVisible(R.id.question_bar_answercard, true);
            bar.setItemClickListener(R.id.question_bar_answercard, v -> {
                answerCardNavigator.showAnswerCard(pager);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }

        // Favorite state is built from the given question ids and bound to the favorite icon
        // together with the pager.
        favoriteBinder.forQuestions(favoriteQuestionIds)
                .bind((ImageView) bar.findViewById(R.id.question_bar_favorite), pager);

        // Whether download is offered comes only from solutionParams.downloadEnable.
        downloadBinder.bind(bar, solutionParams.downloadEnable);

        // The scratch key joins the exercise id, current page index and onlyError flag. For
        // example, exercise 42 on page 3 with onlyError false gives
        // solution_pager_exercise_42_3_false, so each page and mode gets a distinct key.
        scratchBinder.bindToBar(bar, scratch -> scratch.show(
                activity,
                pager,
                String.format("solution_pager_exercise_%s_%s_%s",
                        exercise.getId(), pager.getCurrentItem(), solutionParams.onlyError)
        ));

        // The solution menu opens just below the button, offset by 6 dp converted to pixels.
        bar.setItemClickListener(R.id.question_bar_more, v -> {
            new PopupMenuHelper.SolutionMenuHelper()
                    .createSolutionMenu(activity)
                    .showAsDropDown(v, 0, DensityUtils2.dp2px(6.0F));
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

    }

    /**
     * Delegates to DownloadBinder.isDownloadable without extra checks.
     */
    public static boolean isDownloadable(Sheet sheet) {
        return DownloadBinder.isDownloadable(sheet);
    }
}
