package unnamed;

/**
 * Whether the app may ask again for a permission that the user denied, through its own dialog;
 * when disabled, callers only tell the user.
 */
public class PermissionDialogGuard {
    public static final PermissionDialogGuard instance = new PermissionDialogGuard();

    public boolean dialogDisabled;

    public static PermissionDialogGuard getInstance() {
        return instance;
    }

    public boolean isDialogDisabled() {
        return dialogDisabled;
    }
}
