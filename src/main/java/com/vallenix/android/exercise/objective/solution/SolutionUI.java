/*
 * Renders the objective-exercise solution pager. renderSolution filters the ordered question ids
 * on an IO thread, asks the repo to load their solutions, and then on the main thread hands the
 * filtered list to renderSolutions. That method inflates the layout and wires the pager, answer
 * card, index manager, page factory, question bar, feature flags and footer to that one list. A
 * load failure closes the activity.
 */
package com.vallenix.android.exercise.objective.solution;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.business.question.data.Exercise;
import com.vallenix.android.exercise.objective.IndexManager;
import com.vallenix.android.gwy.question.databinding.SolutionExerciseActivityBinding;
import com.vallenix.android.retrofit.observer.BaseObserver;

import java.util.ArrayList;
import java.util.List;

import unnamed.AnswerProvider;
import unnamed.ApiObservables;
import unnamed.CollectionUtils;
import unnamed.ExerciseUI;
import unnamed.FeatureFlags;
import unnamed.FooterHelper;
import unnamed.MainScheduler;
import unnamed.Schedulers;
import unnamed.SolutionFilter;
import unnamed.ExerciseSolutionPageFactory;
import unnamed.QuickAskPageBinder;
import unnamed.SolutionNavigator;
import unnamed.SolutionPresenter;
import unnamed.SolutionRepo;
import unnamed.SolutionViewUtils;

public class SolutionUI implements ExerciseUI {

    public final Exercise exercise;
    public final List<Long> ids;
    public final SolutionRepo presenter;
    public final AnswerProvider reportLoader;
    public final SolutionPresenter viewPagerHelper;
    public final IndexManager indexManager;
    public final SolutionNavigator tabBinder;
    public final QuickAskPageBinder.PageBinderFactory barBinder;
    public final FeatureFlags pageBinder;
    public final SolutionFilter filter;
    public final FooterHelper footer;
    public final BaseActivity activity;

    public SolutionUI(Exercise exercise, SolutionRepo presenter, AnswerProvider reportLoader, List<Long> orderedQuestionIds, IndexManager indexManager, SolutionNavigator tabBinder, SolutionPresenter viewPagerHelper, QuickAskPageBinder.PageBinderFactory barBinder, FeatureFlags pageBinder, SolutionFilter filter, FooterHelper footer, BaseActivity activity) {
        this.exercise = exercise;
        this.presenter = presenter;
        this.reportLoader = reportLoader;
        this.viewPagerHelper = viewPagerHelper;
        this.ids = orderedQuestionIds;
        this.indexManager = indexManager;
        this.tabBinder = tabBinder;
        this.barBinder = barBinder;
        this.pageBinder = pageBinder;
        this.filter = filter;
        this.footer = footer;
        this.activity = activity;
    }

    @Override
    public void renderSolution(@NonNull ViewGroup rootView) {
        // Filled on the IO thread and read on the main thread in onData; it is the same list
        // object that the emitter passes along.
        List<Long> orderedQuestionIds = new ArrayList<>();
        ApiObservables.<List<Long>>create(emitter -> {
            for (long questionId : ids) {
                if (filter.accept(questionId)) {
                    orderedQuestionIds.add(questionId);
                }
            }
            // loadSolutions is called before the list is emitted, so its call has returned before
            // rendering begins.
            presenter.loadSolutions(orderedQuestionIds);
            emitter.onSuccess(orderedQuestionIds);
        }).subscribeOn(Schedulers.io()).observeOn(MainScheduler.mainThread()).subscribe(new BaseObserver<List<Long>>() {

            @Override
            public void onFailed(int code, Throwable error) {
                super.onFailed(code, error);
                activity.finish();
            }

            @Override
            public void onData(@NonNull List<Long> questionIds) {
                // An active filter that matched no question leaves the screen untouched; with an
                // inactive filter, an empty list still goes on to renderSolutions.
                if (CollectionUtils.isEmpty(orderedQuestionIds) && filter.isActive()) {
                    return;
                }
                renderSolutions(rootView, orderedQuestionIds);
            }
        });
    }

    public final void renderSolutions(@NonNull ViewGroup rootView, List<Long> questionIds) {
        // Clearing first means that repeated rendering inflates into rootView without stacking
        // copies of the layout.
        rootView.removeAllViews();
        SolutionExerciseActivityBinding binding = SolutionExerciseActivityBinding.inflate(activity.getLayoutInflater(), rootView, true);
        viewPagerHelper.setup(binding.solutionViewPager, questionIds);
        // The start index is computed against the same filtered list the pager was set up with, so
        // a saved position counts only among filtered questions.
        int initIndex = indexManager.getInitIndex(questionIds);
        binding.solutionViewPager.setCurrentItem(initIndex);
        tabBinder.bind(binding.questionBarAnswercard, binding.solutionViewPager, questionIds);
        indexManager.attach(binding.solutionViewPager);
        // The page factory gets both the filtered questionIds and the full unfiltered ids.
        ExerciseSolutionPageFactory pageController = new ExerciseSolutionPageFactory(exercise, questionIds, ids, presenter, reportLoader, binding.questionIndex);
        pageController.buildPagerData().attach(binding.solutionViewPager);
        barBinder.create(rootView).observePager(binding.solutionViewPager, activity, questionIds);
        pageBinder.bindPager(binding.solutionViewPager, questionIds);
        // The loading dialog is hidden only after the pager and all its binders are in place.
        activity.getDialogManager().hideLoading();
        SolutionViewUtils.applyLayout(activity, rootView);
        footer.bind(rootView);
    }
}
