/*
 * Turns touches on one view into swipe, tap and double-tap callbacks. attach installs a
 * GestureDetector that feeds this listener. onDown records which half of the view the touch began
 * in and resets the swipe mode. onScroll then locks the gesture to horizontal or vertical once it
 * has moved far enough, and reports progress scaled to 80% of the view's width or height. The
 * touch listener ends the gesture on up or cancel, so swipeMode, gestureSide and scrolling hold
 * state for one gesture at a time.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public class SwipeGestureListener extends GestureDetector.SimpleOnGestureListener {

    public final View view;
    public final SwipeCallback callback;

    public SwipeGestureListener(View view, SwipeCallback callback) {
        this.view = view;
        this.callback = callback;
    }

    /**
     * Replaces any touch listener already set on the view.
     */
    public void attach() {
        final GestureDetector gd = new GestureDetector(view.getContext(), this);
        // Always returns true so the view consumes every event and receives the whole gesture.
        // ACTION_UP and ACTION_CANCEL are checked here because the detector's listener has no up
        // or cancel callback to end a scroll.
        view.setOnTouchListener((View v, MotionEvent event) -> {
            gd.onTouchEvent(event);
            if (MotionEvent.ACTION_UP == event.getAction()
                    || MotionEvent.ACTION_CANCEL == event.getAction()) {
                handleTouchUp(event);
            }
            return true;
        });
    }

    private static final int SWIPE_MODE_NONE = 0;
    private static final int SWIPE_MODE_HORIZONTAL = 1;
    private static final int SWIPE_MODE_VERTICAL = 2;
    /**
     * Chosen on the first scroll past the threshold and kept for the rest of the gesture; reset by
     * each onDown.
     */
    public int swipeMode = SWIPE_MODE_NONE;

    private static final int GESTURE_SIDE_LEFT = 1;
    private static final int GESTURE_SIDE_RIGHT = 2;
    public int gestureSide;
    /**
     * Set by every onScroll, even ones below the threshold, so onGestureEnd fires for any dragged
     * gesture, even one that produced no swipe callback.
     */
    public boolean scrolling = false;

    public boolean handleTouchUp(MotionEvent event) {
        if (scrolling) {
            scrolling = false;
            if(callback != null) {
                callback.onGestureEnd();
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean onDown(MotionEvent event) {
        swipeMode = SWIPE_MODE_NONE;
        // Integer half width: with width 1081 the split is 540, and a touch at x=540 counts as
        // right.
        if (event.getX() < view.getWidth() / 2) {
            gestureSide = GESTURE_SIDE_LEFT;
        } else {
            //右侧
            gestureSide = GESTURE_SIDE_RIGHT;
        }
        return super.onDown(event);
    }

    @Override
    public boolean onScroll(MotionEvent beginEvent, MotionEvent currentEvent,
                            float distanceX, float distanceY)
    {
        scrolling = true;

        // Both deltas are measured from the gesture's first down event, so they are cumulative;
        // rightward X and upward Y are positive.
        float deltaX = currentEvent.getX() - beginEvent.getX();
        float deltaY = beginEvent.getY() - currentEvent.getY();

        float effectiveDistance = Math.max(Math.abs(deltaX), Math.abs(deltaY));
        int width = view.getWidth();
        int height = view.getHeight();
        int minSize = Math.min(width, height);

        if (swipeMode == SWIPE_MODE_NONE) {
            // Threshold is a tenth of the smaller side: a 1080x1920 view needs 108 px, so a 100 px
            // drag returns false without choosing a mode. Equal X and Y distances pick vertical.
            if (effectiveDistance < minSize / 10) {
                return false;
            }
            if (Math.abs(deltaX) > Math.abs(deltaY)) {
                //模式1水平
                swipeMode = SWIPE_MODE_HORIZONTAL;
            } else {
                //模式2垂直
                swipeMode = SWIPE_MODE_VERTICAL;
            }
        }


        if (SWIPE_MODE_HORIZONTAL == swipeMode) {
            // Example: width 1000 gives total 800; deltaX 400 yields 0.5, and deltaX -900 yields
            // -1.125, which is clamped to -1.
            double total = width * 0.8;
            float progress = (float) (deltaX / total);
            if (progress > 1) {
                progress = 1f;
            }
            if (progress < -1) {
                progress = -1f;
            }
            if(callback != null) {
                callback.onHorizontalSwipe(progress);
            }
        } else {
            double total = height * 0.8;
            float progress = (float) (deltaY / total);
            if (progress > 1) {
                progress = 1f;
            }
            if (progress < -1) {
                progress = -1f;
            }
            // Side comes from where the gesture began in onDown, not from the current finger
            // position.
            if (GESTURE_SIDE_LEFT == gestureSide) {
                //左侧
                if(callback != null) {
                    callback.onLeftVerticalSwipe(progress);
                }
            } else {
                if(callback != null) {
                    callback.onRightVerticalSwipe(progress);
                }
            }
        }
        return true;
    }

    @Override
    public boolean onDoubleTap(MotionEvent event) {
        if(callback != null) {
            return callback.onDoubleTap();
        }
        // Without a callback the double tap is still consumed.
        return true;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent ev) {
        if(callback != null) {
            return callback.onSingleTap();
        }
        return false;
    }

    /**
     * Return values of onDoubleTap and onSingleTap become the listener's results passed back to
     * the GestureDetector.
     */
    public interface SwipeCallback {

        /**
         * 手势结束
         */
        void onGestureEnd();

        /**
         * 水平滑动
         *
         * @param progress 滑动进度[-1f,1f]
         */
        void onHorizontalSwipe(float progress);

        /**
         * 左侧竖直滑动
         *
         * @param progress 滑动进度[-1f,1f]
         */
        void onLeftVerticalSwipe(float progress);

        /**
         * 右侧竖直滑动
         *
         * @param progress 滑动进度[-1f,1f]
         */
        void onRightVerticalSwipe(float progress);

        /**
         * 双击
         */
        boolean onDoubleTap();

        /**
         * 单击
         */
        boolean onSingleTap();

    }

}
