/*
 * Matching check that ignores its callback, list and map and always returns false.
 */
package unnamed;

import java.util.List;
import java.util.Map;

public final class DefaultMatcher {
    public static boolean matches(PermissionCallback permissionCallback, List list, Map map) {
        return false;
    }
}
