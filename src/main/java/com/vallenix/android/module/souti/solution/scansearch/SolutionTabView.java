/*
 * A row of numbered round buttons, one per question, that highlights a single selected index and
 * reports taps through a callback. setData rebuilds the buttons and selects the first. setIndex
 * recolours them and is also called from outside to follow the pager.
 */
package com.vallenix.android.module.souti.solution.scansearch;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;

import com.vallenix.android.common.ui.container.FbLinearLayout;
import com.vallenix.android.ui.RoundCornerButton;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import unnamed.Callback;
import unnamed.DensityUtils;

public class SolutionTabView extends FbLinearLayout {

    public SolutionTabView(Context context) {
        super(context);
    }

    public SolutionTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SolutionTabView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setData(int count, Callback<Integer> callback) {
        // Clearing first makes repeated calls replace the row instead of appending to it; a count
        // of 0 leaves the row empty.
        removeAllViews();
        for (int i = 0; i < count; i++) {
            RoundCornerButton button = new RoundCornerButton(getContext());
            button.setCornerRadius(DensityUtils.dp2px(12));
            button.setText(String.valueOf(i + 1));
            button.setGravity(Gravity.CENTER);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(DensityUtils.dp2px(24), DensityUtils.dp2px(24));
            // Only buttons after the first get a 15dp left gap, so the row has no leading space.
            layoutParams.leftMargin = i > 0 ? DensityUtils.dp2px(15) : 0;
            addView(button, layoutParams);
            int finalI = i;
            button.setOnClickListener(v -> {
                // The tapped button is highlighted before the callback runs; a null callback just
                // skips notification.
                setIndex(finalI);
                if (callback != null) {
                    callback.accept(finalI);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }
        setIndex(0);
    }

    public void setIndex(int index) {
        // Assumes every child is a RoundCornerButton, which holds while children come only from
        // setData. An index outside the range leaves all buttons unselected.
        for (int i = 0; i < getChildCount(); i++) {
            RoundCornerButton button = (RoundCornerButton) getChildAt(i);
            button.setTextColor(i == index ? Color.WHITE : 0xFFB6B8BF);
            int color = i == index ? 0xFF4775FE : Color.WHITE;
            button.setFillColor(color);
        }
    }
}
