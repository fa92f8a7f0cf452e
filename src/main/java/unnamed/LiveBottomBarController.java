/*
 * Drives the bottom control bar of a live video screen. The bar is inflated once and attached to
 * the container only when onOrientationChanged runs. That method also sets sizes and margins, and
 * shows the full-screen, video-switch and episode-tree controls only in landscape. The orientation
 * button delegates to the presenter, so setPresenter must be called before it can be clicked. The
 * full-screen button toggles videoView's visibility and reports the new state through the
 * constructor's callback, while the video switch flips videoOn and notifies the listener given to
 * setLiveTypeSwitch; each button also records a tracking event.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.business.ke.data.Episode;
import com.vallenix.android.module.video.R;
import com.vallenix.android.module.video.databinding.VideoNormalLiveBottomBarBinding;
import com.vallenix.android.module.video.refact.webrtc.live.LiveBarPresenter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class LiveBottomBarController implements LiveBarPresenter.BarView, ReplayBottomBarView, OrientationAware {

    /**
     * Its visibility is the full-screen state: the full-screen button toggles it, and the collapse
     * icon is chosen from it.
     */
    public final View videoView;
    public final ViewGroup container;

    public VideoNormalLiveBottomBarBinding binding;
    public final View barView;

    public final Episode episode;
    @NonNull
    public final SizeProvider liveRoomInfo;

    // 直播类型切换
    public boolean videoOn = true;
    /**
     * Set by setLiveTypeSwitch; the video switch is shown only when this is true and the screen is
     * landscape.
     */
    public boolean liveTypeVisible;
    /**
     * Becomes true on the first video-switch click, including one made through
     * performLiveTypeClick, and is never reset here.
     */
    public boolean liveTypeChanged = false;
    public Callback<Boolean> liveTypeChangeListener;

    /**
     * Orientation from the latest onOrientationChanged; false until that first runs, which keeps
     * the landscape-only controls hidden.
     */
    public boolean landscape;

    public LiveBarPresenter presenter;

    public LiveBottomBarController(Episode episode, @NonNull SizeProvider liveRoomInfo, ViewGroup container, View videoView, Callback<Boolean> fullscreenCallback) {
        this.episode = episode;
        this.liveRoomInfo = liveRoomInfo;
        this.container = container;
        this.videoView = videoView;
        // Inflated without a parent; it is attached to the container only in onOrientationChanged.
        this.barView = ViewUtils.inflateWithoutRoot(container.getContext(), R.layout.video_normal_live_bottom_bar);
        this.binding = VideoNormalLiveBottomBarBinding.bind(barView);

        container.setOnClickListener(v -> SensorsDataAutoTrackHelper.trackViewOnClick(v));

        binding.bottomBarOrientationSwitch.setOnClickListener(v -> {
            // presenter stays null until setPresenter is called.
            presenter.toggleOrientation();
            EventBuilder.track(episode, "fb_course_live_click", "change.direction", liveRoomInfo.getWidth(), liveRoomInfo.getHeight());
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        binding.bottomBarFullScreenSwitch.setOnClickListener(v -> {
            // Flips videoView between GONE and VISIBLE; the callback then gets true when the video
            // was just shown again and false when it was hidden.
            videoView.setVisibility(ViewUtils.isVisible(videoView) ? View.GONE : View.VISIBLE);
            updateFullscreenButton();
            fullscreenCallback.accept(ViewUtils.isVisible(videoView));
            EventBuilder.track(episode, "fb_course_live_click", "fullscreen", liveRoomInfo.getWidth(), liveRoomInfo.getHeight());
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    @Override
    public boolean isShown() {
        // Reports barView's visibility, the same view setVisibility changes.
        return ViewUtils.isVisible(barView);
    }

    @Override
    public void setVisibility(int visibility) {
        barView.setVisibility(visibility);
    }


    @Override
    public void showTime(String time) {
        binding.bottomBarTime.setText(time);
    }

    @Override
    public void onOrientationChanged(int rotation) {
        landscape = ViewUtils.isLandscapeOrientation(rotation);
        // 底部操作条
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) binding.shadowBg.getLayoutParams();
        // Landscape uses a taller 70dp shadow and wider margins (12dp and 15dp) than portrait
        // (60dp, with 5dp and 10dp).
        params.height = DensityUtils.dpToPx(landscape ? 70 : 60);

        params = (ConstraintLayout.LayoutParams) binding.bottomBarLiveState.getLayoutParams();
        params.leftMargin = DensityUtils.dpToPx(landscape ? 12 : 5);

        binding.episodeTreeEntry.setVisibility(landscape && backClickListener != null ? View.VISIBLE : View.GONE);

        params = (ConstraintLayout.LayoutParams) binding.bottomBarVideoSwitch.getLayoutParams();
        params.rightMargin = DensityUtils.dpToPx(landscape ? 15 : 10);
        binding.bottomBarVideoSwitch.setVisibility(liveTypeVisible && landscape ? View.VISIBLE : View.GONE);

        params = (ConstraintLayout.LayoutParams) binding.bottomBarFullScreenSwitch.getLayoutParams();
        params.rightMargin = DensityUtils.dpToPx(landscape ? 15 : 10);
        updateFullscreenButton();
        binding.bottomBarFullScreenSwitch.setVisibility(landscape ? View.VISIBLE : View.GONE);

        params = (ConstraintLayout.LayoutParams) binding.bottomBarOrientationSwitch.getLayoutParams();
        params.rightMargin = DensityUtils.dpToPx(landscape ? 15 : 10);
        VideoIconUtils.setOrientationIcon(binding.bottomBarOrientationSwitch, landscape);

        // A View can have only one parent, so the bar is detached first; re-adding it on each
        // rotation would otherwise throw.
        if (barView.getParent() != null) {
            ((ViewGroup) barView.getParent()).removeView(barView);
        }
        ViewUtils.addMatchParent(container, barView);
    }

    /** While the room's interaction is off, the orientation and full-screen switches don't respond. */
    public void setLocked(boolean locked) {
        binding.bottomBarOrientationSwitch.setEnabled(!locked);
        binding.bottomBarFullScreenSwitch.setEnabled(!locked);
    }

    public final void updateFullscreenButton() {
        // The icon follows videoView's visibility, so it is refreshed after every toggle and
        // rotation.
        VideoIconUtils.setCollapseIcon(binding.bottomBarFullScreenSwitch, ViewUtils.isVisible(videoView));
    }

    @Override
    public void showPage(int pageNumber, int numberOfPages) {
        // E.g. page 3 of 12 shows "3" and " / 12" in two separate views.
        binding.bottomBarKeynotePageIndex.setText(String.valueOf(pageNumber));
        binding.bottomBarKeynotePageNum.setText(String.format(" / %s", numberOfPages));
    }

    public boolean isLiveTypeVisible() {
        return liveTypeVisible;
    }

    public boolean isVideoOn() {
        return videoOn;
    }

    public boolean isLiveTypeChanged() {
        return liveTypeChanged;
    }



    public void setBackClickListener(final Callback<Void> listener) {
        this.backClickListener = listener;
        binding.episodeTreeEntry.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.accept(null);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
        // Same visibility rule as in onOrientationChanged; a null listener hides the entry.
        binding.episodeTreeEntry.setVisibility(landscape && listener != null ? View.VISIBLE : View.GONE);
    }

    public void setVideoOn(boolean videoOn) {
        // Updates the icon and notifies the listener on every call, even when the value is
        // unchanged.
        this.videoOn = videoOn;
        binding.bottomBarVideoSwitch.setImageResource(videoOn ? R.drawable.video_bottom_bar_video_on : R.drawable.video_bottom_bar_video_off);
        if (liveTypeChangeListener != null) {
            liveTypeChangeListener.accept(videoOn);
        }
    }

    /**
     * Read by onOrientationChanged, so a listener set before a rotation still decides the entry's
     * visibility afterwards.
     */
    public Callback<Void> backClickListener;

    public View findView(int id) {
        return barView.findViewById(id);
    }

    //========================以下是直播部分=====================

    public void setLiveTypeSwitch(boolean enabled, Callback<Boolean> changeListener) {
        liveTypeVisible = enabled;
        liveTypeChangeListener = changeListener;
        // Visibility here comes from the current resources' orientation, not the landscape field,
        // so it holds even before onOrientationChanged has run.
        binding.bottomBarVideoSwitch.setVisibility(enabled && ViewUtils.isLandscape(binding.bottomBarVideoSwitch.getResources()) ? View.VISIBLE : View.GONE);
        binding.bottomBarVideoSwitch.setOnClickListener(v -> {
            // The flag is set before toggling, so a listener called from setVideoOn already sees
            // isLiveTypeChanged as true.
            liveTypeChanged = true;
            setVideoOn(!videoOn);
            EventBuilder.track(episode, "fb_course_live_click", "change.livetype", liveRoomInfo.getWidth(), liveRoomInfo.getHeight());
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    public LiveBottomBarController setPresenter(LiveBarPresenter presenter) {
        this.presenter = presenter;
        return this;
    }

    public void performLiveTypeClick() {
        // Runs the switch's listener as a real click, tracking included; nothing happens before
        // setLiveTypeSwitch has set one.
        binding.bottomBarVideoSwitch.callOnClick();
    }
}
