/*
 * Renders a reduced solution screen: the favorite, download and answer-card buttons are hidden,
 * and only the more button gets a listener. SingleSolutionPagerAdapter gives the pager one page
 * per question id, with error-only mode off, and the header index is set once, for the first
 * question. Position reads and writes go through ExerciseKeyUtils rather than straight to the
 * pager.
 */
package com.vallenix.android.gwy.question.exercise.solution.view;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.business.question.data.Exercise;
import com.vallenix.android.business.question.data.Sheet;
import com.vallenix.android.business.question.data.UserAnswer;
import com.vallenix.android.gwy.question.R;
import com.vallenix.android.gwy.question.R2;
import com.vallenix.android.gwy.question.common.BaseSolutionFragment;
import com.vallenix.android.gwy.question.exercise.solution.ExerciseSolutionViewModel;
import com.vallenix.android.question.common.data.Solution;
import com.vallenix.android.question.common.view.QuestionIndexView;
import com.vallenix.android.router.annotation.RequestParam;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

import unnamed.ExerciseMorePopup;
import unnamed.ExerciseFragmentPagerAdapter;
import unnamed.Router;
import unnamed.ViewPagerPageListener;
import unnamed.ExerciseKeyUtils;
import unnamed.SolutionView;
import unnamed.StringUtils;
import unnamed.DensityUtils2;
import unnamed.SubjectUtils;
import unnamed.QuestionIndexModes;

// SingleQuestionExerciseSolutionView shows the solution of the first question in a view pager
public class SingleQuestionExerciseSolutionView implements SolutionView {

    @BindView(R2.id.question_bar_download)
    public View barDownload;

    @BindView(R2.id.question_bar_answercard)
    public ImageView answerCardView;

    @BindView(R2.id.question_bar_favorite)
    public ImageView favoriteView;

    @BindView(R2.id.question_bar_more)
    public ImageView moreView;

    @BindView(R2.id.question_index)
    public QuestionIndexView questionIndex;

    @RequestParam
    public boolean hideSolution;
    public final BaseActivity activity;
    @BindView(R2.id.solution_view_pager)
    public ViewPager viewPager;

    /**
     * Request fields are filled from the intent extras before the views are bound.
     */
    public SingleQuestionExerciseSolutionView(BaseActivity activity) {
        this.activity = activity;
        viewPager = activity.findViewById(R.id.view_pager);
        Router.getInstance().inject(activity.getIntent().getExtras(), this);
        ButterKnife.bind(this, activity);
    }

    /**
     * @param prefix            前缀
     * @param exerciseViewModel ExerciseSolutionViewModel
     * @param currentPosition   当前显示的题号
     * @param questionIds       所有题目
     */
    @Override
    public void render(String prefix, ExerciseSolutionViewModel exerciseViewModel,
                       int currentPosition, final List<Long> questionIds) {
        // Needs at least one question id; questionIds.get(0) below throws
        // IndexOutOfBoundsException on an empty list.
        final Exercise exercise = exerciseViewModel.getExercise();
        favoriteView.setVisibility(View.GONE);
        barDownload.setVisibility(View.GONE);
        answerCardView.setVisibility(View.GONE);
        moreView.setOnClickListener(v -> {
            new ExerciseMorePopup.SimpleBuilder().build(activity).showAsDropDown(moreView, 0, DensityUtils2.dpToPx(6.0F));
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // Error-only mode is always off on this screen.
        SingleSolutionPagerAdapter adapter = new SingleSolutionPagerAdapter(activity.getSupportFragmentManager(),
                prefix,
                questionIds,
                exercise.sheet,
                false,
                this.hideSolution);
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new ViewPagerPageListener(viewPager));
        Long questionId = questionIds.get(0);
        final Solution solution = exerciseViewModel
                .getSolution(questionId);
        final UserAnswer userAnswer = exerciseViewModel.getUserAnswer(questionId);
        // Without a sheet the title is empty, here and in the pages the adapter builds.
        String title = exercise.sheet == null ? "" : exercise.sheet.name;
        // Uses the view model's question count, the first question's place in the exercise, and a
        // mode from its solution, the user's answer and the analysis.
        questionIndex.setIndex(title, exerciseViewModel.getQuestionCount(),
                exerciseViewModel.indexOfQuestion(questionId),
                QuestionIndexModes.resolveQuestionMode(solution,
                        userAnswer == null ? null : userAnswer.getAnswer(),
                        exerciseViewModel.getAnalysis(questionId)));
    }

    /**
     * True for exactly four status codes: 170, 172, 173 and 176.
     */
    public static boolean isSpecialStatus(int status) {
        return status == 170
                || status == 172
                || status == 176
                || status == 173;
    }

    @Override
    public int getPageCount() {
        return viewPager.getAdapter() == null ? 0 : viewPager.getAdapter().getCount();
    }

    @Override
    public int getCurrentIndex() {
        // Reads the position through ExerciseKeyUtils with this view, not from the pager's current
        // item.
        return ExerciseKeyUtils.getPosition(this);
    }

    @Override
    public void setCurrentIndex(int position) {
        // Writes the position through ExerciseKeyUtils with this view; no range check is done
        // here.
        ExerciseKeyUtils.setPosition(this, position);
    }

    /**
     * Builds one BaseSolutionFragment per question id, with a smaller set of cards than the paged
     * screen shows.
     */
    public static class SingleSolutionPagerAdapter extends ExerciseFragmentPagerAdapter {

        public final Sheet sheet;
        public String keyPrefix;
        public List<Long> questionIds = new ArrayList<>();
        public boolean errorOnly;
        public final boolean hideSolution;

        public SingleSolutionPagerAdapter(@NonNull FragmentManager fm,
                                          String keyPrefix,
                                          List<Long> questionIds,
                                          Sheet sheet,
                                          boolean errorOnly,
                                          boolean hideSolution) {
            super(fm);
            this.keyPrefix = keyPrefix;
            this.sheet = sheet;
            this.errorOnly = errorOnly;
            this.hideSolution = hideSolution;

            // A null or empty list keeps the empty default, so getCount returns 0. A non-empty
            // list is stored as given.
            if (!StringUtils.isEmpty(questionIds)) {
                this.questionIds = questionIds;
            }
        }

        @Override
        public int getCount() {
            return questionIds.size();
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            // The arguments are built first and set after the removed-card list. With no sheet the
            // list is [4, 2]; a supported sheet under an allowed prefix gives [2]. Card id 2 is
            // removed from every page.
            final Bundle bundle = BaseSolutionFragment.createArguments(
                    this.keyPrefix, questionIds.get(position), this.sheet == null ? "" : this.sheet.name, errorOnly,
                    this.hideSolution);
            BaseSolutionFragment fragment = new BaseSolutionFragment();
            List<Integer> removeBottomCard = new ArrayList<>();
            if (!SubjectUtils.isNotExcluded(this.keyPrefix) ||
                    this.sheet == null || !SubjectUtils.isSupportedType(this.sheet.type)) {
                removeBottomCard.add(4);
            }
            removeBottomCard.add(2);
            fragment.setRemovedCards(removeBottomCard);
            fragment.setArguments(bundle);
            return fragment;
        }

        @Nullable
        @Override
        public Parcelable saveState() {
            return null;
        }
    }

}
