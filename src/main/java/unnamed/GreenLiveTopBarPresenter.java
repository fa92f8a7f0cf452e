/*
 * Top bar for a live video screen. It inflates its layout into the given container and routes
 * back, mark-list, complain and menu clicks to a LiveBarPresenter. Favourite clicks go to an
 * optional CollectListener and are tracked with the episode and tracking parameters. The whole
 * bar's visibility is the container's, and onStateChanged swaps which buttons show between
 * landscape and portrait. setLiveBarPresenter must be called before any of the four
 * presenter-routed buttons is clicked, because their handlers use the field without a null check.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.vallenix.android.business.ke.data.Episode;
import com.vallenix.android.module.video.databinding.GreenLiveTopBarBinding;
import com.vallenix.android.module.video.refact.common.VideoBarPresenter;
import com.vallenix.android.module.video.refact.webrtc.live.LiveBarPresenter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public class GreenLiveTopBarPresenter implements VideoBarPresenter.TitleControl, CollectBarControl, ReplayBottomBarView {
    public final GreenLiveTopBarBinding binding;
    public final ViewGroup container;
    public CollectListener listener;
    /**
     * Set after construction through setLiveBarPresenter, which returns this so it can be chained
     * onto the constructor.
     */
    public LiveBarPresenter liveBarPresenter;

    public GreenLiveTopBarPresenter(ViewGroup container, Episode episode, TrackParams trackParams) {
        this.container = container;
        // attachToRoot is true, so the bar's views join container at once, and container is what
        // setVisibility and isShown act on.
        this.binding = GreenLiveTopBarBinding.inflate(LayoutInflater.from(container.getContext()), container, true);
        this.binding.back.setOnClickListener(view -> {
            this.liveBarPresenter.onBackClick();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        this.binding.markList.setOnClickListener(view -> {
            this.liveBarPresenter.onMarkListClick();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        this.binding.favorite.setOnClickListener(view -> {
            CollectListener collectListener = this.listener;
            if (collectListener != null) {
                collectListener.onCollectClick();
            }
            // Tracking runs whether or not a listener is set, and episode and trackParams are
            // captured from the constructor arguments.
            CourseTracker.trackEpisodeClick(episode, "fb_course_live_click", "live.collect", trackParams.getPrimaryValue(), trackParams.getSecondaryValue());
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        this.binding.complain.setOnClickListener(view -> {
            this.liveBarPresenter.onComplainClick();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        this.binding.menu.setOnClickListener(view -> {
            this.liveBarPresenter.onMenuClick();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
    }

    @Override
    public boolean isShown() {
        // 0 is View.VISIBLE, so the bar counts as shown only when fully visible, not when
        // INVISIBLE or GONE.
        return this.container.getVisibility() == 0;
    }

    @Override
    public void setTitle(String title) {
        this.binding.title.setText(title);
    }

    @Override
    public void setVisibility(int visibility) {
        this.container.setVisibility(visibility);
    }

    @Override
    public void setCollectVisibility(boolean visible) {
        CollectBarHelper.setVisible(this.binding.favorite, visible);
    }

    public void setListener(CollectListener collectListener) {
        this.listener = collectListener;
    }

    public GreenLiveTopBarPresenter setLiveBarPresenter(LiveBarPresenter liveBarPresenter) {
        this.liveBarPresenter = liveBarPresenter;
        return this;
    }

    public void setCollectSelected(boolean selected) {
        ViewUtils.setSelected(this.binding.favorite, selected);
    }

    @Override
    public void onStateChanged(int orientation) {
        // Landscape shows mark list and menu and hides complain, where 8 is View.GONE. Portrait is
        // the reverse and leaves only complain visible.
        if (ViewUtils.isLandscapeOrientation(orientation)) {
            this.binding.markList.setVisibility(0);
            this.binding.complain.setVisibility(8);
            this.binding.menu.setVisibility(0);
            return;
        }
        this.binding.markList.setVisibility(8);
        this.binding.menu.setVisibility(8);
        this.binding.complain.setVisibility(0);
    }
}
