/*
 * Bottom dialog for typing a quick-ask question before it is sent. onCreate inflates the layout,
 * wires the close and submit buttons, caps input at 140 characters with a live counter, and slides
 * the content in with the keyboard raised. Submitting stores the text in askData, starts the
 * dismiss slide-out, and posts the question through QuickAskApi behind a progress indicator.
 * dismiss always runs the slide-out first and only calls the real dismiss when the transition
 * ends.
 */
package com.vallenix.android.question.common.extra_service.quick_ask;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.transition.Slide;
import androidx.transition.Transition;
import androidx.transition.TransitionListenerAdapter;
import androidx.transition.TransitionManager;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.vallenix.android.app.ui.dialog.DialogManager;
import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.question.common.R;
import com.vallenix.android.retrofit.observer.BaseRspObserver;
import com.google.gson.JsonElement;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import unnamed.ApiObservable;
import unnamed.BaseDialog;
import unnamed.ClickLogger;
import unnamed.EventTracker;
import unnamed.QuickAskApiProvider;
import unnamed.ViewHelper;

public class QuickAskBeforeLiveDialog extends BaseDialog {

    public final FbActivity activity;
    public final QuickAskData askData;

    public View content;
    public ViewGroup contentContainer;

    public QuickAskBeforeLiveDialog(@NonNull FbActivity activity, DialogManager dialogManager, Callback callerInfo, QuickAskData askData) {
        super(activity, dialogManager, callerInfo);
        this.activity = activity;
        this.askData = askData;
    }

    /**
     * The slide-out runs first, and the real dismiss happens when it ends. It is skipped if the
     * activity is destroyed by then.
     */
    @Override
    public void dismiss() {
        hideContent(() -> {
            if (activity == null || activity.isDestroyed()) {
                return;
            }
            // The keyboard is hidden through the dialog window before the dialog closes, while
            // that window still exists.
            if (isKeyboardShown() && getWindow() != null) {
                KeyboardUtils.hideSoftInput(QuickAskBeforeLiveDialog.this
                        .getWindow());
            }
            super.dismiss();
        });
    }

    public final boolean isKeyboardShown() {
        return KeyboardUtils.isSoftInputVisible(activity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ADJUST_RESIZE lets the window shrink when the keyboard opens, keeping the input and
        // submit button in view.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        final View view = LayoutInflater.from(activity).inflate(R.layout.question_quick_ask_collect_dialog, null);
        setContentView(view);
        final ViewHelper helper = new ViewHelper(view);
        final EditText input = (EditText) helper.getView(R.id.quick_ask_input_area);
        // These two views must be set here before showContent or hideContent run, since both use
        // them.
        contentContainer = (ViewGroup) helper.getView(R.id.content_container1);
        content = helper.getView(R.id.content1);
        helper.setOnClickListener(R.id.close, v -> {
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        helper.setOnClickListener(R.id.quick_ask_submit, v -> {
            // Whitespace-only text is rejected, but accepted text is stored untrimmed.
            if (input.getText().toString().length() != 0
                    && !input.getText().toString().trim().isEmpty()) {
                askData.askContent = input.getText().toString();
                // Dismiss only starts the slide-out; submitQuickAsk works through the activity, so
                // the request still goes out after the dialog is gone.
                dismiss();
                submitQuickAsk(activity, askData);
            } else {
                ToastUtils.showShort("提问内容为空，请输入问题！");
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {
                // Pasting 150 characters cuts the text to 140, puts the caret at the end and shows
                // a toast; setText fires this listener again, but at 140 the check fails, so it
                // does not loop.
                int limit = 140;
                if (s.length() > limit) {
                    input.setText(s.subSequence(0, 140));
                    input.setSelection(140);
                    ToastUtils.showShort(R.string.input_max_lenght_limit);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                String text = editable.toString();
                int limit = 140;
                // The counter is capped at 140 for display, so it reads e.g. 12/140 and never more
                // than 140/140.
                String trimmedText = (text.length() > limit) ? text.substring(0, 140) : text;
                helper.setText(R.id.input_len, String.format("%s/140", trimmedText.length()));
            }
        });
        // Focus and keyboard are requested now and again after the slide-in ends, and the second
        // time only raises the keyboard if it is not already visible.
        showContent(() -> {
            input.requestFocus();
            if (!isKeyboardShown()) {
                KeyboardUtils.showSoftInput(input);
            }
        });
        input.requestFocus();
        KeyboardUtils.showSoftInput(input);
    }

    /**
     * Logs the click, shows a progress indicator and posts askData; on success it shows a toast,
     * records a tracking event with the lecture id, prefix and quick type, and then removes the
     * progress indicator.
     */
    public final void submitQuickAsk(FbActivity activity, QuickAskData askData) {
        ClickLogger.log(10060017, "quick_ask_tiku_id", String.valueOf(askData.tikuId));
        activity.getDialogManager().showProgress(activity, "");
        ApiObservable.wrap(QuickAskApiProvider.getDefaultApi().askQuestion(askData)).subscribe(new BaseRspObserver<JsonElement>(activity) {
            @Override
            public void onHttpError(int errCode, Throwable throwable) {
                super.onHttpError(errCode, throwable);
            }

            @Override
            public void onValue(@NonNull JsonElement jsonElement) {
                ToastUtils.showShort("提问成功");
                EventTracker tracker = EventTracker.create();
                tracker.putLong("primeleture_id", askData.userPrimeLectureId);
                tracker.putString("tiku_prefix", askData.tikuPrefix);
                tracker.putString("quiz_type", askData.quickType);
                tracker.track("fb_primelecture_quiz_send");
                activity.getDialogManager().dismissProgress();
            }
        });
    }

    public final void showContent(final Runnable onEnd) {
        Transition slide = new Slide();
        slide.setDuration(250L);
        slide.addListener(new TransitionListenerAdapter() {
            @Override
            public void onTransitionEnd(@NonNull Transition transition) {
                super.onTransitionEnd(transition);
                onEnd.run();
            }
        });
        // Posted so the transition begins after the view is laid out; the Slide animates content
        // becoming visible over 250 ms and then runs onEnd.
        content.post(() -> {
            TransitionManager.beginDelayedTransition(contentContainer, slide);
            content.setVisibility(View.VISIBLE);
        });
    }

    public final void hideContent(Runnable onEnd) {
        Transition slide = new Slide();
        slide.setDuration(250L);
        slide.addListener(new TransitionListenerAdapter() {
            @Override
            public void onTransitionEnd(@NonNull Transition transition) {
                super.onTransitionEnd(transition);
                onEnd.run();
            }
        });
        // Starts at once: content slides out over 250 ms and onEnd runs when the transition
        // finishes.
        TransitionManager.beginDelayedTransition(contentContainer, slide);
        content.setVisibility(View.GONE);
    }

}
