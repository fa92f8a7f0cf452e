/*
 * Hides a strip overflowWidth wide (33dp) off this layout's left edge by shifting the whole layout
 * left, and slides that strip into view or back out on request. isHidden records the current
 * state, so animateOverflow can skip a request that matches it, while setSelect jumps to a state
 * without animating; both keep isHidden in step with translationX. The constructor starts the
 * layout hidden.
 */
package com.vallenix.android.ke.ui;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import unnamed.DensityUtils;

public class OverflowConstraintLayout extends ConstraintLayout {

    public int overflowWidth = DensityUtils.dpToPx(33);

    public boolean isHidden;

    public OverflowConstraintLayout(@NonNull Context context) {
        this(context, null);
    }

    public OverflowConstraintLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OverflowConstraintLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public OverflowConstraintLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        hideOverflow();
    }

    public void hideOverflow() {
        setTranslationX(0 - overflowWidth);
        isHidden = true;
    }

    public void animateOverflow(boolean isShow) {
        // A request that matches the current state returns early, so repeated calls do not restart
        // the animation.
        if (isHidden == !isShow) {
            return;
        }
        isHidden = !isShow;
        // The animation starts from the current translationX, so a reverse request midway
        // continues from where the last one left the layout.
        ObjectAnimator animator = ObjectAnimator.ofFloat(this, "translationX", isShow ? 0 : -overflowWidth);
        animator.start();
    }

    // Measures wider than the given width so the overflow part can be shifted in by translation
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int m = MeasureSpec.getMode(widthMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Keeps the parent's mode but grows the size: an exact width of 300px becomes 300px plus
        // overflowWidth.
        widthMeasureSpec = MeasureSpec.makeMeasureSpec(width + overflowWidth, m);
        setMeasuredDimension(width, getMeasuredHeight());
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setSelect(boolean select) {
        isHidden = !select;
        setTranslationX(isHidden ? -overflowWidth : 0);
    }

}
