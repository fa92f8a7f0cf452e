/*
 * Lets a finger drag the first child both ways: measuring leaves the child an unspecified size,
 * touch handling intercepts every move so the child gets only downs and taps, each move's delta
 * becomes a scrollBy, and scrollTo clamps the offset to the child's measured size. An attached
 * ScrollCallback hears of every offset that actually changes.
 */
package com.vallenix.android.business.question.scratch;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

/**
 * The scratch pad's canvas holder: its one child, larger than the view, scrolls both ways under
 * a drag and stays within the child's bounds.
 */
public class BothwayScrollView extends FrameLayout {
    public ScrollCallback scrollCallback;
    public float lastX;
    public float lastY;

    public BothwayScrollView(Context context) {
        super(context);
    }

    public BothwayScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void measureChild(View child, int parentWidthMeasureSpec, int parentHeightMeasureSpec) {
        // The child keeps its own size, however large, so that there is something to scroll.
        child.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
    }

    @Override
    protected void measureChildWithMargins(View child, int parentWidthMeasureSpec, int widthUsed,
            int parentHeightMeasureSpec, int heightUsed) {
        // Margins and used space are ignored, so a child's margins never shrink or shift its
        // measured size.
        measureChild(child, parentWidthMeasureSpec, parentHeightMeasureSpec);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The down is recorded here too, because once a later move is intercepted onTouchEvent
        // never sees that down and would measure the first delta from a stale point.
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            lastX = ev.getX();
            lastY = ev.getY();
        }
        // Returning true on the first move takes the gesture from the child; down and up pass
        // through, so a plain tap still reaches it.
        return ev.getActionMasked() == MotionEvent.ACTION_MOVE;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = ev.getX();
                lastY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                // The delta is last minus current, so dragging the finger right by 30 px gives
                // scrollBy(-30) and the content follows the finger; the int cast drops fractions
                // of a pixel on each event.
                scrollBy((int) (lastX - ev.getX()), (int) (lastY - ev.getY()));
                lastX = ev.getX();
                lastY = ev.getY();
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }

    @Override
    public void scrollTo(int x, int y) {
        View child = getChildCount() > 0 ? getChildAt(0) : null;
        // maxX is how far the child overhangs the view, never negative; e.g. a 2000 px wide child
        // in a 1080 px view allows 0 to 920, so scrollTo(1500, y) lands at 920 and scrollTo(-50,
        // y) at 0.
        int maxX = child == null ? 0 : Math.max(0, child.getMeasuredWidth() - getWidth());
        int maxY = child == null ? 0 : Math.max(0, child.getMeasuredHeight() - getHeight());
        super.scrollTo(Math.max(0, Math.min(x, maxX)), Math.max(0, Math.min(y, maxY)));
    }

    public void scrollToPosition(int x, int y) {
        scrollTo(x, y);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // View calls this only when the offset really changes, so a drag clamped at an edge does
        // not reach the callback.
        if (scrollCallback != null) {
            scrollCallback.onScrollChanged();
        }
    }

    /** Told whenever the canvas scrolls. */
    public abstract static class ScrollCallback {
        public abstract void onScrollChanged();

        public void attach(BothwayScrollView view) {
            // Attaching replaces any earlier callback, since the view holds just one.
            view.scrollCallback = this;
        }
    }
}
