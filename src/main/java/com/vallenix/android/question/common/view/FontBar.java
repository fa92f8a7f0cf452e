package com.vallenix.android.question.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The font-size row of the question bar's more menu and the solution menu.
 */
public class FontBar extends LinearLayout {

    public FontBar(Context context) {
        super(context);
    }

    public FontBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FontBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
