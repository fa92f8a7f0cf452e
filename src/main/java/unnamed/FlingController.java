package unnamed;

/**
 * The scroller a zoomable view flings with: one implementation per platform scroller.
 */
public abstract class FlingController {

    public abstract boolean computeScrollOffset();

    public abstract void fling(int startX, int startY, int velX, int velY, int minX, int maxX, int minY, int maxY, int overX, int overY);

    public abstract void forceFinished(boolean finished);

    public abstract int getCurrX();

    public abstract int getCurrY();

    public abstract boolean isFinished();
}
