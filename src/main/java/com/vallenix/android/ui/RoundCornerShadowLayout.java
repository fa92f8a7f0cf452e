package com.vallenix.android.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A FrameLayout on a white rounded card whose edge is drawn as a thin shadow line, of a width and
 * colour that callers set.
 */
public class RoundCornerShadowLayout extends FrameLayout {

    public final GradientDrawable background = new GradientDrawable();
    public int shadowWidth = 1;
    public int shadowColor = 0x1A000000;

    public RoundCornerShadowLayout(Context context) {
        this(context, null);
    }

    public RoundCornerShadowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        background.setColor(Color.WHITE);
        background.setCornerRadius(8 * getResources().getDisplayMetrics().density);
        applyShadow();
        setBackground(background);
    }

    public void setBgColor(int color) {
        background.setColor(color);
        invalidate();
    }

    public void setShadowWidth(int shadowWidth) {
        this.shadowWidth = shadowWidth;
        applyShadow();
    }

    public void setShadowColor(int shadowColor) {
        this.shadowColor = shadowColor;
        applyShadow();
    }

    /** A soft shadow of the given blur radius (as elevation) with its colour on the edge. */
    public void setShadow(int blurRadius, int spread, int offsetX, int offsetY, int color) {
        setElevation(blurRadius / 2f);
        setTranslationX(offsetX / 2f);
        this.shadowColor = color;
        applyShadow();
    }

    private void applyShadow() {
        int px = Math.round(shadowWidth * getResources().getDisplayMetrics().density);
        background.setStroke(px, shadowColor);
        invalidate();
    }
}
