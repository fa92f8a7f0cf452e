package unnamed;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.business.question.data.Exercise;
import com.vallenix.android.gwy.question.R;
import com.vallenix.android.gwy.question.exercise.solution.view.PagerExerciseSolutionView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;

/**
 * The solution bar: its answer card button opens the answer sheet of the pager (whose pick turns
 * the pager to that question), its scratch button opens the scratch paper of the question shown,
 * and its favourite button keeps the question shown.
 */
public class SolutionNavigator {

    public final Exercise exercise;
    public final BaseActivity activity;
    public final AnswerSheet answerSheet;
    public final ScratchController scratchController;
    public final SolutionViewModelFactoryDelegate favorites;

    public SolutionNavigator(Exercise exercise, BaseActivity activity, AnswerSheet answerSheet, ScratchController scratchController,
                             SolutionViewModelFactoryDelegate favorites) {
        this.exercise = exercise;
        this.activity = activity;
        this.answerSheet = answerSheet;
        this.scratchController = scratchController;
        this.favorites = favorites;
    }

    public void bind(View answerCardView, ViewPager viewPager, List<Long> questionIds) {
        answerCardView.setOnClickListener(v -> {
            answerSheet.show(viewPager);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        View bar = (View) answerCardView.getParent();
        View barScratch = bar.findViewById(R.id.question_bar_scratch);
        scratchController.bindToView(barScratch, scratch -> {
            int i = viewPager.getCurrentItem();
            // The page after the last question (the return page) has no scratch paper.
            if (i >= 0 && i < questionIds.size()) {
                scratch.show(activity, viewPager, PagerExerciseSolutionView.buildPagerKey(exercise.getId(), questionIds.get(i)));
            }
        });
        favorites.bindFavorite(bar.findViewById(R.id.question_bar_favorite), viewPager, questionIds);
    }
}
