/*
 * Advice variant of the feedback dialog: after the shared header it shows the advice text in a
 * scrollable view and, when a picture URL exists, appends a tappable screenshot icon that opens
 * the picture full screen.
 */
package com.vallenix.android.im.timchat.ui.customview;

import android.app.Dialog;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.method.ScrollingMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.TextView;

import unnamed.ImageViewLauncher;
import com.vallenix.android.im.R;
import unnamed.StringUtils;

/**
 * 用户建议弹框
 *
 */
public class HandleUserAdviceDialog extends HandleUserFeedbackDialog {

    private TextView adviceContent;

    @Override
    protected void setupDialogView(Dialog dialog) {
        super.setupDialogView(dialog);


        adviceContent = (TextView) dialog.findViewById(R.id.advice_content);
        adviceContent.setMovementMethod(ScrollingMovementMethod.getInstance());


        // The builder starts as the bare content; e.g. content of 8 chars puts the appended "
        // [截图]" marker at 10 to 14 after the two spaces.
        SpannableStringBuilder builder = new SpannableStringBuilder(feedback.getContent());
        if (!StringUtils.isEmpty(feedback.getPicUrl())) {
            builder.append("  [截图]");
            ImageSpan imageSpan = new ImageSpan(getActivity(), R.drawable.icon_screenshot,
                    ImageSpan.ALIGN_BASELINE);
            int start = feedback.getContent().length() + 2;
            int end = builder.length();
            // The image span draws the icon over the four marker characters, and the clickable
            // span over the same range makes that icon respond to taps.
            builder.setSpan(imageSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(View view) {
                    ImageViewLauncher
                            .launch(getActivity(), feedback.getPicUrl(), R.color.image_cover, true,
                                    true);
                }
            };
            builder.setSpan(clickableSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // LinkMovementMethod replaces the scrolling one so taps reach the ClickableSpan;
            // without a picture the text stays plain and scrollable.
            adviceContent.setMovementMethod(LinkMovementMethod.getInstance());
        }
        adviceContent.setText(builder);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_handle_user_advice;
    }
}
