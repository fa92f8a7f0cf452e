/*
 * Shows one question of the recite exercise. Tiku prefix and question id come from the fragment
 * arguments, and the solution and saved answer come from the host activity's ExerciseHelper,
 * either at once or once its state LiveData reports ready. showSolution builds the question view,
 * and its render callback picks answered or unanswered rendering. On an unanswered choice
 * question, a pick or a submit click saves the answer through ExerciseHelper and redraws the
 * question as answered. Listeners handed to the solution views are told when the page hides.
 */
package com.vallenix.android.gwy.question.exercise.recite;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.fragment.app.Fragment;

import com.vallenix.android.business.question.data.UserAnswer;
import com.vallenix.android.business.question.data.answer.Answer;
import com.vallenix.android.business.question.data.answer.ChoiceAnswer;
import com.vallenix.android.common.fragment.FbFragment;
import com.vallenix.android.gwy.question.common.BaseSolutionFragment;
import com.vallenix.android.question.common.data.Solution;
import com.vallenix.android.question.common.view.OptionPanel;
import com.vallenix.android.question.common.view.QuestionDescPanel;
import com.vallenix.android.question.common.view.UbbMarkProcessor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import unnamed.AccessoryUtil;
import unnamed.ChoiceUtil;
import unnamed.DensityUtil;
import unnamed.ExerciseActivity;
import unnamed.ExerciseHelper;
import unnamed.ErrorLogger;
import unnamed.LayoutHelper;
import unnamed.LayoutUtil;
import unnamed.QuestionTypeUtil;
import unnamed.QuestionTypes;
import unnamed.SolutionAnswerHelper;
import unnamed.SolutionHolder;
import unnamed.SolutionListener;
import unnamed.SolutionPanel;
import unnamed.SolutionViewBinder;
import unnamed.SolutionViewBuilder;
import unnamed.SolutionViewFactory;
import unnamed.StringUtil;
import unnamed.ViewHelper;
import unnamed.ViewUtil;

public class QuestionFragment extends FbFragment implements SolutionListener {

    /**
     * Handed to SolutionViewFactory.createSolutionViews and walked by onPageHide; a copy-on-write
     * list iterates over a snapshot, so entries added during the loop do not throw.
     */
    public List<SolutionListener> listeners = new CopyOnWriteArrayList<>();
    /**
     * Vertical container made in createView; showSolution empties it and puts the built question
     * view in it.
     */
    public LinearLayout rootLayout;
    /**
     * Set only when onActivityCreated gets valid arguments; the render methods use it without a
     * null check.
     */
    public ExerciseHelper exerciseHelper;
    public long questionId;
    public String tikuPrefix;

    /**
     * Returns the holder typed as ViewHelper.Holder, which compiles only because SolutionHolder is
     * assignable to it.
     */
    public static ViewHelper.Holder asSolutionHolder(SolutionHolder holder) {
        return holder;
    }

    /**
     * Arguments are packed by BaseSolutionFragment.createArgs and read back in onActivityCreated
     * with the same keys.
     */
    public static Fragment newInstance(String tikuPrefix, long questionId, String transientInfo) {
        Fragment fragment = new QuestionFragment();
        fragment.setArguments(BaseSolutionFragment.createArgs(tikuPrefix, questionId, transientInfo));
        return fragment;
    }

    @Override
    public View createView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        rootLayout = new LinearLayout(viewGroup.getContext());
        rootLayout.setOrientation(LinearLayout.VERTICAL);
        return rootLayout;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        if (getArguments() != null) {
            tikuPrefix = getArguments().getString(BaseSolutionFragment.KEY_TIKU_PREFIX);
            questionId = getArguments().getLong(BaseSolutionFragment.KEY_QUESTION_ID);
            getArguments().getString(BaseSolutionFragment.KEY_TRANSIENT_INFO);
        }
        // A blank prefix or an id of zero or less stops setup, so the fragment stays an empty
        // layout and exerciseHelper stays null.
        if (StringUtil.isEmpty(tikuPrefix) || questionId <= 0) {
            ErrorLogger.error("Illegal param!");
            return;
        }
        if (!(getActivity() instanceof ExerciseActivity)) {
            return;
        }
        System.currentTimeMillis();
        exerciseHelper = ((ReciteExerciseActivity) getActivity()).getExerciseHelper();
        // If the solution is already loaded it is drawn now; otherwise the fragment observes the
        // helper state and redraws on every emission that reports ready, each time replacing the
        // previous view.
        if (exerciseHelper.getSolution(questionId) != null) {
            Solution solution = exerciseHelper.getSolution(questionId);
            UserAnswer answer = exerciseHelper.getAnswers().getAnswer(questionId);
            showSolution(solution, answer);
        } else {
            exerciseHelper.getStateLiveData().observe(this, s -> {
                if (s.isReady()) {
                    Solution solution = exerciseHelper.getSolution(questionId);
                    UserAnswer answer = exerciseHelper.getAnswers().getAnswer(questionId);
                    showSolution(solution, answer);
                }
            });
        }
    }

    /**
     * Does nothing once the fragment is detached, since the LiveData callback can arrive late.
     */
    public final void showSolution(Solution solution, UserAnswer answer) {
        if (isDetached()) {
            return;
        }
        SolutionHolder holder = new SolutionHolder(rootLayout.getContext());

        SolutionViewBuilder builder = new SolutionViewBuilder();
        builder.setSolution(solution);
        builder.setBinder(new SolutionViewBinder(holder));
        // The builder calls this callback with its content layout; the answered or unanswered
        // views are added there, not to rootLayout.
        builder.setRenderCallback((layout, extensions) -> {
            renderSolution(holder, layout, solution, answer);
        });
        View view = builder.init(getActivity()).build(getActivity());
        rootLayout.removeAllViews();
        LayoutHelper.replaceChild(rootLayout, view);
    }

    public final void renderSolution(SolutionHolder holder, LinearLayout layout, Solution solution, UserAnswer answer) {
        // A null answer or one not yet done counts as unanswered.
        if (answer != null && answer.isDone()) {
            renderAnsweredSolution(holder, layout, solution, answer);
        } else {
            renderUnansweredSolution(holder, layout, solution);
        }
    }

    // 已作答
    public final void renderAnsweredSolution(SolutionHolder holder, LinearLayout layout, Solution solution, UserAnswer answer) {
        // Hides the submit button, adds the question and answer views at once, then adds the
        // solution panel and analysis views in a later UI-thread pass.
        layout.removeAllViews();
        holder.submitButton.setVisibility(View.GONE);
        ScrollView scrollView = ViewHelper.wrapInScrollView(layout);
        // Copied into an ArrayList because the deferred step below appends to this list.
        List<View> videoViews = new ArrayList<>(SolutionViewFactory.createViews(getActivity(), solution, layout, null, answer, null));
        LayoutUtil.addViews(layout, videoViews);
        // 解析部分延后渲染
        layout.post(() -> {
            // The fragment may have left its activity before the posted task runs, so it stops
            // then.
            if (getActivity() == null) {
                return;
            }
            SolutionPanel solutionPanel = new SolutionPanel(getActivity(), new SolutionAnswerHelper(getActivity(),
                    this, tikuPrefix, solution, answer));
            videoViews.add(solutionPanel);
            videoViews.addAll(SolutionViewFactory.createSolutionViews(this, tikuPrefix, solution, scrollView,
                    listeners, Collections.emptyList(), false));
            // The solution panel is passed as the anchor for placing the deferred views among
            // those already added.
            LayoutUtil.addViewsWithAnchor(layout, videoViews, solutionPanel);
        });
    }

    public final void renderUnansweredSolution(SolutionHolder holder, LinearLayout layout, Solution solution) {
        layout.removeAllViews();

        DensityUtil.dp(10);
        int margin = DensityUtil.dp(15);
        // The mark key is built from the question id, so id 1234 gives "practice_1234".
        UbbMarkProcessor ubbProcessor = new UbbMarkProcessor(getActivity(), new UbbMarkProcessor.MarkKey(String.format("practice_%s", solution.id)));
        QuestionDescPanel descPanel = new QuestionDescPanel(getContext());
        descPanel.bind(solution, ubbProcessor, ViewHelper.wrapInScrollView(layout));
        ViewUtil.addView(layout, descPanel);
        // Leaves 20dp on each side and a 15dp top margin.
        LayoutHelper.setMargins(descPanel, DensityUtil.dp(20), margin, DensityUtil.dp(20), 0);

        // Types that are neither choice nor option have nothing to pick, so they go straight to
        // answered rendering with a null answer.
        if (!QuestionTypeUtil.isChoiceType(solution.getType()) && !QuestionTypeUtil.isOptionType(solution.getType())) {
            renderAnsweredSolution(holder, layout, solution, null);
            return;
        }

        OptionPanel optionPanel = OptionPanel.create(getContext(), solution.getType());
        // Starts from the option states saved for this question, and each later state change is
        // written back under the same id.
        optionPanel.render(solution.type,
                AccessoryUtil.toAccessoryList(solution.accessories),
                exerciseHelper.getStates(solution.id));
        LayoutHelper.addChild(layout, optionPanel);
        optionPanel.setStateChangeListener(states -> exerciseHelper.saveStates(solution.id, states));
        LayoutHelper.setMargins(optionPanel, 0, margin, 0, 0);
        // For these types a pick only marks options and the answer is saved on submit; a null
        // result from getChoices is saved as a null answer.
        if (QuestionTypes.needsSubmit(solution.getType())) {
            holder.submitButton.setVisibility(View.VISIBLE);
            holder.submitButton.setOnClickListener(v -> {
                int[] choices = optionPanel.getChoices();
                saveAnswerAndRender(holder, layout, solution, choices != null ? new ChoiceAnswer(ChoiceUtil.toChoiceList(choices)) : null);
            });

        } else {
            holder.submitButton.setVisibility(View.GONE);
            // Without a submit step, every choice change saves and redraws at once.
            optionPanel.setChoiceChangedListener(
                    choices -> saveAnswerAndRender(holder, layout, solution, new ChoiceAnswer(ChoiceUtil.toChoiceList(choices)))
            );
        }
    }

    // 保存作答后按已作答渲染
    public final void saveAnswerAndRender(SolutionHolder holder, LinearLayout layout, Solution solution, Answer answer) {
        // The answer is read back from the helper after saving, so rendering gets the stored
        // UserAnswer rather than the raw Answer.
        exerciseHelper.saveAnswer(solution.id, answer);
        renderAnsweredSolution(holder, layout, solution, exerciseHelper.getAnswers().getAnswer(solution.id));
    }

    @Override
    public void onPageHide() {
        for (SolutionListener listener : listeners) {
            listener.onPageHide();
        }
    }

    @Override
    public void onPageShow() {
        System.currentTimeMillis();
    }

}
