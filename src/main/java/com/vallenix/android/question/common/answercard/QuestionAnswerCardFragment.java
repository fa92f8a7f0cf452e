/*
 * Shows the answer card of an exercise in progress: a grid of question cells marked as answered,
 * judged, flagged on the card, or having an OCR answer. It works either embedded, where it fills
 * its parent and has no title or back handling, or as an overlay that slides in and is dismissed
 * by back, backdrop or close. createView and onViewCreated read the arguments and adjust the
 * layout. In overlay mode onViewCreated also finds the controller through an ExercisePage.
 * setupAnswerCard builds the grid once a controller is present. The static showSubmitConfirm
 * decides whether submission needs confirmation.
 */
package com.vallenix.android.question.common.answercard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.base.activity.BaseFragment;
import com.vallenix.android.business.question.data.Exercise;
import com.vallenix.android.business.question.data.UserAnswer;
import com.vallenix.android.business.question.data.answer.Answer;
import com.vallenix.android.business.question.data.answer.WritingAnswer;
import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.question.common.R;
import com.vallenix.android.question.common.databinding.QuestionAnswerCardFragmentBinding;
import com.vallenix.android.viewbinding.ViewBinding;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.Collection;

import unnamed.AnswerCardHelper;
import unnamed.AnswerCardViewModel;
import unnamed.AnswerJudgeUtils;
import unnamed.AnswerLookup;
import unnamed.ClickLogger;
import unnamed.ComponentLookup;
import unnamed.ConstraintSetHelper;
import unnamed.CourseInfoProvider;
import unnamed.ExerciseController;
import unnamed.ExercisePage;
import unnamed.FragmentResultUtils;
import unnamed.MessageDialog;
import unnamed.QuestionAnswerCardAdapter;
import unnamed.SheetTypes;
import unnamed.StringUtils2;
import unnamed.ViewHelper;

public abstract class QuestionAnswerCardFragment extends BaseFragment {

    /**
     * Created on the first setupAnswerCard call and reused afterwards; also checked when a cell
     * asks for its OCR answer.
     */
    public AnswerCardHelper answerCardHelper;
    public boolean embedded = false;
    public boolean showOcrAnswers = false;
    public TextView titleView;
    public FbActivity.BackPressHandler backPressHandler;
    public ExerciseController exerciseController;
    public AnswerCardViewModel answerCardViewModel;

    /**
     * Has no effect until setupAnswerCard has installed a QuestionAnswerCardAdapter.
     */
    public void updateAnsweredIds(Collection<Long> answeredIds) {
        if (binding.answerCardRecycler.getAdapter() instanceof QuestionAnswerCardAdapter) {
            ((QuestionAnswerCardAdapter) binding.answerCardRecycler.getAdapter())
                    .setAnsweredIds(answeredIds);
        }
    }

    public static Bundle createArguments(boolean embedded) {
        // The single-argument form hides the OCR capture entry.
        return createArguments(embedded, false);
    }

    /**
     * @param showOcrAnswers 是否显示智能题卡话题入口
     */
    public static Bundle createArguments(boolean embedded, boolean showOcrAnswers) {
        Bundle args = new Bundle();
        // These keys are read back in createView and again in onViewCreated.
        args.putBoolean("key.fragment.embedded", embedded);
        args.putBoolean("key.fragment.ocr.answers", showOcrAnswers);
        return args;
    }

    public static void showSubmitConfirm(FbActivity activity, ExerciseController controller) {
        // When every question is answered, submission happens at once with no dialog.
        if (controller.isAllAnswered()) {
            controller.submit();
            return;
        }

        Exercise exercise = controller.getExercise();
        boolean containWritingQuestion = false;
        // Blank writing answers are only checked for material sheets and group-130 sheets.
        if (exercise != null
                && exercise.getSheet() != null) {
            if (SheetTypes.isMaterialType(exercise.getSheet().getType())
                    || SheetTypes.isGroup130(exercise.getSheet().getType())) {
                containWritingQuestion = true;
            }
        }
        if (containWritingQuestion) {
            for (UserAnswer answer : controller.getAnswerManager().getUserAnswers().values()) {
                if (answer.getAnswer() instanceof WritingAnswer
                        && StringUtils2.isBlank(((WritingAnswer) answer.getAnswer()).answer)) {
                    // A single blank writing answer blocks submission. The dialog only informs the
                    // user, and the method returns without submitting.
                    new MessageDialog.Builder(activity)
                            .setManager(activity.getDialogManager())
                            .setMessage("你有未作答的题目，老师无法为你批改。请检查并作答后重新提交。")
                            .setConfirmText("我知道了")
                            .setCancelText(null)
                            .build()
                            .show();
                    return;
                }
            }
        }

        // Any other unfinished exercise asks for confirmation, and submits only from onConfirm.
        new MessageDialog.Builder(activity)
                .setManager(activity.getDialogManager())
                .setMessage("你还有题目未完成，确定交卷吗？")
                .setListener(new MessageDialog.Listener() {
                    @Override
                    public void onConfirm() {
                        controller.submit();
                    }
                }).build().show();
    }

    public final void setupAnswerCard() {
        // Returns quietly when no controller is set or the fragment is not attached, so the host
        // can call this again later.
        if (exerciseController == null
                || !isAdded()
                || isDetached()
                || isRemoving()) {
            return;
        }

        if (answerCardHelper == null) {
            AnswerCardHelper.Builder helperBuilder = new AnswerCardHelper.Builder(
                    new AnswerCardHelper.ControllerSource(exerciseController),
                    AnswerCardHelper.ActivityProvider.of(getActivity()),
                    new AnswerCardHelper.ViewSource(getActivity(), this)
            );
            answerCardHelper = new AnswerCardHelper(getActivity(), helperBuilder);
        }

        binding.captureIcon.setOnClickListener(v -> {
            answerCardHelper.startCapture(getFbActivity());
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        RecyclerView v = binding.answerCardRecycler;
        // These lookups read the controller and view model each time they run, so refreshing the
        // adapter shows current state.
        AnswerLookup<Long, Boolean> lookupUserAnswered = questionId -> {
            Answer answer = exerciseController.getAnswerManager().getAnswer(questionId);
            return answer != null && answer.isAnswered();
        };
        AnswerLookup<Long, Boolean> lookupPaperItemAnswerJudged =
                exerciseController::isAnswerJudged;
        // A missing view model or a null mark counts as unmarked.
        AnswerLookup<Long, Boolean> lookupPaperItemRectCard =
                questionId -> answerCardViewModel != null
                        && answerCardViewModel.getMarked(questionId) != null
                        && answerCardViewModel.getMarked(questionId);
        // Posted so the grid is built after the recycler has been laid out and its column width
        // can be measured. Attachment is checked again because the fragment may have been removed
        // before the post runs.
        v.post(() -> {
            if (isDetached()
                    || isRemoving()
                    || !isAdded()) {
                return;
            }
            AnswerJudgeUtils.setupAnswerGrid(
                    v,
                    columnWidth -> new QuestionAnswerCardAdapter(
                            QuestionAnswerCardAdapter.buildItems(
                                    exerciseController, answerCardViewModel, columnWidth),
                            index -> {
                                // An overlay closes itself before jumping, while an embedded card
                                // stays on screen.
                                if (!embedded) {
                                    FragmentResultUtils.removeFragment(
                                            this, R.anim.pop_out_up_down);
                                }
                                // Without a CourseInfoProvider host, a tap only closes the overlay
                                // and logs.
                                CourseInfoProvider cg =
                                        ComponentLookup.findInFragment(
                                                QuestionAnswerCardFragment.this,
                                                CourseInfoProvider.class);
                                if (cg != null) {
                                    cg.switchToQuestion(index);
                                }
                                ClickLogger.log(10030025L,
                                        "source", "答题过程");
                            },
                            lookupUserAnswered,
                            lookupPaperItemAnswerJudged,
                            lookupPaperItemRectCard,
                            id -> answerCardHelper != null && answerCardHelper.hasOcrAnswer(id)));
            // Any answer change redraws the whole grid, for as long as the view's lifecycle lasts.
            exerciseController.getAnswerManager().getAnswerChanged().observe(getViewLifecycleOwner(), changed -> {
                if (v.getAdapter() != null) {
                    v.getAdapter().notifyDataSetChanged();
                }
            });
            if (!embedded) {
                AnswerJudgeUtils
                        .slideInView(binding.container, binding.contentGroup, v);
            }
            // The content group becomes visible only here, after the adapter is in place.
            binding.contentGroup.setVisibility(View.VISIBLE);
        });
    }

    public final void dismiss() {
        AnswerJudgeUtils.slideOutAndFade(this, binding.container,
                binding.contentGroup);
    }

    @ViewBinding
    public QuestionAnswerCardFragmentBinding binding;

    @Override
    public View createView(LayoutInflater inflater,
            ViewGroup container, Bundle savedInstanceState) {
        // intercept touch
        container.setOnClickListener(SensorsDataAutoTrackHelper::trackViewOnClick);
        // A missing argument bundle means not embedded and no OCR entry.
        embedded = getArguments() != null
                && getArguments().getBoolean("key.fragment.embedded", false);
        showOcrAnswers = getArguments() != null
                && getArguments().getBoolean("key.fragment.ocr.answers", false);

        View view = super.createView(inflater, container, savedInstanceState);
        // The title slot is the submit view from the binding.
        titleView = binding.answerCardSubmit;

        // A backdrop tap closes only the overlay, while the close button dismisses in both modes.
        binding.container.setOnClickListener(v -> {
            if (!embedded) {
                dismiss();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);

        });
        binding.close.setOnClickListener(v -> {
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        binding.captureGroup.setVisibility(showOcrAnswers
                ? View.VISIBLE : View.GONE);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only overlay mode registers a handler, so an embedded card has nothing to unregister.
        if (backPressHandler != null) {
            getHostActivity().unregisterBackPressHandler(backPressHandler);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view,
            @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Arguments take precedence over saved state when present.
        Bundle data = getArguments() != null
                ? getArguments() : savedInstanceState;
        if (data != null && data.containsKey("key.fragment.embedded")) {
            embedded = data.getBoolean("key.fragment.embedded");
        }

        if (embedded) {
            ViewGroup recyclerGroup = binding.answerCardRecycler;
            ConstraintLayout contentGroup = binding.contentGroup;
            // In embedded mode the content fills its parent, the title group is hidden, and the
            // recycler is stretched to the top of the content.
            contentGroup.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
            ViewHelper helper = new ViewHelper(contentGroup);
            helper.setVisible(R.id.title_group, false);

            ConstraintSetHelper csHelper = new ConstraintSetHelper();
            csHelper.clone(contentGroup);
            // top of the recycler to the top of the parent
            csHelper.connect(R.id.answer_card_recycler,
                    3, 0, 3);
            csHelper.constrainWidth(R.id.answer_card_recycler,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            csHelper.constrainHeight(R.id.answer_card_recycler,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            csHelper.applyTo(contentGroup);

            if (recyclerGroup.getLayoutParams()
                    instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams)
                        recyclerGroup.getLayoutParams();
                // The recycler's top margin is cleared so the grid starts flush with the top.
                lp.topMargin = 0;
            }
        } else {
            if (exerciseController == null) {
                // Overlay mode takes the controller from an ExercisePage host if none was set. It
                // stays null without one, and setupAnswerCard then does nothing.
                ExercisePage page = ComponentLookup.findInFragment(
                        QuestionAnswerCardFragment.this,
                        ExercisePage.class);
                exerciseController = page != null ? page.getExerciseController() : null;
            }
        }

        if (!embedded) {
            // Back closes the overlay and reports the press as handled.
            backPressHandler = () -> {
                dismiss();
                return true;
            };
            getHostActivity().registerBackPressHandler(backPressHandler);
        }
        ClickLogger.log(10030024L,
                "source", "答题过程");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // This can be called before the view exists, when the binding is still null.
        if (binding == null) {
            return;
        }
        // The grid is refreshed each time the card becomes visible to the user.
        if (isVisibleToUser
                && binding.answerCardRecycler.getAdapter() != null) {
            binding.answerCardRecycler.getAdapter().notifyDataSetChanged();
        }
    }
}
