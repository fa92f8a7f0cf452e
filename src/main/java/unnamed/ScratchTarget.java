package unnamed;

import android.graphics.Canvas;
import android.view.MotionEvent;

import com.vallenix.android.business.question.scratch.ScratchView;

/**
 * A scrollable area that the scratch pad lies over: where it sits in the window, how far it is
 * scrolled, and what it draws and takes of the touches on the pad.
 */
public interface ScratchTarget {

    String getId();

    boolean isEnabled();

    int getWindowX();

    int getWindowY();

    int getWidth();

    int getHeight();

    int getScrollX();

    int getScrollY();

    void scrollTo(int x, int y);

    void draw(ScratchView scratchView, Canvas canvas);

    boolean onTouchEvent(MotionEvent event);
}
