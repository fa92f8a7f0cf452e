/*
 * Builds and shows a bottom dialog for one FeedbackType: one tappable option view per reason of
 * the type, a text field, and close and send buttons. Taps toggle reasons in and out of checked.
 * submit() joins them with the typed text through getContent() and sends the result with courseId
 * and questionId via SoutiBaseApis. Success shows a toast and dismisses the dialog, while failure
 * enables the send button again. show() must run before submit() or getContent(), because it
 * creates binding.
 */
package com.vallenix.android.module.souti.base.feedback;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.vallenix.android.module.souti.base.api.SoutiBaseApis;
import com.vallenix.android.module.souti.base.databinding.SoutiFeedbackDialogBinding;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.ApiObserverNew;

import java.util.ArrayList;
import java.util.List;

import unnamed.FeedbackConfig;

/**
 * A bottom dialog to report what is wrong with a search result's question or solution: the user
 * ticks reasons, may add words, and sends them with the question's course and id.
 */
public class FeedbackDialog {

    public final Context context;
    public final FeedbackType type;
    public final int courseId;
    public final long questionId;
    /**
     * Kept in the order the reasons were ticked, and getContent() keeps that order.
     */
    public final List<String> checked = new ArrayList<>();
    /**
     * Both stay null until show() creates them.
     */
    public Dialog dialog;
    public SoutiFeedbackDialogBinding binding;

    public FeedbackDialog(FeedbackConfig config) {
        this(config.context, config.type, config.courseId, config.questionId);
    }

    public FeedbackDialog(Context context, FeedbackType type, int courseId, long questionId) {
        this.context = context;
        this.type = type;
        this.courseId = courseId;
        this.questionId = questionId;
    }

    public void show() {
        binding = SoutiFeedbackDialogBinding.inflate(LayoutInflater.from(context));
        binding.title.setText(type.title);
        for (String option : type.options) {
            // Inflated with attachToRoot false, so the view takes layout params from
            // optionContainer but is added only by the addView below.
            TextView view = (TextView) LayoutInflater.from(context).inflate(
                    com.vallenix.android.module.souti.base.R.layout.souti_feedback_option, binding.optionContainer, false);
            view.setText(option);
            view.setOnClickListener(v -> {
                // A reason tapped again is dropped again.
                if (checked.remove(option)) {
                    v.setSelected(false);
                } else {
                    checked.add(option);
                    v.setSelected(true);
                }
            });
            binding.optionContainer.addView(view);
        }
        binding.closeButton.setOnClickListener(v -> dismiss());
        binding.feedbackButton.setOnClickListener(v -> submit());

        // The transparent background lets the layout's own shape show. Bottom gravity, full width
        // and wrap-content height keep the dialog to the bottom edge.
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(binding.getRoot());
        Window window = dialog.getWindow();
        // getWindow() may return null, so the window is styled only when there is one.
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        dialog.show();
    }

    /** The ticked reasons, then the words typed, one line each. */
    public String getContent() {
        // Example: with "A" then "B" ticked and "  typo " typed, the result is "A\nB\ntypo". When
        // nothing is ticked and the field is blank, the result is empty.
        List<String> lines = new ArrayList<>(checked);
        String text = binding.feedbackContent.getText() == null ? "" : binding.feedbackContent.getText().toString().trim();
        if (!text.isEmpty()) {
            lines.add(text);
        }
        return TextUtils.join("\n", lines);
    }

    public void submit() {
        String content = getContent();
        if (content.isEmpty()) {
            ToastUtils.showShort("请选择或填写反馈内容");
            return;
        }
        // Disabled while the request runs, so a second tap cannot send the same feedback twice.
        // Only onFailed enables it again, because success closes the dialog.
        binding.feedbackButton.setEnabled(false);
        SoutiBaseApis.getInstance().feedbackQuestion(content, courseId, (int) questionId)
                .subscribe(new ApiObserverNew<BaseRsp<Integer>>() {
                    @Override
                    public void onData(BaseRsp<Integer> rsp) {
                        ToastUtils.showShort("反馈成功");
                        dismiss();
                    }

                    @Override
                    public void onFailed(Throwable e) {
                        super.onFailed(e);
                        binding.feedbackButton.setEnabled(true);
                    }
                });
    }

    public void dismiss() {
        // Does nothing before show() has run or once the dialog is already closed.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
