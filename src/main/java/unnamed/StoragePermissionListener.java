/*
 * Passes the result of a storage permission request, granted or not, to onStoragePermissionResult
 * of the crop activity it holds.
 */
package unnamed;

import com.vallenix.android.module.souti.search.search.scan.SoutiCropActivity;

/**
 * Hands the storage permission's result to the crop screen.
 */
public class StoragePermissionListener implements PermissionCallback {
    public final SoutiCropActivity activity;

    public StoragePermissionListener(SoutiCropActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(boolean granted) {
        activity.onStoragePermissionResult(granted);
    }
}
