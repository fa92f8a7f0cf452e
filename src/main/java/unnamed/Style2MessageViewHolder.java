/*
 * Renders a chat message card into the given box, with a title, an optional multi-line detail and
 * an optional action button. Nothing is added when the message has no Style2Info; otherwise a
 * content view is inflated, filled from that info and appended to the box. The button either opens
 * a link or sends a request, depending on its type, and logs the action.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.vallenix.android.im.R;
import com.vallenix.android.im.chat.view_holder.ChatViewHolder;
import com.vallenix.android.im.data.custom.Style2Info;
import com.vallenix.android.im.data.message.Style2Message;
import com.lihang.ShadowLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public class Style2MessageViewHolder extends ChatViewHolder<Style2Message> {

    public Style2MessageViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    @Override
    public void addContent(ViewGroup box, @NonNull Style2Message floor) {
        Style2Info messageTxt = floor.getStyle2Info();
        if (messageTxt == null) {
            return;
        }
        View content = LayoutInflater.from(box.getContext()).inflate(R.layout.im_message_item_content_style2, box, false);
        // Own messages get the right-hand bubble background, and other messages get the left-hand
        // one.
        content.setBackgroundResource(floor.isSelf() ? R.drawable.bg_bubble_right_white : R.drawable.bg_bubble_left_white);

        ((TextView) content.findViewById(R.id.title)).setText(messageTxt.getTitle());
        TextView tv = content.findViewById(R.id.detail);
        if (!CollectionUtils.isEmpty(messageTxt.getDescList())) {
            tv.setVisibility(View.VISIBLE);
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < messageTxt.getDescList().size(); i++) {
                sb.append(messageTxt.getDescList().get(i));
                // A newline goes between entries but not after the last, so entries a and b become
                // a, a line break, then b.
                if (!(i == messageTxt.getDescList().size() - 1)) {
                    sb.append("\n");
                }
            }
            tv.setText(sb);
        } else {
            tv.setVisibility(View.GONE);
        }

        ShadowLayout shadowLayout = content.findViewById(R.id.shadow_layout);
        TextView btn = content.findViewById(R.id.action);
        // Button and shadow appear only with button text; a colour that is not given is left as it is.
        if (!StringUtils2.isEmpty(messageTxt.getBtnText())) {
            shadowLayout.setVisibility(View.VISIBLE);
            btn.setText(messageTxt.getBtnText());
            if (!StringUtils2.isEmpty(messageTxt.getBtnTextColor())) {
                btn.setTextColor(Color.parseColor(messageTxt.getBtnTextColor()));
            }
            // The gradient and shadow are set only when both the start and end colours are given;
            // one alone leaves the background and shadow as they were.
            if (!StringUtils2.isEmpty(messageTxt.getBtnStartColor()) && !StringUtils2.isEmpty(messageTxt.getBtnEndColor())) {
                int[] colors = {Color.parseColor(messageTxt.getBtnStartColor()), Color.parseColor(messageTxt.getBtnEndColor())};
                GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors);
                gradientDrawable.setCornerRadius(PixelUtils.floatToInt(6.0F));
                btn.setBackground(gradientDrawable);
                StringBuilder shadowColor = new StringBuilder(messageTxt.getBtnStartColor());
                // Inserting 4D after the leading # turns #RRGGBB into #AARRGGBB with alpha 0x4D,
                // so #FF8800 becomes #4DFF8800, a translucent shadow in the start colour.
                shadowColor.insert(1, "4D");
                shadowLayout.setmShadowColor(Color.parseColor(shadowColor.toString()));
            }
            btn.setOnClickListener(v -> {
                // Type 1 opens the URL and logs an open; type 2 posts a request to it and logs a
                // callback. Any other type only reports the click to tracking.
                if (messageTxt.getBtnType() == 1) {
                    RequestUtils.openLink(itemView.getContext(), messageTxt.getBtnUrl());
                    ImageErrorLogger.logClickedOpen(floor, messageTxt.getBtnUrl());
                } else if (messageTxt.getBtnType() == 2) {
                    RequestUtils.postRequest(messageTxt.getBtnUrl());
                    ImageErrorLogger.logClickedCallback(floor, messageTxt.getBtnUrl());
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        } else {
            shadowLayout.setVisibility(View.GONE);
        }

        // The content view is added only after it has been fully filled.
        box.addView(content);
    }
}
