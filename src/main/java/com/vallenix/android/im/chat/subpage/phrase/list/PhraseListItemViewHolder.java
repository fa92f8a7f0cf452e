/*
 * One row of the phrase list. The holder inflates its layout and binds its views when it is
 * created. bind fills the title, the content and the formatted update time, and sends edit, delete
 * and send taps to an ItemActionListener, which PhraseListActivity supplies.
 */
package com.vallenix.android.im.chat.subpage.phrase.list;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallenix.android.im.R;
import com.vallenix.android.im.chat.subpage.phrase.Phrase;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import unnamed.TimeFormatter;

public class PhraseListItemViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.title)
    public TextView titleView;

    @BindView(R.id.content)
    public TextView contentView;

    @BindView(R.id.time)
    public TextView timeView;

    @BindView(R.id.edit)
    public TextView editView;

    @BindView(R.id.delete)
    public ImageView deleteView;

    @BindView(R.id.send)
    public ImageView sendView;

    public PhraseListItemViewHolder(ViewGroup parent) {
        // attachToRoot is false because the RecyclerView adds the row itself; passing the parent
        // still applies its layout params.
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.im_phrase_list_item, parent, false));
        ButterKnife.bind(this, itemView);
    }

    public void bind(@NonNull final Phrase phrase, final ItemActionListener listener) {
        titleView.setText(phrase.getTitle());
        contentView.setText(phrase.getContent());
        // The row shows updatedTime, not createdTime.
        timeView.setText(TimeFormatter.format(phrase.getUpdatedTime()));
        // The handlers are replaced on every bind, so a recycled holder acts on the phrase it
        // shows now; with a null listener, a tap is only recorded for analytics.
        editView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onEdit(phrase);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        deleteView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onDelete(phrase);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        sendView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onSend(phrase);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    /**
     * The three actions a row can raise; each receives that row's phrase.
     */
    public interface ItemActionListener {
        void onEdit(Phrase phrase);
        void onDelete(Phrase phrase);
        void onSend(Phrase phrase);
    }
}
