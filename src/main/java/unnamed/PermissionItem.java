package unnamed;

/**
 * One permission request: the permissions asked together, and the title and description shown
 * while the system asks.
 */
public class PermissionItem {
    private final String[] permissions;
    private final String title;
    private final String description;

    public PermissionItem(String[] permissions, String title, String description) {
        this.permissions = permissions;
        this.title = title;
        this.description = description;
    }

    public static PermissionItem of(String... permissions) {
        return new PermissionItem(permissions, null, null);
    }

    public String[] getPermissions() {
        return permissions;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }
}
