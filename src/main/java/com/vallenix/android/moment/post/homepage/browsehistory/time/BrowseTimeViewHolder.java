/*
 * Shows a date divider row in the browse history. The constructor inflates its layout and binds
 * title, and bind sets that title from BrowseTime.time.
 */
package com.vallenix.android.moment.post.homepage.browsehistory.time;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallenix.android.moment.R;

import unnamed.TimeUtils;

public class BrowseTimeViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.title)
    public TextView title;

    public BrowseTimeViewHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.moment_browse_time_item_view, parent, false));
        ButterKnife.bind(BrowseTimeViewHolder.this, itemView);
    }

    public void bind(BrowseTime browseTime) {
        // A null item returns early, so the title keeps what a recycled row last showed.
        if (browseTime == null) {
            return;
        }
        // The raw time value goes straight to TimeUtils.formatDate, which decides the shown text.
        title.setText(TimeUtils.formatDate(browseTime.time));
    }
}
