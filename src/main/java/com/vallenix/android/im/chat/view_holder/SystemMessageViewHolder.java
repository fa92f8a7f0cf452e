/*
 * Binds a system message row: a timestamp, shown only when needDisplayTime is true, and a summary
 * text that the message builds with the given action listener.
 */
package com.vallenix.android.im.chat.view_holder;

import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallenix.android.im.data.message.Message;

import unnamed.ChatActionListener;
import unnamed.TimeFormatUtils;

public class SystemMessageViewHolder extends RecyclerView.ViewHolder {
    @BindView(com.vallenix.android.im.R.id.time)
    public TextView timeView;

    @BindView(com.vallenix.android.im.R.id.message)
    public TextView messageView;

    public SystemMessageViewHolder(@NonNull View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void bind(Message message, ChatActionListener actionListener) {
        // A null message is ignored, which leaves the recycled row as it was.
        if (message == null) {
            return;
        }
        timeView.setVisibility(message.needDisplayTime() ? View.VISIBLE : View.GONE);
        // The time is formatted from the TIM message's timestamp even when the view is hidden.
        timeView.setText(TimeFormatUtils.formatTime(message.getTimMessage().timestamp()));
        // This lets links or clickable spans in the summary receive taps.
        messageView.setMovementMethod(LinkMovementMethod.getInstance());
        messageView.setText(message.getSummary(actionListener));
    }
}
