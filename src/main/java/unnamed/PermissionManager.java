/*
 * Holds an activity and the permissions to ask, set by with and permission before request. When
 * all are already granted, or the activity can't host a fragment, the result is worked out at once
 * by deliver. Otherwise a headless RequestFragment is added; it asks the system, removes itself
 * and then calls deliver. deliver chooses between onGranted and onDenied by checking each
 * permission's current state again.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Sends one runtime-permission request for an activity and reports it to a
 * PermissionResultListener: onGranted when all are granted, else onDenied with the denied ones.
 */
public class PermissionManager {
    private final Activity activity;
    private String[] permissions = new String[0];

    private PermissionManager(Activity activity) {
        this.activity = activity;
    }

    public static PermissionManager with(Activity activity) {
        return new PermissionManager(activity);
    }

    public PermissionManager permission(String... permissions) {
        // A null list becomes empty, and an empty list counts as granted by isGranted, so request
        // then reports onGranted with no permissions.
        this.permissions = permissions != null ? permissions : new String[0];
        return this;
    }

    public void request(PermissionResultListener listener) {
        // Already granted (or nothing to ask): reported at once, no system dialog.
        if (isGranted(activity, permissions) || !(activity instanceof FragmentActivity)) {
            deliver(activity, permissions, listener);
            return;
        }
        // The listener lives in a field, not in the arguments, so a fragment the system recreates
        // has none; only the permissions survive in the arguments.
        RequestFragment fragment = new RequestFragment();
        Bundle args = new Bundle();
        args.putStringArray(RequestFragment.KEY_PERMISSIONS, permissions);
        fragment.setArguments(args);
        fragment.listener = listener;
        ((FragmentActivity) activity).getSupportFragmentManager()
                .beginTransaction()
                .add(fragment, RequestFragment.TAG)
                .commitAllowingStateLoss();
    }

    /**
     * A null context or null array gives false; an empty array gives true, since the loop never
     * fails.
     */
    public static boolean isGranted(Context context, String... permissions) {
        if (context == null || permissions == null) {
            return false;
        }
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Denied and the system will no longer show its dialog for it ("don't ask again").
     */
    public static boolean isPermanentDenied(Activity activity, String permission) {
        // shouldShowRequestPermissionRationale is also false for a permission never asked before,
        // so such a permission counts here too.
        return !isGranted(activity, permission)
                && !ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
    }

    static void deliver(Activity activity, String[] permissions, PermissionResultListener listener) {
        List<String> denied = new ArrayList<>();
        boolean doNotAskAgain = false;
        // Example: asking CAMERA and RECORD_AUDIO with only CAMERA granted gives
        // onDenied([RECORD_AUDIO], flag), the flag true when any denied permission is permanently
        // denied.
        for (String permission : permissions) {
            if (!isGranted(activity, permission)) {
                denied.add(permission);
                doNotAskAgain |= isPermanentDenied(activity, permission);
            }
        }
        if (denied.isEmpty()) {
            // The granted list is a new copy of every requested permission, and isEvenOne is
            // always true here.
            listener.onGranted(new ArrayList<>(Arrays.asList(permissions)), true);
        } else {
            listener.onDenied(denied, doNotAskAgain);
        }
    }

    /**
     * Headless fragment that asks the system and removes itself once the answer comes.
     */
    public static class RequestFragment extends Fragment {
        static final String TAG = "permission_request";
        static final String KEY_PERMISSIONS = "permissions";
        private static final int REQUEST_CODE = 0x5045;
        PermissionResultListener listener;

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Recreated after a process restart without a listener: nothing to report to.
            if (listener == null) {
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            requestPermissions(getArguments().getStringArray(KEY_PERMISSIONS), REQUEST_CODE);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                @NonNull int[] grantResults) {
            // Results for other request codes are left alone.
            if (requestCode != REQUEST_CODE) {
                return;
            }
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (listener != null && getActivity() != null) {
                PermissionResultListener l = listener;
                // Cleared before delivering, so a second result can't report to the same listener
                // twice.
                listener = null;
                deliver(getActivity(), getArguments().getStringArray(KEY_PERMISSIONS), l);
            }
        }
    }
}
