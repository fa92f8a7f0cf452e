package unnamed;

/**
 * The one task that may run in the background while the user is elsewhere in the app; a video page
 * stops it when it opens.
 */
public final class BackgroundTask {
    private static final BackgroundTask instance = new BackgroundTask();

    private Runnable stopAction;

    public static BackgroundTask getInstance() {
        return instance;
    }

    public synchronized boolean isRunning() {
        return stopAction != null;
    }

    public synchronized void stop() {
        Runnable action = stopAction;
        stopAction = null;
        if (action != null) {
            action.run();
        }
    }
}
