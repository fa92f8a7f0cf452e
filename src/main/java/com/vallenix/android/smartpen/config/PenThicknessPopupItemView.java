/*
 * A selectable popup row for one pen thickness option. init inflates the item layout, finds the
 * background and label, and installs a click handler that flips the selected flag and reports the
 * new value to the listener. bindData stores the option and the selected state and redraws the
 * row. updateSelected reruns bindData with the stored thickness, so bindData must have run once
 * before it. A click only changes the flag, so the row is redrawn only when bindData or
 * updateSelected is called afterwards.
 */
package com.vallenix.android.smartpen.config;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.vallenix.android.common.ui.container.FbFrameLayout;
import com.vallenix.android.smartpen.R;
import com.vallenix.android.smartpen.manager.Pen;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import unnamed.SelectListener;
import unnamed.SelectableItemView;
import unnamed.ViewUtils;

public class PenThicknessPopupItemView extends FbFrameLayout
        implements SelectableItemView<Pen.PenThickness> {
    /**
     * Found in init from the inflated item layout, so it is null until init runs.
     */
    public View thicknessBg;
    public TextView thicknessName;

    /**
     * Set only by bindData and reused by updateSelected.
     */
    public Pen.PenThickness thickness;
    public boolean selected;
    public SelectListener selectListener;

    public PenThicknessPopupItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PenThicknessPopupItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void updateSelected(boolean selected) {
        // Uses the stored thickness; if bindData has not run yet, thickness is null and reading
        // data.desc inside bindData throws.
        bindData(thickness, selected);
    }

    @Override
    public void init(Context context, LayoutInflater inflater, AttributeSet attrs) {
        ViewUtils.inflateAndAttachToParent(this, R.layout.smartpen_config_popup_thickness_item);
        thicknessBg = findViewById(R.id.thickness_bg);
        thicknessName = (TextView) findViewById(R.id.thickness_name);
        setOnClickListener(
                view -> {
                    // Only the flag flips here; colors and background keep their old look until
                    // bindData or updateSelected redraws them.
                    selected = !selected;

                    if (selectListener != null) {
                        selectListener.onSelectChanged(selected);
                    }

                    // Tracking is reported after the listener has run.
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                });
    }

    @Override
    public Pen.PenThickness getOptionData() {
        return thickness;
    }

    @Override
    public void bindData(Pen.PenThickness data, boolean selected) {
        this.selected = selected;
        this.thickness = data;
        // Selected rows show the background with a dark label; unselected rows hide it with
        // INVISIBLE, which keeps its layout space so the row size does not change.
        if (this.selected) {
            thicknessBg.setVisibility(VISIBLE);
            thicknessName.setTextColor(0xFF3C464F);
        } else {
            thicknessBg.setVisibility(INVISIBLE);
            thicknessName.setTextColor(0xFFBFC3C7);
        }

        thicknessName.setText(data.desc);
    }

    @Override
    public boolean isOptionSelected() {
        return selected;
    }

    @Override
    public void setSelectListener(SelectListener listener) {
        this.selectListener = listener;
    }
}
