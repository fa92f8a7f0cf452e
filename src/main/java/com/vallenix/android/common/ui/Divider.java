package com.vallenix.android.common.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * A thin line between two parts of a view; its colour is its background (light grey unless the
 * layout gives one).
 */
public class Divider extends View {

    public Divider(Context context) {
        this(context, null);
    }

    public Divider(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (getBackground() == null) {
            setBackgroundColor(0xffeeeeee);
        }
    }
}
