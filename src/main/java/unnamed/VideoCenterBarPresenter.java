/*
 * Drives the centre button bar over a video player. It inflates the bar into the given container
 * and wires buttons for screen lock, screenshot, and a mark panel offering doubt, key-point and
 * custom marks. Each click updates the bar's own views, forwards to the optional CenterBarListener
 * and records a tracking event with the player's width and height. The panel's open state is
 * simply the visibility of addMarkGroup, which the mark button, dismissSignPanel and setVisibility
 * all read or change.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.business.ke.data.Episode;
import com.vallenix.android.module.video.R;
import com.vallenix.android.module.video.databinding.VideoCenterBarBinding;
import com.vallenix.android.module.video.refact.common.VideoBarPresenter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public class VideoCenterBarPresenter implements VideoBarPresenter.VisibilityControl, ReplayBottomBarView, OrientationAware {
    /**
     * Starts false and is flipped only by the lock button.
     */
    public boolean screenLocked;
    public final ViewGroup container;
    public final VideoCenterBarBinding binding;
    @Nullable
    public final CenterBarListener listener;
    public final SizeProvider playerInfo;

    /**
     * Callbacks for the bar's actions; onScreenLockChanged receives the new locked state.
     */
    public interface CenterBarListener {
        void onCustomMark();

        void onDismissed();

        void onDoubt();

        void onKeypoint();

        void onScreenLockChanged(boolean z);

        void onScreenshot();
    }

    public VideoCenterBarPresenter(@NonNull final Episode episode, @NonNull SizeProvider liveCourseInfo, @NonNull ViewGroup viewGroup, @Nullable CenterBarListener centerBarListener) {
        this.playerInfo = liveCourseInfo;
        this.container = viewGroup;
        this.listener = centerBarListener;
        // The bar is inflated without attaching, then added to fill the container.
        ViewGroup inflated = (ViewGroup) ViewUtils.inflate(viewGroup.getContext(), R.layout.video_center_bar, viewGroup, false);
        this.binding = VideoCenterBarBinding.bind(inflated);
        ViewUtils.addMatchParent(viewGroup, inflated);
        this.binding.lockScreen.setOnClickListener(view -> {
            // Locking swaps the icon and hides screenshot and mark, leaving only the lock button
            // usable; unlocking restores both.
            boolean locked = !VideoCenterBarPresenter.this.screenLocked;
            VideoCenterBarPresenter.this.screenLocked = locked;
            VideoCenterBarPresenter.this.binding.lockScreen.setImageResource(
                    locked ? R.drawable.video_center_bar_lock_screen : R.drawable.video_center_bar_unlock_screen
            );
            VideoCenterBarPresenter.this.binding.screenshot.setVisibility(locked ? View.GONE : View.VISIBLE);
            VideoCenterBarPresenter.this.binding.mark.setVisibility(locked ? View.GONE : View.VISIBLE);
            if (listener != null) {
                VideoCenterBarPresenter.this.listener.onScreenLockChanged(locked);
            }
            // The event is tracked whether or not a listener is set.
            EventBuilder.track(episode, "fb_course_live_click", "screenlock", this.playerInfo.getWidth(), this.playerInfo.getHeight());
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        this.binding.screenshot.setOnClickListener(view -> {
            // When the panel is closed, this reports onDismissed to the listener before
            // onScreenshot.
            VideoCenterBarPresenter.this.dismissSignPanel();
            if (listener != null) {
                listener.onScreenshot();
            }
            EventBuilder.track(episode, "fb_course_live_click", "screenshot", this.playerInfo.getWidth(), this.playerInfo.getHeight());
            // The type label is chosen by EpisodeTypeUtils.isLive applied to the player width.
            ClickLogger.log(40011754L, new Object[]{"type", EpisodeTypeUtils.isLive(this.playerInfo.getWidth()) ? "直播" : "回放"});
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        this.binding.mark.setOnClickListener(view -> {
            // The mark button only toggles the panel. It logs the click id only when opening the
            // panel, but tracks the sign event both when opening and when closing.
            if (VideoCenterBarPresenter.this.isSignPanelShown()) {
                VideoCenterBarPresenter.this.hideSignPanel();
            } else {
                VideoCenterBarPresenter.this.showSignPanel();
                ClickLogger.log(40011755L, new Object[]{"type", EpisodeTypeUtils.isLive(this.playerInfo.getWidth()) ? "直播" : "回放"});
            }
            EventBuilder.track(episode, "fb_course_live_click", "sign", this.playerInfo.getWidth(), this.playerInfo.getHeight());
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        // The three panel choices each close the panel first, then report their mark type to the
        // listener and logs.
        this.binding.question.setOnClickListener(view -> {
            VideoCenterBarPresenter.this.dismissSignPanel();
            if (listener != null) {
                listener.onDoubt();
            }
            EventBuilder.track(episode, "fb_course_live_click", "sign.doubt", this.playerInfo.getWidth(), this.playerInfo.getHeight());
            ClickLogger.log(40011756L, new Object[]{"type", EpisodeTypeUtils.isLive(this.playerInfo.getWidth()) ? "直播" : "回放", "mark_type", "疑问"});
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        this.binding.key.setOnClickListener(view -> {
            VideoCenterBarPresenter.this.dismissSignPanel();
            if (listener != null) {
                listener.onKeypoint();
            }
            EventBuilder.track(episode, "fb_course_live_click", "sign.keypoint", this.playerInfo.getWidth(), this.playerInfo.getHeight());
            ClickLogger.log(40011756L, new Object[]{"type", EpisodeTypeUtils.isLive(this.playerInfo.getWidth()) ? "直播" : "回放", "mark_type", "重点"});
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        this.binding.custom.setOnClickListener(view -> {
            VideoCenterBarPresenter.this.dismissSignPanel();
            if (listener != null) {
                listener.onCustomMark();
            }
            EventBuilder.track(episode, "fb_course_live_click", "sign.selfdefined", this.playerInfo.getWidth(), this.playerInfo.getHeight());
            ClickLogger.log(40011756L, new Object[]{"type", EpisodeTypeUtils.isLive(this.playerInfo.getWidth()) ? "直播" : "回放", "mark_type", "自定义"});
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
    }

    @Override
    public void onOrientationChanged(int orientation) {
        boolean landscape = ViewUtils.isLandscapeOrientation(orientation);
        // The lock button shows only in landscape, and screenshot and mark widen from 35dp to 40dp
        // there.
        this.binding.lockScreen.setVisibility(landscape ? View.VISIBLE : View.GONE);
        ((ConstraintLayout.LayoutParams) this.binding.screenshot.getLayoutParams()).width = DensityUtils.dpToPx(landscape ? 40 : 35);
        ((ConstraintLayout.LayoutParams) this.binding.mark.getLayoutParams()).width = DensityUtils.dpToPx(!landscape ? 35 : 40);
    }

    public final void hideSignPanel() {
        this.binding.addMarkGroup.setVisibility(View.GONE);
    }

    @Override
    public boolean isShown() {
        // Zero is View.VISIBLE.
        return this.container.getVisibility() == 0;
    }

    public final boolean isSignPanelShown() {
        return this.binding.addMarkGroup.getVisibility() == 0;
    }

    public final void showSignPanel() {
        this.binding.addMarkGroup.setVisibility(View.VISIBLE);
    }

    public void dismissSignPanel() {
        // Closes the panel if it is open. The listener hears onDismissed only when there is no
        // panel to close, so one call never does both.
        if (isSignPanelShown()) {
            hideSignPanel();
        } else if (this.listener != null) {
            this.listener.onDismissed();
        }
    }

    @Override
    public void setVisibility(int i) {
        // Hiding the bar also closes the panel, so the bar reappears with the panel closed;
        // INVISIBLE leaves the panel as it was.
        if (i == View.GONE) {
            hideSignPanel();
        }
        this.container.setVisibility(i);
        // Only becoming visible is logged.
        if (i == View.VISIBLE) {
            ClickLogger.log(40011753L, new Object[]{"type", EpisodeTypeUtils.isLive(this.playerInfo.getWidth()) ? "直播" : "回放"});
        }
    }
}
