/*
 * Turns touches on a view into tap, double-tap and swipe callbacks through a GestureDetector. The
 * first scroll event of a gesture fixes its type in scrollType. Every later move reports the total
 * offset from the down point as a share of the view's size. attach must be called to route
 * touches, and on finger up or cancel it resets the type and reports onScrollEnd.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * The touch gestures on the mp4 video: a tap, a double tap, and a swipe that is decided by its
 * first move: sideways drags the progress, up or down changes the brightness (left half) or the
 * volume (right half). Swipe amounts are shares of the view's width or height, counted from
 * where the finger went down.
 */
public class Mp4TouchEventController {

    public interface TouchEventListener {
        void onScrollEnd();

        void onHorizontalScroll(float percent);

        void onRightVerticalScroll(float progress);

        boolean onSingleTap();

        void onLeftVerticalScroll(float progress);

        boolean onDoubleTap();
    }

    public static final int NONE = 0;
    public static final int HORIZONTAL = 1;
    public static final int LEFT_VERTICAL = 2;
    public static final int RIGHT_VERTICAL = 3;

    public final View view;
    public final TouchEventListener listener;
    public final GestureDetector detector;
    /**
     * Stays fixed from the first move until up or cancel, so a swipe cannot switch between
     * progress and brightness or volume midway.
     */
    public int scrollType = NONE;

    public Mp4TouchEventController(View view, TouchEventListener listener) {
        this.view = view;
        this.listener = listener;
        detector = new GestureDetector(view.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Returning true on down is what lets the detector go on to report scrolls and
                // taps for the gesture.
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // This fires only after the double-tap timeout passes, so a double tap is not also
                // reported as a single tap.
                return listener.onSingleTap();
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                return listener.onDoubleTap();
            }

            @Override
            public boolean onScroll(MotionEvent down, MotionEvent move, float distanceX, float distanceY) {
                if (down == null) {
                    return false;
                }
                float dx = move.getX() - down.getX();
                // Screen y grows downward, so dy is positive when the finger moves up. For
                // example, with height 1000, a move from y=800 to y=600 gives 200/1000 = 0.2.
                float dy = down.getY() - move.getY();
                if (scrollType == NONE) {
                    // When the two distances are equal, the swipe is treated as vertical.
                    if (Math.abs(dx) > Math.abs(dy)) {
                        scrollType = HORIZONTAL;
                    } else {
                        scrollType = down.getX() < view.getWidth() / 2f ? LEFT_VERTICAL : RIGHT_VERTICAL;
                    }
                }
                if (scrollType == HORIZONTAL) {
                    // Math.max(..., 1) avoids dividing by zero before the view is laid out. The
                    // value is cumulative from the down point, not a per-move step.
                    listener.onHorizontalScroll(dx / Math.max(view.getWidth(), 1));
                } else if (scrollType == LEFT_VERTICAL) {
                    listener.onLeftVerticalScroll(dy / Math.max(view.getHeight(), 1));
                } else {
                    listener.onRightVerticalScroll(dy / Math.max(view.getHeight(), 1));
                }
                return true;
            }
        });
    }

    public void attach() {
        view.setOnTouchListener((v, event) -> {
            boolean handled = detector.onTouchEvent(event);
            int action = event.getActionMasked();
            // Only a gesture that became a scroll ends with onScrollEnd; a plain tap leaves
            // scrollType at NONE and gets no callback.
            if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && scrollType != NONE) {
                scrollType = NONE;
                listener.onScrollEnd();
            }
            return handled;
        });
    }
}
