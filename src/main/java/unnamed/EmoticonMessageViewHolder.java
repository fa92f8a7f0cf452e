/*
 * Builds the content of an emoticon chat message. It inflates a layout with a left and a right
 * image, shows only the side that matches the sender, and loads the emoticon into it by its cache
 * key. It then wires the tap, the context menu, the send status and the read status. The finished
 * content is added to the parent that ChatViewHolder passes in.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.vallenix.android.im.chat.input.emoticon.Emoticon;
import com.vallenix.android.im.chat.utils.ReadStatusRenderUtils;
import com.vallenix.android.im.chat.view_holder.ChatViewHolder;
import com.vallenix.android.im.data.message.EmoticonMessage;
import com.vallenix.android.im.databinding.ImMessageItemContentEmoticonBinding;

/**
 * A chat row showing one emoticon on the sender's side; a tap opens it full screen.
 */
public class EmoticonMessageViewHolder extends ChatViewHolder<EmoticonMessage> {

    public EmoticonMessageViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    @Override
    public void addContent(ViewGroup parent, EmoticonMessage message) {
        ImMessageItemContentEmoticonBinding binding =
                ImMessageItemContentEmoticonBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        // Own messages use the right image and others' the left; the other image is hidden so only
        // one shows.
        binding.leftImage.setVisibility(message.isSelf() ? View.GONE : View.VISIBLE);
        binding.rightImage.setVisibility(message.isSelf() ? View.VISIBLE : View.GONE);
        ImageView image = message.isSelf() ? binding.rightImage : binding.leftImage;

        Emoticon emoticon = message.getEmoticon();
        // With no emoticon, the image stays empty and has no tap handler, but it still gets the
        // context menu and status views.
        if (emoticon != null) {
            EmoticonHelper.loadImage(image, emoticon.getCacheKey(), emoticon.getUrl());
            image.setOnClickListener(view -> {
                Router.getInstance().open(view.getContext(), new RouteRequest.RouteBuilder()
                        .setPath("/im/chat/emoticon/view")
                        .addParam("emoticon", emoticon)
                        .build());
                // Reports the tap to the Sensors analytics SDK.
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            });
        }
        MessageBinder.setMessageContextMenu(image, this, message, chatContext);
        // The progress and error views bound here are the right-side ones.
        StatusViewBinder.bind(message, binding.rightProgressBar, binding.rightErrorIcon, binding.rightErrorMsg, chatContext);
        ReadStatusRenderUtils.renderReadStatus(binding.readStatus, message.getReadStatus());
        parent.addView(binding.getRoot());
    }
}
