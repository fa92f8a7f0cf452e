/*
 * Shows the video player's top bar: back, cast, download, favorite, report, mark-list and more
 * buttons, plus a title and a device status row. initViews inflates the layout and sends each
 * button click to the single OnActionListener, if one is set, and then tracks the click. The host
 * pushes state in through onOrientationChanged, onStatus, setFavorited, showLoading and the enable
 * setters. All of these read binding, so initViews must have run before any of them is called.
 */
package com.vallenix.android.module.video.play.page.mp4;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.common.ui.container.FbLinearLayout;
import com.vallenix.android.module.video.databinding.Mp4TopBarBinding;
import com.vallenix.taskqueue.request.Status;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import unnamed.StatusBarUpdater;
import unnamed.DensityUtils;
import unnamed.DownloadStatusHelper;
import unnamed.FavoriteAware;
import unnamed.FavoriteIconHelper;
import unnamed.LoadingIndicator;
import unnamed.OrientationAware;
import unnamed.StatusCallback;
import unnamed.ViewUtils;

public class Mp4TopBar extends FbLinearLayout implements StatusCallback, FavoriteAware, OrientationAware {
    public Mp4TopBarBinding binding;
    public LoadingIndicator loadingView;
    public OnActionListener listener;
    /**
     * Last status passed to onStatus; null until the first call, and handed to the helper as the
     * previous value.
     */
    public Status status;

    public Mp4TopBar(Context context) {
        super(context);
    }

    public Mp4TopBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Mp4TopBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onOrientationChanged(int orientation) {
        // Landscape uses the taller shadow, 88dp against 60dp, and swaps which controls show: the
        // status row, title, mark-list entry and more button appear only in landscape, while the
        // report button appears only in portrait.
        boolean isLandscape = ViewUtils.isLandscapeOrientation(orientation);
        ConstraintLayout.LayoutParams topBarShadowLp =
            (ConstraintLayout.LayoutParams) binding.topBarShadow.getLayoutParams();
        topBarShadowLp.height = DensityUtils.dpToPx(isLandscape ? 88 : 60);
        binding.statusGroup.setVisibility(isLandscape ? VISIBLE : GONE);
        binding.title.setVisibility(isLandscape ? VISIBLE : GONE);
        binding.markListEntry.setVisibility(isLandscape ? VISIBLE : GONE);
        binding.complain.setVisibility(isLandscape ? GONE : VISIBLE);
        binding.more.setVisibility(isLandscape ? VISIBLE : GONE);
    }

    @Override
    public void onStatus(Status status) {
        // The stored status is passed as the previous value before it is overwritten, so the
        // helper sees the change from old to new; swapping these two lines would make it compare a
        // status with itself.
        DownloadStatusHelper.update(binding.download, binding.downloadAnim, this.status, status);
        this.status = status;
    }

    @Override
    public void setFavorited(boolean favorited) {
        FavoriteIconHelper.setSelected(binding.favorite, favorited);
    }

    @Override
    public void initViews(Context context, LayoutInflater inflater, AttributeSet attrs) {
        super.initViews(context, inflater, attrs);
        binding = Mp4TopBarBinding.inflate(inflater, this, true);
        // Each handler calls the listener only when one is set but tracks the click either way, so
        // clicks before setListener are recorded yet do nothing.
        binding.back.setOnClickListener(v -> {
            if (listener != null) listener.onBackClick();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        binding.markListEntry.setOnClickListener(v -> {
            if (listener != null) listener.onMarkListClick();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        binding.miracast.setOnClickListener(v -> {
            if (listener != null) listener.onCastClick();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        binding.download.setOnClickListener(v -> {
            if (listener != null) listener.onDownloadClick();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        binding.favorite.setOnClickListener(v -> {
            if (listener != null) listener.onFavoriteClick();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        binding.complain.setOnClickListener(v -> {
            if (listener != null) listener.onReportClick();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        binding.more.setOnClickListener(v -> {
            if (listener != null) listener.onMoreClick();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    /**
     * Starts or stops one loading indicator on the miracast view; it is built on the first true
     * call and reused afterwards.
     */
    public void showLoading(boolean isLoading) {
        // A false call before any true call creates nothing and does nothing.
        if (isLoading && loadingView == null) {
            loadingView = new LoadingIndicator(binding.miracast);
        }
        if (loadingView != null) {
            loadingView.setLoading(isLoading);
        }
    }

    public void setTitle(String title) {
        binding.title.setText(title);
    }

    @Override
    public void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // Only a change to VISIBLE refreshes the time, network type and battery views, so they are
        // current each time the bar appears; hiding the bar skips the work.
        if (visibility == VISIBLE) {
            StatusBarUpdater.updateStatusBar(binding.getRoot().getContext(), binding.time, binding.networkType,
                binding.battery);
        }
    }

    public void setDownloadEnable(boolean enable) {
        ViewUtils.setViewEnabled(binding.download, enable);
    }

    public void setFavoriteEnable(boolean enable) {
        ViewUtils.setViewEnabled(binding.favorite, enable);
    }

    public void setListener(OnActionListener listener) {
        this.listener = listener;
    }

    /**
     * Callbacks for the bar's buttons, one per clickable control wired in initViews; the bar
     * performs no action of its own on click.
     */
    public interface OnActionListener {

        void onReportClick();

        void onCastClick();

        void onFavoriteClick();

        void onBackClick();

        void onDownloadClick();

        void onMoreClick();

        void onMarkListClick();
    }
}
