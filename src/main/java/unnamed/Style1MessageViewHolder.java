/*
 * Fills a style-1 chat bubble from the message's Style1Info: the background is chosen by sender
 * side, the icon and button show only when their texts are present, and a button click either
 * opens its URL or posts to it, logging the click with the message either way.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.vallenix.android.im.R;
import com.vallenix.android.im.chat.view_holder.ChatViewHolder;
import com.vallenix.android.im.data.custom.Style1Info;
import com.vallenix.android.im.data.message.Style1Message;

/**
 * Chat bubble of style ①: an icon before a title, and an optional gradient button that opens
 * its link (type 1) or calls back its url (type 2).
 */
public class Style1MessageViewHolder extends ChatViewHolder<Style1Message> {

    public Style1MessageViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    @Override
    public void addContent(ViewGroup box, @NonNull Style1Message floor) {
        Style1Info info = floor.getStyle1Info();
        // Without info, no content view is added, so the bubble stays empty.
        if (info == null) {
            return;
        }
        View content = LayoutInflater.from(box.getContext()).inflate(R.layout.im_message_item_content_style1, box, false);
        content.setBackgroundResource(floor.isSelf() ? R.drawable.bg_bubble_right_white : R.drawable.bg_bubble_left_white);

        ImageView iconView = content.findViewById(R.id.icon);
        // An empty icon URL hides the icon; otherwise Glide loads it into the view.
        if (StringUtils2.isEmpty(info.getStartIcon())) {
            iconView.setVisibility(View.GONE);
        } else {
            iconView.setVisibility(View.VISIBLE);
            Glide.with(iconView).load(info.getStartIcon()).into(iconView);
        }
        ((TextView) content.findViewById(R.id.title)).setText(info.getTitle());

        TextView btn = content.findViewById(R.id.action);
        if (StringUtils2.isEmpty(info.getBtnText())) {
            btn.setVisibility(View.GONE);
        } else {
            btn.setVisibility(View.VISIBLE);
            btn.setText(info.getBtnText());
            // Colours are read by Color.parseColor, for example "#FF6600"; an empty one leaves the
            // layout's text colour.
            if (!StringUtils2.isEmpty(info.getBtnTextColor())) {
                btn.setTextColor(Color.parseColor(info.getBtnTextColor()));
            }
            // The gradient runs left to right and needs both ends; with either end missing, the
            // layout's own background stays.
            if (!StringUtils2.isEmpty(info.getBtnStartColor()) && !StringUtils2.isEmpty(info.getBtnEndColor())) {
                int[] colors = {Color.parseColor(info.getBtnStartColor()), Color.parseColor(info.getBtnEndColor())};
                GradientDrawable background = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors);
                background.setCornerRadius(PixelUtils.floatToInt(6.0F));
                btn.setBackground(background);
            }
            btn.setOnClickListener(v -> {
                // TYPE_JUMP opens the URL as a link and TYPE_CALLBACK sends a request to it; any
                // other type makes the click do nothing and log nothing.
                if (info.getBtnType() == Style1Info.TYPE_JUMP) {
                    RequestUtils.openLink(itemView.getContext(), info.getBtnUrl());
                    ImageErrorLogger.logClickedOpen(floor, info.getBtnUrl());
                } else if (info.getBtnType() == Style1Info.TYPE_CALLBACK) {
                    RequestUtils.postRequest(info.getBtnUrl());
                    ImageErrorLogger.logClickedCallback(floor, info.getBtnUrl());
                }
            });
        }
        box.addView(content);
    }
}
