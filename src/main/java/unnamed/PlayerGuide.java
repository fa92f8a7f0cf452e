/*
 * Shows a one-time guide layer over the activity's content view and moves its 知道了 button under
 * each remembered anchor in turn. The constructor fixes the anchor list once. Calling show() adds
 * the layer and points at the first anchor. Each tap on the button advances a shared step counter.
 * After the last anchor, the KEY_SHOWN flag is stored and the layer is removed, so every later
 * show() returns at once.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.SPUtils;
import com.vallenix.android.module.video.databinding.VideoGuideKnownBinding;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The live room's one-time guide: a layer over the screen with a 知道了 button that steps through
 * the chat tab and the bottom bar's video, orientation and full-screen switches (those on screen);
 * after the last step the guide never shows again.
 */
public class PlayerGuide {

    /**
     * Preference key read and written through SPUtils. Once it is true, show() does nothing.
     */
    public static final String KEY_SHOWN = "live_player_guide_shown";

    public final Activity activity;
    public final List<View> anchors = new ArrayList<>();

    public PlayerGuide(Activity activity, View... anchors) {
        this.activity = activity;
        for (View anchor : anchors) {
            // Visibility is checked only here. An anchor that is hidden now but shown later is
            // never pointed at.
            if (anchor != null && anchor.getVisibility() == View.VISIBLE) {
                this.anchors.add(anchor);
            }
        }
    }

    public void show() {
        // When no anchor is visible, show() returns without storing the flag, so the guide can
        // still appear on a later screen that has visible anchors.
        if (SPUtils.getInstance().getBoolean(KEY_SHOWN, false) || anchors.isEmpty()) {
            return;
        }
        ViewGroup content = activity.findViewById(android.R.id.content);
        VideoGuideKnownBinding binding = VideoGuideKnownBinding.inflate(activity.getLayoutInflater(), content, true);
        binding.guideKnown.setText("知道了");
        // Giving the root a click listener makes it consume taps, so touches on the layer do not
        // reach the views beneath it.
        binding.getRoot().setOnClickListener(SensorsDataAutoTrackHelper::trackViewOnClick);
        // A one-element array lets the click lambda change the step, because captured locals must
        // be effectively final.
        int[] step = {0};
        pointAt(binding, anchors.get(0));
        binding.guideKnown.setOnClickListener(v -> {
            step[0]++;
            if (step[0] < anchors.size()) {
                pointAt(binding, anchors.get(step[0]));
            } else {
                // The flag is stored only after the last step. If the user leaves partway through,
                // the guide shows again next time.
                SPUtils.getInstance().put(KEY_SHOWN, true);
                content.removeView(binding.getRoot());
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    public final void pointAt(VideoGuideKnownBinding binding, View anchor) {
        int[] location = new int[2];
        // Window coordinates put the button at the anchor's left edge, just below its bottom. For
        // example, an anchor at (40, 900) with height 120 places the button at x=40, y=1020.
        anchor.getLocationInWindow(location);
        binding.guideKnown.setX(location[0]);
        binding.guideKnown.setY(location[1] + anchor.getHeight());
    }
}
