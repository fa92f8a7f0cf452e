package com.vallenix.android.question.common.report;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The report's capacity panel: one row a keypoint, stacked vertically.
 */
public class CapacityListView extends LinearLayout {

    public CapacityListView(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public CapacityListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }
}
