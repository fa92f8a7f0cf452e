package unnamed;

/**
 * When the user last touched the app (a press on any page).
 */
public class UserActionTimer {

    private static final UserActionTimer INSTANCE = new UserActionTimer();

    public volatile long lastActionTime;

    public static UserActionTimer getInstance() {
        return INSTANCE;
    }

    public void setLastActionTime(long time) {
        lastActionTime = time;
    }

    public long getLastActionTime() {
        return lastActionTime;
    }
}
