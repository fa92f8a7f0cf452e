/*
 * Shows one question in a practice pager and grades it in place. onActivityCreated reads course,
 * id and removeCorrect from the arguments and gets the SolutionViewModel it shares with its
 * CounterHost activity. It renders from cached data or after a load. The panel's action leads to
 * renderResult, which shows either the question with options or the solution detail. Submitting
 * stores the answer, switches to the detail and, with removeCorrect set and a correct answer, asks
 * the server to delete the question from the wrong list and then broadcasts the change.
 */
package com.vallenix.android.gwy.question.practice;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.ToastUtils;
import com.vallenix.android.business.question.data.UserAnswer;
import com.vallenix.android.business.question.data.answer.Answer;
import com.vallenix.android.business.question.data.answer.ChoiceAnswer;
import com.vallenix.android.common.fragment.FbFragment;
import com.vallenix.android.gwy.question.R;
import com.vallenix.android.gwy.question.common.BaseSolutionFragment;
import com.vallenix.android.gwy.question.common.SolutionRenderUtils;
import com.vallenix.android.question.common.data.Solution;
import com.vallenix.android.question.common.view.OptionPanel;
import com.vallenix.android.question.common.view.QuestionDescPanel;
import com.vallenix.android.question.common.view.UbbMarkProcessor;
import com.vallenix.android.retrofit.observer.ApiObserver;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import retrofit2.Response;

import unnamed.ApiUrls;
import unnamed.WrongQuestionApi;
import unnamed.SolutionListUtils;
import unnamed.ViewModelProviderFactory;
import unnamed.CounterHost;
import unnamed.MonitorTarget;
import unnamed.SolutionPanelBuilder;
import unnamed.SolutionViewModel;
import unnamed.PanelContainerView;
import unnamed.AnswerSummaryPresenter;
import unnamed.QuestionTypes;
import unnamed.QuestionViews;
import unnamed.ApiFactory;
import unnamed.BroadcastHelper;
import unnamed.ChoiceUtils;
import unnamed.ViewUtils;
import unnamed.BaseQuestionViewModel;
import unnamed.AppSchedulers;
import unnamed.DimenUtils;
import com.blankj.utilcode.util.ScreenUtils;
import unnamed.AccessoryUtils;
import unnamed.SubjectUtils;
import unnamed.EmptyChecks;

public class PracticeFragment extends FbFragment implements MonitorTarget {
    public long solutionId;
    public LinearLayout container;
    /**
     * Copy-on-write, so invisible iterates a snapshot even if detail cards add targets at the same
     * time.
     */
    public List<MonitorTarget> children = new CopyOnWriteArrayList<>();
    public String tiCourse;
    public SolutionViewModel questionViewModel;
    /**
     * The answer time counts from here. It is reset when the page becomes visible.
     */
    public long startTime;
    public boolean removeCorrect;

    public static Fragment newInstance(String tiCourse, long solutionId, String title, boolean removeCorrect) {
        Fragment fragment = new PracticeFragment();
        // The standard solution arguments are extended with the removeCorrect flag under
        // "correct.remove".
        Bundle bundle = BaseSolutionFragment.createArguments(tiCourse, solutionId, title, false, false);
        bundle.putBoolean("correct.remove", removeCorrect);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void invisible() {
        for (MonitorTarget listener : children) {
            listener.invisible();
        }
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A vertical LinearLayout whose children every render method replaces.
        this.container = new LinearLayout(container.getContext());
        this.container.setOrientation(LinearLayout.VERTICAL);
        return this.container;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getArguments() != null) {
            tiCourse = getArguments().getString(BaseSolutionFragment.KEY_TI_COURSE);
            solutionId = getArguments().getLong(BaseSolutionFragment.KEY_QUESTION_ID);
            getArguments().getString(BaseSolutionFragment.KEY_TYPE);
            removeCorrect = getArguments().getBoolean("correct.remove");
        }

        // With a missing course or non-positive id, the page shows a toast and stays empty.
        if (EmptyChecks.isEmptyText(tiCourse) || solutionId <= 0) {
            ToastUtils.showShort("Illegal param!");
            return;
        }

        // The id list for the shared view model comes from the activity, so a host without
        // CounterHost renders nothing.
        if (!(getActivity() instanceof CounterHost)) {
            return;
        }
        startTime = System.currentTimeMillis();

        BaseQuestionViewModel.Factory params = new BaseQuestionViewModel.Factory(tiCourse, ((CounterHost) getActivity()).getQuestionIds());
        questionViewModel = new ViewModelProviderFactory(getActivity(), params).get(SolutionViewModel.class);
        // Cached data renders with the stored user answer. Otherwise the page observes the
        // solution, starts the load, and renders the result with no answer.
        if (questionViewModel.getSolution(solutionId) != null) {
            renderSolution(questionViewModel.getSolution(solutionId), questionViewModel.getUserAnswer(solutionId));
        } else {
            questionViewModel.getSolutionData(solutionId)
                    .observe(this, solutionResponse -> renderSolution(solutionResponse, null));
            questionViewModel.loadSolution(solutionId);
        }
    }

    public final void renderSolution(Solution solution, UserAnswer userAnswer) {
        SolutionPanelBuilder builder = new SolutionPanelBuilder();
        builder.setSolution(solution);
        builder.setShowTitle(false);
        // The panel is 40% of the screen width; for example, 1080 px gives 432.
        builder.setWidth((int) (ScreenUtils.getScreenWidth() * 0.4f));
        builder.setTitle(SubjectUtils.getTitle(tiCourse, null));
        builder.setFooter(null);
        // Which view the panel's action leads to is decided only when it fires, in renderResult.
        builder.setActionListener((v, d) -> renderResult(v, solution, userAnswer));

        View view = builder.createPanel(container.getContext()).createView(container.getContext());
        container.removeAllViews();
        ViewUtils.addMatchParent(container, view);
    }

    public void renderResult(LinearLayout container, Solution solution, UserAnswer userAnswer) {
        // A missing answer or one not marked done shows the question to answer. Anything else
        // shows the solution with that answer.
        if (userAnswer == null || !userAnswer.isDone()) {
            renderUnanswered(container, solution);
        } else {
            renderSolutionDetail(container, solution, userAnswer);
        }
    }

    /**
     * Clears the container, then adds the description with marks stored under "practice_" plus the
     * question id. Choice and true-or-false questions get an option panel. Every other type goes
     * straight to the solution detail with no answer.
     */
    public final void renderUnanswered(LinearLayout container, Solution solution) {
        container.removeAllViews();
        int bodyVerticalSpace = DimenUtils.dp2px(10);
        int bodyHorizontalSpace = DimenUtils.dp2px(15);

        UbbMarkProcessor markProcessor = new UbbMarkProcessor(getActivity(),
                new UbbMarkProcessor.StoredMarkStore(String.format("practice_%s", solution.id)));
        QuestionDescPanel descPanel = new QuestionDescPanel(getContext());
        descPanel.setQuestion(solution, markProcessor, QuestionViews.findScrollView(container));
        ViewUtils.addWrapContent(container, descPanel);
        ViewUtils.setMargins(descPanel, DimenUtils.dp2px(20), bodyHorizontalSpace, DimenUtils.dp2px(20),
                0);

        if (QuestionTypes.isChoice(solution.getType())
                || QuestionTypes.isTrueOrFalse(solution.getType())) {
            OptionPanel optionPanel = OptionPanel.createPanel(getContext(), solution.getType());

            optionPanel.renderOptions(solution.type,
                    AccessoryUtils.findOptions(solution.accessories),
                    questionViewModel.getOptionStates(solution.id));
            ViewUtils.addWrapContent(container, optionPanel);
            // Option states are saved in the shared view model and passed to renderOptions, so a
            // recreated page restores them.
            optionPanel.setStateChangeListener(state ->
                    questionViewModel.saveOptionStates(solution.id, state));
            // These types are submitted as soon as a choice is made
            optionPanel.setChoiceChangedListener(choices -> {
                if (QuestionTypes.isSingleChoice(solution.type)
                        || QuestionTypes.isTrueOrFalse(solution.type)) {
                    submitAnswer(container, solution, new ChoiceAnswer(ChoiceUtils.format(choices)));
                }
            });
            ViewUtils.setMargins(optionPanel, 0, bodyHorizontalSpace, 0, 0);
            // Multi-choice has no automatic submit, so it gets a submit button. With no choices
            // made, a null answer is submitted.
            if (QuestionTypes.isMultiChoice(solution.type)) {
                View submit = LayoutInflater.from(getContext()).inflate(
                        R.layout.check_submit_answer, null);
                submit.findViewById(R.id.check_submit_answer)
                        .setOnClickListener(v -> {
                            int[] choices = optionPanel.getChoices();
                            submitAnswer(container, solution, choices != null
                                    ? new ChoiceAnswer(ChoiceUtils.format(choices))
                                    : null);
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        });
                ViewUtils.addView(container, submit);
                ViewUtils
                        .setMargins(submit, 0, bodyVerticalSpace, bodyHorizontalSpace, 0);
            }
        } else {
            renderSolutionDetail(container, solution, null);
        }
    }

    @Override
    public void visible() {
        // Restarts the timer so the answer time covers only the latest visible stretch.
        startTime = System.currentTimeMillis();
    }

    /**
     * Finds the scroll view before clearing the container, then builds the detail in two stages.
     * Solution cards are laid out at once. A posted task adds the answer summary footer and
     * fragment cards and lays the list out again, unless the fragment has lost its activity by
     * then.
     */
    public void renderSolutionDetail(LinearLayout container, Solution solution, UserAnswer userAnswer) {
        ScrollView scrollView = QuestionViews.findScrollView(container);
        container.removeAllViews();

        List views = new ArrayList<>(SolutionRenderUtils
                .createSolutionCards(getActivity(), solution, container, null,
                        userAnswer, null));
        SolutionListUtils.setupList(container, views);

        container.post(() -> {
            if (getActivity() == null) {
                return;
            }
            PanelContainerView footer = new PanelContainerView(getActivity(),
                    new AnswerSummaryPresenter(getActivity(), this, tiCourse, solution, userAnswer));
            views.add(footer);
            views.addAll(
                    SolutionRenderUtils.createFragmentCards(this, tiCourse, solution, scrollView,
                            children, Collections.emptyList(), false));
            SolutionListUtils.setupListWithPanel(container, views, footer);
        });
    }

    public final void submitAnswer(LinearLayout container, Solution solution, Answer answer) {
        UserAnswer userAnswer = new UserAnswer();
        userAnswer.questionId = solution.id;
        // Time is whole seconds rounded up; for example, 2300 ms gives 2.3, then 3.
        userAnswer.time = (int) Math.ceil((System.currentTimeMillis() - startTime) * 1.0f / 1000);
        userAnswer.answer = answer;

        questionViewModel.saveUserAnswer(solution.id, userAnswer);
        renderSolutionDetail(container, solution, userAnswer);

        // Deletes only when removeCorrect is set and the answer is given and correct. The request
        // both runs and delivers on the io scheduler, and success broadcasts
        // "question.wrong.changed".
        if (removeCorrect && answer != null && answer.isAnswered() && answer.isCorrect(solution.correctAnswer)) {
            ApiFactory.getInstance().create(ApiUrls.getBaseUrl(tiCourse), WrongQuestionApi.class)
                    .deleteWrongQuestion(solution.id)
                    .subscribeOn(AppSchedulers.io())
                    .observeOn(AppSchedulers.io())
                    .subscribe(new ApiObserver<Response<Void>>() {
                        @Override
                        public void onSuccess(Response<Void> response) {
                            BroadcastHelper.getInstance().sendBroadcast("question.wrong.changed");
                        }
                    });
        }
    }
}
