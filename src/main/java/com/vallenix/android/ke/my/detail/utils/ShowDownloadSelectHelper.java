/*
 * Toggles a download-selection panel inside a caller-supplied container view. If the panel is
 * visible, show() hides it. Otherwise show() fetches episodes through the given fetcher and, for a
 * non-empty list, adds a DownloadSelectFragment to the container. hide() removes the fragment,
 * clears the container and drops the reference, so the next show builds a new fragment. The
 * visible flag turns true only once the fragment is shown, and starting a download hides the
 * panel.
 */
package com.vallenix.android.ke.my.detail.utils;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.vallenix.android.business.ke.data.Episode;
import com.vallenix.android.ke.download.select.DownloadSelectFragment;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.BaseObserver;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

import unnamed.ClickLogger;
import unnamed.ToastHelper;

public class ShowDownloadSelectHelper {
    /**
     * True only between showFragment and the next hide. It stays false while the episode request
     * is in flight.
     */
    public boolean visible;

    public DownloadSelectFragment downloadFragment;
    public DownloadSelectFragment.EpisodeFetcher selectListener;
    public FragmentManager fragmentManager;
    public ViewGroup container;
    public String prefix;

    public ShowDownloadSelectHelper(@NonNull String prefix, @NonNull DownloadSelectFragment.EpisodeFetcher selectListener,
                                    @NonNull FragmentManager fragmentManager, @NonNull ViewGroup container) {
        this.prefix = prefix;
        this.selectListener = selectListener;
        this.fragmentManager = fragmentManager;
        this.container = container;
    }

    /**
     * The flag is cleared first, so the panel reads as hidden even when there is no fragment to
     * remove.
     */
    public void hide() {
        visible = false;
        if (downloadFragment == null || fragmentManager == null) {
            return;
        }

        // The container is hidden, the fragment removed, leftover views cleared and the reference
        // dropped, so a later show starts fresh.
        container.setVisibility(View.GONE);
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.remove(downloadFragment);
        transaction.commit();

        container.removeAllViews();
        downloadFragment = null;
    }

    public boolean isVisible() {
        return visible;
    }

    public void show() {
        if (visible) {
            hide();
            return;
        }

        // The fetcher is called with fixed arguments 3, 0, 20. Because visible is still false
        // until the reply, a repeated tap starts another request.
        selectListener.fetchEpisodes(3,0,20)
                .subscribe(new BaseObserver<BaseRsp<List<Episode>>>() {
                    @Override
                    public void onSuccess(@NonNull BaseRsp<List<Episode>> listBaseRsp) {
                        // An empty list shows the no-downloads toast and leaves the panel hidden.
                        if (listBaseRsp.getData().size() <= 0) {
                            ToastHelper.show("暂无可下载课程");
                            return;
                        }

                        // The data is copied into an ArrayList because
                        // DownloadSelectFragment.newInstance takes that type.
                        ArrayList<Episode> list = new ArrayList<>();
                        list.addAll(listBaseRsp.getData());
                        showFragment(list);
                    }

                    @Override
                    public void onError(int errorCode, @Nullable Throwable throwable) {
                        // Errors show the same toast as an empty list, so the user cannot tell the
                        // two apart.
                        ToastHelper.show("暂无可下载课程");
                    }
                });
    }

    public void showFragment(ArrayList<Episode> episodes) {
        FragmentTransaction transaction;

        // The fragment is created and added only when none is held. Otherwise the transaction only
        // re-shows the existing one.
        if (downloadFragment == null) {
            downloadFragment = DownloadSelectFragment.newInstance(prefix, episodes);
            // When a download starts, the panel hides itself through hide().
            downloadFragment.setListener(new DownloadSelectFragment.DownloadStartedListener() {
                @Override
                public void onDownloadStarted() {
                    hide();
                }
            });
            // consume clicks on the container so they don't reach the views below
            container.setOnClickListener(v -> {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            downloadFragment.setEpisodeFetcher(selectListener);
            transaction = fragmentManager.beginTransaction();
            // The fragment is added into the container's ID, tagged with the fragment's simple
            // class name.
            transaction.add(container.getId(), downloadFragment, DownloadSelectFragment.class.getSimpleName());
        } else {
            transaction = fragmentManager.beginTransaction();
        }

        // The flag and container visibility are set before the commit so isVisible() is true right
        // away.
        visible = true;
        container.setVisibility(View.VISIBLE);
        transaction.show(downloadFragment);
        transaction.commit();

        // Runs after commit, and commit is asynchronous, so the fragment may not be attached yet;
        // the container's context is used instead.
        ClickLogger.getInstance().logClick(container.getContext(), "mine_lecture_download");
    }
}
