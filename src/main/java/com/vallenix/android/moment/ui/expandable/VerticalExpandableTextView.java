/*
 * Keeps the horizontal version's expand behavior and label swapping but uses its own layout and
 * orientation 1. Because buildEllipsizedText subtracts the expand view's width only for
 * orientation 0, the last collapsed line keeps that room for text.
 */
package com.vallenix.android.moment.ui.expandable;

import android.content.Context;
import android.util.AttributeSet;

import com.vallenix.android.moment.R;

public class VerticalExpandableTextView extends HorizontalExpandableTextView {

    public VerticalExpandableTextView(Context context) {
        super(context);
    }

    public VerticalExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VerticalExpandableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getExpandViewOrientation() {
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.moment_expandable_vertical_text;
    }
}
