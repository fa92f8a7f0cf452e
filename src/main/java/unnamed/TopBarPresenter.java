package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.vallenix.android.business.ke.data.Episode;
import com.vallenix.android.module.video.databinding.VideoNormalLiveTopBarBinding;
import com.vallenix.android.module.video.refact.common.VideoBarPresenter;
import com.vallenix.android.module.video.refact.webrtc.live.LiveBarPresenter;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

/**
 * The live room's top bar: back, title, favourite, mark list, complain and menu, with the clock,
 * network and battery row in landscape. Its buttons act through the bar presenter.
 */
public class TopBarPresenter implements VideoBarPresenter.TitleControl, FavoriteAware, OrientationAware {
    public final VideoNormalLiveTopBarBinding binding;
    public final ViewGroup container;
    public FavoritePresenter favoritePresenter;
    public LiveBarPresenter barPresenter;

    public TopBarPresenter(LinearLayout container, Episode episode, SizeProvider sizeProvider) {
        this.container = container;
        this.binding = VideoNormalLiveTopBarBinding.inflate(LayoutInflater.from(container.getContext()), container, true);
        // The back, mark-list, complain and menu handlers need setBarPresenter before any click.
        binding.topBarBack.setOnClickListener(view -> {
            barPresenter.exitLive();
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

    public void setFavoritePresenter(FavoritePresenter favoritePresenter) {
        this.favoritePresenter = favoritePresenter;
    }

    public void setFavoriteVisible(boolean visible) {
        binding.topBarFavorite.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setBarPresenter(LiveBarPresenter barPresenter) {
        this.barPresenter = barPresenter;
    }

    /** The row at the bar's right end where other parts of the room add their entries. */
    public LinearLayout getContainer() {
        return binding.topBarExternalFuncContainer;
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
