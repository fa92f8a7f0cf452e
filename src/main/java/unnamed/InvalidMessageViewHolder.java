package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.vallenix.android.im.R;
import com.vallenix.android.im.chat.view_holder.ChatViewHolder;
import com.vallenix.android.im.data.message.InvalidMessage;
import com.vallenix.android.im.databinding.ImMessageItemContentInvalidBinding;

/**
 * A chat row for a message this version can't show: its summary (revoke notice, its own fallback
 * text, or the generic text) in the sender's bubble.
 */
public class InvalidMessageViewHolder extends ChatViewHolder<InvalidMessage> {

    public InvalidMessageViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    @Override
    public void addContent(ViewGroup parent, InvalidMessage message) {
        ImMessageItemContentInvalidBinding binding =
                ImMessageItemContentInvalidBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        binding.text.setBackgroundResource(message.isSelf() ? R.drawable.bg_bubble_right_blue : R.drawable.bg_bubble_left_white);
        binding.text.setTextColor(message.isSelf() ? 0xFFFFFFFF : 0xFF333333);
        binding.text.setText(message.getSummary());
        MessageBinder.setMessageContextMenu(binding.text, this, message, chatContext);
        parent.addView(binding.getRoot());
    }
}
