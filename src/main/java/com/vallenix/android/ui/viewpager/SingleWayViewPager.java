/*
 * Blocks horizontal swipes in one direction for a ViewPager; the direction is set by the
 * disableLeft and disableRight XML attributes, both false by default. dispatchTouchEvent swallows
 * each move step that goes the blocked way and adds its distance to a running sum. Every event it
 * passes on is shifted by that sum, so the pager sees a continuous gesture in which the blocked
 * movement never happened.
 */
package com.vallenix.android.ui.viewpager;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.vallenix.android.ui.R;

/**
 * 只允许单向滑动的ViewPager
 */
public class SingleWayViewPager extends ViewPager {

    public boolean leftDisabled;
    public boolean rightDisabled;

    public SingleWayViewPager(@NonNull Context context) {
        this(context, null);
    }

    public SingleWayViewPager(@NonNull Context context,
            @Nullable AttributeSet attrs) {
        super(context, attrs);
        TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.SingleWayViewPager);
        leftDisabled = ta.getBoolean(R.styleable.SingleWayViewPager_disableLeft, false);
        rightDisabled = ta.getBoolean(R.styleable.SingleWayViewPager_disableRight, false);
        ta.recycle();
    }

    public float lastTouchX;

    /**
     * Total x distance of the move steps swallowed in the current gesture; reset on each down
     * event.
     */
    private float blockedOffsetX;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastTouchX = ev.getX();
                blockedOffsetX = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                // lastTouchX advances even for swallowed steps, so each diff covers only the
                // latest step.
                float diff = ev.getX() - lastTouchX;
                lastTouchX = ev.getX();
                if (diff < 0 && leftDisabled) {
                    blockedOffsetX += diff;
                    return true;
                }
                if (diff > 0 && rightDisabled) {
                    blockedOffsetX += diff;
                    return true;
                }
                break;
        }
        // With left disabled: down at 100, then a move to 80 is swallowed (offset -20), then a
        // move to 90 reaches the pager as 110, a 10 px rightward move from 100. The location is
        // restored after dispatch so the caller's event is left as it came.
        ev.offsetLocation(-blockedOffsetX, 0);
        boolean handled = super.dispatchTouchEvent(ev);
        ev.offsetLocation(blockedOffsetX, 0);
        return handled;
    }
}
