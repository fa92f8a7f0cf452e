/*
 * Drives playback of a recorded class through a ReplayEngine and mirrors the engine's callbacks
 * into the player view, the replay bar and the page callback. The engine's media info sets the
 * duration and the page-point bounds, seeks to 0 and loads the mark ticks. Playback, seek and
 * speed controls do nothing until that media info has arrived, and also do nothing once the engine
 * is released. After room info arrives, a one-second timer polls the engine's progress in seconds
 * and feeds both the bar and ProgressHelper. The helper's end seconds are what get saved as watch
 * progress on pause and on class end, and returned as the activity result.
 */
package com.vallenix.android.module.video.refact.webrtc.replay;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ToastUtils;
import com.vallenix.android.business.ke.data.BaseEpisode;
import com.vallenix.android.business.ke.data.Episode;
import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.module.video.dlna.DLNAUtils;
import com.vallenix.android.module.video.play.page.common.mark.MarkViewModel;
import com.vallenix.android.module.video.play.page.common.mark.data.Mark;
import com.vallenix.android.module.video.refact.util.ProgressHelper;
import com.vallenix.android.module.video.refact.webrtc.common.PlayerPresenter;
import com.vallenix.android.truman.common.data.KeynoteInfo;
import com.vallenix.android.truman.common.data.MediaInfo;
import com.vallenix.android.truman.common.data.ReplayPageToPoint;
import com.vallenix.android.truman.common.data.RoomInfo;
import com.vallenix.android.truman.common.data.Ticket;
import com.vallenix.android.truman.engine.CallbackListener;
import com.vallenix.android.truman.engine.ReplayEngine;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import unnamed.ApiObservable;
import unnamed.Callback;
import unnamed.CollectionUtils;
import unnamed.Disposable;
import unnamed.EpisodeWatchCache;
import unnamed.EventBuilder;
import unnamed.JsonUtils2;
import unnamed.MainScheduler;
import unnamed.Schedulers;
import unnamed.VideoLog;
import unnamed.ViewModelProviderFactory;
import unnamed.ViewUtils;

public class ReplayPlayerPresenter extends PlayerPresenter {

    public final ReplayBarPresenter.ReplayBarView replayBar;
    public final Episode replayEpisode;

    public final ReplayEngine replayEngine;
    public final ProgressHelper progressHelper;

    /**
     * Set from the media info's page points: the first positive npt and the last entry's npt. Both
     * stay 0 when there are no page points.
     */
    public long startNpt;
    public long endNpt;
    public MediaInfo mediaInfo;
    public int totalPageNumber;
    public int currentPageIndex;
    /**
     * Playback position in whole seconds, as last polled from the engine by the progress timer.
     */
    public int playProgress;
    public boolean playing = false;
    /**
     * Media duration truncated to whole seconds, so 125500 ms gives 125.
     */
    public int durationSeconds = 0;
    public float playbackSpeed = 1f;
    /**
     * Becomes true only when the engine reports the class end, and is passed as the ended flag on
     * every later save.
     */
    public boolean classEnded;
    /**
     * Guards the one-time player reset. It also decides whether startPlayback may start the
     * progress timer.
     */
    public boolean roomInfoReceived;
    public Disposable progressDisposable;
    public final Callback<Integer> seekListener;
    public Callback<Boolean> playStateListener;
    public Callback<RoomInfo> videoLayoutUpdater;

    public ReplayPlayerPresenter(
            FbActivity activity,
            ReplayEngine engine,
            int roomType,
            PlayerPresenter.PlayerView2 playerView,
            PlayerPresenter.PlayerCallback callback,
            ReplayBarPresenter.ReplayBarView replayBar,
            @NonNull String roomId,
            long startTime,
            int position,
            @NonNull Episode episode,
            Callback<Integer> seekListener
    ) {
        super(activity, engine, roomType, playerView, callback, roomId, startTime, position, episode);
        this.replayEpisode = episode;
        this.replayEngine = engine;
        this.replayBar = replayBar;
        this.seekListener = seekListener;
        // The supplier gives ProgressHelper the current playback rate, or 0 while paused.
        progressHelper = new ProgressHelper(activity, () -> isPlaying() ? getPlaybackSpeed() : 0);
        engine.addCallbackListener(new CallbackListener() {
            @Override
            public void onDataLoading() {
                playerView.setLoading(true);
            }

            @Override
            public void onDataLoaded() {
                playerView.hideLoading();
                // startPlayback returns at once if media info has not arrived yet.
                startPlayback();
            }

            @Override
            public void onEndClass() {
                classEnded = true;
                // Pins both range values to the full duration before the helper is stopped and the
                // ended save runs.
                progressHelper.setPositionRange(mediaInfo.getDuration(), mediaInfo.getDuration());
                progressHelper.stop();
                saveWatchProgress(classEnded);
                playerView.clearScreen();
            }

            @Override
            public void onRoomInfo(RoomInfo info) {
                // Only the first room info exits the player view and resets the page. Later ones
                // just refresh the teacher, user count and layout.
                if (!roomInfoReceived) {
                    roomInfoReceived = true;
                    playerView.exit();
                    callback.onPlayerReset();
                }
                callback.showTeacher(episode.getTeacher());
                callback.setUserCount(info.getUserCount());
                if (videoLayoutUpdater != null) {
                    videoLayoutUpdater.accept(info);
                }
                // Every room info restarts the timer. startProgressTimer disposes any running one
                // first, so timers never stack.
                startProgressTimer();
            }

            @Override
            public void onKeynoteInfo(KeynoteInfo keynoteInfo) {
                currentPageIndex = keynoteInfo.getCurrentPageIndex();
                totalPageNumber = keynoteInfo.getTotalPageNumber();
                replayBar.updateBuffer(currentPageIndex, totalPageNumber);
            }

            @Override
            public void onMediaInfo(MediaInfo mediaInfo) {
                ReplayPlayerPresenter.this.mediaInfo = mediaInfo;

                if (!CollectionUtils.isEmpty(mediaInfo.getPageToPoints())) {
                    // first page point with a positive npt
                    for (ReplayPageToPoint point : mediaInfo.getPageToPoints()) {
                        if (point.getNpt() > 0) {
                            startNpt = point.getNpt();
                            break;
                        }
                    }
                    // Taken from the last entry even when its npt is not positive.
                    endNpt = mediaInfo.getPageToPoints().get(mediaInfo.getPageToPoints().size() - 1).getNpt();
                }

                durationSeconds = mediaInfo.getDuration() / 1000;
                replayBar.updateProgress(0, durationSeconds);
                // Has to run after mediaInfo is assigned, because seekTo returns early while
                // mediaInfo is null.
                seekTo(0);
                loadMarkTicks();
            }

            @Override
            public void onPageTo(int page) {
                currentPageIndex = page;
                replayBar.updateBuffer(currentPageIndex, totalPageNumber);
            }
        });
    }

    public MediaInfo getMediaInfo() {
        return mediaInfo;
    }

    public long getPlayProgressMillis() {
        // 返回的是秒，需要转换成毫秒
        return playProgress * 1000;
    }

    public float getPlaybackSpeed() {
        return playbackSpeed;
    }

    public boolean isPlaying() {
        return playing;
    }

    /**
     * Scales each mark's relative time to a bar position in seconds. For example, a mark at 30000
     * ms in a 120000 ms video with durationSeconds 120 gives 0.25 × 120 = 30. The observer runs
     * again on every marks update, and a load is requested only when the view model holds no marks
     * yet.
     */
    public final void loadMarkTicks() {
        MarkViewModel.Factory factory = new MarkViewModel.Factory(roomId, replayEpisode.getId(), startTime, position);
        MarkViewModel viewModel = new ViewModelProviderFactory(activity, factory).get(MarkViewModel.class);
        viewModel.getMarks().observe(activity, marks -> {
            List<Integer> positions = new ArrayList<>();
            for (Mark mark : marks) {
                float pos = mark.getRelativeTime() / (float) mediaInfo.getDuration();
                positions.add((int) (pos * durationSeconds));
            }
            replayBar.setProgressTicks(positions);
        });
        if (viewModel.getMarks().getValue() == null) {
            viewModel.loadMarks();
        }
    }

    public void pausePlayback() {
        // Clears both the helper and the timer so that neither advances while paused.
        if (mediaInfo == null || replayEngine.isRelease()) {
            return;
        }
        playing = false;
        replayEngine.pause();
        replayBar.setPlaying(false);
        progressHelper.stop();
        stopProgressTimer();
    }

    public void startPlayback() {
        if (mediaInfo == null || replayEngine.isRelease()) {
            return;
        }
        playing = true;
        replayEngine.play();
        replayBar.setPlaying(true);
        progressHelper.restart();
        // Before room info arrives, the timer is left to onRoomInfo to start.
        if (roomInfoReceived) {
            startProgressTimer();
        }
    }

    public void onDlnaClick() {
        DLNAUtils.castEpisode(activity, roomId, startTime, replayEpisode);
        // Local playback is paused after the episode is handed to the cast device.
        pausePlayback();
        int mode = ViewUtils.isLandscape(activity.getResources()) ? 12 : 11;
        EventBuilder.track(replayEpisode, "fb_course_live_click", "live.tv", roomType, mode);
    }

    /**
     * Takes a target in seconds. The bar shows the target immediately, and both the helper and the
     * timer are stopped. Neither is restarted here; a later startPlayback or onRoomInfo restarts
     * them.
     */
    public void seekTo(int seconds) {
        if (mediaInfo == null || replayEngine.isRelease()) {
            return;
        }
        progressHelper.stop();
        stopProgressTimer();
        replayBar.updateProgress(seconds, mediaInfo.getDuration() / 1000);
        callback.updateMicCount(seconds);
        replayEngine.seek(seconds);
        if (seekListener != null) {
            seekListener.accept(seconds);
        }
    }

    /**
     * Reports the watched seconds and their fraction of the whole duration, so 90 of 120 seconds
     * gives 0.75.
     */
    public void setWatchResult(Activity activity) {
        if (mediaInfo == null) {
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("episode_id", replayEpisode.getId());
        int watchedLength = progressHelper.getEndSec();
        intent.putExtra("watched.seconds", watchedLength);
        intent.putExtra("watched.percent", (double) (watchedLength * 1.0F / (mediaInfo.getDuration() / 1000)));
        activity.setResult(Activity.RESULT_OK, intent);
    }

    public void setVideoLayoutUpdater(Callback<RoomInfo> videoLayoutUpdater) {
        this.videoLayoutUpdater = videoLayoutUpdater;
    }

    public void setPlayStateListener(Callback<Boolean> playStateListener) {
        this.playStateListener = playStateListener;
    }

    /**
     * The stored speed also feeds the rate supplier given to the progress helper.
     */
    public void setPlaybackSpeed(float playbackSpeed) {
        if (mediaInfo == null || replayEngine.isRelease()) {
            return;
        }
        this.playbackSpeed = playbackSpeed;
        replayEngine.setSpeed(playbackSpeed);
        replayBar.setPlaybackRate(playbackSpeed);
    }

    /**
     * Ticks every second and handles each tick on the main thread. It skips ticks after the engine
     * is released, and converts the polled seconds to milliseconds for the helper.
     */
    public void startProgressTimer() {
        stopProgressTimer();
        progressDisposable = ApiObservable.interval(1L, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.newThread())
                .observeOn(MainScheduler.mainThread())
                .subscribe(aLong -> {
                    if (replayEngine.isRelease()) {
                        return;
                    }
                    playProgress = replayEngine.getPlayProgress();
                    progressHelper.setPositionRange(mediaInfo.getDuration(), playProgress * 1000);
                    replayBar.updateProgress(playProgress, durationSeconds);
                });
    }

    public void stopProgressTimer() {
        // The field is cleared only when a live subscription was disposed here.
        if (progressDisposable != null && !progressDisposable.isDisposed()) {
            progressDisposable.dispose();
            progressDisposable = null;
        }
    }

    @Override
    public void onDestroy() {
        stopProgressTimer();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // Watch progress is saved each time the page pauses, before the base pause handling.
        saveWatchProgress(classEnded);
        super.onPause();
    }

    /**
     * The listener receives the state after the toggle. If start or pause returned early because
     * there is no media info, it receives the unchanged state.
     */
    public void togglePlayback() {
        if (playing) {
            ToastUtils.showShort("已暂停");
        }
        if (playing) {
            pausePlayback();
        } else {
            startPlayback();
        }
        if (playStateListener != null) {
            playStateListener.accept(playing);
        }
    }

    /**
     * Nothing is saved when watched or total seconds is 0. Otherwise the episode's watch record,
     * or a new one, is updated in the local cache and then submitted. For example, 600 of 1800
     * seconds saves a percent of about 0.333.
     */
    public final void saveWatchProgress(boolean ended) {
        if (mediaInfo == null) {
            return;
        }
        int watched = progressHelper.getEndSec();
        int total = mediaInfo.getDuration() / 1000;
        double percent = watched * 1f / total;
        if (watched > 0 && total > 0) {
            BaseEpisode.EpisodeWatch episodeWatch = replayEpisode.getEpisodeWatch();
            if (episodeWatch == null) {
                episodeWatch = new BaseEpisode.EpisodeWatch();
            }
            episodeWatch.setWatchedLength(watched);
            episodeWatch.setWatchedPercent(percent);
            EpisodeWatchCache.update(replayEpisode.getId(), episodeWatch);

            progressHelper.submitProgress(roomId, replayEpisode.getId(), startTime, position, false, ended, watched, total);
        }
    }

    public boolean isValidSeekPosition(int seconds) {
        // Keeps a one-second margin at each end. For a 120-second video, seconds 2 through 118 are
        // valid, and with no media info no position is valid.
        return seconds > 1 && seconds < getDurationMillis() / 1000 - 1;
    }

    public boolean openMedia(Ticket ticket) {
        view.hideContent();
        // The ticket is serialized to JSON, and a negative engine result counts as failure.
        boolean success = replayEngine.openMedia(JsonUtils2.toJson(ticket)) >= 0;
        if (success) {
            callback.onEpisodeChanged(replayEpisode);
            callback.onRoomJoined(roomId, replayEpisode, replayEngine);
            VideoLog.logEnterRoomSuccess(false, replayEpisode.getId());
        } else {
            view.showRetryDialog();
            VideoLog.logEnterRoomFailed(false, replayEpisode.getId());
        }
        return success;
    }

    public int enterTrafficSavingMode(boolean open) {
        return replayEngine.enterVideoTrafficSavingMode(open);
    }

    public long getDurationMillis() {
        // Returns 0 until media info arrives.
        return mediaInfo == null ? 0 : mediaInfo.getDuration();
    }

    public long getStartNpt() {
        return startNpt;
    }

    public long getEndNpt() {
        return endNpt;
    }

}
