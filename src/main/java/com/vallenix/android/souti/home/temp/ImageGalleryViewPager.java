/*
 * A ViewPager for the gallery that shares touch events between paging and panning a zoomed image.
 * Each event first updates the drag delta from the last down position. Both the touch and
 * intercept handlers then apply the same checks to the current page's image view. An unzoomed
 * image, or a zoomed one at its edge being dragged outward, lets the pager handle the event;
 * otherwise the event is left to the image. The current image is found through the hosting
 * ImageGalleryActivity, so this view must sit inside that activity.
 */
package com.vallenix.android.souti.home.temp;

import android.content.Context;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.vallenix.android.common.ui.FbViewPager;

public class ImageGalleryViewPager extends FbViewPager {
    public ImageGalleryViewPager(Context context) {
        super(context);
    }

    public ImageGalleryViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Position of the first pointer at the last ACTION_DOWN; it is set before any move or up in
     * the same gesture.
     */
    PointF touchStart;

    /**
     * Returns {dx, dy} from touchStart for move and up events, and null for down and all other
     * actions. Example: a down at (100, 200) followed by a move to (60, 210) gives {-40, 10}, a
     * leftward drag.
     */
    private float[] computeTouchDelta(MotionEvent ev) {
        switch (ev.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_MOVE:
                PointF touch = new PointF(ev.getX(0), ev.getY(0));
                return new float[] {touch.x - touchStart.x, touch.y - touchStart.y};
            case MotionEvent.ACTION_DOWN:
                touchStart = new PointF(ev.getX(0), ev.getY(0));
                break;
        }
        return null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // The up event always reaches the pager first, so the pager ends its own drag even when
        // the checks below return false.
        if ((ev.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
            super.onTouchEvent(ev);
        }
        float[] delta = computeTouchDelta(ev);
        TouchImageView imageView = getCurrentImageView();
        if (imageView == null) {
            return super.onTouchEvent(ev);
        }
        // 当图片没有放大的时候，让父view处理touch事件
        if (imageView.isFitToScreen()) {
            return super.onTouchEvent(ev);
        }
        // When the image is at its right edge and the finger moves left (x delta below zero), the
        // pager gets the event and can turn to the next page; the left-edge check below is the
        // mirror case.
        if (delta != null && imageView.atRightEdge && delta[0] < 0) {
            return super.onTouchEvent(ev);
        }
        if (delta != null && imageView.atLeftEdge && delta[0] > 0) {
            return super.onTouchEvent(ev);
        }
        if (delta == null && (imageView.atLeftEdge || imageView.atRightEdge)) {
            // 还没有开始滑动, 并且图片在左边界或是右边界, 可能是要开始用ViewPager滑动
            return super.onTouchEvent(ev);
        }
        // 缩放后, 拖动
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Same rules as onTouchEvent, applied to interception.
        if ((ev.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
            super.onInterceptTouchEvent(ev);
        }
        float[] delta = computeTouchDelta(ev);
        TouchImageView imageView = getCurrentImageView();
        if (imageView == null) {
            return super.onInterceptTouchEvent(ev);
        }
        // 当图片没有放大的时候，让父view处理touch事件
        if (imageView.isFitToScreen()) {
            return super.onInterceptTouchEvent(ev);
        }
        if (delta != null && imageView.atRightEdge && delta[0] < 0) {
            return super.onInterceptTouchEvent(ev);
        }
        if (delta != null && imageView.atLeftEdge && delta[0] > 0) {
            return super.onInterceptTouchEvent(ev);
        }
        if (delta == null && (imageView.atLeftEdge || imageView.atRightEdge)) {
            // 还没有开始滑动, 并且图片在左边界或是右边界, 可能是要开始用ViewPager滑动
            return super.onInterceptTouchEvent(ev);
        }
        // 不拦截touch事件，交给图片去处理
        return false;
    }

    /**
     * Asks the activity for the current page's fragment; the cast requires this view's context to
     * be an ImageGalleryActivity.
     */
    private TouchImageView getCurrentImageView() {
        GalleryImageFragment fragment = ((ImageGalleryActivity) getContext()).getCurrentFragment();
        return fragment == null ? null : fragment.getImageView();
    }
}
