package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.vallenix.android.business.ke.data.Episode;
import com.vallenix.android.module.video.databinding.VideoNormalReplayTopBarBinding;
import com.vallenix.android.module.video.refact.webrtc.replay.ReplayBarPresenter;
import com.vallenix.android.module.video.refact.webrtc.replay.ReplayPlayerPresenter;
import com.vallenix.taskqueue.request.Status;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

/**
 * The replay room's top bar: back, title, favourite, download, casting, mark list, complain and
 * menu, with the clock, network and battery row in landscape. Its buttons act through the
 * presenters that bind hands it.
 */
public class ActionBarPresenter implements BottomBarView, FavoriteAware, StatusCallback, OrientationAware {
    public final VideoNormalReplayTopBarBinding binding;
    public final LinearLayout container;
    public FavoritePresenter favoritePresenter;
    public ReplayPlayerPresenter playerPresenter;
    public ReplayBarPresenter barPresenter;
    public Status status;

    public ActionBarPresenter(LinearLayout container, Episode episode, SizeProvider sizeProvider) {
        this.container = container;
        this.binding = VideoNormalReplayTopBarBinding.inflate(LayoutInflater.from(container.getContext()), container, true);
        // The back, download, casting, mark-list, complain and menu handlers need bind before any click.
        binding.topBarBack.setOnClickListener(view -> {
            barPresenter.onBackClick();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        binding.topBarDownload.setOnClickListener(view -> {
            if (barPresenter.downloadPresenter != null) {
                barPresenter.downloadPresenter.downloadEpisode(false);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        binding.topBarMiracast.setOnClickListener(view -> {
            playerPresenter.onDlnaClick();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        binding.topBarMarkList.setOnClickListener(view -> {
            barPresenter.showRecordMenu();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        binding.topBarComplain.setOnClickListener(view -> {
            barPresenter.invoke();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        binding.topBarMenu.setOnClickListener(view -> {
            barPresenter.showMoreMenu();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        binding.topBarFavorite.setOnClickListener(view -> {
            if (favoritePresenter != null) {
                favoritePresenter.toggle();
            }
            EventBuilder.track(episode, "fb_course_live_click", "live.collect", sizeProvider.getWidth(), sizeProvider.getHeight());
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
    }

    public void bind(ReplayPlayerPresenter playerPresenter, ReplayBarPresenter barPresenter) {
        this.playerPresenter = playerPresenter;
        this.barPresenter = barPresenter;
    }

    public void setFavoritePresenter(FavoritePresenter favoritePresenter) {
        this.favoritePresenter = favoritePresenter;
    }

    public void setFavoriteVisible(boolean visible) {
        binding.topBarFavorite.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setDownloadVisible(boolean visible) {
        binding.topBarDownload.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /** The row at the bar's right end where other parts of the room add their entries. */
    public LinearLayout getRightContainer() {
        return binding.topBarExternalFuncContainer;
    }

    @Override
    public void onStatus(Status status) {
        // The helper compares the new status with the previous one, so the field changes after it.
        DownloadStatusHelper.update(binding.topBarDownload, binding.topBarDownloadAnim, this.status, status);
        this.status = status;
    }

    @Override
    public void setDownloadEnabled(boolean enabled) {
        binding.topBarDownload.setEnabled(enabled);
    }

    @Override
    public void setFavorited(boolean favorited) {
        FavoriteIconHelper.setSelected(binding.topBarFavorite, favorited);
    }

    @Override
    public void setTitle(String title) {
        binding.topBarTitle.setText(title);
    }

    @Override
    public void setVisibility(int visibility) {
        container.setVisibility(visibility);
        // Clock, network and battery are refreshed each time the bar shows.
        if (visibility == View.VISIBLE) {
            StatusBarUpdater.updateStatusBar(container.getContext(), binding.time, binding.networkType, binding.battery);
        }
    }

    @Override
    public boolean isShown() {
        return container.getVisibility() == View.VISIBLE;
    }

    @Override
    public void onOrientationChanged(int orientation) {
        // Landscape shows the status row, mark list and menu and hides complain; portrait does the
        // reverse.
        boolean landscape = ViewUtils.isLandscapeOrientation(orientation);
        binding.statusGroup.setVisibility(landscape ? View.VISIBLE : View.GONE);
        binding.topBarMarkList.setVisibility(landscape ? View.VISIBLE : View.GONE);
        binding.topBarMenu.setVisibility(landscape ? View.VISIBLE : View.GONE);
        binding.topBarComplain.setVisibility(landscape ? View.GONE : View.VISIBLE);
    }
}
