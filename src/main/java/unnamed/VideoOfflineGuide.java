/*
 * Shows a two-step overlay guide on the video player until it has been seen once. showGuides
 * builds a full-screen page from the offline guide layout and a page of hint images placed next to
 * the chat, video switch, orientation and fullscreen controls. It hands both pages to
 * GuideDialogManager with a background color, and each page's button advances the manager. When
 * the manager finishes, the listener restores the switch if it was hidden, runs the caller's
 * callback and stores the seen flag that shouldShowOfflineGuide and showIfNeeded read.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.module.video.R;
import com.vallenix.android.ui.guide.GuideUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

public class VideoOfflineGuide {

    /**
     * Runs the step sequence; the button on each step calls runNextStep to advance it.
     */
    public GuideDialogManager guideHelper;

    public FbActivity activity;
    public View chatView;
    public View videoSwitchView;
    public View orientationView;
    public View fullscreenView;

    /**
     * Set when createKnownGuideStep hides a visible switch view, so the finish listener shows it
     * again; a switch that was already hidden is left hidden.
     */
    public boolean switchHidden;

    /**
     * The guide is due until the "guide.player.offline" flag in the "video" preferences is true; a
     * missing flag reads as false, so a fresh install shows the guide.
     */
    public static boolean shouldShowOfflineGuide() {
        return !BooleanPreferenceStore.getBoolean("video", "guide.player.offline", false);
    }

    public VideoOfflineGuide(FbActivity activity, View chatView, View videoSwitchView,
                             View orientationView, View fullscreenView,
                             final Runnable finishCallback) {
        this.activity = activity;
        this.chatView = chatView;
        this.videoSwitchView = videoSwitchView;
        this.orientationView = orientationView;
        this.fullscreenView = fullscreenView;

        guideHelper = new GuideDialogManager(activity);
        guideHelper.setListener(new GuideDialogManager.GuideListener() {
            @Override
            public void onGuideFinish() {
                if (switchHidden) {
                    videoSwitchView.setVisibility(View.VISIBLE);
                }
                if (finishCallback != null) {
                    finishCallback.run();
                }
                // The seen flag is written only when the manager reports the guide finished; if
                // the guide never reaches this point, it shows again next time.
                BooleanPreferenceStore.putBoolean("video", "guide.player.offline", true);
            }
        });
    }

    public final ViewPathCache createOfflineGuideStep() {
        ViewPathCache step = new ViewPathCache();

        View guideView = ViewUtils.inflate(activity, R.layout.video_offline_guide_gestrue, null);
        // After advancing, the click is also reported to the analytics tracker.
        guideView.findViewById(R.id.guide_next).setOnClickListener(view -> {
            guideHelper.runNextStep();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        // Match-parent in both directions, so the page covers the whole guide layer.
        guideView.setLayoutParams(new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        step.addView(guideView);

        return step;
    }

    public final ViewPathCache createKnownGuideStep() {
        ViewPathCache step = new ViewPathCache();

        View guideView = ViewUtils.inflate(activity, R.layout.video_guide_known, null);
        guideView.findViewById(R.id.guide_known).setOnClickListener(view -> {
            guideHelper.runNextStep();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        guideView.setLayoutParams(new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        step.addView(guideView);

        ImageView chatGuideView = new ImageView(activity);
        chatGuideView.setImageResource(R.drawable.video_guide_chat);
        // The dp offsets are converted to pixels with DensityUtils before GuideUtils uses them to
        // place the hint next to its target view.
        GuideUtils.placeGuideView(chatView, chatGuideView,
                GuideUtils.Direction.DOWN, -DensityUtils.dpToPx(25), 0);
        step.addView(chatGuideView);

        // The shared 5dp margin used by the switch, orientation and fullscreen hints.
        int margin = DensityUtils.dpToPx(5);
        // The switch hint is added only while the switch is visible; the real switch is then set
        // to GONE, and switchHidden records this for the finish listener.
        if (videoSwitchView.getVisibility() == View.VISIBLE) {
            ImageView videoSwitchGuideView = new ImageView(activity);
            videoSwitchGuideView.setImageResource(R.drawable.video_guide_video_switch);
            GuideUtils.placeGuideView(videoSwitchView, videoSwitchGuideView,
                    GuideUtils.Direction.UP, -DensityUtils.dpToPx(25), margin);
            step.addView(videoSwitchGuideView);

            videoSwitchView.setVisibility(View.GONE);
            switchHidden = true;
        }

        ImageView orientationGuideView = new ImageView(activity);
        orientationGuideView.setImageResource(R.drawable.video_guide_orientation);
        GuideUtils.placeGuideView(orientationView, orientationGuideView,
                GuideUtils.Direction.UP, -margin, margin);
        step.addView(orientationGuideView);

        ImageView fullscreenGuideView = new ImageView(activity);
        fullscreenGuideView.setImageResource(R.drawable.video_guide_fullscreen);
        GuideUtils.placeGuideView(fullscreenView, fullscreenGuideView,
                GuideUtils.Direction.UP, -margin, margin);
        step.addView(fullscreenGuideView);

        return step;
    }


    public final void showGuides() {
        // Both steps are built here before either is shown, so the switch view is hidden as soon
        // as showGuides runs, not when the second page appears.
        List<ViewPathCache> steps = new ArrayList<>();
        steps.add(createOfflineGuideStep());
        steps.add(createKnownGuideStep());

        guideHelper.addGuides(steps, ColorResources.getColor(R.color.video_guide_bg));
    }

    /**
     * Same check as shouldShowOfflineGuide: once the flag is set, this returns without building
     * any guide views.
     */
    public void showIfNeeded() {
        if (BooleanPreferenceStore.getBoolean("video", "guide.player.offline", false)) {
            return;
        }

        showGuides();
    }
}
