/*
 * Image view that draws a shadow through a ShadowHelper made in each constructor from the view's
 * attributes. Size changes and draw calls go to the helper, and the setters pass values through
 * and return this, except setRect, which returns BlurUtils.applyBlur's result.
 */
package com.vallenix.android.ui.shadow;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import unnamed.BlurShadowBuilder;
import unnamed.BlurUtils;
import unnamed.ShadowHelper;

public class ShadowImageView extends AppCompatImageView implements BlurShadowBuilder {
    /**
     * Set after super in each constructor; used without null checks below.
     */
    public ShadowHelper shadowHelper;

    public ShadowImageView(@NonNull Context context) {
        super(context);
        initShadow(context, null);
    }

    public ShadowImageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initShadow(context, attrs);
    }

    public ShadowImageView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initShadow(context, attrs);
    }

    /**
     * final so the constructor call cannot reach a subclass override.
     */
    public final void initShadow(Context context, @Nullable AttributeSet attrs) {
        shadowHelper = new ShadowHelper(this, context, attrs);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        shadowHelper.onSizeChanged(w, h, oldw, oldh);
    }

    @Override
    public void draw(Canvas canvas) {
        // Helper first, then the image on top of it.
        shadowHelper.draw(canvas);
        super.draw(canvas);
    }

    @Override
    public BlurShadowBuilder setRect(int left, int top, int right, int bottom, int cornerRadius) {
        // Result of applyBlur, not necessarily this.
        return BlurUtils.applyBlur(this, left, top, right, bottom, cornerRadius);
    }

    @Override
    public BlurShadowBuilder setMaskAlpha(int alpha) {
        shadowHelper.setMaskAlpha(alpha);
        return this;
    }

    @Override
    public BlurShadowBuilder setColor(int color) {
        shadowHelper.setColor(color);
        return this;
    }

    @Override
    public BlurShadowBuilder setStyle(int style) {
        shadowHelper.setStyle(style);
        return this;
    }

    @Override
    public BlurShadowBuilder setBlurMask(int maskLeftPadding,
                                         int maskTopPadding,
                                         int maskRightPadding,
                                         int maskBottomPadding,
                                         int maskCornerRadius,
                                         byte shadowAlpha,
                                         BlurMaskFilter.Blur style) {
        // All seven mask values, including the byte alpha, go to the helper as received.
        shadowHelper.setBlurMask(
                maskLeftPadding, maskTopPadding, maskRightPadding, maskBottomPadding,
                maskCornerRadius, shadowAlpha, style);
        return this;
    }
}
