/*
 * Feeds a ViewPager2 the device test's pages through FragmentStateAdapter, which asks
 * createFragment for a page's fragment when that page is needed.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.vallenix.android.module.video.devicetest.DeviceTestCameraFragment;
import com.vallenix.android.module.video.devicetest.DeviceTestMicrophoneFragment;

/** The device test's two pages: the camera step (0), then the microphone step (1). */
public class DeviceTestPagerAdapter extends FragmentStateAdapter {

    public DeviceTestPagerAdapter(@NonNull FragmentActivity activity) {
        super(activity);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Any position other than 0 gets the microphone page, and with getItemCount fixed at 2,
        // only position 1 does.
        return position == 0 ? new DeviceTestCameraFragment() : new DeviceTestMicrophoneFragment();
    }

    @Override
    public int getItemCount() {
        return 2;
    }
}
