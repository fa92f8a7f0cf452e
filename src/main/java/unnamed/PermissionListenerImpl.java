/*
 * Stateless singleton permission callback. The grant result is forwarded to
 * MicEventListener.ignoreFlag, and interception is decided by DefaultMatcher.matches with this
 * instance and the given items and states.
 */
package unnamed;

import com.vallenix.android.module.video.play.page.common.chat.mic.MicBasePresenter.MicEventListener;
import com.vallenix.android.permission.PermissionState;

import java.util.List;
import java.util.Map;

public final class PermissionListenerImpl implements PermissionCallback {

    public static final PermissionListenerImpl INSTANCE = new PermissionListenerImpl();

    private PermissionListenerImpl() {
    }

    @Override
    public final void onResult(boolean granted) {
        MicEventListener.ignoreFlag(granted);
    }

    @Override
    public boolean intercept(List<PermissionItem> list, Map<String, PermissionState> map) {
        return DefaultMatcher.matches(this, list, map);
    }
}
