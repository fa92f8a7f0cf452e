/*
 * Binds a Style5Message row: a timestamp, shown only when the message asks for it, and a rich
 * summary built with the item view's context.
 */
package com.vallenix.android.im.chat.view_holder;

import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallenix.android.im.data.message.Style5Message;

import unnamed.TimeFormatUtils;

public class Style5ViewHolder extends RecyclerView.ViewHolder {
    @BindView(com.vallenix.android.im.R.id.time)
    public TextView timeView;
    @BindView(com.vallenix.android.im.R.id.message)
    public TextView messageView;

    public Style5ViewHolder(@NonNull View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void bind(Style5Message message) {
        // A null message returns early and leaves the recycled row's previous content in place.
        if (message == null) {
            return;
        }
        timeView.setVisibility(message.needDisplayTime() ? View.VISIBLE : View.GONE);
        // The time text is set even while hidden, so it always matches the bound message.
        timeView.setText(TimeFormatUtils.formatTime(message.getTimMessage().timestamp()));

        // LinkMovementMethod lets clickable spans in the summary respond to taps; it is set before
        // the text.
        messageView.setMovementMethod(LinkMovementMethod.getInstance());
        messageView.setText(message.getRichSummary(itemView.getContext()));
    }
}
