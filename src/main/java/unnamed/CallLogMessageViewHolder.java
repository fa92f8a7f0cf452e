/*
 * Renders the call-log bubble of a chat message: it inflates the call-log layout, styles it by
 * whether the message is the user's own (isSelf), and appends it to the given container.
 */
package unnamed;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.vallenix.android.im.R;
import com.vallenix.android.im.chat.view_holder.ChatViewHolder;
import com.vallenix.android.im.data.custom.CallLogInfo;
import com.vallenix.android.im.data.message.CallLogMessage;

public class CallLogMessageViewHolder extends ChatViewHolder<CallLogMessage> {

    public CallLogMessageViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    @Override
    public void addContent(ViewGroup parent, CallLogMessage message) {
        CallLogInfo logInfo = message.getCallLogInfo();
        // Without call-log info nothing is inflated or added, so the container stays as the caller
        // left it.
        if (logInfo == null) {
            return;
        }
        // attachToRoot is false, so the parent only supplies layout params; the view is added
        // explicitly at the end.
        View contentView = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.im_message_item_content_call_log, parent, false);
        ImageView phoneIconView = contentView.findViewById(R.id.phone_icon);
        TextView logContentView = contentView.findViewById(R.id.log_content);
        if (message.isSelf()) {
            contentView.setBackgroundResource(R.drawable.bg_bubble_right_blue);
            logContentView.setText(logInfo.getSenderText());
            logContentView.setTextColor(Color.WHITE);
            phoneIconView.setColorFilter(Color.WHITE);
        } else {
            // The other side's messages use the receiver text on a left bubble, with opaque ARGB
            // colours for the text and the icon tint.
            contentView.setBackgroundResource(R.drawable.bg_bubble_left_white);
            logContentView.setText(logInfo.getReceiverText());
            logContentView.setTextColor(0xFF333333);
            phoneIconView.setColorFilter(0xFF737B98);
        }
        parent.addView(contentView);
    }
}
