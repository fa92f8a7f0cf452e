/*
 * Inflates the centre bar into the container and wires its buttons. The lock toggles a flag that
 * hides the mark and menu buttons and tells the listener. The mark button toggles the three-mark
 * panel, and each mark, like the menu button, closes the panel before calling its listener method.
 * Clicks are tracked with the episode and the size from sizeProvider. The owner calls
 * setVisibility and onOrientationChanged to hide the bar and to show the lock only in landscape.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.vallenix.android.business.ke.data.Episode;
import com.vallenix.android.module.video.R;
import com.vallenix.android.module.video.databinding.VideoCenterBarBinding;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

/**
 * The mp4 player's side bar in the middle of the screen: the screen lock, the menu, and the mark
 * button that opens the three marks (key point, like, note). A chosen mark closes the panel and
 * hides the bars.
 */
public class CenterBarComponent implements OrientationAware {

    public interface Listener {
        void onHide();

        void onKeyPointMark();

        void onLikeMark();

        void onLockChanged(boolean isScreenLocked);

        void onMenuClick();

        void onNoteMark();
    }

    public final Episode episode;
    public final SizeProvider sizeProvider;
    public final ViewGroup container;
    public final Listener listener;
    public final VideoCenterBarBinding binding;
    /**
     * Starts unlocked, matching the unlock icon set in the constructor, and flips on each lock
     * tap.
     */
    public boolean screenLocked;

    public CenterBarComponent(Episode episode, SizeProvider sizeProvider, ViewGroup container, Listener listener) {
        this.episode = episode;
        this.sizeProvider = sizeProvider;
        this.container = container;
        this.listener = listener;
        binding = VideoCenterBarBinding.inflate(LayoutInflater.from(container.getContext()), container, true);
        // The mark panel starts closed until the mark button opens it.
        hidePanel();
        binding.lockScreen.setImageResource(R.drawable.video_center_bar_unlock_screen);
        binding.lockScreen.setOnClickListener(v -> {
            screenLocked = !screenLocked;
            binding.lockScreen.setImageResource(screenLocked
                    ? R.drawable.video_center_bar_lock_screen : R.drawable.video_center_bar_unlock_screen);
            // While the screen is locked, marking and the menu are hidden, so only the lock stays
            // usable.
            binding.mark.setVisibility(screenLocked ? View.GONE : View.VISIBLE);
            binding.screenshot.setVisibility(screenLocked ? View.GONE : View.VISIBLE);
            // Locking also closes an open mark panel, which would otherwise stay up after its
            // button is gone.
            hidePanel();
            listener.onLockChanged(screenLocked);
            track("screenlock");
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        binding.mark.setOnClickListener(v -> {
            // Toggles the group, then copies the group's new visibility to the container so the
            // two always match. For example, GONE becomes VISIBLE for both.
            binding.addMarkGroup.setVisibility(binding.addMarkGroup.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            binding.addMarkContainer.setVisibility(binding.addMarkGroup.getVisibility());
            track("sign");
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        binding.key.setOnClickListener(v -> {
            // onMarkChosen runs first, so the panel is already closed and onHide already sent when
            // the listener handles the mark.
            onMarkChosen();
            listener.onKeyPointMark();
            track("sign.keypoint");
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        binding.question.setOnClickListener(v -> {
            onMarkChosen();
            listener.onLikeMark();
            track("sign.like");
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        binding.custom.setOnClickListener(v -> {
            onMarkChosen();
            listener.onNoteMark();
            track("sign.selfdefined");
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // The screenshot view acts as the menu button: it closes the panel and reports
        // onMenuClick.
        binding.screenshot.setOnClickListener(v -> {
            hidePanel();
            listener.onMenuClick();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    public final void onMarkChosen() {
        hidePanel();
        listener.onHide();
    }

    public final void hidePanel() {
        binding.addMarkGroup.setVisibility(View.GONE);
        binding.addMarkContainer.setVisibility(View.GONE);
    }

    /** Hiding the bar also closes the mark panel. */
    public void setVisibility(int visibility) {
        if (visibility != View.VISIBLE) {
            hidePanel();
        }
        container.setVisibility(visibility);
    }

    /** The screen lock is offered only in landscape. */
    @Override
    public void onOrientationChanged(int orientation) {
        binding.lockScreen.setVisibility(ViewUtils.isLandscapeOrientation(orientation) ? View.VISIBLE : View.GONE);
    }

    public final void track(String elementContent) {
        // Each tracked click carries the episode and the player's current width and height, read
        // at click time.
        EventBuilder.track(episode, "fb_course_live_click", elementContent, sizeProvider.getWidth(), sizeProvider.getHeight());
    }
}
