/*
 * Renders the solution browser for one exercise. The sheet's question ids are copied into a list,
 * loadQuestionIds runs for that list on the io scheduler, and on the main scheduler populateViews
 * builds the page from it. populateViews inflates the layout into the container and hands the same
 * id list to the pager, start-index restore, tab strip, scroll binding and optional quick-ask, so
 * every helper indexes the same questions.
 */
package com.vallenix.android.exercise.objective.browsersolution;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.business.question.data.Exercise;
import com.vallenix.android.exercise.objective.IndexManager;
import com.vallenix.android.gwy.question.databinding.SolutionExerciseActivityBinding;
import com.vallenix.android.question.common.extra_service.quick_ask.QuestionQuickAskHelper;
import com.vallenix.android.retrofit.observer.BaseApiObserver;

import java.util.ArrayList;
import java.util.List;

import unnamed.AnswerSheet;
import unnamed.ExerciseUI;
import unnamed.FeatureFlags;
import unnamed.FooterHelper;
import unnamed.MainScheduler;
import unnamed.QuestionLoader;
import unnamed.Schedulers;
import unnamed.SolutionPagerFactory;
import unnamed.SolutionViewUtils;
import unnamed.Single;
import unnamed.TabHelper;
import unnamed.ViewPagerHelper;

public class BrowserSolutionUI implements ExerciseUI {

    @NonNull private final Exercise exercise;
    @NonNull private final QuestionLoader questionLoader;
    @NonNull private final AnswerSheet answerSheet;
    @NonNull private final IndexManager indexManager;
    @NonNull private final TabHelper tabHelper;
    @NonNull private final ViewPagerHelper viewPagerHelper;
    @NonNull private final FooterHelper footerHelper;
    @NonNull private final BaseActivity activity;
    @NonNull private final FeatureFlags scrollHelper;

    /**
     * May be null, in which case the quick-ask binding is skipped.
     */
    @Nullable private final QuestionQuickAskHelper quickAskHelper;

    public BrowserSolutionUI(
            @NonNull Exercise exercise,
            @NonNull QuestionLoader questionLoader,
            @NonNull AnswerSheet answerSheet,
            @NonNull IndexManager indexManager,
            @NonNull TabHelper tabHelper,
            @NonNull ViewPagerHelper viewPagerHelper,
            @NonNull FeatureFlags scrollHelper,
            @Nullable QuestionQuickAskHelper quickAskHelper,
            @NonNull FooterHelper footerHelper,
            @NonNull BaseActivity activity) {
        this.exercise = exercise;
        this.questionLoader = questionLoader;
        this.answerSheet = answerSheet;
        this.indexManager = indexManager;
        this.tabHelper = tabHelper;
        this.viewPagerHelper = viewPagerHelper;
        this.footerHelper = footerHelper;
        this.activity = activity;
        this.scrollHelper = scrollHelper;
        this.quickAskHelper = quickAskHelper;
    }

    @Override
    public void renderSolution(@NonNull ViewGroup container) {
        // Copies the sheet's ids into a List, the form the loader and the helpers take.
        List<Long> idList = new ArrayList<>();
        for (long id : exercise.getSheet().getQuestionIds()) {
            idList.add(id);
        }
        // Keeps the loader call off the main thread and emits the same list it was given; if
        // loadQuestionIds throws, the Single emits an error instead of the list.
        Single.<List<Long>>create(emitter -> {
            questionLoader.loadQuestionIds(idList);
            emitter.onSuccess(idList);
        }).subscribeOn(Schedulers.io())
                .observeOn(MainScheduler.get())
                .subscribe(new BaseApiObserver<List<Long>>() {
                    @Override
                    public void onResult(@NonNull List<Long> idList) {
                        populateViews(container, idList);
                    }
                });
    }

    private void populateViews(@NonNull ViewGroup container, List<Long> idList) {
        // Clears earlier content so a repeated render replaces the layout rather than stacking a
        // second one.
        container.removeAllViews();
        SolutionExerciseActivityBinding binding = SolutionExerciseActivityBinding
                .inflate(activity.getLayoutInflater(), container, true);
        // setup comes first so the pager has its pages when setCurrentItem moves to the restored
        // index.
        viewPagerHelper.setup(binding.solutionViewPager, idList);
        int initIndex = indexManager.getInitIndex(idList);
        // The jump happens before indexManager attaches as a listener, so restoring the page does
        // not save it again as a selection.
        binding.solutionViewPager.setCurrentItem(initIndex);
        // The id list fills both list parameters, and the answer card view comes from the inflated
        // binding.
        SolutionPagerFactory pagerFactory = new SolutionPagerFactory(
                exercise,
                idList,
                idList,
                questionLoader,
                answerSheet,
                binding.questionBarAnswercard
        );
        pagerFactory.create().attach(binding.solutionViewPager);
        // From here on, each page selection is written through saveIndex.
        indexManager.attach(binding.solutionViewPager);
        tabHelper.attach(binding.questionIndex, binding.solutionViewPager, idList);
        activity.getDialogManager().dismiss();
        scrollHelper.bindPager(binding.solutionViewPager, idList);
        if (quickAskHelper != null) {
            quickAskHelper.bindQuestions(idList, binding.solutionViewPager);
        }
        SolutionViewUtils.applyLayout(activity, container);
        footerHelper.bind(container);
    }
}
