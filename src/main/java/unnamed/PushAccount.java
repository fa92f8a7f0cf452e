package unnamed;

/**
 * The account that the device's pushes are for: the signed-in user, else the tourist, else 0.
 */
public class PushAccount {
    private static final PushAccount INSTANCE = new PushAccount();

    public static PushAccount getInstance() {
        return INSTANCE;
    }

    public int getUserId() {
        return AccountManager.getInstance().getUserId();
    }
}
