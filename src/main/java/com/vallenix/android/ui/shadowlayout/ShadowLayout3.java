package com.vallenix.android.ui.shadowlayout;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A card container whose four corners can be rounded one by one.
 */
public class ShadowLayout3 extends FrameLayout {

    private final GradientDrawable background = new GradientDrawable();

    public ShadowLayout3(Context context) {
        this(context, null);
    }

    public ShadowLayout3(Context context, AttributeSet attrs) {
        super(context, attrs);
        background.setColor(Color.WHITE);
        setBackground(background);
    }

    /** Radii in pixels: top-left, top-right, bottom-right, bottom-left. */
    public void setSpecialCorner(int topLeft, int topRight, int bottomRight, int bottomLeft) {
        background.setCornerRadii(new float[]{topLeft, topLeft, topRight, topRight,
                bottomRight, bottomRight, bottomLeft, bottomLeft});
        invalidate();
    }
}
