/*
 * Runs a queue of permission requests one item at a time against an Activity and reports one
 * overall result. start resets state, sorts the items with PermissionOrder and calls dispatch.
 * dispatch shows a rationale when needed and asks PermissionManager for the next item. The
 * resulting onGranted or onDenied callback records each permission's state and calls dispatch
 * again. After the last item, dispatch dismisses the rationale and ends in one of three ways: the
 * callback intercepts, a rationale dialog takes over, or the callback gets success when nothing
 * was denied.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.vallenix.android.permission.PermissionState;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class PermissionRequester implements PermissionResultListener {
   public final Activity activity;
   public PermissionCallback callback;
   public final RationaleHandler rationaleHandler;
   /**
    * Ordered queue, sorted in place by start; requestIndex points at the next item to request.
    */
   public final List<PermissionItem> requests;
   public int requestIndex;
   /**
    * Latest outcome per permission name, cleared on each start. A later result for the same name
    * overwrites the earlier one.
    */
   public final Map<String, PermissionState> permissionStates;

   public PermissionRequester(Activity activity) {
      this.activity = activity;
      this.requests = new ArrayList<>();
      this.permissionStates = new HashMap<>();
      this.rationaleHandler = new RationaleHandler(activity);
   }

   @Override
   public void onDenied(List<String> deniedPermissions, boolean doNotAskAgain) {
      Iterator<String> iterator = deniedPermissions.iterator();

      while(iterator.hasNext()) {
         String p = iterator.next();
         PermissionState state;
         // A denial is recorded as NEVER_REQUEST only while the activity is alive and
         // PermissionManager reports the permission as permanently denied; otherwise it is DENIED.
         if (PermissionUtils.isActivityAlive(this.activity) && PermissionManager.isPermanentDenied(this.activity, p)) {
            state = PermissionState.NEVER_REQUEST;
         } else {
            state = PermissionState.DENIED;
         }

         this.permissionStates.put(p, state);
      }

      // Calling dispatch from each result callback is what moves the sequence on to the next
      // queued item.
      this.dispatch();
   }

   @Override
   public void onGranted(List<String> grantedPermissions, boolean isEvenOne) {
      Iterator<String> iterator = grantedPermissions.iterator();

      while(iterator.hasNext()) {
         String p = iterator.next();
         this.permissionStates.put(p, PermissionState.GRANTED);
      }

      this.dispatch();
   }

   public static PermissionRequester withContext(@NonNull Context context) {
      return new PermissionRequester(PermissionUtils.findActivity(context));
   }

   public static PermissionRequester withFragment(@NonNull Fragment fragment) {
      return new PermissionRequester(PermissionUtils.findActivity(fragment));
   }

   public static PermissionRequester with(@NonNull Fragment fragment) {
      return withFragment(fragment);
   }

   public static PermissionRequester with(@NonNull Activity activity) {
      return new PermissionRequester(activity);
   }

   public static PermissionRequester of(@NonNull Context context) {
      return withContext(context);
   }

   public PermissionRequester addRequest(PermissionItem request) {
      this.addRequests(request);
      return this;
   }

   public PermissionRequester addRequests(PermissionItem... requests) {
      if (requests != null) {
         // A null array is ignored. Duplicate items are kept and will each be requested in their
         // own round.
         this.requests.addAll(Arrays.asList(requests));
      }

      return this;
   }

   public PermissionRequester addPermissionNames(String... permissions) {
      if (permissions != null) {
         // Each name becomes a separate item, so each name is requested in its own round.
         for (String p : permissions) {
            this.addRequest(PermissionItem.of(p));
         }
      }

      return this;
   }

   public PermissionRequester permission(String... permissions) {
      return this.addPermissionNames(permissions);
   }

   public PermissionRequester permissions(String... permissions) {
      return this.addPermissionNames(permissions);
   }

   public PermissionRequester request(PermissionCallback callback) {
      return this.start(callback);
   }

   public PermissionRequester start(PermissionCallback callback) {
      // With a dead activity, nothing is reset and the callback is neither stored nor called.
      if (!PermissionUtils.isActivityAlive(this.activity)) {
         return this;
      } else {
         this.callback = callback;
         // Resetting here lets the same requester be started again; earlier states would otherwise
         // leak into the new result.
         this.requestIndex = 0;
         this.permissionStates.clear();
         PermissionOrder.sort(this.requests);
         this.dispatch();
         return this;
      }
   }

   // Requests the pending items one by one, then reports the collected result
   public final void dispatch() {
      // A dead activity ends the sequence silently: no further request and no result.
      if (!PermissionUtils.isActivityAlive(this.activity)) {
      } else {
         if (this.requestIndex < this.requests.size()) {
            // The post-increment moves the index on before the asynchronous request, so the
            // dispatch triggered by its result takes the following item.
            PermissionItem item = this.requests.get(this.requestIndex++);
            // The rationale is shown only when PermissionManager does not report the item's
            // permissions as granted. Granted items are still requested, so their result arrives
            // through the callbacks like any other.
            if (!PermissionManager.isGranted(this.activity, item.getPermissions())) {
               this.rationaleHandler.show(item.getTitle(), item.getDescription());
            }

            PermissionManager manager = PermissionManager.with(this.activity);
            manager.permission(item.getPermissions());
            manager.request(this);
         } else {
            // All items are done, so the recorded states are tallied item by item.
            this.rationaleHandler.dismiss();
            if (this.callback != null) {
               List<String> grantedPermissions = new ArrayList<>();
               List<String> deniedPermissions = new ArrayList<>();
               List<String> neverRequestPermissions = new ArrayList<>();
               List<PermissionItem> neverRequestItems = new LinkedList<>();
               Iterator<PermissionItem> iterator = this.requests.iterator();

               while(true) {
                  PermissionItem item;
                  // The do-while skips items whose permission array is empty.
                  do {
                     if (!iterator.hasNext()) {
                        // If the callback does not intercept, RationaleDialogs.show may take over.
                        // When it returns true, the final result comes from its listener and is
                        // true for a null or empty value.
                        if (!this.callback.intercept(this.requests, this.permissionStates)) {
                           if (RationaleDialogs.show(this.activity, this.requests, this.permissionStates, isRecord -> {
                              this.callback.onResult(isRecord == null || isRecord.isEmpty());
                           })) {
                              return;
                           }
                        }

                        // Otherwise, success means no permission ended as DENIED or NEVER_REQUEST.
                        this.callback.onResult(deniedPermissions.isEmpty());
                        return;
                     }

                     item = iterator.next();
                  } while(!PermissionUtils.isNotEmpty(item.getPermissions()));

                  String[] permissions = item.getPermissions();
                  int count = permissions.length;

                  for(int index = 0; index < count; ++index) {
                     String permission = permissions[index];
                     PermissionState state = this.permissionStates.get(permission);
                     // Permissions that PermissionManager never reported have no state and are not
                     // counted either way.
                     if (state != null) {
                        switch(state) {
                        case DENIED:
                           deniedPermissions.add(permission);
                           break;
                        case GRANTED:
                           grantedPermissions.add(permission);
                           break;
                        // A never-request permission also counts as denied. Remove-then-add keeps
                        // each item in neverRequestItems once and moves it to the end.
                        case NEVER_REQUEST:
                           neverRequestPermissions.add(permission);
                           deniedPermissions.add(permission);
                           neverRequestItems.remove(item);
                           neverRequestItems.add(item);
                        }
                     }
                  }
               }
            }
         }
      }
   }
}
