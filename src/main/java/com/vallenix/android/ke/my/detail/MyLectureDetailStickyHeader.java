/*
 * A header view that shows an episode set's title, an optional subtitle and the episode count;
 * bindEpisodeSet depends on the binding that init creates.
 */
package com.vallenix.android.ke.my.detail;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;

import com.vallenix.android.business.ke.data.EpisodeSet;
import com.vallenix.android.common.ui.container.FbLinearLayout;
import com.vallenix.android.ke.R;
import com.vallenix.android.ke.databinding.MyLectureDetailStickyHeaderBinding;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import unnamed.StringUtils2;

public class MyLectureDetailStickyHeader extends FbLinearLayout {
    private MyLectureDetailStickyHeaderBinding binding;

    public MyLectureDetailStickyHeader(Context context) {
        super(context);
    }

    public MyLectureDetailStickyHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyLectureDetailStickyHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void init(Context context, LayoutInflater inflater, AttributeSet attrs) {
        super.init(context, inflater, attrs);
        binding = MyLectureDetailStickyHeaderBinding.inflate(inflater, this, true);
        // The click listener only reports the click to SensorsData analytics.
        binding.getRoot().setOnClickListener(view -> SensorsDataAutoTrackHelper.trackViewOnClick(view));
    }

    public void bindEpisodeSet(@NonNull EpisodeSet episodeSet) {
        binding.stickyHeaderTitle.setText(episodeSet.getTitle());
        // An empty subtitle hides the view; otherwise the subtitle gets the prefix "/ ", so "Week
        // 2" shows as "/ Week 2", and it takes the primary color only when the set is current,
        // else a fixed gray.
        if (StringUtils2.isEmpty(episodeSet.getSubTitle())) {
            binding.stickyHeaderSubTitle.setVisibility(GONE);
        } else {
            binding.stickyHeaderSubTitle.setText(String.format("/ %s", episodeSet.getSubTitle()));
            binding.stickyHeaderSubTitle.setTextColor(episodeSet.isCurrentTime() ? getResources().getColor(R.color.ke_primary_color) :
                    Color.parseColor("#868EA8"));
            binding.stickyHeaderSubTitle.setVisibility(VISIBLE);
        }
        // The count is followed by the unit character 节, so 12 shows as 12节.
        binding.stickyHeaderCount.setText(String.format("%s节", episodeSet.getEpisodeCount()));
    }
}
