/*
 * Stops scrolling while scrollable is false by never intercepting touches and ignoring its own
 * touch events, so children still get the whole gesture; scrolling resumes once it is set back to
 * true.
 */
package com.vallenix.android.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * A ScrollView whose scrolling can be turned off (e.g. while a child handles a drag itself).
 */
public class FbScrollView extends ScrollView {

    private boolean scrollable = true;

    public FbScrollView(Context context) {
        super(context);
    }

    public FbScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FbScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setScrollable(boolean scrollable) {
        this.scrollable = scrollable;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // When false, the scroll view never takes over a drag from its children.
        return scrollable && super.onInterceptTouchEvent(ev);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return scrollable && super.onTouchEvent(ev);
    }
}
