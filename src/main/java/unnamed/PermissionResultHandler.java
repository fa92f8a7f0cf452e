package unnamed;

import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.permission.PermissionState;

import java.util.List;
import java.util.Map;

/**
 * Passes a permission result on to the requester along with the bound activity. DefaultMatcher
 * decides which results this handler accepts.
 */
public final class PermissionResultHandler implements PermissionCallback {
   public final PermissionRequester handler;
   public final FbActivity activity;

   public PermissionResultHandler(PermissionRequester handler, FbActivity activity) {
      this.handler = handler;
      this.activity = activity;
   }

   @Override
   public final void onPermissionResult(boolean isGranted) {
      handler.onResult(activity, isGranted);
   }

   @Override
   public boolean shouldHandle(List<PermissionItem> items, Map<String, PermissionState> result) {
      return DefaultMatcher.matches(this, items, result);
   }
}
