/*
 * Requests several runtime permissions at once through the activity-result API and reports whether
 * each one was granted. createIntent packs the permission names into a request-permissions intent.
 * getSynchronousResult skips the launch when the input is empty or every permission is already
 * held. Otherwise parseResult reads the permission names and grant codes from the returned intent
 * and pairs them by index.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.activity.result.contract.ActivityResultContract;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;
import androidx.core.content.ContextCompat;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class RequestMultiplePermissionsContract extends ActivityResultContract<String[], Map<String, Boolean>> {

    @NonNull
    public static Intent createPermissionsIntent(@NonNull String[] permissions) {
        return new Intent("androidx.activity.result.contract.action.REQUEST_PERMISSIONS")
                .putExtra("androidx.activity.result.contract.extra.PERMISSIONS", permissions);
    }

    @NonNull
    @Override
    public Intent createIntent(@NonNull Context context, @NonNull String[] input) {
        return createPermissionsIntent(input);
    }

    @Nullable
    @Override
    public SynchronousResult<Map<String, Boolean>> getSynchronousResult(
            @NonNull Context context,
            @Nullable String[] input) {
        // Null or empty input resolves at once to an empty map, without launching anything.
        if (input == null || input.length == 0) {
            return new SynchronousResult<>(Collections.emptyMap());
        }
        boolean allGranted = true;
        Map<String, Boolean> statusMap = new ArrayMap<>();
        for (String input1 : input) {
            boolean granted = ContextCompat.checkSelfPermission(context,
                    input1) == PackageManager.PERMISSION_GRANTED;
            statusMap.put(input1, granted);
            if (!granted) allGranted = false;
        }
        if (allGranted) return new SynchronousResult<>(statusMap);
        // Returning null when any permission is missing tells the caller to launch the request
        // intent; the partial map built above is discarded.
        return null;
    }

    @NonNull
    @Override
    public Map<String, Boolean> parseResult(int resultCode, @Nullable Intent intent) {
        // A non-OK result code, a missing intent or missing extras all give an empty map rather
        // than a map of false values.
        if (resultCode != Activity.RESULT_OK) {
            return Collections.emptyMap();
        }
        if (intent == null) return Collections.emptyMap();
        String[] permissions = intent.getStringArrayExtra("androidx.activity.result.contract.extra.PERMISSIONS");
        int[] results = intent.getIntArrayExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS");
        if (results == null || permissions == null) return Collections.emptyMap();
        Map<String, Boolean> statusMap = new HashMap<>();
        final int size = permissions.length;
        // Pairs each permission name with the grant code at the same index.
        for (int index = 0; index < size; index++) {
            statusMap.put(permissions[index], results[index] == PackageManager.PERMISSION_GRANTED);
        }
        return statusMap;
    }
}
