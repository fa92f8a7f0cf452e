/*
 * Shows one exercise question inside a fragment and switches it between an answering view and a
 * solution view. onActivityCreated reads the course and solution id from the arguments that
 * createArguments builds. It then fetches the data source from the subclass and calls
 * loadSolution, which ends in renderSolution. renderSolution builds a panel whose action listener
 * calls renderByState, which picks renderUnanswered or renderAnswered from the stored user answer.
 * Submitting a choice saves it through the data source and redraws the question as answered.
 * childListeners is handed to the solution card builder, and invisible() forwards to whatever that
 * list holds.
 */
package com.vallenix.android.gwy.question.exercise.recite;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.blankj.utilcode.util.ToastUtils;
import com.vallenix.android.business.question.data.UserAnswer;
import com.vallenix.android.business.question.data.answer.Answer;
import com.vallenix.android.business.question.data.answer.ChoiceAnswer;
import com.vallenix.android.common.fragment.FbFragment;
import com.vallenix.android.gwy.question.common.SolutionRenderUtils;
import com.vallenix.android.question.common.data.Solution;
import com.vallenix.android.question.common.view.OptionPanel;
import com.vallenix.android.question.common.view.QuestionDescPanel;
import com.vallenix.android.question.common.view.UbbMarkProcessor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import unnamed.AnswerSummaryPresenter;
import unnamed.ExerciseDataSource;
import unnamed.ExerciseHost;
import unnamed.ExerciseSubmitHolder;
import unnamed.MonitorTarget;
import unnamed.PanelContainerView;
import unnamed.QuestionFragmentProvider;
import unnamed.QuestionTypeUtils2;
import unnamed.QuestionTypes;
import unnamed.QuestionViews;
import unnamed.ChoiceUtils;
import unnamed.DensityUtils2;
import unnamed.AccessoryUtils;
import unnamed.SolutionPanelBuilder;
import unnamed.SolutionListUtils;
import unnamed.StringUtils;
import unnamed.ViewUtils;

public abstract class BaseQuestionFragment extends FbFragment implements MonitorTarget {

    public LinearLayout rootLayout;
    /**
     * Argument keys shared by createArguments and onActivityCreated; renaming one side without the
     * other loses that argument.
     */
    public static String solutionIdKey = "solution.id";
    public static String courseKey = "solution.ti.course";
    public static String titleKey = "solution.title";
    public ExerciseDataSource viewModel;
    public String tiCourse;
    public long solutionId;

    /**
     * Copy-on-write list, so invisible() iterates a snapshot and entries added meanwhile do not
     * break the loop.
     */
    public List<MonitorTarget> childListeners = new CopyOnWriteArrayList<>();

    public static Bundle createArguments(String tiCourse, long solutionId, String title) {
        Bundle bundle = new Bundle();
        bundle.putLong(solutionIdKey, solutionId);
        bundle.putString(courseKey, tiCourse);
        bundle.putString(titleKey, title);
        return bundle;
    }

    /**
     * Saves first and then reads the answer back from the answer cache, so the solution view shows
     * the UserAnswer as the data source stored it rather than the raw Answer passed in.
     */
    public void submitAnswer(ExerciseSubmitHolder submitHolder, LinearLayout rootLayout, Solution solution, Answer answer) {
        viewModel.saveAnswer(solution.id, answer);
        UserAnswer userAnswer = viewModel.getAnswerCache().getUserAnswer(solution.id);
        renderAnswered(submitHolder, rootLayout, solution, userAnswer);
    }

    @Override
    public void invisible() {
        for (MonitorTarget charAble : childListeners) {
            charAble.invisible();
        }
    }

    @Override
    public void visible() {
        System.currentTimeMillis();
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Top-level container for this fragment; renderSolution clears it and puts the solution
        // panel inside it.
        rootLayout = new LinearLayout(container.getContext());
        rootLayout.setOrientation(LinearLayout.VERTICAL);
        return rootLayout;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Without arguments, tiCourse stays null and solutionId stays 0, so the check below fails
        // and the toast is shown.
        if (getArguments() != null) {
            tiCourse = getArguments().getString(courseKey);
            solutionId = getArguments().getLong(solutionIdKey);
            String title = getArguments().getString(titleKey);
        }
        // Needs a non-empty course and a positive id. If the host activity is not an ExerciseHost,
        // this returns silently, with no toast and no load.
        if (!StringUtils.isEmpty(tiCourse) && solutionId > 0) {
            if (!(getActivity() instanceof ExerciseHost)) {
                return;
            }
            long startTime = System.currentTimeMillis();
            // viewModel must be assigned before loadSolution, because the subclass's load callback
            // and submitAnswer read this field.
            viewModel = getViewModel();
            loadSolution();
            return;
        }
        ToastUtils.showShort("Illegal param!");
    }

    public abstract void loadSolution();

    /**
     * Skips rendering once the fragment is detached. Otherwise it builds a fresh submit holder and
     * a solution panel; the panel calls the action listener with its own container, and
     * renderByState fills that container, so the question content sits inside the panel and not
     * directly in rootLayout.
     */
    public void renderSolution(Solution solution, UserAnswer userAnswer) {
        if (isDetached()) return;
        ExerciseSubmitHolder holder = new ExerciseSubmitHolder(rootLayout.getContext());

        SolutionPanelBuilder builder = new SolutionPanelBuilder();
        builder.setSolution(solution);
        QuestionFragmentProvider provider = new QuestionFragmentProvider(holder);
        builder.setProvider(provider);
        builder.setActionListener((container, itemView) -> renderByState(holder, container, solution, userAnswer));
        View inflate = builder.createPanel(getActivity()).createView(getActivity());
        rootLayout.removeAllViews();
        ViewUtils.addMatchParent(rootLayout, inflate);
    }

    /**
     * The LinearLayout parameter is the panel's container and shadows the rootLayout field. A
     * UserAnswer counts as answered only when isDone() is true; a null answer or one not done
     * gives the answering view.
     */
    public final void renderByState(ExerciseSubmitHolder holder,
                                    LinearLayout rootLayout,
                                    Solution solution1,
                                    UserAnswer userAnswer) {
        if (userAnswer != null && userAnswer.isDone()) {
            renderAnswered(holder, rootLayout, solution1, userAnswer);
        } else {
            renderUnanswered(holder, rootLayout, solution1);
        }
    }

    public final void renderUnanswered(ExerciseSubmitHolder submitHolder, LinearLayout rootLayout, Solution solution) {
        rootLayout.removeAllViews();
        // Marks are kept under a per-solution key, so solution id 42 uses "practice_42" and each
        // question's highlights stay separate.
        UbbMarkProcessor ubbMarkProcessor = new UbbMarkProcessor(getActivity(), new UbbMarkProcessor.StoredMarkStore(String.format("practice_%s", solution.id)));
        int materialMargin = DensityUtils2.dpToPx(10f);
        int optionPadding = DensityUtils2.dpToPx(15f);
        QuestionDescPanel descPanel = new QuestionDescPanel(getContext());
        descPanel.setQuestion(solution, ubbMarkProcessor, QuestionViews.findScrollView(rootLayout));
        ViewUtils.addView(rootLayout, descPanel);
        ViewUtils.setMargins(descPanel, DensityUtils2.dpToPx(20f), optionPadding, DensityUtils2.dpToPx(20f), 0);
        // Only choice and true/false questions get an option panel; any other type goes straight
        // to the answered view with a null user answer.
        if (QuestionTypes.isChoice(solution.getType())
                || QuestionTypes.isTrueOrFalse(solution.getType())) {
            OptionPanel optionPanel = OptionPanel.createPanel(getContext(), solution.getType());
            // Restores earlier option states from the data source, and each later change is
            // written back through saveStates.
            optionPanel.renderOptions(solution.type, AccessoryUtils.parseAccessories(solution.accessories), viewModel.getStates(solution.id));
            ViewUtils.addMatchWrapContent(rootLayout, optionPanel);
            optionPanel.setStateChangeListener(option -> viewModel.saveStates(solution.id, option));
            ViewUtils.setMargins(optionPanel, 0, optionPadding, 0, 0);
            // Multiple choice needs the submit button, and a null choice array is submitted as an
            // empty string; single choice hides the button and submits on every choice change.
            if (QuestionTypeUtils2.isMultipleChoiceType(solution.getType())) {
                submitHolder.submitView.setVisibility(View.VISIBLE);
                submitHolder.submitView.setOnClickListener(v -> {
                    int[] choices = optionPanel.getChoices();
                    submitAnswer(submitHolder, rootLayout,
                            solution, new ChoiceAnswer(choices == null ? "" : ChoiceUtils.joinChoices(choices)));
                });
            } else {
                submitHolder.submitView.setVisibility(View.GONE);
                optionPanel.setChoiceChangedListener(choices ->
                        submitAnswer(submitHolder, rootLayout,
                                solution, new ChoiceAnswer(ChoiceUtils.joinChoices(choices))));
            }
        } else {
            renderAnswered(submitHolder, rootLayout, solution, null);
        }
    }

    /**
     * Works in two passes. It draws the solution cards at once, then posts a second pass that adds
     * the summary panel and the fragment cards. The getActivity() check skips that second pass if
     * the fragment is no longer attached when the runnable runs.
     */
    public final void renderAnswered(ExerciseSubmitHolder holder, LinearLayout rootLayout, Solution solution, UserAnswer userAnswer) {
        rootLayout.removeAllViews();
        holder.submitView.setVisibility(View.GONE);
        ScrollView scrollView = QuestionViews.findScrollView(rootLayout);
        List topViews = new ArrayList<>(SolutionRenderUtils.createSolutionCardsLegacy(getActivity(), solution, rootLayout, null, userAnswer, null, true));
        SolutionListUtils.setupList(rootLayout, topViews);
        rootLayout.post(() -> {
            if (getActivity() == null) return;
            AnswerSummaryPresenter presenter = new AnswerSummaryPresenter(getActivity(), this, tiCourse, solution, userAnswer);
            PanelContainerView summaryView = new PanelContainerView(getActivity(), presenter);
            topViews.add(summaryView);
            // childListeners is passed here to the card builder; this is the list that invisible()
            // iterates.
            List descViews = SolutionRenderUtils.createFragmentCards(this, tiCourse, solution, scrollView, childListeners, Collections.emptyList(), false);
            topViews.addAll(descViews);
            SolutionListUtils.setupListWithPanel(rootLayout, topViews, summaryView);
        });
    }

    /**
     * Returns the holder itself, typed as a ContentContainer.
     */
    public static QuestionViews.ContentContainer asCallbackHost(ExerciseSubmitHolder holder) {
        return holder;
    }

    /**
     * Supplies the shared data source; onActivityCreated stores the result in viewModel.
     */
    public abstract ExerciseDataSource getViewModel();
}
