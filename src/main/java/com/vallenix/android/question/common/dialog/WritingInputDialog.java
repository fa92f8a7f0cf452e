/*
 * A transparent dialog that collects text for the item given by bizKey and bizId, from typing, a
 * speech view, a camera OCR launcher and, if enabled, a smartpen page picker. onCreate binds the
 * views, applyConfig wires listeners and the initial text from InputConfig, and a slide-in then
 * picks the starting mode from inputType. While a resultCallback is set, each text change is cut
 * to maxLength and reported as (text, false), and the dismiss listener sends the final text as
 * (text, true). dismiss plays a slide-out first and closes the window only when that transition
 * ends.
 */
package com.vallenix.android.question.common.dialog;

import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.TextWatcher;
import android.text.style.UnderlineSpan;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.transition.Slide;
import androidx.transition.Transition;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.question.common.R;
import com.vallenix.android.question.common.fragment.BaseInputFragment;
import com.vallenix.android.question.common.view.speech.SpeechInputView;
import com.vallenix.android.smartpen.pair.PenConnStatePresenter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.io.Serializable;

import unnamed.AnswerLookup;
import unnamed.BaseDialog;
import unnamed.BiConsumerLauncher;
import unnamed.ContextUtils2;
import unnamed.StringUtils;
import unnamed.StringUtils2;
import unnamed.TransitionListenerAdapter;
import unnamed.TransitionUtils;
import unnamed.WindowUtils;

public class WritingInputDialog extends BaseDialog {

    public final FbActivity activity;
    public final String bizKey;
    public final long bizId;
    public final InputConfig config;
    public final unnamed.Callback<Pair<String, Boolean>> resultCallback;
    /**
     * Taken from config.editMaxCount, or 0 when config is null; any value of 0 or less turns off
     * the cap and hides the counter.
     */
    public final int maxLength;
    /**
     * When set, it replaces startOcrCapture on the camera button and gets bizId plus a callback
     * that inserts the returned text at the cursor.
     */
    public final BiConsumerLauncher<Long, unnamed.Callback<String>> inputLauncher;

    @BindView(R.id.input_close)
    public ImageView closeView;
    @BindView(R.id.input_confirm)
    public View confirmView;
    @BindView(R.id.title)
    public TextView titleView;
    @BindView(R.id.input_edit)
    public EditText editView;
    @BindView(R.id.input_speech_input)
    public SpeechInputView speechInputView;
    @BindView(R.id.input_status)
    public TextView statusView;
    @BindView(R.id.input_len)
    public TextView lenView;
    @BindView(R.id.input_camera)
    public View cameraView;
    @BindView(R.id.input_speech)
    public ImageView speechView;
    @BindView(R.id.input_smartpen)
    public ImageView smartpenView;
    @BindView(R.id.content_container)
    public ViewGroup scenceRoot;
    @BindView(R.id.content)
    public View senceView;

    /**
     * Created only when smartpen input is enabled, and released in the dismiss listener.
     */
    public PenConnStatePresenter penConnStatePresenter;

    /**
     * Read in applyConfig for titles, visibilities and the initial text, and in onCreate for
     * inputType, which picks the mode entered after the slide-in.
     */
    public static class InputConfig implements Serializable {
        public static final int INPUT_TYPE_TEXT = 0;
        public static final int INPUT_TYPE_CAMERA_OCR = 1;
        public static final int INPUT_TYPE_VOICE = 2;
        public static final int INPUT_TYPE_SMARTPEN_OCR = 3;
        public final int inputType;
        public final String title;
        public final String initInputText;
        public final int editMaxCount;
        public final boolean enableSpeechInput;
        public final boolean enableOrcInput;
        public final boolean enableSmartpen;

        public InputConfig(int inputType, String title, String initInputText, int editMaxCount, boolean enableSpeechInput,
                           boolean enableOrcInput, boolean enableSmartpenInput) {
            this.inputType = inputType;
            this.title = title;
            this.initInputText = initInputText;
            this.editMaxCount = editMaxCount;
            this.enableSpeechInput = enableSpeechInput;
            this.enableOrcInput = enableOrcInput;
            this.enableSmartpen = enableSmartpenInput;
        }
    }

    /**
     * Asked on each smartpen tap; a true answer consumes the tap, so the default page picker is
     * not opened.
     */
    public AnswerLookup<WritingInputDialog, Boolean> smartpenInterceptor;

    public WritingInputDialog(@NonNull FbActivity activity, String bizKey, long bizId,
                              InputConfig config, unnamed.Callback<Pair<String, Boolean>> resultCallback,
                              AnswerLookup<WritingInputDialog, Boolean> smartpenInterceptor
    ) {
        // Passes a null inputLauncher, so the camera button falls back to
        // BaseInputFragment.InputController.startOcrCapture.
        this(activity, bizKey, bizId, config, resultCallback, smartpenInterceptor, null);
    }

    public WritingInputDialog(@NonNull FbActivity activity, String bizKey, long bizId,
                              InputConfig config, unnamed.Callback<Pair<String, Boolean>> resultCallback,
                              AnswerLookup<WritingInputDialog, Boolean> smartpenInterceptor,
                              BiConsumerLauncher<Long, unnamed.Callback<String>> inputLauncher
    ) {
        super(activity, activity.getDialogManager(), null, R.style.Dialog_Transparent);
        this.activity = activity;
        this.bizKey = bizKey;
        this.bizId = bizId;
        this.config = config;
        this.resultCallback = resultCallback;
        this.maxLength = config != null ? config.editMaxCount : 0;
        this.smartpenInterceptor = smartpenInterceptor;
        this.inputLauncher = inputLauncher;
    }

    /**
     * Shows "current/max" with current clamped to max, so 12 characters with max 10 shows "10/10".
     */
    public final void updateLenView() {
        if (maxLength <= 0) {
            lenView.setVisibility(View.GONE);
            return;
        }
        int length = editView.getEditableText().toString().length();
        length = length > maxLength ? maxLength : length;
        lenView.setVisibility(View.VISIBLE);
        lenView.setText(String.format("%s/%s", length, maxLength));
    }

    /**
     * Stops and hides speech input, then swaps the toggle icon and rebinds the toggle to
     * showSpeechInput, so one button switches between the two modes.
     */
    public final void showKeyboardInput() {
        speechInputView.stop();
        speechInputView.setVisibility(View.GONE);
        speechView.setImageResource(R.drawable.question_input_bar_speech);
        editView.requestFocus();
        KeyboardUtils.showSoftInput(editView);
        speechView.setOnClickListener(v -> {
            showSpeechInput();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    /**
     * Mirrors showKeyboardInput: it drops focus and hides the keyboard before showing the speech
     * view, then rebinds the toggle back to keyboard mode.
     */
    public final void showSpeechInput() {
        editView.clearFocus();
        KeyboardUtils.hideSoftInput(editView);
        speechInputView.setVisibility(View.VISIBLE);
        speechView.setImageResource(R.drawable.question_input_bar_keyboard);
        speechView.setOnClickListener(v -> {
            showKeyboardInput();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    /**
     * Slides the content in over 250 ms and runs action when the transition ends; the start is
     * posted so it runs on a later pass of the UI thread, after onCreate has returned.
     */
    public final void showSceneAnimated(Runnable action) {
        Transition transition = new Slide();
        transition.setDuration(250);
        transition.addListener(new TransitionListenerAdapter() {
            @Override
            public void onTransitionEnd(@NonNull Transition transition) {
                super.onTransitionEnd(transition);

                action.run();
            }
        });
        senceView.post(() -> {
            TransitionUtils.beginDelayedTransition(scenceRoot, transition);
            senceView.setVisibility(View.VISIBLE);
        });
    }

    /**
     * Starts at once, unlike the slide-in; anything passed as action waits the 250 ms until the
     * transition ends.
     */
    public final void hideSceneAnimated(Runnable action) {
        Transition transition = new Slide();
        transition.setDuration(250);
        transition.addListener(new TransitionListenerAdapter() {
            @Override
            public void onTransitionEnd(@NonNull Transition transition) {
                super.onTransitionEnd(transition);

                action.run();
            }
        });
        TransitionUtils.beginDelayedTransition(scenceRoot, transition);
        senceView.setVisibility(View.GONE);
    }

    /**
     * The real dismiss happens after the slide-out. It is skipped if the activity is destroyed, so
     * the window is never dismissed against a dead activity.
     */
    @Override
    public void dismiss() {
        // Speech is stopped at once, not after the animation, so the speech listener inserts no
        // more text during the slide-out.
        if (speechInputView != null) {
            speechInputView.stop();
        }
        hideSceneAnimated(() -> {
            if (activity == null || activity.isDestroyed()) {
                return;
            }
            // The keyboard is closed before super.dismiss so it does not stay up once the window
            // is gone.
            if (isSoftInputVisible() && getWindow() != null) {
                KeyboardUtils.hideSoftInput(getWindow());
            }
            super.dismiss();
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Adjust-resize makes the content shrink above the keyboard instead of being covered by
        // it.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        super.onCreate(savedInstanceState);
        getWindow().setWindowAnimations(R.style.InputDialog);
        setContentView(R.layout.question_input_fragment);
        WindowUtils.applyImmersiveMode(getWindow());
        WindowUtils.setStatusBarColor(getWindow(), 0);
        WindowUtils.setLightStatusBar(getWindow());
        // Views must be bound before applyConfig, which uses every one of them.
        ButterKnife.bind(this, this);
        applyConfig(config);
        // OCR types leave the keyboard closed, voice opens speech input, and text or any unknown
        // type focuses the edit box and opens the keyboard unless it is already open.
        showSceneAnimated(() -> {
            switch (config.inputType) {
                case InputConfig.INPUT_TYPE_SMARTPEN_OCR:
                case InputConfig.INPUT_TYPE_CAMERA_OCR:
                    break;
                case InputConfig.INPUT_TYPE_VOICE:
                    showSpeechInput();
                    break;
                case InputConfig.INPUT_TYPE_TEXT:
                default:
                    editView.requestFocus();
                    if (!isSoftInputVisible()) {
                        KeyboardUtils.showSoftInput(editView);
                    }
                    break;
            }
        });
    }

    /**
     * Checks the activity's window, not this dialog's.
     */
    public final boolean isSoftInputVisible() {
        return KeyboardUtils.isSoftInputVisible(activity);
    }

    public final void applyConfig(InputConfig config) {
        titleView.setText(config.title);
        speechView.setVisibility(config.enableSpeechInput ? View.VISIBLE : View.INVISIBLE);
        cameraView.setVisibility(config.enableOrcInput ? View.VISIBLE : View.INVISIBLE);
        statusView.setVisibility(View.GONE);
        // Confirm and close both only dismiss; the text has already gone out on each change and is
        // sent again, as final, by the dismiss listener.
        confirmView.setOnClickListener(v -> {
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        closeView.setOnClickListener(v -> {
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        editView.addTextChangedListener(new TextWatcher() {
            // Length of s without an IME composition in progress: if the last UnderlineSpan covers
            // exactly the range just changed, only the text before it counts. For example, "ab"
            // followed by composing "ni" at start 2 with count 2 gives 2, not 4.
            private int visibleLength(CharSequence s, int start, int count) {
                if (s == null) {
                    return 0;
                }
                int len = s.length();
                // 排除输入框中的拼音
                if (s instanceof Spannable) {
                    Spannable ss = (Spannable) s;
                    // Is there an UnderlineSpan from [start, start + count]
                    UnderlineSpan[] spans = ss.getSpans(0, s.length(), UnderlineSpan.class);
                    if (spans != null && spans.length > 0) {
                        // Only the last span is checked.
                        UnderlineSpan span = spans[spans.length - 1];
                        int spanStart = ss.getSpanStart(span);
                        int spanEnd = ss.getSpanEnd(span);
                        if (spanStart == start && (spanEnd - spanStart == count)) {
                            len = start;
                        }
                    }
                }
                return len;
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {
                int len = visibleLength(s, i, i2);
                // 仅在输入是excceed length 时进行处理
                if (maxLength > 0 && len > maxLength) {
                    // Keeps the first maxLength characters wherever the new text went, so with max
                    // 10 a paste that makes 13 drops the last 3. setText calls this watcher again,
                    // and that pass sees exactly maxLength and stops; the cursor is moved to the
                    // end because setText resets it.
                    editView.setText(s.subSequence(0, maxLength));
                    editView.setSelection(maxLength);
                    ToastUtils.showShort(R.string.input_max_lenght_limit);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (resultCallback != null && s != null) {
                    String value = s.toString();
                    // Cut again here so the reported value never goes over maxLength, and blank
                    // text is reported as an empty string.
                    if (maxLength > 0 && value.length() > maxLength) {
                        value = value.substring(0, maxLength);
                    }
                    if (StringUtils2.isBlank(value)) {
                        value = "";
                    }
                    resultCallback.accept(new Pair<>(value, false));
                    updateLenView();
                }
            }
        });
        // Set after the watcher is attached, so the initial text is also cut and reported; the
        // cursor is then placed at the end.
        editView.setText(config.initInputText);
        if (StringUtils.isNotEmpty(editView.getText())) {
            editView.setSelection(editView.getText().length());
        }
        // Called directly because the watcher only refreshes the counter when a resultCallback is
        // set.
        updateLenView();

        cameraView.setOnClickListener(v -> {
            KeyboardUtils.hideSoftInput(editView);
            // Empty text is ignored, and a null editView (after unbind) makes the callback do
            // nothing.
            unnamed.Callback<String> callback = text -> {
                if (StringUtils.isNotEmpty(text)) {
                    if (StringUtils.isNotEmpty(text)) {
                        if (editView == null) {
                            return;
                        }
                        insertText(text);
                    }
                }
            };
            if (inputLauncher != null) {
                inputLauncher.accept(bizId, callback);
            } else {
                BaseInputFragment.InputController.startOcrCapture(activity, bizKey, bizId, callback);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        speechView.setOnClickListener(v -> {
            showSpeechInput();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // Speech results take the same insert-at-cursor path as OCR text.
        speechInputView.setSpeechListener(this::insertText);
        KeyboardUtils.OnSoftInputChangedListener softInputListener = height -> {
            // A reported height above 100 is treated as the keyboard being shown.
            boolean visible = height > 100;
            // 当软键盘打开切识别声音的页面没关闭就将这个关闭
            if (visible && speechInputView != null) {
                // Same reset as showKeyboardInput, but with no refocus or keyboard request, since
                // the keyboard is already up.
                speechInputView.stop();
                speechInputView.setVisibility(View.GONE);
                speechView.setImageResource(R.drawable.question_input_bar_speech);
                speechView.setOnClickListener(v -> {
                    showSpeechInput();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
            }
        };
        KeyboardUtils.registerSoftInputChangedListener(getWindow(), softInputListener);

        // Runs once the window has really closed. It frees the pen presenter and the keyboard
        // listener, then sends the raw edit text with true, without mapping blank text to an empty
        // string.
        setOnDismissListener(dialog -> {
            if (penConnStatePresenter != null) {
                penConnStatePresenter.release();
            }
            if (getWindow() != null) {
                KeyboardUtils.unregisterSoftInputChangedListener(getWindow());
            }
            if (resultCallback != null) {
                resultCallback.accept(new Pair<>(editView.getText().toString(), true));
            }
        });

        if (config.enableSmartpen) {
            // Resolves the activity from the dialog's context; this local shadows the field.
            FbActivity activity = (FbActivity) ContextUtils2.findActivity(this);
            penConnStatePresenter = new PenConnStatePresenter(activity, true);
            // Swaps the smartpen icon to match the paired, connected or not-paired state.
            penConnStatePresenter.setStateListener(new PenConnStatePresenter.StateListener() {
                @Override
                public void onPaired() {
                    smartpenView.setImageResource(R.drawable.smartpen_state_pen_pair);
                }

                @Override
                public void onConnected() {
                    smartpenView.setImageResource(R.drawable.smartpen_state_pen_connected);
                }

                @Override
                public void onNotPaired() {
                    smartpenView.setImageResource(R.drawable.smartpen_state_pen_unpair);
                }
            });
            smartpenView.setOnClickListener(v -> {
                KeyboardUtils.hideSoftInput(editView);
                if (smartpenInterceptor != null && smartpenInterceptor.apply(WritingInputDialog.this)) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // The default smartpen path: text from the picked pages is inserted at the cursor
                // if it is not empty.
                BaseInputFragment.InputController.pickPagesForOcr(activity, bizKey, bizId,
                        text -> {
                            if (StringUtils.isNotEmpty(text)) {
                                insertText(text);
                            }
                        });
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            smartpenView.setVisibility(View.VISIBLE);
        } else {
            smartpenView.setVisibility(View.GONE);
        }
    }

    /**
     * 插入文字到EditText光标处
     *
     * @param text 插入的文字.
     */
    public final void insertText(String text) {
        // Replaces the current selection, or inserts at the cursor when nothing is selected; the
        // text watcher then enforces maxLength on the result.
        if (StringUtils.isEmpty(text)) {
            return;
        }
        if (editView != null && editView.getText() != null) {
            editView.getText().replace(editView.getSelectionStart(), editView.getSelectionEnd(), text);
        }
    }
}
