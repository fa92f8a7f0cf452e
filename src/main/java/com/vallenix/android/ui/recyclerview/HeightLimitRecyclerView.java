/*
 * Caps the measured height of a RecyclerView at maxHeight, read in pixels from the
 * android:maxHeight attribute, so a list taller than the cap scrolls inside it; the cap applies
 * only when maxHeight is above zero.
 */
package com.vallenix.android.ui.recyclerview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.ui.R;

/**
 * 限制高度的RecyclerView,最大高度通过@android:attr/maxHeight;
 * 超过最大高度的部分滑动显示.
 */
public class HeightLimitRecyclerView extends RecyclerView {
    /**
     * Cap in pixels; zero or less leaves the measured height as the parent class computed it.
     */
    public int maxHeight = 0;

    public HeightLimitRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public HeightLimitRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HeightLimitRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        final TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.HeightLimitRecyclerView);
        maxHeight = a.getDimensionPixelSize(R.styleable.HeightLimitRecyclerView_android_maxHeight, maxHeight);
        a.recycle();
    }

    @Override
    public void onMeasure(int widthSpec, int heightSpec) {
        super.onMeasure(widthSpec, heightSpec);
        if (maxHeight > 0) {
            // Only shrinks: measured 800 with maxHeight 500 gives 500, while measured 300 stays
            // 300; the width is kept as measured.
            final int targetMaxHeight = Math.min(getMeasuredHeight(), maxHeight);
            setMeasuredDimension(getMeasuredWidth(), targetMaxHeight);
        }
    }

    public void setMaxHeight(int maxHeight) {
        this.maxHeight = maxHeight;
        // requestLayout makes onMeasure run again so the new cap takes effect.
        requestLayout();
    }

}
