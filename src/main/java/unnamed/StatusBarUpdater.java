/*
 * Fills a custom status bar with the clock, a network type icon and the battery level.
 * updateStatusBar runs the three updates in that order. Each update reads the system state at call
 * time, so callers refresh the bar by calling again.
 */
package unnamed;

import android.content.Context;
import android.os.BatteryManager;
import android.os.Build;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.blankj.utilcode.util.NetworkUtils;
import com.vallenix.android.module.video.R;
import com.vallenix.android.module.video.play.page.common.ui.BatteryView;

/**
 * 负责状态栏信息收集
 */
public final class StatusBarUpdater {

    public static void updateStatusBar(@NonNull Context context,
                                       @NonNull TextView timeText,
                                       @NonNull ImageView networkImage,
                                       @NonNull BatteryView batteryImage) {
        updateTime(timeText);
        updateNetworkIcon(networkImage);
        updateBattery(context, batteryImage);
    }


    /**
     * 更新当前设备电量
     *
     * @param context 上下文
     * @param battery 电量图标
     */
    public static void updateBattery(@NonNull Context context, @NonNull BatteryView battery) {
        BatteryManager manager = (BatteryManager) context.getSystemService(Context.BATTERY_SERVICE);
        // BATTERY_PROPERTY_CAPACITY gives the remaining charge as an integer percentage, for
        // example 73 for 73%.
        int pow = manager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY);
        boolean isCharging;
        // BatteryManager.isCharging exists from API 23 (M); older devices are always shown as not
        // charging.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            isCharging = manager.isCharging();
        } else {
            isCharging = false;
        }
        battery.setBattery(isCharging, pow);
    }

    /**
     * 更新网络切换图标
     *
     * @param networkIcon 网络图标视图
     */
    public static void updateNetworkIcon(@NonNull ImageView networkIcon) {
        // The cast requires the icon's parent to be a ConstraintLayout. The width is changed on
        // the existing params object, not on a new one.
        ConstraintLayout.LayoutParams layoutParams
                = (ConstraintLayout.LayoutParams) networkIcon.getLayoutParams();

        // Wi-Fi gets a 34 dp wide icon and each cellular generation 26 dp. Any other result, such
        // as no network or an unknown type, gets 43 dp and the no-network drawable. dp2px converts
        // to pixels, so 34 dp is 102 px at density 3.
        switch (NetworkUtils.getNetworkType()) {
            case NETWORK_WIFI:
                layoutParams.width = DensityUtils.dp2px(34);
                networkIcon.setImageResource(R.drawable.video_network_type_wifi);
                break;
            case NETWORK_5G:
                layoutParams.width = DensityUtils.dp2px(26);
                networkIcon.setImageResource(R.drawable.video_network_type_5g);
                break;
            case NETWORK_4G:
                layoutParams.width = DensityUtils.dp2px(26);
                networkIcon.setImageResource(R.drawable.video_network_type_4g);
                break;
            case NETWORK_3G:
                layoutParams.width = DensityUtils.dp2px(26);
                networkIcon.setImageResource(R.drawable.video_network_type_3g);
                break;
            case NETWORK_2G:
                layoutParams.width = DensityUtils.dp2px(26);
                networkIcon.setImageResource(R.drawable.video_network_type_2g);
                break;
            default:
                layoutParams.width = DensityUtils.dp2px(43);
                networkIcon.setImageResource(R.drawable.video_network_type_no);
                break;
        }

    }

    public static void updateTime(@NonNull TextView timeText) {
        // Formats the current wall-clock time in milliseconds with TimeFormatter.
        timeText.setText(TimeFormatter.formatTime(System.currentTimeMillis()));
    }
}
