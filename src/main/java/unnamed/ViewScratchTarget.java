/*
 * For a ScrollView or NestedScrollView whose first child is taller than itself, draws a thumb
 * bitmap along the view's right edge inside a ScratchView, and lets a drag on it scroll the view.
 * computeThumbBounds places the thumb in window coordinates from the current scroll. draw shifts
 * those bounds into the ScratchView's coordinates, while onTouchEvent hit-tests them against the
 * event's own coordinates. ACTION_DOWN on the thumb records the start Y and scroll. Each
 * ACTION_MOVE converts the finger offset into scroll distance through thumbOffsetToScroll. The
 * bitmap is decoded once and cached.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.core.widget.NestedScrollView;

import com.vallenix.android.business.question.R;
import com.vallenix.android.business.question.scratch.ScratchView;

/**
 * Shows a draggable fake scroll bar thumb for a scrollable view.
 */
public class ViewScratchTarget implements ScratchTarget {
    public final View view;
    public final String id;
    public final boolean enabled;
    public final Rect thumbRect = new Rect();
    /**
     * Shared buffer for getLocationInWindow, overwritten by every getWindowX, getWindowY and draw
     * call.
     */
    public final int[] windowLocation = new int[2];
    public final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public Bitmap thumbBitmap;
    /**
     * -1 means no drag is in progress; it is set by an ACTION_DOWN on the thumb and reset by any
     * event not handled below.
     */
    public float touchStartY = -1;
    public int initialScrollY;

    public ViewScratchTarget(View view) {
        // The id defaults to the view's numeric id as text, for example "-1" for a view without
        // one.
        this(view, String.valueOf(view.getId()));
    }

    public ViewScratchTarget(View view, String id) {
        this(view, id, false);
    }

    public ViewScratchTarget(View view, String id, boolean enabled) {
        this.view = view;
        this.id = id;
        this.enabled = enabled;
    }

    @Override
    public void scrollTo(int x, int y) {
        if (isScrollable()) {
            view.scrollTo(x, y);
        }
    }


    @Override
    public int getWindowX() {
        view.getLocationInWindow(windowLocation);
        return windowLocation[0];
    }

    @Override
    public int getScrollX() {
        return view.getScrollX();
    }

    @Override
    public int getWindowY() {
        view.getLocationInWindow(windowLocation);
        return windowLocation[1];
    }

    @Override
    public void draw(ScratchView scratchView, Canvas canvas) {
        if (!isScrollable()) {
            return;
        }

        Rect thumbBounds = computeThumbBounds(thumbRect);
        // A thumb at least as tall as the view has nowhere to move, so nothing is drawn.
        if (thumbBounds.height() >= getHeight()) {
            // does not need to be scrolled
            return;
        }

        scratchView.getLocationInWindow(windowLocation);
        // Converts window coordinates into the ScratchView's own, which the canvas uses.
        thumbBounds.offset(-windowLocation[0], -windowLocation[1]);
        canvas.drawBitmap(thumbBitmap, null, thumbBounds, thumbPaint);
    }

    @Override
    public int getHeight() {
        return view.getHeight();
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public int getScrollY() {
        return view.getScrollY();
    }

    @Override
    public int getWidth() {
        return view.getWidth();
    }

    @Override
    public boolean isEnabled() {
        return enabled;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isScrollable()) {
            return false;
        }

        Rect thumbBounds = computeThumbBounds(thumbRect);
        if (thumbBounds.height() >= getHeight()) {
            // does not need to be scrolled
            return false;
        }

        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (thumbBounds.contains((int) event.getX(), (int) event.getY())) {
                    touchStartY = event.getY();
                    initialScrollY = view.getScrollY();
                    return true;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (touchStartY >= 0) {
                    // Scroll is recomputed from the start of the drag rather than accumulated, so
                    // rounding does not drift across moves.
                    int deltaY = thumbOffsetToScroll((int) (event.getY() - touchStartY));
                    view.scrollTo(0, initialScrollY + deltaY);
                    return true;
                }
                break;
        }

        // Reached on ACTION_UP, ACTION_CANCEL, misses and unhandled actions, which all end the
        // drag.
        touchStartY = -1;
        return false;
    }

    public final boolean isScrollable() {
        if (!((view instanceof ScrollView) || (view instanceof NestedScrollView))) {
            return false;
        }

        return getContentHeight() > getHeight();
    }

    /**
     * A scroll view with no child reports its own height, which makes isScrollable false.
     */
    public final int getContentHeight() {
        if (view instanceof NestedScrollView || view instanceof ScrollView) {
            ViewGroup group = (ViewGroup) view;
            View firstChild = group.getChildAt(0);
            if (firstChild == null) {
                return view.getHeight();
            } else {
                return firstChild.getHeight();
            }
        } else {
            return view.getHeight();
        }
    }

    public final Rect computeThumbBounds(Rect rect) {
        if (thumbBitmap == null) {
            thumbBitmap = BitmapFactory.decodeResource(view.getResources(),
                    R.drawable.scratch_scroll_thumb);
        }

        if (thumbBitmap == null) {
            return rect;
        }

        int height;
        int width = DensityUtils2.dpToPx(26.0F);
        // Thumb width is fixed at 26dp and the height keeps the bitmap's aspect ratio: a 40x120
        // bitmap at 78px wide becomes 234px tall.
        height = thumbBitmap.getHeight() * width / thumbBitmap.getWidth();

        int windowX = getWindowX();
        int windowY = getWindowY();
        int vth = getHeight();
        // The thumb travels the free height in proportion to scroll. With view 1000, thumb 200 and
        // content 3000, a scrollY of 1000 gives top = windowY + 800*1000/2000 = windowY+400. The
        // maximum scrollY of 2000 puts the thumb's bottom at the view's bottom. isScrollable keeps
        // the divisor positive.
        int top = windowY + (vth - height) * getScrollY() / (getContentHeight() - vth);
        rect.set(windowX + getWidth() - width, top, windowX + getWidth(), top + height);
        return rect;
    }

    public final int thumbOffsetToScroll(int thumbOffset) {
        if (thumbBitmap == null) {
            return thumbOffset;
        }

        int thumbWidth = DensityUtils2.dpToPx(26.0F);
        int thumbHeight = thumbWidth * thumbBitmap.getHeight() / thumbBitmap.getWidth();
        int viewHeight = getHeight();
        // Inverse of the placement in computeThumbBounds: with the same numbers, a 100px thumb
        // drag gives 100*2000/800 = 250px of scroll. onTouchEvent returns before this when the
        // thumb is as tall as the view, which would make the divisor zero.
        return thumbOffset * (getContentHeight() - viewHeight)
                / (viewHeight - thumbHeight);
    }
}
