/*
 * Draws one ranked topic row. The two constructors either inflate the generated binding or take
 * one. bind sets the rank badge or number, the title, the read count and the hot icon. It then
 * sets a click listener that opens the topic with a source label chosen from rankType.
 */
package com.vallenix.android.moment.topic.rank;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.moment.R;
import com.vallenix.android.moment.databinding.MomentHotSearchRankItemBinding;
import com.vallenix.android.moment.topic.Topic;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.Locale;

import unnamed.TopicRouter;

/**
 * One row of the hot-search ranking: the rank (a badge for the first three), the topic's title and
 * its heat; a tap opens the topic.
 */
public class HotSearchRankViewHolder extends RecyclerView.ViewHolder {

    public final MomentHotSearchRankItemBinding binding;

    public HotSearchRankViewHolder(ViewGroup parent) {
        this(MomentHotSearchRankItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    public HotSearchRankViewHolder(MomentHotSearchRankItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public void bind(Topic topic, int rankType) {
        // As on the search page's hot list: ranks 1 to 3 get an image badge, others their number.
        int rank = topic.getRank();
        // Example: rank 2 shows the second badge and hides the number. Rank 4, and also 0 or a
        // negative rank, show the plain number instead.
        if (rank >= 1 && rank <= 3) {
            binding.numBgView.setImageResource(rank == 1 ? R.drawable.moment_search_index1
                    : rank == 2 ? R.drawable.moment_search_index2 : R.drawable.moment_search_index3);
            binding.numBgView.setVisibility(View.VISIBLE);
            // INVISIBLE keeps the hidden view's space in the layout, so the badge and the number
            // fill the same slot either way.
            binding.numTxtView.setVisibility(View.INVISIBLE);
        } else {
            binding.numBgView.setVisibility(View.INVISIBLE);
            binding.numTxtView.setVisibility(View.VISIBLE);
            binding.numTxtView.setText(String.valueOf(rank));
        }
        binding.titleView.setText(topic.getName());
        binding.heatNumView.setText(String.format(Locale.CHINESE, "%d 浏览", topic.getReadNum()));
        // Only showType 3 shows the trend icon; every other type hides it with GONE, which also
        // clears it on a recycled row.
        binding.trendView.setVisibility(topic.getShowType() == 3 ? View.VISIBLE : View.GONE);
        if (topic.getShowType() == 3) {
            binding.trendView.setImageResource(R.drawable.moment_hot);
        }
        // The listener captures this row's topic and rankType and is replaced on each bind, so a
        // recycled holder opens the topic it was last bound to. A rankType of 0 passes the
        // hot-search source label; any other value passes the hot-topic one.
        itemView.setOnClickListener(v -> {
            TopicRouter.openTopic(itemView.getContext(), topic.getId(), rankType == 0 ? "热搜榜" : "热门话题");
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }
}
