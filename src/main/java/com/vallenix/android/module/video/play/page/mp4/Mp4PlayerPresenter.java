/*
 * Drives playback of one episode offered in several quality variants, linking a Player2, its
 * PlayerView2, a PlayerControlBar and a ProgressHelper. The constructor stores collaborators,
 * registers for the mark renderer's lifecycle and gives the helper a speed source. prepare must
 * then run before other methods, since it indexes the variants, picks and loads one, and installs
 * the player listener. Player events flow back through that listener into the helper and bar,
 * while lifecycle hooks save progress on pause and release the player on destroy. A matching
 * downloaded file is preferred over streaming.
 */
package com.vallenix.android.module.video.play.page.mp4;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.blankj.utilcode.util.ToastUtils;
import com.vallenix.android.business.ke.data.BaseEpisode;
import com.vallenix.android.business.ke.data.Episode;
import com.vallenix.android.business.ke.data.MediaMeta;
import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.dlna.MediaInfo;
import com.vallenix.android.log.logback.ExternalMarker;
import com.vallenix.android.module.video.dlna.DLNAUtils;
import com.vallenix.android.module.video.play.page.common.mark.MarkViewModel;
import com.vallenix.android.module.video.play.page.common.mark.data.Mark;
import com.vallenix.android.module.video.refact.util.ProgressHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.AppLog;
import unnamed.EpisodeWatchCache;
import unnamed.ErrorReporter;
import unnamed.ExoCacheConfig;
import unnamed.FileChecker;
import unnamed.ExceptionFormatter;
import unnamed.PlayerControlBar;
import unnamed.PlayerEventAdapter;
import unnamed.PlayerEventListener;
import unnamed.StringUtils;
import unnamed.VideoCacheHelper;
import unnamed.DownloadPaths;
import unnamed.VideoPlayerView;
import unnamed.ViewModelProviderFactory;
import unnamed.MarkRenderer;

public class Mp4PlayerPresenter implements LifecycleObserver {

    public FbActivity activity;
    public PlayerView2 view;
    public Player2 player;
    public PlayerControlBar bottomBar;

    public Episode episode;

    public List<MediaMeta> metas;
    // key format
    public Map<Integer, MediaMeta> metasByFormat = new HashMap<>();
    public String cachePrefix;
    public long sourceId;
    public int sourceType;
    /**
     * Preferred format tried first by prepare; switchFormat overwrites it, so a later prepare
     * keeps the last chosen quality.
     */
    public int currentFormat = 3;
    public MediaMeta currentMeta;
    public ProgressHelper progressHelper;

    /**
     * While true, onPlayerProgress still records positions in the helper but stops pushing them to
     * the bar.
     */
    public boolean progressSuppressed = false;

    public Mp4PlayerPresenter(FbActivity activity,
                              MarkRenderer markRenderer,
                              PlayerView2 view,
                              Player2 player,
                              PlayerControlBar bottomBar,
                              @NonNull Episode episode,
                              @NonNull List<MediaMeta> metas) {
        this.activity = activity;
        this.view = view;
        this.player = player;
        this.bottomBar = bottomBar;
        this.episode = episode;
        this.metas = metas;

        markRenderer.getLifecycle().addObserver(this);
        progressHelper = new ProgressHelper(
                markRenderer,
                () -> isPlayerPlaying() ? getSpeed() : 0.0f
        );
    }

    public void prepare(String cachePrefix, long sourceId, int sourceType) {
        this.cachePrefix = cachePrefix;
        this.sourceId = sourceId;
        this.sourceType = sourceType;

        // Rebuilt on each call; if two metas share a format, the later one wins.
        metasByFormat.clear();
        for (MediaMeta meta : metas) {
            metasByFormat.put(meta.getFormat(), meta);
        }

        // Falls back to the first meta when the preferred format is missing; an empty list throws
        // IndexOutOfBoundsException here.
        if (metasByFormat.containsKey(currentFormat)) {
            currentMeta = metasByFormat.get(currentFormat);
        } else {
            currentMeta = metas.get(0);
        }
        // The source is loaded before the listener below is installed.
        switchFormat(currentMeta);
        bottomBar.setSpeed(1.0f);

        player
                .setPlayerListener(
                        new PlayerEventAdapter() {
                            @Override
                            public void onProgress(int total, int progress) {
                                // The player reports total first; the arguments are swapped to
                                // match onPlayerProgress.
                                onPlayerProgress(progress, total);
                            }

                            @Override
                            public void onStart() {
                                super.onStart();
                                bottomBar.setPlaying(true);
                            }

                            @Override
                            public void onStop() {
                                super.onStop();
                                bottomBar.setPlaying(false);
                            }

                            @Override
                            public void onLoadingChanged(boolean finished) {
                                super.onLoadingChanged(finished);
                            }

                            @Override
                            public void onComplete() {
                                super.onComplete();
                                // Sets both position and total to the end second times 1000 before
                                // saving, so the saved progress reflects the finished video rather
                                // than the last tick.
                                progressHelper.setPositionRange(progressHelper.getEndSec() * 1000, progressHelper.getEndSec() * 1000);
                                saveWatchProgress();
                                view.onVideoCompleted();
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);

                                ToastUtils.showShort("播放错误:" + e.getMessage());

                                String msg = e.getMessage() + ExceptionFormatter.format(e);
                                AppLog.logger.error(ExternalMarker.create("video"), msg, e);
                                ErrorReporter.log("episode " + episode.getId(), msg);
                            }

                            @Override
                            public void onPrepared() {
                                super.onPrepared();
                                // Resumes from the helper's start second, e.g. 95 seeks to 95 s; 0
                                // starts from the beginning.
                                if (progressHelper.getStartSec() > 0) {
                                    seekTo(progressHelper.getStartSec());
                                }
                                loadMarks();
                                view.onVideoPrepared();
                            }

                            @Override
                            public void onRenderedFirstFrame() {
                                player.hideCover();
                                view.onFirstFrame();
                                // The helper is restarted only once a frame is on screen.
                                progressHelper.restart();
                                super.onRenderedFirstFrame();
                            }
                        }
                );
        // The source started playing before the listener was set; later starts and stops reach it.
        bottomBar.setPlaying(player.isPlaying());
    }

    /**
     * Gets the marks view model for this episode and source and turns each mark into a seek bar
     * tick; any exception is swallowed, leaving the bar without ticks.
     */
    public final void loadMarks() {
        try {
            MarkViewModel.Factory factory = new MarkViewModel.Factory(cachePrefix, episode.getId(), sourceId, sourceType);
            ViewModelProviderFactory viewModelProviderFactory = new ViewModelProviderFactory(
                    activity,
                    factory
            );
            MarkViewModel markViewModel = viewModelProviderFactory.get(MarkViewModel.class);
            markViewModel
                    .getMarks()
                    .observe(
                            activity,
                            list -> {
                                List<Integer> progressTicks = new ArrayList<>();
                                for (Mark mark : list) {
                                    // Mark times are divided by the length in milliseconds and
                                    // rescaled to seconds, e.g. 150000 with a 600 s video gives
                                    // 0.25 and tick 150; with a length of 0, every tick becomes 0.
                                    float percent = (float) mark.getRelativeTime() / (progressHelper.getEndSec() * 1000);
                                    progressTicks.add((int) (progressHelper.getEndSec() * percent));
                                }
                                bottomBar.setProgressTicks(progressTicks);
                            }
                    );

            // Loads only when no list is held yet, so a retained view model is not refetched; the
            // observer above still receives the existing list.
            if (markViewModel.getMarks().getValue() == null) {
                markViewModel.loadMarks();
            }
        } catch (Exception ignore) {}
    }

    public void startCast() {
        // Refuses while the helper has no positive length and asks the user to retry.
        if (progressHelper.getEndSec() <= 0) {
            ToastUtils.showShort("数据加载中，请稍后再试");
            return;
        }

        MediaInfo mediaInfo = DLNAUtils.buildMediaInfo(metas);
        if (mediaInfo == null) {
            ToastUtils.showShort("投屏失败，没有有效的视频地址");
            return;
        }

        mediaInfo.setMediaName(episode.getTitle());
        // Duration goes in milliseconds, while progress is passed as the helper's start second
        // unchanged.
        mediaInfo.setDuration(progressHelper.getEndSec() * 1000L);
        mediaInfo.setProgress(progressHelper.getStartSec());

        DLNAUtils.openSearchPage(activity, mediaInfo);
        // Local playback is paused once the cast search page opens.
        pausePlayback();
    }

    public void resumePlayback() {
        // Without any source there is nothing to resume.
        if (StringUtils.isEmpty(metas)) {
            return;
        }
        player.resume();
        bottomBar.setPlaying(true);
    }

    public void pausePlayback() {
        player.pause();
        bottomBar.setPlaying(false);
    }

    public void suspendProgressUpdates() {
        progressSuppressed = true;
    }

    public void resumeProgressUpdates() {
        progressSuppressed = false;
    }

    public void togglePlayback() {
        if (isPlayerPlaying()) {
            pausePlayback();
        } else {
            resumePlayback();
        }
    }

    public void seekTo(int seconds) {
        // Player and helper are both stopped before seeking; the bar then shows the requested
        // second, capped at the position the player actually reached.
        player.stop();
        progressHelper.stop();
        player.seekTo(seconds * 1000);
        long positionMs = player.getCurrentPosition();
        // A -1 position leaves the bar untouched.
        if (positionMs == -1) return;

        // Long division truncates, e.g. a request for 120 landing at 118500 ms shows 118; a
        // request below the reached position is shown as requested.
        int realPosition = (int) Math.floor(positionMs / 1000);
        if (seconds > realPosition) seconds = realPosition;
        bottomBar.setProgress(seconds, progressHelper.getEndSec());
    }

    /**
     * Sets an OK result with episode id, watched seconds and fraction only when both watched
     * seconds and length are positive; otherwise the activity result is left unchanged.
     */
    public void returnResult(Activity activity) {
        int watchedSecond = progressHelper.getStartSec();
        int duration = progressHelper.getEndSec();
        // Computed before the check, e.g. 300 of 1200 gives 0.25; a zero length yields a value
        // that is then not used.
        double watchedPercent = 1.0f * watchedSecond / duration;
        if (watchedSecond > 0 && duration > 0) {
            Intent data = new Intent();
            data.putExtra("episode_id", episode.getId());
            data.putExtra("watched.seconds", watchedSecond);
            data.putExtra("watched.percent", watchedPercent);
            activity.setResult(Activity.RESULT_OK, data);
        }
    }

    /**
     * Persists progress both to the local watch cache and through the helper's submit, skipped
     * when either value is 0 or less.
     */
    public void saveWatchProgress() {
        int watchedSeconds = progressHelper.getStartSec();
        int total = progressHelper.getEndSec();

        double watchedPercent = 1.0f * watchedSeconds / total;
        if (watchedSeconds > 0 && total > 0) {
            // Reuses the episode's existing watch record when present, so its other fields are
            // kept.
            BaseEpisode.EpisodeWatch watch = episode.getEpisodeWatch();
            if (watch == null) {
                watch = new BaseEpisode.EpisodeWatch();
            }
            watch.setWatchedLength(watchedSeconds);
            watch.setWatchedPercent(watchedPercent);
            EpisodeWatchCache.update(episode.getId(), watch);
            // The completion flag is watchedSeconds >= total, e.g. 1200 of 1200 counts as complete
            // and 1199 does not.
            progressHelper.submitProgress(
                    cachePrefix,
                    episode.getId(),
                    sourceId,
                    sourceType,
                    false,
                    watchedSeconds >= total,
                    watchedSeconds,
                    total
            );
        }
    }

    public void switchFormat(MediaMeta meta) {
        // Stops the player and helper before swapping the source, then records the format and
        // refreshes the quality label.
        player.stop();
        progressHelper.stop();
        setSource(meta);
        currentFormat = meta.getFormat();
        bottomBar.setQuality(metas, meta.getFormat());
    }

    public void setSpeed(float speed) {
        player.setPlaybackSpeed(speed);
        bottomBar.setSpeed(speed);
    }

    public boolean isValidPosition(int position) {
        // Accepts positions strictly inside the first and last second, e.g. 2 to 598 for a
        // duration of 600; false before prepare sets currentMeta.
        return position > 1 && currentMeta != null && position < currentMeta.getDuration() - 1;
    }

    public int getWatchedSeconds() {
        return progressHelper.getStartSec();
    }

    public int getCurrentFormat() {
        return currentFormat;
    }

    public List<MediaMeta> getMetas() {
        return metas;
    }

    public float getSpeed() {
        return player.getPlaybackSpeed();
    }

    public boolean isPlayerPlaying() {
        return player.isPlaying();
    }

    public void onPlayerProgress(int progress, int total) {
        // A position of 0 is not recorded, so a reset report does not overwrite the last known
        // position.
        if (progress > 0) {
            progressHelper.setPositionRange(progress, total);
        }
        if (!progressSuppressed) {
            bottomBar.setProgress(progressHelper.getStartSec(), progressHelper.getEndSec());
        }
    }

    /**
     * Bound to the mark renderer's lifecycle, registered in the constructor.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPause() {
        saveWatchProgress();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        if (player != null) {
            player.release();
        }
    }

    /**
     * Chooses between a strictly matching downloaded file and the network URL; playing the
     * download clears the stream cache for that format, while streaming gets a cache config for
     * it.
     */
    public final void setSource(MediaMeta meta) {
        File localFile = findLocalFile(
                cachePrefix,
                episode.getId(),
                episode.getReplayDataVersion(),
                meta,
                true
        );

        String sourceUrl = null;
        ExoCacheConfig cacheConfig = null;

        if (FileChecker.exists(localFile)) {
            // 播放资源类型：本地
            sourceUrl = localFile.getAbsolutePath();
            VideoCacheHelper.clearCache(
                    cachePrefix,
                    episode.getId(),
                    episode.getReplayDataVersion(),
                    meta.getFormat()
            );
        } else {
            // 播放资源类型：网络
            sourceUrl = meta.getUrl();
            cacheConfig = VideoCacheHelper.createCacheConfig(
                    cachePrefix,
                    episode.getId(),
                    episode.getReplayDataVersion(),
                    meta.getFormat()
            );
        }

        player.setDataSource(sourceUrl, cacheConfig);
    }

    /**
     * Returns the downloaded file at the format's path when it exists and, under strictEquals, is
     * not smaller than the meta size. Without strictEquals, a smaller file is still returned, and
     * a missing one is replaced by the first regular file in the same folder. Strict mode returns
     * null in both fallback cases. Diagnostics are logged, and a short message is shown when the
     * file is undersized.
     */
    public static File findLocalFile(String cachePrefix,
                                     long episodeId,
                                     int replayDataVersion,
                                     MediaMeta meta,
                                     boolean strictEquals) {
        File file = new File(
                DownloadPaths.getMediaPath(
                        cachePrefix,
                        episodeId,
                        replayDataVersion,
                        meta.getFormat()
                )
        );

        // Logging runs inside its own try, so a failure there cannot stop the lookup.
        try {
            Map<String, String> map = new HashMap<>();
            map.put("metaUrl", meta.getUrl());
            map.put("fileUrl", file.getAbsolutePath());
            map.put("metaSize", "" + meta.getSize());
            map.put("fileSize", "" + (FileChecker.exists(file) ? file.length() : -1));

            ExternalMarker marker = ExternalMarker.create("FBMedia", map);
            AppLog.logger.debug(marker, "loadVideoLocalFile");

            // 文件大小小于metaSize时提示重新下载
            if (FileChecker.exists(file) && file.length() < meta.getSize()) {
                ToastUtils.showShort("缓存文件大小不一致，请删除重新下载");
                marker = ExternalMarker.create("FBMediaError", map);
                AppLog.logger.error(marker, "loadVideoLocalFile");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        if (FileChecker.exists(file)) {
            // Larger files pass; only a smaller one fails the strict check.
            if (file.length() < meta.getSize() && strictEquals) {
                return null;
            }
            return file;
        }

        File otherFile = null;
        try {
            File parent = file.getParentFile();
            // A null parent throws and is caught, and a folder that cannot be listed gives null;
            // both leave otherFile null.
            File[] allFiles = parent.listFiles(File::isFile);


            if (allFiles != null && allFiles.length > 0) {
                otherFile = allFiles[0];

                Map<String, String> map = new HashMap<>();
                // At most five files are logged, each with its path and size.
                for (int i = 0; i < Math.min(allFiles.length, 5); i++) {
                    File item = allFiles[i];
                    map.put(
                            String.format("other_file_path_%s", i),
                            item.getAbsolutePath()
                    );
                    map.put(
                            String.format("other_file_size_%s", i),
                            "" + (FileChecker.exists(item) ? item.length() : -1)
                    );
                }

                ExternalMarker marker = ExternalMarker.create("FBMedia", map);
                AppLog.logger.debug(marker, "hasOtherVideoLocalFile");
            } else {
                otherFile = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // 严格匹配时不使用其他文件
        if (strictEquals) {
            otherFile = null;
        }
        return otherFile;
    }

    /**
     * Operations the presenter needs from the player; positions are in milliseconds, as seekTo
     * scales seconds by 1000.
     */
    public interface Player2 {

        void setPlayerListener(PlayerEventListener listener);

        void setDataSource(String sourceUrl, ExoCacheConfig cacheConfig);

        void setPlaybackSpeed(float speed);

        float getPlaybackSpeed();

        boolean isPlaying();

        long getCurrentPosition();

        void pause();

        void resume();

        void stop();

        void seekTo(int position);

        void hideCover();

        void release();
    }

    /**
     * View callbacks for preparation, the first frame and completion.
     */
    public interface PlayerView2 extends VideoPlayerView {
        void onVideoPrepared();

        void onFirstFrame();

        void onVideoCompleted();
    }

}
