package com.vallenix.android.moment.home.zhaokao.position;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.lifecycle.LifecycleOwner;

import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.common.ui.container.FbLinearLayout;
import com.vallenix.android.moment.databinding.MomentZhaokaoPositionViewBinding;

import unnamed.CascadePositionViewModel;

/**
 * A zhaokao notice's positions under its filter bar: the region picked in the filter's city picker
 * (province, city, county) lists the notice's positions of that region.
 */
public class PositionView extends FbLinearLayout {
    public MomentZhaokaoPositionViewBinding binding;

    public PositionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void initView(Context context, LayoutInflater inflater, AttributeSet attrs) {
        super.initView(context, inflater, attrs);
        binding = MomentZhaokaoPositionViewBinding.inflate(inflater, this, true);
    }

    /**
     * Lists the notice's positions; each list that arrives tells its total to the listener (may be
     * null).
     */
    public void bind(FbActivity activity, LifecycleOwner owner, long articleId,
                     PositionFragment.OnNumChangeListener onNumChangeListener) {
        CascadePositionViewModel viewModel = new CascadePositionViewModel(articleId);
        viewModel.positions.observe(owner, position -> {
            binding.positionList.setPositions(position);
            if (onNumChangeListener != null) {
                onNumChangeListener.onNumChange(position.total);
            }
        });
        binding.filterView.bind(activity, articleId, viewModel::setRegionPath);
        viewModel.loadFirstPage();
    }
}
