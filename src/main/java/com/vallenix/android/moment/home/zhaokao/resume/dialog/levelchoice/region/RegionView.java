/*
 * Region picker built on LevelChoiceView with no search of its own. It only supplies its layout
 * and the two views the parent class drives: the flow of selected items and the ViewPager of
 * levels. Tag requests and the handling of unselected items are left to the parent class.
 */
package com.vallenix.android.moment.home.zhaokao.resume.dialog.levelchoice.region;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.viewpager.widget.ViewPager;

import com.vallenix.android.moment.R;
import com.vallenix.android.moment.databinding.MomentZhaokaoResumeRegionViewBinding;
import com.vallenix.android.moment.home.zhaokao.resume.dialog.levelchoice.LevelChoiceView;
import com.vallenix.android.ui.FbFlowLayout;

public class RegionView extends LevelChoiceView {
    public MomentZhaokaoResumeRegionViewBinding binding;

    public RegionView(Context context) {
        super(context);
    }

    public RegionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RegionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void init(Context context, LayoutInflater inflater, AttributeSet attrs) {
        super.init(context, inflater, attrs);
        // The layout is inflated into this view before bind, so bind can resolve the child views.
        inflater.from(context).inflate(R.layout.moment_zhaokao_resume_region_view, this);
        binding = MomentZhaokaoResumeRegionViewBinding.bind(this);
    }

    @Override
    public FbFlowLayout getSelectedFlowView() {
        // Backs getSelectedFlowView for regions, even though the binding field is named
        // selectedMajor.
        return binding.selectedMajor;
    }

    @Override
    public ViewPager getViewPager() {
        return binding.viewPager;
    }

}
