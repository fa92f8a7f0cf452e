package unnamed;

/**
 * State the discovery page's feeds share on their screen: the scroll monitor, which keeps the
 * frame rate measured while the page scrolls.
 */
public class FeedViewModel extends BaseViewModel {

    public final ScrollMonitor scrollMonitor = new ScrollMonitor();

    public ScrollMonitor getScrollMonitor() {
        return scrollMonitor;
    }

    /** The frame rates measured while scrolling: the latest and the lowest. */
    public static class ScrollMonitor {
        public int lastFps;
        public int minFps = Integer.MAX_VALUE;

        /** Records one measurement and gives the lowest so far. */
        public int update(int fps) {
            lastFps = fps;
            minFps = Math.min(minFps, fps);
            return minFps;
        }
    }
}
