/*
 * Renders the body of a one-to-one prompt message in a chat row. It inflates a bubble whose side
 * and background follow isSelf, fills in the prompt text, and shows an action link only when there
 * is jump text. Tapping the link opens the jump URL, logs the click and reports it to the
 * analytics SDK. The prompt text also gets the shared message context menu before the bubble is
 * added to the parent.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.vallenix.android.im.R;
import com.vallenix.android.im.chat.view_holder.ChatViewHolder;
import com.vallenix.android.im.data.custom.One2OnePromptInfo;
import com.vallenix.android.im.data.message.One2OnePromptMessage;
import com.vallenix.android.im.databinding.ImMessageItemContentO2oPromptBinding;

/**
 * A one-to-one prompt card: its text, and a link (jump text) that opens its page when it has one.
 */
public class One2OnePromptMessageViewHolder extends ChatViewHolder<One2OnePromptMessage> {

    public One2OnePromptMessageViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    @Override
    public void addContent(ViewGroup parent, One2OnePromptMessage message) {
        One2OnePromptInfo info = message.getOne2onePromptInfo();
        // A message without prompt info adds nothing to the parent, so the row has no content.
        if (info == null) {
            return;
        }
        // The view is inflated without attaching it, because it is added to the parent explicitly
        // at the end.
        ImMessageItemContentO2oPromptBinding binding =
                ImMessageItemContentO2oPromptBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        binding.getRoot().setBackgroundResource(message.isSelf() ? R.drawable.bg_bubble_right_white : R.drawable.bg_bubble_left_white);
        binding.detail.setText(info.getContent());
        // The visibility is set in both branches, so the link's state always matches the current
        // jump text.
        if (StringUtils.isEmpty(info.getJumpContent())) {
            binding.action.setVisibility(View.GONE);
        } else {
            binding.action.setVisibility(View.VISIBLE);
            binding.action.setText(info.getJumpContent());
            // The click opens the link first, then logs the URL and finally passes the view to the
            // analytics tracker.
            binding.action.setOnClickListener(v -> {
                RequestUtils.openLink(itemView.getContext(), info.getJumpUrl());
                ImageErrorLogger.logClickedOpen(message, info.getJumpUrl());
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }
        // The context menu is attached to the detail text, not the bubble root, so a long press on
        // the text opens it.
        MessageBinder.setMessageContextMenu(binding.detail, this, message, chatContext);
        parent.addView(binding.getRoot());
    }
}
