/*
 * Drives the live-class bottom bar. It shows a clock text that is refreshed every second, plus the
 * current keynote page. startLive sets the title, starts the one-second timer that calls
 * updateTime, and registers one engine listener. That listener refreshes the time when the class
 * starts or room info arrives, stops the timer when the class ends, and updates the page display.
 * pageCount is shared between the keynote and page-turn callbacks. onDestroy must run to dispose
 * the timer and unregister the listener.
 */
package com.vallenix.android.module.video.refact.webrtc.live;

import androidx.annotation.NonNull;

import com.vallenix.android.business.ke.data.BaseEpisode;
import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.module.video.R;
import com.vallenix.android.module.video.refact.common.VideoBarPresenter;
import com.vallenix.android.truman.common.data.KeynoteInfo;
import com.vallenix.android.truman.common.data.RoomInfo;
import com.vallenix.android.truman.engine.CallbackListener;
import com.vallenix.android.truman.engine.LiveEngine;

import java.util.concurrent.TimeUnit;

import unnamed.Callback3;
import unnamed.DateUtils;
import unnamed.Displayable;
import unnamed.PlayerControls;
import unnamed.ReplayViewModel;
import unnamed.SizeProvider;
import unnamed.VideoCenterBarPresenter;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class LiveBarPresenter extends VideoBarPresenter {
    public final FbActivity activity;
    public final ReplayViewModel episodeSource;
    public final LiveEngine engine;
    /**
     * Total page count from the last onKeynoteInfo. It stays 0 until that first arrives, so
     * earlier page-turn events show a total of 0.
     */
    public int pageCount;
    /**
     * Non-null only while the interval is running. startTimer checks it, so at most one interval
     * exists at a time.
     */
    public Disposable timer;
    /**
     * The single listener this presenter has registered on the engine. startLive replaces it and
     * onDestroy removes it.
     */
    private CallbackListener callbackListener;

    public LiveBarPresenter(
            FbActivity activity,
            ReplayViewModel episodeSource,
            LiveEngine engine,
            PlayerControls roomController,
            @NonNull SizeProvider statusHolder,
            TitleControl callback,
            BarView view,
            VideoCenterBarPresenter videoTimeProvider,
            Displayable smallBarPresenter,
            Displayable largeBarPresenter,
            Callback3<Boolean> playOrPauseSource
    ) {
        // Only the episode at construction time goes to the base class. updateTime re-reads
        // episodeSource on every call, so it sees the current episode.
        super(activity, roomController, episodeSource.getEpisode(), statusHolder, callback, view, videoTimeProvider,
                smallBarPresenter, largeBarPresenter, playOrPauseSource);
        this.activity = activity;
        this.episodeSource = episodeSource;
        this.engine = engine;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Without this the interval keeps calling updateTime against a destroyed bar.
        stopTimer();
        if (callbackListener != null) {
            engine.removeCallbackListener(callbackListener);
            // Cleared so that a second onDestroy does not try to remove the same listener again.
            callbackListener = null;
        }
    }

    public final String getText(int resId) {
        return activity.getString(resId);
    }

    public void startLive() {
        // Fills the time text at once, since the interval's first tick comes only after one
        // second.
        updateTime();
        startTimer();
        topBar.setTitle(episodeSource.getEpisode().getTitle());
        // Drops the previous listener so that repeated startLive calls do not stack several
        // listeners that all update the bar.
        if (callbackListener != null) {
            engine.removeCallbackListener(callbackListener);
        }
        callbackListener = new CallbackListener() {
            @Override
            public void onStartClass(long startTime) {
                updateTime();
            }

            @Override
            public void onEndClass() {
                stopTimer();
            }

            @Override
            public void onPageTo(int index) {
                ((BarView) bottomBar).showPage(index + 1, pageCount);
            }

            @Override
            public void onKeynoteInfo(KeynoteInfo info) {
                // Stored so that later onPageTo events, which carry only an index, can show the
                // total.
                pageCount = info.getTotalPageNumber();
                ((BarView) bottomBar).showPage(info.getCurrentPageIndex() + 1, info.getTotalPageNumber());
            }

            @Override
            public void onRoomInfo(RoomInfo info) {
                updateTime();
            }
        };
        engine.addCallbackListener(callbackListener);
    }


    /**
     * Picks one of three texts. If the room has a start time, it shows time elapsed since then.
     * Otherwise, if now is past the episode's scheduled start, it shows time overdue. Otherwise it
     * shows the countdown, e.g. scheduled 10:00 and now 9:55 gives a 5-minute countdown. With no
     * episode, engine or room info, the text is left unchanged.
     */
    public final void updateTime() {
        BaseEpisode dataValue = episodeSource.getEpisode();
        if (dataValue == null) {
            return;
        }

        if (engine != null && engine.getRoomInfo() != null) {
            long nowTime = System.currentTimeMillis();
            String text;
            if (engine.getRoomInfo().getStartTime() > 0) { // 已开课
                text = String.format(getText(R.string.play_live_time_play), DateUtils.formatDuration(nowTime - engine.getRoomInfo().getStartTime()));
            } else if (nowTime > dataValue.getStartTime()) {
                text = String.format(getText(R.string.play_live_time_expired), DateUtils.formatDuration((nowTime - dataValue.getStartTime())));
            } else {
                text = String.format(getText(R.string.play_live_time_preplay), DateUtils.formatDuration((dataValue.getStartTime() - nowTime)));
            }
            ((BarView) bottomBar).showTime(text);
        }
    }

    public final void startTimer() {
        if (timer != null) {
            return;
        }
        // Results are observed on the main thread because updateTime writes to the bar's views.
        timer = Observable.interval(1L, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> updateTime());
    }

    public final void stopTimer() {
        if (timer != null) {
            timer.dispose();
            timer = null;
        }
    }

    /**
     * bottomBar is cast to this type in updateTime and the page callbacks, so the bar given to the
     * presenter must implement it.
     */
    public interface BarView extends ControlBar {
        void showTime(String text);

        void showPage(int currentIndex, int total);
    }
}
