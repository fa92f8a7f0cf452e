/*
 * Adapts a permission request to the mic flow: the grant result is passed to
 * ScrambleMicHelper.applyMic along with the activity, dialog manager and live engine captured at
 * construction, and the intercept decision is handed to DefaultMatcher.
 */
package unnamed;

import androidx.fragment.app.FragmentActivity;

import com.vallenix.android.app.ui.dialog.DialogManager;
import com.vallenix.android.module.video.play.page.common.chat.mic.scramblemic.ScrambleMicHelper;
import com.vallenix.android.permission.PermissionState;
import com.vallenix.android.truman.engine.LiveEngine;

import java.util.List;
import java.util.Map;

public final class PermissionResultHandler implements PermissionCallback {
   public final ScrambleMicHelper handler;
   public final FragmentActivity activity;
   public final DialogManager dialogManager;
   public final LiveEngine liveEngine;

   public PermissionResultHandler(ScrambleMicHelper handler, FragmentActivity activity, DialogManager dialogManager, LiveEngine liveEngine) {
      this.handler = handler;
      this.activity = activity;
      this.dialogManager = dialogManager;
      this.liveEngine = liveEngine;
   }

   @Override
   public final void onResult(boolean isGranted) {
      handler.applyMic(activity, dialogManager, liveEngine, isGranted);
   }

   @Override
   public boolean intercept(List<PermissionItem> items, Map<String, PermissionState> result) {
      return DefaultMatcher.matches(this, items, result);
   }
}
