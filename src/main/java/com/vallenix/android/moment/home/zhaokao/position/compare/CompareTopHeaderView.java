/*
 * Shows the names of the compared positions in a header row and makes each name's detail area open
 * that position's detail page through the router. The binding is created in inflateViews and must
 * exist before bindPositions runs. Each detail click also reports the tap to the analytics helper.
 */
package com.vallenix.android.moment.home.zhaokao.position.compare;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.vallenix.android.common.ui.container.FbLinearLayout;
import com.vallenix.android.moment.databinding.MomentCompareTopHeaderBinding;
import com.vallenix.android.moment.home.zhaokao.data.CompareInfo;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;
import java.util.Locale;

import unnamed.CollectionUtils;
import unnamed.Router;

public class CompareTopHeaderView extends FbLinearLayout {

    /**
     * Created in inflateViews; null until then, so bindPositions must not run earlier.
     */
    public MomentCompareTopHeaderBinding binding;

    public CompareTopHeaderView(Context context) {
        super(context);
    }

    public CompareTopHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CompareTopHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void inflateViews(Context context, LayoutInflater inflater, AttributeSet attrs) {
        super.inflateViews(context, inflater, attrs);
        // Passing true attaches the inflated layout as children of this view.
        binding = MomentCompareTopHeaderBinding.inflate(inflater, this, true);
    }

    /**
     * Null or empty input returns without touching any view, and a single position also leaves
     * every view as it was. Two positions fill the first two columns and hide the third.
     */
    public void bindPositions(List<CompareInfo.PositionNameInfo> positions) {
        if (CollectionUtils.isEmpty(positions)) {
            return;
        }
        // The third column is only shown when three positions are compared
        if (positions.size() >= 2) {
            binding.group3.setVisibility(GONE);
            binding.content1.setText(positions.get(0).positionName);
            // Each listener captures the list and an index, so the id is read from that list entry
            // when the click happens.
            binding.contentDetail1.setOnClickListener((view) -> {
                openPositionDetail(positions.get(0).positionId);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            });
            binding.content2.setText(positions.get(1).positionName);
            binding.contentDetail2.setOnClickListener((view) -> {
                openPositionDetail(positions.get(1).positionId);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            });
            // Only an exact size of three shows the third column; with four positions the else
            // branch hides it and the extra entries are ignored.
            if (positions.size() == 3) {
                binding.group3.setVisibility(VISIBLE);
                binding.content3.setText(positions.get(2).positionName);
                binding.contentDetail3.setOnClickListener((view) -> {
                    openPositionDetail(positions.get(2).positionId);
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                });
            } else {
                binding.group3.setVisibility(GONE);
            }
        }

    }

    /**
     * Locale.ROOT keeps %d in ASCII digits on any device locale; for example, id 42 gives
     * "/moment/position/detail/42", which fits the "/moment/position/detail/{id}" route of
     * PositionDetailActivity.
     */
    public final void openPositionDetail(long id) {
        Router.getInstance().open(getContext(), String.format(Locale.ROOT, "/moment/position/detail/%d", id));
    }
}
