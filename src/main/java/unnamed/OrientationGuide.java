package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.SPUtils;
import com.vallenix.android.module.video.databinding.VideoGuideKnownBinding;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

/**
 * The one-time guide of the mp4 screen to its orientation switch: a layer over the screen with a
 * 知道了 button at the switch; once it is tapped the guide never shows again and the screen goes on.
 */
public class OrientationGuide {

    public static final String KEY_SHOWN = "mp4_orientation_guide_shown";

    public final Activity activity;
    public final View anchor;
    public final Runnable onDone;

    public OrientationGuide(Activity activity, View anchor, Runnable onDone) {
        this.activity = activity;
        this.anchor = anchor;
        this.onDone = onDone;
    }

    public static boolean shouldShow() {
        return !SPUtils.getInstance().getBoolean(KEY_SHOWN, false);
    }

    public void show() {
        ViewGroup content = activity.findViewById(android.R.id.content);
        VideoGuideKnownBinding binding = VideoGuideKnownBinding.inflate(activity.getLayoutInflater(), content, true);
        binding.guideKnown.setText("知道了");
        int[] location = new int[2];
        anchor.getLocationInWindow(location);
        binding.guideKnown.setX(location[0]);
        binding.getRoot().setOnClickListener(SensorsDataAutoTrackHelper::trackViewOnClick);
        binding.guideKnown.setOnClickListener(v -> {
            SPUtils.getInstance().put(KEY_SHOWN, true);
            content.removeView(binding.getRoot());
            onDone.run();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }
}
