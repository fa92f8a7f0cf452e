/*
 * Binds a system tip row: a timestamp, shown only when needDisplayTime is true, plus a label and a
 * message, each given as rich text built with the item view's context.
 */
package com.vallenix.android.im.chat.view_holder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallenix.android.im.data.message.SystemTipsMessage;

import unnamed.TimeFormatUtils;

public class SystemTipsViewHolder extends RecyclerView.ViewHolder{
    @BindView(com.vallenix.android.im.R.id.time)
    public TextView timeView;
    @BindView(com.vallenix.android.im.R.id.label)
    public TextView labelView;
    @BindView(com.vallenix.android.im.R.id.message)
    public TextView messageView;

    public SystemTipsViewHolder(@NonNull View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void bind(SystemTipsMessage message) {
        // A null message returns early, leaving the recycled row's old texts.
        if (message == null) {
            return;
        }

        timeView.setVisibility(message.needDisplayTime() ? View.VISIBLE : View.GONE);
        // The time text is set even while hidden, so it always belongs to the bound message.
        timeView.setText(TimeFormatUtils.formatTime(message.getTimMessage().timestamp()));
        labelView.setText(message.getLabelRichText(itemView.getContext()));
        messageView.setText(message.getMessageRichText(itemView.getContext()));
    }
}
