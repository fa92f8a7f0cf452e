/*
 * Reports, as the base provider's activity, whatever ActivityManager2 currently holds as the
 * current activity.
 */
package unnamed;

import com.vallenix.android.common.activity.FbActivity;

public class CurrentActivityProvider extends BaseActivityProvider {

    @Override
    public FbActivity getActivity() {
        return ActivityManager2.getInstance().getCurrentActivity();
    }
}
