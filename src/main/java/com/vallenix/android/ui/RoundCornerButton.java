package com.vallenix.android.ui;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import unnamed.ShadowDrawable;

/**
 * A text button on a rounded-rectangle background (a ShadowDrawable, which getBackground()
 * returns): fill colour, corner radius, border and drop shadow are set on it. The border is the
 * drawable's band of innerRadius width in its band colour.
 */
public class RoundCornerButton extends AppCompatTextView {

    public final ShadowDrawable shadowDrawable = new ShadowDrawable(0, 0, 0, 0);

    public RoundCornerButton(@NonNull Context context) {
        this(context, null);
    }

    public RoundCornerButton(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundCornerButton(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs == null || attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "gravity") == null) {
            setGravity(Gravity.CENTER);
        }
        // A pill by default: the drawable scales the radius down to half the shorter side.
        shadowDrawable.setPaddingAll(Math.round(100 * getResources().getDisplayMetrics().density));
        // a colour that the layout gives as android:background fills the rounded drawable
        if (getBackground() instanceof ColorDrawable) {
            shadowDrawable.setSolidColor(((ColorDrawable) getBackground()).getColor());
        }
        setBackground(shadowDrawable);
    }

    public RoundCornerButton setFillColor(int color) {
        shadowDrawable.setSolidColor(color);
        invalidate();
        return this;
    }

    public RoundCornerButton setBgColor(int color) {
        return setFillColor(color);
    }

    public RoundCornerButton setButtonColor(int color) {
        return setFillColor(color);
    }

    public RoundCornerButton setCornerRadius(int radius) {
        shadowDrawable.setPaddingAll(radius);
        invalidate();
        return this;
    }

    public RoundCornerButton setRadius(int radius) {
        return setCornerRadius(radius);
    }

    public RoundCornerButton setRoundRadius(int radius) {
        return setCornerRadius(radius);
    }

    public RoundCornerButton setBorderColor(int color) {
        shadowDrawable.setFillColor(color);
        invalidate();
        return this;
    }

    public RoundCornerButton setStrokeColor(int color) {
        return setBorderColor(color);
    }

    public RoundCornerButton setStrokeWidth(int width) {
        return setBorderWidth(width);
    }

    public RoundCornerButton setBorderWidth(int width) {
        shadowDrawable.setInnerRadius(width);
        // The inner corners follow the outer radius less the border.
        shadowDrawable.updateInsets();
        invalidate();
        return this;
    }

    /**
     * A drop shadow: blur radius, spread, offsets and colour (0 for none), on all four edges.
     */
    public RoundCornerButton setShadow(int blurRadius, int spread, int offsetX, int offsetY, int color) {
        shadowDrawable.setShadow(blurRadius, spread, offsetX, offsetY, color,
                (byte) (ShadowDrawable.FLAG_EDGE_L | ShadowDrawable.FLAG_EDGE_T
                        | ShadowDrawable.FLAG_EDGE_R | ShadowDrawable.FLAG_EDGE_B),
                BlurMaskFilter.Blur.NORMAL);
        shadowDrawable.updateInsets();
        invalidate();
        return this;
    }

    /**
     * The main action's look: filled with the colour resource.
     */
    public RoundCornerButton setPrimaryStyle(int colorRes) {
        return setFillColor(ContextCompat.getColor(getContext(), colorRes));
    }

    /**
     * The other action's look: no fill, a thin border in the colour resource.
     */
    public RoundCornerButton setSecondaryStyle(int colorRes) {
        setFillColor(0);
        setBorderColor(ContextCompat.getColor(getContext(), colorRes));
        return setBorderWidth(Math.max(1, Math.round(getResources().getDisplayMetrics().density)));
    }
}
