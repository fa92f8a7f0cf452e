package unnamed;

import android.Manifest;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Order in which PermissionRequester asks its items: by the earliest of their permissions in
 * ORDER; items with other permissions keep their place after those.
 */
public class PermissionOrder {
    private static final List<String> ORDER = Arrays.asList(
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.READ_PHONE_STATE);

    public static void sort(List<PermissionItem> items) {
        // Collections.sort is stable, so equal ranks keep the order they were added in.
        Collections.sort(items, (a, b) -> Integer.compare(rank(a), rank(b)));
    }

    private static int rank(PermissionItem item) {
        int rank = ORDER.size();
        if (item.getPermissions() != null) {
            for (String permission : item.getPermissions()) {
                int index = ORDER.indexOf(permission);
                if (index >= 0 && index < rank) {
                    rank = index;
                }
            }
        }
        return rank;
    }
}
