/*
 * Inflates and fills one suggestion row for SearchAssociationHelper's adapter. bind picks the
 * search icon, the title text and the badge from the association, and routes clicks to the
 * runnable it is given.
 */
package com.vallenix.android.moment.search;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallenix.android.moment.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import unnamed.TopicTextUtils;

public class SearchAssociationViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.icon)
    public ImageView icon;
    @BindView(R.id.search)
    public ImageView search;
    @BindView(R.id.title)
    public TextView title;

    public SearchAssociationViewHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.moment_search_association_item, parent, false));
        ButterKnife.bind(this, itemView);
    }

    public void bind(SearchAssociation association, Runnable runnable) {
        if (association.isHotQuery()) {
            search.setImageResource(R.drawable.moment_search_hot);
        } else {
            search.setImageResource(R.drawable.moment_search);
        }
        // Type 8 rows, which open topics when tapped, have their text passed through
        // TopicTextUtils.formatTopic.
        if (association.getTargetType() == 8) {
            title.setText(TopicTextUtils.formatTopic(association.getText(), null));
        } else {
            title.setText(association.getText());
        }
        // Reset to visible first because holders are reused; a holder whose previous item hid the
        // badge would otherwise stay hidden for a row with show type 5, 3 or 8.
        icon.setVisibility(View.VISIBLE);
        if (association.getShowType() == 5) {
            //最新
            icon.setImageResource(R.drawable.moment_new);
        } else if (association.getShowType() == 3) {
            //最热
            icon.setImageResource(R.drawable.moment_hot);
        } else if (association.getShowType() == 8) {
            //推荐
            icon.setImageResource(R.drawable.moment_recommend);
        } else {
            icon.setVisibility(View.GONE);
        }
        // The runnable runs before the click is reported to the analytics helper.
        itemView.setOnClickListener(v -> {
            runnable.run();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }
}
