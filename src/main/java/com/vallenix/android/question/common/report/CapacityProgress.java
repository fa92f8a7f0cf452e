package com.vallenix.android.question.common.report;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * One capacity bar of a keypoint (its new and its old capacity) in the report's capacity list.
 */
public class CapacityProgress extends View {

    public CapacityProgress(Context context) {
        super(context);
    }

    public CapacityProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CapacityProgress(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
