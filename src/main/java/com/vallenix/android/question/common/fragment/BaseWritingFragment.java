/*
 * Shows a writing question as its stem panel plus a "我的作答" answer card, and lets the user edit the
 * answer from an input bar with text, camera, speech and smartpen buttons. renderQuestion builds
 * the views and wires each button to openInputEditor. openInputEditor hands the current answer to
 * InputController.checkOverwriteThenRun with dispatchEdit as the action. dispatchEdit either opens
 * a smartpen page picker, appends camera or smartpen recognition text to the existing answer, or
 * goes straight to showWritingDialog. The dialog callback stores a WritingAnswer through
 * exerciseController.updateAnswer, and the answer-changed observer set up in onViewCreated
 * re-renders answerView for this question.
 */
package com.vallenix.android.question.common.fragment;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.vallenix.android.business.question.data.Exercise;
import com.vallenix.android.business.question.data.Question;
import com.vallenix.android.business.question.data.UserAnswer;
import com.vallenix.android.business.question.data.accessory.WritingAccessory;
import com.vallenix.android.business.question.data.answer.Answer;
import com.vallenix.android.business.question.data.answer.SmartpenAnswer;
import com.vallenix.android.business.question.data.answer.WritingAnswer;
import com.vallenix.android.question.common.R;
import com.vallenix.android.question.common.dialog.WritingInputDialog;
import com.vallenix.android.question.common.fragment.BaseInputFragment.EditMode;
import com.vallenix.android.question.common.fragment.BaseInputFragment.InputController;
import com.vallenix.android.question.common.fragment.BaseInputFragment.PenStateButton;
import com.vallenix.android.question.common.view.QuestionDescPanel;
import com.vallenix.android.question.common.view.UbbMarkProcessor;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.LinkedList;
import java.util.List;

import io.reactivex.Observable;
import unnamed.BaseCardView;
import unnamed.Callback;
import unnamed.CourseInfoProvider;
import unnamed.DensityUtils;
import unnamed.DismissibleDialog;
import unnamed.ListUtils2;
import unnamed.PanelBinder;
import unnamed.QuestionTypeUtils2;
import unnamed.QuestionViews;
import unnamed.RenderUtils;
import unnamed.SheetTypes;
import unnamed.StringUtils;
import unnamed.ViewHolderItem;

public class BaseWritingFragment extends BaseQuestionFragment {
    @BindView(R.id.question_input_bar)
    public View inputBar;
    @BindView(R.id.input_status)
    public TextView inputStatusView;
    @BindView(R.id.input_camera)
    public ImageView inputCameraView;
    @BindView(R.id.input_speech)
    public ImageView inputSpeechView;
    @BindView(R.id.input_smartpen)
    public ImageView inputSmartpenView;

    @BindView(R.id.writing_fragment_content)
    public LinearLayout rootView;

    /**
     * Created in renderQuestion and null before that, which is why the answer-changed observer
     * checks it before re-rendering.
     */
    public WritingAnswerView answerView;

    /**
     * Built on the first renderQuestion and then kept, so later renders do not attach another
     * handler to inputSmartpenView.
     */
    public BaseInputFragment.PenStateButton smartpenInput;
    /**
     * The requested bar visibility, kept even while inputBar is unbound so that refreshContent and
     * renderQuestion can apply it later.
     */
    public boolean inputBarVisible = true;

    /**
     * True when QuestionTypeUtils2 counts the question's type as extended; question must be
     * non-null.
     */
    public static boolean isWritingQuestion(Question question) {
        return QuestionTypeUtils2.isExtendedType(question.getType());
    }

    public static BaseWritingFragment newInstance(long questionId, String tiCourse) {
        BaseWritingFragment f = new BaseWritingFragment();
        f.setArguments(createArguments(questionId, tiCourse));
        return f;
    }

    /**
     * The type is the input source chosen by the caller: the bar passes 0, camera 1, speech 2, and
     * the smartpen button 3 or 0 depending on the edit mode.
     */
    public final void openInputEditor(final EditMode editMode, final int type) {
        InputController.checkOverwriteThenRun(getHostActivity(),
                exerciseController.getAnswerManager().getUserAnswer(questionId), editMode, () -> dispatchEdit(editMode, type));
    }

    public final void dispatchEdit(final EditMode editMode, int type) {
        Exercise exercise = exerciseController.getExercise();
        UserAnswer userAnswer = exerciseController.getAnswerManager().getUserAnswer(questionId);
        // Starts empty, and a WritingAnswer whose answer field is null is reset below, so the
        // appended recognition text and the dialog never receive null.
        String answerText = "";
        if (userAnswer != null && userAnswer.getAnswer() instanceof WritingAnswer) {
            WritingAnswer answer = (WritingAnswer) userAnswer.getAnswer();
            answerText = answer.answer;
        }
        if (answerText == null) {
            answerText = "";
        }

        int sheetType = exercise.sheet.type;
        // Smartpen-specific handling applies only to sheets where SheetTypes.isGroup130 or
        // isMaterialType holds; other sheets keep the caller's type.
        boolean writingMode = SheetTypes.isGroup130(sheetType)
                || SheetTypes.isMaterialType(sheetType);

        if (writingMode && editMode == EditMode.SMARTPEN) {
            // With the new smartpen design, the picked page images go to a DismissibleDialog whose
            // answer is stored directly by updateAnswer, and the text dialog is never shown.
            if (exercise.isSupportNewSmartpenDesign()) {
                InputController.pickSmartpenPages(getHostActivity(), imageUrls ->
                        new DismissibleDialog(getHostActivity(), getDialogManager(), exercise.getId(), questionId, imageUrls, answer -> {
                            exerciseController.updateAnswer(questionId, answer);
                            return Observable.just(true);
                        }).show());
                return;
            } else {
                // Without the new design, a smartpen edit becomes type 3 but editMode stays
                // SMARTPEN, so neither TEXT branch below matches and showWritingDialog opens with
                // type 3.
                type = 3;
            }
        }

        String tiCourse = ((CourseInfoProvider) getHostActivity()).getTiCourse();
        // 拍照输入，识别结果追加到原答案后
        if (editMode == EditMode.TEXT && type == 1) {
            // Copied into locals because type and answerText are reassigned above and so cannot be
            // captured by the lambda.
            int inputType = type;
            String oldAnswer = answerText;
            // Recognised text is appended to the old answer, so old "ab" plus "cd" opens the
            // dialog with "abcd"; an empty result opens nothing.
            InputController.startOcrCapture(getHostActivity(), tiCourse, questionId, text -> {
                if (StringUtils.isNotEmpty(text)) {
                    showWritingDialog(inputType, oldAnswer + text);
                }
            });
            return;
        }
        // 智能笔输入，识别结果追加到原答案后
        if (editMode == EditMode.TEXT && type == 3) {
            int inputType = type;
            String oldAnswer = answerText;
            // Same appending flow as the camera branch, but the text comes from pages picked for
            // recognition.
            InputController.pickPagesForOcr(getHostActivity(), tiCourse, questionId, text -> {
                if (StringUtils.isNotEmpty(text)) {
                    showWritingDialog(inputType, oldAnswer + text);
                }
            });
            return;
        }
        // Remaining cases, such as the bar (0) and speech (2) buttons, open the dialog on the
        // existing answer unchanged.
        showWritingDialog(type, answerText);
    }

    public final void showWritingDialog(int type, String answerText) {
        Exercise exercise = exerciseController.getExercise();
        Question question = (Question) exerciseController.getQuestion(questionId);
        String tiCourse = ((CourseInfoProvider) getHostActivity()).getTiCourse();
        int index = exerciseController.getQuestionIndex(questionId);
        // The word limit comes from the type 182 accessory; without that accessory, maxWord stays
        // 0.
        WritingAccessory accessory = (WritingAccessory) ListUtils2.findByType(
                question.accessories, 182);
        int maxWord = 0;
        if (accessory != null) {
            maxWord = accessory.wordCount;
        }
        // The title is the one-based question number, so index 0 gives "问题1". The last flag is set
        // when either smartpen design is supported.
        WritingInputDialog.InputConfig config = new WritingInputDialog.InputConfig(
                type, "问题" + (index + 1), answerText, maxWord, true, true,
                exercise.isSupportNewSmartpenDesign() || exercise.isSupportOldSmartpenDesign());
        WritingInputDialog dialog = new WritingInputDialog(getHostActivity(), tiCourse, questionId, config,
                new Callback<Pair<String, Boolean>>() {
                    @Override
                    public void accept(Pair<String, Boolean> pair) {
                        String answerText = pair.first;
                        // Reuses the stored WritingAnswer object when there is one and only sets
                        // its text; a new one is created only when the stored answer is missing or
                        // of another type.
                        UserAnswer userAnswer = exerciseController.getAnswerManager().getUserAnswer(questionId);
                        WritingAnswer writingAnswer = null;
                        if (userAnswer != null && userAnswer.answer instanceof WritingAnswer) {
                            writingAnswer = (WritingAnswer) userAnswer.answer;
                        }
                        if (writingAnswer == null) {
                            writingAnswer = new WritingAnswer();
                        }
                        writingAnswer.answer(answerText);
                        exerciseController.updateAnswer(questionId, writingAnswer);
                    }
                },
                dialog1 -> {
                    // 切换到笔点输入
                    int sheetType = exercise.sheet.type;
                    // The switch to smartpen input is accepted only for the same sheet kinds as
                    // dispatchEdit, and only with the new smartpen design. Returning false does
                    // not dismiss the dialog here.
                    boolean writingMode = SheetTypes.isGroup130(sheetType)
                            || SheetTypes.isMaterialType(sheetType);
                    if (!writingMode) {
                        return false;
                    }
                    if (exercise.isSupportNewSmartpenDesign()) {
                        dialog1.dismiss();
                        // Goes back through openInputEditor, so checkOverwriteThenRun is applied
                        // again before dispatchEdit takes the smartpen branch.
                        openInputEditor(EditMode.SMARTPEN, 0);
                        return true;
                    }
                    return false;
                }
        );
        dialog.show();
    }

    @Override
    public void refreshContent() {
        super.refreshContent();
        // Reapplies the stored visibility after the base refresh has run.
        setInputBarVisible(inputBarVisible);
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates with the container's context and does not attach, so container must be
        // non-null.
        return LayoutInflater.from(container.getContext()).inflate(R.layout.question_common_writing_fragment,
                container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // 注册监听用户答案更新
        exerciseController.getAnswerManager()
                .getAnswerChanged()
                .observe(getViewLifecycleOwner(), changedId -> {
                    // Observed with the view lifecycle owner. Only changes for this questionId
                    // re-render, and the field is read into a local because it is null until
                    // renderQuestion runs.
                    WritingAnswerView answerView = this.answerView;
                    if (answerView != null && changedId == questionId) {
                        answerView.renderAnswer(getActivity(), exerciseController.getAnswerManager().getAnswer(questionId));
                    }
                });
    }

    @Override
    public LinearLayout getRootLayout() {
        return rootView;
    }

    @Override
    public void renderQuestion(final LinearLayout container, final Question question, Answer answer) {
        List<ViewHolderItem> items = new LinkedList<>();

        // 题干
        ViewHolderItem header = new ViewHolderItem() {
            @Override
            public View createView() {
                // Builds the stem panel when RenderUtils asks for the view. Marks are stored under
                // the exercise description key for this question's id.
                UbbMarkProcessor markProcessor = new UbbMarkProcessor(BaseWritingFragment.this.getActivity(),
                        new UbbMarkProcessor.StoredMarkStore(
                                QuestionDescPanel.getExerciseDescKey(question.id)));
                QuestionDescPanel questionDescPanel = new QuestionDescPanel(BaseWritingFragment.this.getContext());
                PanelBinder.from(BaseWritingFragment.this).bind(questionDescPanel, question);
                questionDescPanel.setQuestion(question, markProcessor,
                        QuestionViews.findScrollView(container));
                return questionDescPanel;
            }
        };
        // Pads the stem by 20dp on the left, right and bottom, with no padding on top.
        header.setHost(view -> view.setPadding(DensityUtils.dip(20), DensityUtils.dip(0), DensityUtils.dip(20),
                DensityUtils.dip(20)));
        items.add(header);

        // 我的作答
        answerView = new WritingAnswerView(container.getContext());
        ViewHolderItem answerCard = new BaseCardView.TitledCard(getContext(), "我的作答", answerView);
        answerCard.setSelected(true);
        items.add(answerCard);

        // 加入容器
        RenderUtils.render(container, items);

        // Runs after RenderUtils.render has placed the card, and uses the answer passed in rather
        // than re-reading the answer manager.
        answerView.renderAnswer(getActivity(), answer);

        // 输入框
        setInputBarVisible(inputBarVisible);
        inputStatusView.setText("编辑答案");
        // Each button opens a TEXT edit with its own type (bar 0, camera 1, speech 2), and the
        // click is also reported through SensorsDataAutoTrackHelper.
        inputBar.setOnClickListener(v -> {
            openInputEditor(EditMode.TEXT, 0);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        inputCameraView.setOnClickListener(v -> {
            openInputEditor(EditMode.TEXT, 1);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        inputSpeechView.setOnClickListener(v -> {
            openInputEditor(EditMode.TEXT, 2);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // runWithSmartpenCheck receives two actions, a TEXT edit of type 3 and a SMARTPEN edit of
        // type 0, and runs one of them.
        if (smartpenInput == null) {
            Exercise exercise = exerciseController.getExercise();
            boolean smartpenEnabled = exercise.isSupportNewSmartpenDesign() || exercise.isSupportOldSmartpenDesign();
            smartpenInput = new PenStateButton(getHostActivity(), inputSmartpenView, smartpenEnabled, (v) -> {
                PenStateButton.runWithSmartpenCheck(getHostActivity(), exercise,
                        () -> openInputEditor(EditMode.TEXT, 3),
                        () -> openInputEditor(EditMode.SMARTPEN, 0));
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }
    }

    @Override
    public void setInputBarVisible(boolean visible) {
        inputBarVisible = visible;
        // Read into a local; while inputBar is unbound, only the stored flag changes.
        View inputBar = this.inputBar;
        if (inputBar != null) {
            inputBar.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Card that holds the rendered answer in a FrameLayout whose children are replaced on each
     * renderAnswer.
     */
    public static class WritingAnswerView extends BaseCardView {
        public final FrameLayout contentView;

        public WritingAnswerView(Context context) {
            contentView = new FrameLayout(context);
        }

        @Override
        public View createView() {
            return contentView;
        }

        /**
         * Clears old content first so repeated renders do not stack. A WritingAnswer shows its
         * text only when isDone, a SmartpenAnswer with a non-empty imageUrl shows a zoomable
         * image, and any other answer leaves the card empty; onContentChanged runs in every case.
         */
        public void renderAnswer(Context context, Answer answer) {
            this.contentView.removeAllViews();
            if (answer instanceof WritingAnswer) {
                if (answer.isDone()) {
                    TextView textView = QuestionViews.createTextView(context);
                    textView.setText(((WritingAnswer) answer).getAnswer());
                    this.contentView.addView(textView);
                }
            } else if (answer instanceof SmartpenAnswer) {
                String imageUrl = ((SmartpenAnswer) answer).imageUrl;
                if (!StringUtils.isEmpty(imageUrl)) {
                    SubsamplingScaleImageView imageView = new SubsamplingScaleImageView(context);
                    // The image view is added right away, and the bitmap is set when Glide
                    // delivers it; onLoadCleared does nothing.
                    Glide.with(imageView).asBitmap().load(imageUrl).into(new CustomTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                            imageView.setImage(ImageSource.bitmap(bitmap));
                        }

                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {}
                    });
                    this.contentView.addView(imageView);
                }
            }
            onContentChanged(this.contentView);
        }

        @Override
        public void release() {}
    }
}
