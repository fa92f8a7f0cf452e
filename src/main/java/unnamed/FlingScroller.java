/*
 * Implements FlingController on top of a platform Scroller by forwarding each call to the wrapped
 * scroller.
 */
package unnamed;

import android.content.Context;
import android.widget.Scroller;

/**
 * 支持划走的滑动器，实现使用 Scroller
 *
 */
public class FlingScroller extends FlingController {
    // 滑动器
    public final Scroller scroller;

    /**
     * @param context 上下文
     */
    public FlingScroller(Context context) {
        scroller = new Scroller(context);
    }

    @Override
    public boolean computeScrollOffset() {
        return scroller.computeScrollOffset();
    }

    @Override
    public void fling(int startX, int startY, int velX, int velY, int minX, int maxX, int minY, int maxY, int overX, int overY) {
        // overX and overY are dropped because Scroller.fling takes no overscroll range, so a fling
        // stops exactly at the min/max bounds.
        scroller.fling(startX, startY, velX, velY, minX, maxX, minY, maxY);
    }

    @Override
    public void forceFinished(boolean finished) {
        scroller.forceFinished(finished);
    }

    @Override
    public int getCurrX() {
        return scroller.getCurrX();
    }

    @Override
    public int getCurrY() {
        return scroller.getCurrY();
    }

    @Override
    public boolean isFinished() {
        return scroller.isFinished();
    }
}
