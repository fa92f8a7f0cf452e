/*
 * A UbbView that skips repeated measurement: when onMeasure receives the same width and height
 * specs as the last full pass and a non-zero size was recorded, it reuses that size.
 * setMeasuredSize records every size it sets, and requestLayout and setUbb clear both the recorded
 * specs and size so the next measure runs the full pass.
 */
package com.vallenix.android.question.common.ui.shenlun;

import android.content.Context;
import android.util.AttributeSet;

import com.vallenix.android.ubb.UbbView;

import unnamed.UbbDocument;
import unnamed.TextLayoutBuilder;

public class StaticUbbView extends UbbView {

    /**
     * Last size passed to setMeasuredSize; 0 means nothing usable is cached.
     */
    public int cachedWidth;
    public int cachedHeight;

    /**
     * -1 marks "no previous spec", so the first onMeasure always falls through to the full pass.
     */
    public int lastWidthSpec = -1;
    public int lastHeightSpec = -1;

    public StaticUbbView(Context context) {
        super(context);
    }

    public StaticUbbView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StaticUbbView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setMeasuredSize(int width, int height) {
        cachedWidth = width;
        cachedHeight = height;
        super.setMeasuredSize(width, height);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 测量参数未变时直接复用上次的尺寸
        if (lastWidthSpec == widthMeasureSpec &&
                lastHeightSpec == heightMeasureSpec&&
                cachedWidth != 0 &&
                cachedHeight != 0) {
            setMeasuredSize(cachedWidth, cachedHeight);
        }else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            // Specs are stored only after super.onMeasure, which reaches setMeasuredSize and
            // records the size that the next matching call will reuse.
            lastWidthSpec = widthMeasureSpec;
            lastHeightSpec = heightMeasureSpec;
        }
    }

    @Override
    public void requestLayout() {
        // Any layout request may change content or constraints, so the cache is dropped before
        // passing the request on.
        lastWidthSpec = -1;
        lastHeightSpec = -1;
        cachedWidth = 0;
        cachedHeight = 0;
        super.requestLayout();
    }

    @Override
    public void setUbb(UbbDocument ubb, TextLayoutBuilder delegate) {
        // The cache is cleared after the new document is set, so a size measured for the old
        // content is never reused for the new one.
        super.setUbb(ubb, delegate);
        lastWidthSpec = -1;
        lastHeightSpec = -1;
        cachedWidth = 0;
        cachedHeight = 0;
    }
}
