package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.tencent.imsdk.TIMMessageStatus;
import com.vallenix.android.im.data.message.Message;

/**
 * Shows a sent message's state beside it: a spinner while it goes out, and on failure the error
 * icon (a tap sends it again) with the error text.
 */
public class StatusViewBinder {

    public static void bind(final Message message, ProgressBar progressBar, ImageView errorIcon, TextView errorMsg,
                            final ChatActionListener listener) {
        TIMMessageStatus status = message.getTimMessage() == null ? null : message.getTimMessage().status();
        boolean sending = status == TIMMessageStatus.Sending;
        boolean failed = message.isSendFail() || status == TIMMessageStatus.SendFail;
        if (progressBar != null) {
            progressBar.setVisibility(sending ? View.VISIBLE : View.GONE);
        }
        if (errorIcon != null) {
            errorIcon.setVisibility(failed ? View.VISIBLE : View.GONE);
            errorIcon.setOnClickListener(failed && listener != null ? v -> listener.onResend(message) : null);
        }
        if (errorMsg != null) {
            boolean hasText = failed && !StringUtils.isEmpty(message.getErrorMsg());
            errorMsg.setVisibility(hasText ? View.VISIBLE : View.GONE);
            errorMsg.setText(hasText ? message.getErrorMsg() : "");
        }
    }
}
