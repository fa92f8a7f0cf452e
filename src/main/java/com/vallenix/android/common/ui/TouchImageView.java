package com.vallenix.android.common.ui;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The zoomable, pannable image view of the image screens: the one the app already has.
 */
public class TouchImageView extends com.vallenix.android.souti.home.temp.TouchImageView {

    public TouchImageView(Context context) {
        super(context);
    }

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
