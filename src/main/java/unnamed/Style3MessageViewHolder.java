/*
 * Fills a style-3 chat bubble from Style3Info: a title, three description lines bound through
 * bindDesc, a picture with its own jump link, and a button whose type picks between opening its
 * URL and calling it back. Every click that acts is logged with the message and the URL used.
 */
package unnamed;

import android.graphics.Color;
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
import com.vallenix.android.im.data.custom.Style3Info;
import com.vallenix.android.im.data.message.Style3Message;

/**
 * Chat bubble of style ③: a title and up to three coloured lines on the left, a picture on the
 * right that opens its own link, and an optional button (type 1 opens its link, 2 calls it back).
 */
public class Style3MessageViewHolder extends ChatViewHolder<Style3Message> {

    public Style3MessageViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    @Override
    public void addContent(ViewGroup box, @NonNull Style3Message floor) {
        Style3Info info = floor.getStyle3Info();
        // With no info there is no content, and the bubble is left without a view.
        if (info == null) {
            return;
        }
        View content = LayoutInflater.from(box.getContext()).inflate(R.layout.im_message_item_content_style3, box, false);
        content.setBackgroundResource(floor.isSelf() ? R.drawable.bg_bubble_right_white : R.drawable.bg_bubble_left_white);

        ((TextView) content.findViewById(R.id.title)).setText(info.getTitle());
        // Each line is bound on its own, so desc2 can show while desc1 is hidden.
        bindDesc(content.findViewById(R.id.desc1), info.getDesc1(), info.getDescTextColor1());
        bindDesc(content.findViewById(R.id.desc2), info.getDesc2(), info.getDescTextColor2());
        bindDesc(content.findViewById(R.id.desc3), info.getDesc3(), info.getDescTextColor3());

        ImageView picView = content.findViewById(R.id.pic);
        // The picture shows only when it has a picture URL; its click needs a separate jump URL,
        // and without one a tap does nothing.
        if (StringUtils2.isEmpty(info.getPicUrl())) {
            picView.setVisibility(View.GONE);
        } else {
            picView.setVisibility(View.VISIBLE);
            Glide.with(picView).load(info.getPicUrl()).into(picView);
            picView.setOnClickListener(v -> {
                if (!StringUtils2.isEmpty(info.getPicJumpUrl())) {
                    RequestUtils.openLink(itemView.getContext(), info.getPicJumpUrl());
                    ImageErrorLogger.logClickedOpen(floor, info.getPicJumpUrl());
                }
            });
        }

        TextView btn = content.findViewById(R.id.action);
        if (StringUtils2.isEmpty(info.getBtnText())) {
            btn.setVisibility(View.GONE);
        } else {
            btn.setVisibility(View.VISIBLE);
            btn.setText(info.getBtnText());
            // Unlike style 1, there is no gradient here: only the text colour can be set, read by
            // Color.parseColor.
            if (!StringUtils2.isEmpty(info.getBtnTextColor())) {
                btn.setTextColor(Color.parseColor(info.getBtnTextColor()));
            }
            btn.setOnClickListener(v -> {
                // The button types reuse Style1Info's constants: TYPE_JUMP opens the link,
                // TYPE_CALLBACK posts to it, and any other type is ignored.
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

    /** An empty line is hidden; a line without its colour keeps the layout's. */
    public final void bindDesc(TextView view, String text, String color) {
        // Both paths set visibility, so each call fully decides whether the line shows.
        if (StringUtils2.isEmpty(text)) {
            view.setVisibility(View.GONE);
            return;
        }
        view.setVisibility(View.VISIBLE);
        view.setText(text);
        if (!StringUtils2.isEmpty(color)) {
            view.setTextColor(Color.parseColor(color));
        }
    }
}
