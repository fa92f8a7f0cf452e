/*
 * Draws a question in the general panel style and handles its answer, for questions that have no
 * Kaoyan type. The builder's action listener calls renderAnswer, which shows either the question
 * with its options or the solution cards. Picking an option or pressing submit calls submitAnswer,
 * which stores the answer in the shared view model and switches to the solution cards. The
 * fragment, container, view model and childComponents list are all passed in from
 * EnglishPracticeFragment.
 */
package com.vallenix.android.module.kaoyan.english.exercise.practice;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.vallenix.android.business.question.data.UserAnswer;
import com.vallenix.android.business.question.data.answer.Answer;
import com.vallenix.android.business.question.data.answer.ChoiceAnswer;
import com.vallenix.android.common.fragment.FbFragment;
import com.vallenix.android.gwy.question.R;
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

import retrofit2.Response;

import unnamed.AccessoryUtils;
import unnamed.ApiFactory;
import unnamed.ApiUrls;
import unnamed.AppSchedulers;
import unnamed.BroadcastHelper;
import unnamed.ChoiceUtils;
import unnamed.DensityUtils2;
import unnamed.MonitorTarget;
import unnamed.PanelContainerView;
import unnamed.AnswerSummaryPresenter;
import unnamed.SolutionListUtils;
import unnamed.SolutionPanelBuilder;
import unnamed.SolutionViewModel;
import unnamed.QuestionTypes;
import unnamed.QuestionViews;
import unnamed.ScreenUtils;
import unnamed.SubjectUtils;
import unnamed.ViewUtils;
import unnamed.WrongQuestionApi;

public class GwyPractiseRender {

    public FbFragment fragment;
    public LinearLayout layout;
    public String courseId;
    public boolean removeCorrect;
    /**
     * Copied when the renderer is built, so a later reset of the fragment's start time does not
     * reach it; answer time is counted from this value.
     */
    public long startTime;
    public SolutionViewModel viewModel;
    /**
     * The fragment's own list, so components added here are notified by its invisible().
     */
    public List<MonitorTarget> childComponents;

    public GwyPractiseRender(FbFragment fragment, LinearLayout layout,
                             String courseId, boolean removeCorrect,
                             SolutionViewModel viewModel, List<MonitorTarget> childComponents,
                             long startTime) {
        this.fragment = fragment;
        this.layout = layout;
        this.courseId = courseId;
        this.removeCorrect = removeCorrect;
        this.viewModel = viewModel;
        this.childComponents = childComponents;
        this.startTime = startTime;
    }

    /**
     * Returns null when there is no fragment or it has no activity; the posted runnable in
     * renderAnswered relies on this to stop.
     */
    public final Activity getHostActivity() {
        return fragment == null ? null : fragment.getActivity();
    }

    public final Context getHostContext() {
        return fragment == null ? null : fragment.getContext();
    }

    public void render(final Solution solution, UserAnswer userAnswer) {
        SolutionPanelBuilder builder = new SolutionPanelBuilder();
        builder.setSolution(solution);
        builder.setShowTitle(false);
        // The panel width is 40% of the screen height, cast to int, so a screen 2000 px high gives
        // 800 px.
        builder.setWidth((int) (ScreenUtils.getScreenHeight() * 0.4f));
        builder.setTitle(SubjectUtils.getTitle(courseId, null));
        builder.setFooter(null);
        // The builder supplies the parent into which the answer area is drawn; the userAnswer
        // captured here is the one passed to render.
        builder.setActionListener((parent, basePanelView) -> renderAnswer(parent, solution, userAnswer));
        View view = builder.createPanel(layout.getContext()).createView(layout.getContext());

        layout.removeAllViews();
        ViewUtils.addMatchParent(layout, view);
    }

    public void renderAnswer(LinearLayout answerParent, Solution solution, UserAnswer userAnswer) {
        // A stored answer that is done shows the solution; a null or unfinished answer shows the
        // question.
        if (userAnswer != null && userAnswer.isDone()) {
            renderAnswered(answerParent, solution, userAnswer);
        } else {
            renderUnanswered(answerParent, solution);
        }
    }

    public final void renderUnanswered(final LinearLayout parent, final Solution solution) {
        parent.removeAllViews();
        int smallDivide = DensityUtils2.dpToPx(10.0f);
        int midDivide = DensityUtils2.dpToPx(15.0f);

        // Marks are stored under "practice_" followed by the question id, so each question keeps
        // its own marks.
        UbbMarkProcessor markProcessor = new UbbMarkProcessor(getHostActivity(),
                new UbbMarkProcessor.StoredMarkStore(String.format("practice_%s", solution.id)));
        QuestionDescPanel qdp = new QuestionDescPanel(getHostContext());
        qdp.setQuestion(solution, markProcessor, QuestionViews.findScrollView(parent));
        ViewUtils.addMatchWrapContent(parent, qdp);
        ViewUtils.setMargins(qdp, DensityUtils2.dpToPx(20.0f), midDivide, DensityUtils2.dpToPx(20.0f), 0);

        if (QuestionTypes.isChoice(solution.getType()) || QuestionTypes.isTrueOrFalse(solution.getType())) {
            OptionPanel op = OptionPanel.createPanel(getHostContext(), solution.getType());
            // Saved option states from the view model are restored, so choices made earlier on
            // this page come back after a redraw.
            op.renderOptions(solution.type,
                    AccessoryUtils.getOptions(solution.accessories),
                    viewModel.getOptionStates(solution.id));
            ViewUtils.addMatchWrapContent(parent, op);

            // 缓存选择状态
            op.setStateChangeListener(states -> viewModel.saveOptionStates(solution.id, states));
            op.setChoiceChangedListener(choices -> {
                // Single-choice and true/false questions submit on the first change; multi-choice
                // waits for the submit button added below.
                if (QuestionTypes.isSingleChoice(solution.type) || QuestionTypes.isTrueOrFalse(solution.type)) {
                    submitAnswer(parent, solution, new ChoiceAnswer(ChoiceUtils.toChoiceString(choices)));
                }
            });
            ViewUtils.setMargins(op, 0, midDivide, 0, 0);

            if (QuestionTypes.isMultiChoice(solution.type)) {
                View view = LayoutInflater.from(getHostContext()).inflate(R.layout.check_submit_answer, null);
                view.findViewById(R.id.check_submit_answer)
                        .setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                int[] choice = op.getChoices();
                                // With no choices the answer is null; submitAnswer then stores it
                                // but never attempts the wrong-list removal.
                                submitAnswer(parent, solution, choice == null ? null : new ChoiceAnswer(ChoiceUtils.toChoiceString(choice)));

                                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            }
                        });
                ViewUtils.addView(parent, view);
                ViewUtils.setMargins(view, 0, smallDivide, midDivide, 0);
            }
        } else {
            // Questions that are neither choice nor true/false go straight to the solution with no
            // answer.
            renderAnswered(parent, solution, null);
        }
    }

    public void renderAnswered(final LinearLayout parent, final Solution solution, final UserAnswer userAnswer) {
        // The scroll view is found before the children are cleared and is captured for the
        // fragment cards built later.
        final ScrollView scrollParent = QuestionViews.findScrollView(parent);

        parent.removeAllViews();
        // The solution cards are shown at once; the summary panel and the fragment cards are added
        // in the posted step below.
        final List views = new ArrayList<>(SolutionRenderUtils.createSolutionCards(fragment.getActivity(), solution, parent, null, userAnswer, null));
        SolutionListUtils.setupList(parent, views);

        parent.post(new Runnable() {
            @Override
            public void run() {
                // Skips the second step if the fragment has lost its activity by the time the post
                // runs.
                if (getHostActivity() == null) {
                    return;
                }
                PanelContainerView section = new PanelContainerView(getHostActivity(),
                        new AnswerSummaryPresenter(fragment.getActivity(), fragment, courseId, solution, userAnswer));
                views.add(section);
                // Receives the shared childComponents list so that the cards it creates can be
                // reached by the fragment's invisible().
                views.addAll(SolutionRenderUtils.createFragmentCards(fragment, courseId, solution, scrollParent, childComponents, Collections.emptyList(), false));
                SolutionListUtils.setupListWithPanel(parent, views, section);
            }
        });
    }

    public final void submitAnswer(final LinearLayout parent, final Solution solution, Answer answer) {
        UserAnswer userAnswer = new UserAnswer();
        userAnswer.questionId = solution.id;
        // Rounds the elapsed milliseconds up to whole seconds, so 1200 ms is stored as 2.
        userAnswer.time = (int) Math.ceil((System.currentTimeMillis() - startTime) * 1.0f / 1000.0f);
        userAnswer.answer = answer;
        viewModel.saveUserAnswer(solution.id, userAnswer);
        // Goes straight to the solution cards with the new answer instead of checking isDone.
        renderAnswered(parent, solution, userAnswer);

        /* 答对后从错题本中移除 */
        if (removeCorrect && (answer != null && answer.isAnswered() && answer.isCorrect(solution.correctAnswer))) {
            ApiFactory.getInstance().create(ApiUrls.getBaseUrl(courseId), WrongQuestionApi.class)
                    .deleteWrongQuestion(solution.id)
                    .subscribeOn(AppSchedulers.background())
                    .observeOn(AppSchedulers.background())
                    .subscribe(new ApiObserver<Response<Void>>() {
                        @Override
                        public void onSuccess(Response<Void> response) {
                            BroadcastHelper.getInstance().sendBroadcast("question.wrong.changed");
                        }
                    });
        }
    }
}
