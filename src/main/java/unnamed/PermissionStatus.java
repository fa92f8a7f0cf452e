package unnamed;

/**
 * What the last permission request of a player screen came back with: whether a permission was
 * refused for good ("don't ask again"), so that asking again is pointless.
 */
public final class PermissionStatus {

    private static final PermissionStatus INSTANCE = new PermissionStatus();

    private boolean denied;

    public static PermissionStatus getInstance() {
        return INSTANCE;
    }

    public boolean isDenied() {
        return denied;
    }

    public void setDenied(boolean denied) {
        this.denied = denied;
    }
}
