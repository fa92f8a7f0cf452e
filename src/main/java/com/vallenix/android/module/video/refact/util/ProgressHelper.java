/*
 * Counts watch time once per second while playback speed is positive, and uploads it through
 * LotteryService. run adds 1000 ms to elapsedMillis and speed times 1000 to watchedProgress, then
 * reposts itself on handler. restart begins that loop after one second, and stop removes it; stop
 * also runs at the owner's ON_DESTROY. submitProgress sends both counters in seconds. Only when
 * the server answers true does it subtract the amounts it sent, on the handler's thread, so time
 * added while the request was in flight is kept for the next upload. Failures are written to the
 * error log with every field.
 */
package com.vallenix.android.module.video.refact.util;

import android.os.Handler;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;

import com.vallenix.android.log.logback.ExternalMarker;
import com.vallenix.android.retrofit.observer.BaseRspObserver;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import unnamed.AppLog;
import unnamed.LifecycleObserver;
import unnamed.LotteryService;
import unnamed.MarkRenderer;
import unnamed.OnLifecycleEvent;
import unnamed.PointProvider;
import unnamed.Schedulers;

public class ProgressHelper implements Runnable, LifecycleObserver {
    public final PointProvider<Float> speedSupplier;
    /**
     * Built with no Looper argument, so it binds to the constructing thread's Looper. run and the
     * counter subtraction both execute on that thread.
     */
    public final Handler handler = new Handler();
    /**
     * Speed-weighted milliseconds; at 1.5x, one second of play adds 1500.
     */
    public float watchedProgress;
    public long elapsedMillis;
    /**
     * Stays -1 until setPositionRange is called.
     */
    public int startSec = -1;
    public int endSec = -1;

    public ProgressHelper(MarkRenderer owner, PointProvider<Float> speedSupplier) {
        this.speedSupplier = speedSupplier;
        owner.getLifecycle().addObserver(this);
    }

    public int getEndSec() {
        return endSec;
    }

    public final long getWatchedMillis() {
        // The cast truncates the float toward zero.
        return (long) watchedProgress;
    }

    public int getStartSec() {
        return startSec;
    }

    public final long getElapsedMillis() {
        return elapsedMillis;
    }

    /**
     * Sends nothing itself: it only writes an error-log entry marked "video_progress" with the
     * request fields and the failure text. watched_length carries finishSec and duration carries
     * watchedSec.
     */
    public final void reportProgress(String kePrefix, long episodeId, long ugcId, int ugcType, boolean isUgcPublished,
                                boolean isFinished, long finishSec, long totalSec, long elapsedSec, long watchedSec,
                                String info) {
        Map<String, String> extraMap = new HashMap<>();
        extraMap.put("ke_prefix", kePrefix);
        extraMap.put("episode_id", String.valueOf(episodeId));
        extraMap.put("biz_id", String.valueOf(ugcId));
        extraMap.put("biz_type", String.valueOf(ugcType));
        extraMap.put("is_live", String.valueOf(isUgcPublished));
        extraMap.put("is_finished", String.valueOf(isFinished));
        extraMap.put("total_length", String.valueOf(totalSec));
        extraMap.put("watched_length", String.valueOf(finishSec));
        extraMap.put("valid_duration", String.valueOf(elapsedSec));
        extraMap.put("duration", String.valueOf(watchedSec));
        extraMap.put("error_msg", info);

        AppLog.errorLogger.error(ExternalMarker.create("video_progress", extraMap), "report progress failed");
    }

    public void submitProgress(String kePrefix,
                               long episodeId,
                               long ugcId,
                               int ugcType,
                               boolean isUgcPublished,
                               boolean isFinished,
                               long finishSec,
                               long totalSec) {
        // Taken before the request so the later subtraction removes exactly what was sent. For
        // example, 7000 ms is sent, run adds 2000 during the call, and success leaves 2000.
        long elapsedSnapshot = elapsedMillis;
        float watchedSnapshot = watchedProgress;
        // Integer division truncates: 7500 ms is sent as 7 s.
        long elapsedSec = getElapsedMillis() / 1000;
        long watchedSec = getWatchedMillis() / 1000;
        // The service takes totalSec before finishSec, the reverse of this method's parameter
        // order.
        LotteryService.getInstance()
                .updateProgress(kePrefix, episodeId, ugcId, ugcType, isUgcPublished, isFinished, totalSec, finishSec, elapsedSec, watchedSec)
                .subscribeOn(Schedulers.newThread())
                .observeOn(Schedulers.newThread())
                .subscribe(new BaseRspObserver<Boolean>() {
                    @Override
                    public void onHttpError(int statusCode, Throwable e) {
                        reportProgress(kePrefix, episodeId, ugcId, ugcType, isUgcPublished,
                                isFinished, finishSec, totalSec, elapsedSec, watchedSec, e.getMessage());
                    }

                    @Override
                    public void onValue(@NonNull Boolean value) {
                        // On false the counters stay untouched, so the same time is included in
                        // the next submit.
                        if (!value) {
                            reportProgress(kePrefix, episodeId, ugcId, ugcType, isUgcPublished,
                                    isFinished, finishSec, totalSec, elapsedSec, watchedSec, "api return false");
                            return;
                        }
                        // Only a confirmed upload removes the sent amounts from both counters.
                        handler.post(() -> {
                            // Runs on the handler's thread, the same one run uses, so accumulation
                            // and subtraction never interleave.
                            watchedProgress -= watchedSnapshot;
                            elapsedMillis -= elapsedSnapshot;
                        });
                    }
                });
    }

    public void restart() {
        // Removing any pending run first keeps a single tick loop alive, however often restart is
        // called.
        stop();
        handler.postDelayed(this, TimeUnit.SECONDS.toMillis(1));
    }

    /**
     * Integer division truncates, so 1999 ms gives 1 s.
     */
    public void setPositionRange(int startMs, int endMs) {
        startSec = startMs / 1000;
        endSec = endMs / 1000;
    }

    @Override
    public void run() {
        Float speed = speedSupplier.get();
        // Null, zero or negative speed, such as while paused, adds nothing, but the loop keeps
        // rescheduling.
        if (speed != null && speed > 0) {
            elapsedMillis += TimeUnit.SECONDS.toMillis(1);
            watchedProgress += speed * TimeUnit.SECONDS.toMillis(1);
        }

        handler.postDelayed(this, TimeUnit.SECONDS.toMillis(1));
    }

    /**
     * Also callable directly; restart uses it to clear a pending tick.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void stop() {
        handler.removeCallbacks(this);
    }
}
