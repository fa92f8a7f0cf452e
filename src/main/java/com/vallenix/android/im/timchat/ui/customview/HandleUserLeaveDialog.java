/*
 * Leave-request variant of the feedback dialog: below the shared header it shows the leave period
 * with a day count and the reason, greying the label prefix, and when a picture URL exists it
 * appends a tappable screenshot icon that opens the picture full screen.
 */
package com.vallenix.android.im.timchat.ui.customview;

import android.app.Dialog;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.method.ScrollingMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.TextView;

import unnamed.ImageViewLauncher;
import com.vallenix.android.im.R;
import unnamed.StringUtils;
import unnamed.TimeUtils;

/**
 * 学员请假弹框
 *
 */
public class HandleUserLeaveDialog extends HandleUserFeedbackDialog {

    private TextView periodText;
    private TextView reasonText;

    @Override
    protected void setupDialogView(Dialog dialog) {
        super.setupDialogView(dialog);

        periodText = (TextView) dialog.findViewById(R.id.leave_period);
        reasonText = (TextView) dialog.findViewById(R.id.leave_reason);
        reasonText.setMovementMethod(ScrollingMovementMethod.getInstance());

        // 请假时间
        long days = (feedback.getEndDate() - feedback.getStartDate()) / (1000 * 60 * 60 * 24) + 1;
        String period = String
                .format("请假时间：%s - %s  (%s天)", TimeUtils.formatDate(feedback.getStartDate()), TimeUtils.formatDate(feedback.getEndDate()),
                        days);
        SpannableString periodSpan = new SpannableString(period);
        // Characters 0 to 5 are the five-character label "请假时间：", shown in light grey.
        periodSpan.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.text_gray_light)), 0, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        periodText.setText(periodSpan);

        // 请假原因
        String reason0 = String.format("请假原因：%s", feedback.getContent());
        SpannableStringBuilder builder = new SpannableStringBuilder(reason0);
        if (!StringUtils.isEmpty(feedback.getPicUrl())) {
            builder.append("  [截图]");
            // The grey label span is set only inside this branch, so without a picture the "请假原因："
            // prefix keeps the default colour.
            builder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.text_gray_light)), 0, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Offset is the five-character label plus the content plus two spaces; e.g. content of
            // 4 chars gives 5 + 4 + 2 = 11, and the four-character marker spans 11 to 15.
            int start = feedback.getContent().length() + 6 + 1;
            int end = builder.length();
            ImageSpan imageSpan = new ImageSpan(getActivity(), R.drawable.icon_screenshot,
                    ImageSpan.ALIGN_BASELINE);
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
        }
        reasonText.setText(builder);
        // Link movement is set whether or not a picture exists, replacing the scrolling method set
        // above.
        reasonText.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_handle_user_leave;
    }
}
