/*
 * Forwards microphone permission results to a DeviceTestMicrophoneFragment and leaves permission
 * matching to DefaultMatcher.
 */
package unnamed;

import com.vallenix.android.module.video.devicetest.DeviceTestMicrophoneFragment;
import com.vallenix.android.permission.PermissionState;

import java.util.List;
import java.util.Map;

public final class MicrophonePermissionCallback implements PermissionCallback {
    public final DeviceTestMicrophoneFragment fragment;

    public MicrophonePermissionCallback(DeviceTestMicrophoneFragment deviceTestMicrophoneFragment) {
        this.fragment = deviceTestMicrophoneFragment;
    }

    @Override
    public final void onMicrophoneStatus(boolean z) {
        // Hands the granted flag to the fragment's static handler, passing the held fragment as
        // its target.
        DeviceTestMicrophoneFragment.onRecordAudioPermissionResult(this.fragment, z);
    }

    @Override
    public boolean checkPermissions(List<PermissionItem> list, Map<String, PermissionState> map) {
        // Matching is delegated, with this callback passed along as context.
        return DefaultMatcher.matches(this, list, map);
    }
}
