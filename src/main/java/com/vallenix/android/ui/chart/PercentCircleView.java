/*
 * A View with just the three standard View constructors; it adds no drawing, measuring or state of
 * its own, so it shows only what the base View draws.
 */
package com.vallenix.android.ui.chart;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The ring chart of the report's answer-time analysis.
 */
public class PercentCircleView extends View {

    public PercentCircleView(Context context) {
        super(context);
    }

    public PercentCircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PercentCircleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
