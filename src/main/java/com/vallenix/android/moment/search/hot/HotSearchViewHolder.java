/*
 * Inflates one hot-topic row and binds its views with ButterKnife. bindTopic fills the rank badge,
 * the title, the tag icon and the click handler. Ranks 1 to 3 show an image badge with the number
 * text hidden. Any other rank shows the number as text, for example rank 7 shows "7".
 */
package com.vallenix.android.moment.search.hot;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallenix.android.moment.R;
import com.vallenix.android.moment.topic.Topic;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import unnamed.ClickLogger;
import unnamed.TopicRouter;

public class HotSearchViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.num_bg)
    public ImageView numBg;

    @BindView(R.id.num_txt)
    public TextView numTxt;

    @BindView(R.id.title)
    public TextView title;

    @BindView(R.id.icon)
    public ImageView icon;

    public HotSearchViewHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.moment_hot_search_item, parent, false));
        ButterKnife.bind(this, itemView);
    }

    public void bindTopic(Topic topic) {
        // Both views use INVISIBLE rather than GONE, so the hidden one keeps its space in the
        // layout.
        if (topic.getRank() == 1 || topic.getRank() == 2 || topic.getRank() == 3) {
            if (topic.getRank() == 1) {
                numBg.setImageResource(R.drawable.moment_search_index1);
            } else if (topic.getRank() == 2) {
                numBg.setImageResource(R.drawable.moment_search_index2);
            } else if (topic.getRank() == 3) {
                numBg.setImageResource(R.drawable.moment_search_index3);
            }
            numBg.setVisibility(View.VISIBLE);
            numTxt.setVisibility(View.INVISIBLE);
        } else {
            numBg.setVisibility(View.INVISIBLE);
            numTxt.setVisibility(View.VISIBLE);
            // Rank is shown as text only outside 1 to 3, including zero or negative values.
            numTxt.setText(String.valueOf(topic.getRank()));
        }

        title.setText(topic.getName());

        // Reset to visible on every bind, because a recycled holder may have had the icon hidden
        // by an earlier topic.
        icon.setVisibility(View.VISIBLE);
        // topic show type
        if (topic.getShowType() == 5) {
            icon.setImageResource(R.drawable.moment_new);
        } else if (topic.getShowType() == 3) {
            icon.setImageResource(R.drawable.moment_hot);
        } else if (topic.getShowType() == 8) {
            icon.setImageResource(R.drawable.moment_recommend);
        } else {
            icon.setVisibility(View.GONE);
        }

        // Replaced on every bind, so the listener always holds the topic currently shown. It opens
        // the topic, logs the click and reports it to the Sensors Data auto-track helper.
        itemView.setOnClickListener(v -> {
            TopicRouter.openTopic(itemView.getContext(), topic.getId(), "搜索推荐");
            ClickLogger.logClick(30030025L);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

}
