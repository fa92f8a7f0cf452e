/*
 * Inflates the text content layout into the parent on each addContent call and styles the bubble
 * by whether the message is the user's own. It fills the text from the message's IM elements, then
 * binds the context menu, send status and read status to that same content view before attaching
 * it.
 */
package unnamed;

import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.tencent.imsdk.TIMElem;
import com.vallenix.android.im.R;
import com.vallenix.android.im.chat.utils.InputSpannableUtils;
import com.vallenix.android.im.chat.utils.ReadStatusRenderUtils;
import com.vallenix.android.im.chat.view_holder.ChatViewHolder;
import com.vallenix.android.im.data.message.TextMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * A text message in the sender's bubble (faces as pictures, mentions by name), with its
 * send state, read state and the copy/forward/revoke menu.
 */
public class TextMessageViewHolder extends ChatViewHolder<TextMessage> {

    public TextMessageViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    @Override
    public void addContent(ViewGroup parent, TextMessage message) {
        View contentView = LayoutInflater.from(parent.getContext()).inflate(R.layout.im_message_item_content_text, parent, false);
        TextView text = contentView.findViewById(R.id.text);
        text.setBackgroundResource(message.isSelf() ? R.drawable.bg_bubble_right_blue : R.drawable.bg_bubble_left_white);
        text.setTextColor(message.isSelf() ? 0xFFFFFFFF : 0xFF333333);
        // faces show as their pictures, as the chat's other message views draw them
        List<TIMElem> elems = new ArrayList<>();
        // Copies every element of the IM message in index order, so faces and text keep their
        // places in the built spannable.
        for (int i = 0; i < message.getTimMessage().getElementCount(); i++) {
            elems.add(message.getTimMessage().getElement(i));
        }
        text.setText(InputSpannableUtils.buildSpannable(elems, true, 1.0F));
        // Lets clickable spans in the built text receive taps.
        text.setMovementMethod(LinkMovementMethod.getInstance());
        MessageBinder.setMessageContextMenu(text, this, message, chatContext);

        ProgressBar progressBar = contentView.findViewById(R.id.right_progress_bar);
        ImageView errorIcon = contentView.findViewById(R.id.right_error_icon);
        TextView errorMsg = contentView.findViewById(R.id.right_error_msg);
        // The progress bar, error icon and error text are looked up in the content view just
        // inflated, so each row's status lands in that row's own views.
        StatusViewBinder.bind(message, progressBar, errorIcon, errorMsg, chatContext);
        ReadStatusRenderUtils.renderReadStatus(contentView.findViewById(R.id.read_status), message.getReadStatus());
        parent.addView(contentView);
    }
}
