/*
 * Drives a live-class player on top of PlayerPresenter. The constructor registers an engine
 * listener that tracks recent packet loss, records when the class starts or ends, resets the
 * player once the class is running, and passes teacher and audience count to the callback.
 * joinRoom enters the room from a ticket. Watch progress goes through ProgressHelper on pause and
 * at class end, and only after a room-info or start-class event has set classStarted.
 */
package com.vallenix.android.module.video.refact.webrtc.live;

import com.vallenix.android.business.ke.data.BaseEpisode;
import com.vallenix.android.business.ke.data.Episode;
import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.module.video.refact.util.ProgressHelper;
import com.vallenix.android.module.video.refact.webrtc.common.PlayerPresenter;
import com.vallenix.android.truman.common.data.RoomInfo;
import com.vallenix.android.truman.common.data.Ticket;
import com.vallenix.android.truman.engine.CallbackListener;
import com.vallenix.android.truman.engine.LiveEngine;

import java.util.ArrayDeque;

import unnamed.EpisodeWatchCache;
import unnamed.JsonUtils2;
import unnamed.ReplayViewModel;
import unnamed.VideoLog;

public class LivePlayerPresenter extends PlayerPresenter {

    public LiveEngine liveEngine;
    /**
     * Loss samples from onNetStatistics in arrival order; samples aged 15 seconds or more are
     * dropped at each evaluation, so the deque holds about the last 15 seconds.
     */
    public ArrayDeque<NetSample> netSamples = new ArrayDeque<>();
    /**
     * Set only by onEndClass; once true, every later saveWatchProgress also marks the cached
     * episode watch as finished.
     */
    public boolean classEnded;
    /**
     * Follows each room info (true when its start time is positive) and is forced true by
     * onStartClass; saveWatchProgress does nothing while it is false.
     */
    public boolean classStarted;

    public final ProgressHelper progressHelper;
    public LivePlayerPresenter(FbActivity activity, LiveEngine engine, int tiCourse,
                               ReplayViewModel config, PlayerView2 view, LivePlayerListener callback, String keApiRootUrl, long keCoursePrefix, int tiCoursePrefix, Episode episode) {
        super(activity, engine, tiCourse, view, callback, keApiRootUrl, keCoursePrefix, tiCoursePrefix, episode);
        this.liveEngine = engine;
        progressHelper = new ProgressHelper(activity, () -> 1f);
        CallbackListener callbackListener = new CallbackListener() {
            @Override
            public void onNetStatistics(int finalLoss, float lossRate, int bitRate, int v, int i2) {
                long now = System.currentTimeMillis();
                netSamples.add(new NetSample(now, lossRate));
                NetSample head = netSamples.peekFirst();
                // No verdict is made until the oldest sample is at least 15 s old, so the
                // poor-network flag only starts updating after one full window.
                if (head == null || now - head.timeMillis < 15 * 1000) {
                    return;
                }
                // Example: samples aged 16 s, 10 s, 6 s and 2 s with loss 0.05, 0.04, 0.01 and
                // 0.03. The 16 s one is dropped and two of the rest reach 3 %, so cnt is 2 and the
                // network is not poor; one more lossy sample inside the window flips it.
                int cnt = 0;
                for (NetSample netSample : netSamples) {
                    if (now - netSample.timeMillis >= 15 * 1000) {
                        netSamples.remove(netSample);
                        continue;
                    }
                    if (netSample.lossRate >= 0.03f) {
                        cnt++;
                    }
                }
                boolean poor = cnt >= 3;
                ((LivePlayerListener) getCallback(LivePlayerPresenter.this)).setPoorNetwork(poor);
            }

            @Override
            public void onEndClass() {
                // Progress is stopped before the final report, which passes classEnded (now true),
                // so it is submitted as completed and the cached watch is set to 100 %, provided
                // classStarted was set.
                classEnded = true;
                progressHelper.stop();
                reportWatchProgressFor(LivePlayerPresenter.this, classEnded);
                view.clearScreen();
            }

            @Override
            public void onRoomInfo(RoomInfo roomInfo) {
                // The first room info after entering counts as the join: it sets joined once and
                // calls view.exit(); later room infos skip this.
                if (!isJoined(LivePlayerPresenter.this)) {
                    setJoined(LivePlayerPresenter.this, true);
                    view.exit();
                }
                classStarted = roomInfo.getStartTime() > 0;
                if (roomInfo.getStartTime() > 0) { /* class started already */
                    // progressStarted makes room info fire onPlayerReset only once, even though
                    // room info arrives repeatedly; onStartClass resets without this guard.
                    if (!isProgressStarted(LivePlayerPresenter.this)) {
                        getCallback(LivePlayerPresenter.this).onPlayerReset();
                        setProgressStarted(LivePlayerPresenter.this, true);
                    }
                }
                getCallback(LivePlayerPresenter.this).showTeacher(episode.getTeacher());
                getCallback(LivePlayerPresenter.this).setUserCount(roomInfo.getUserCount());
            }

            @Override
            public void onStartClass(long timestamp) {
                classStarted = true;
                getCallback(LivePlayerPresenter.this).onPlayerReset();
            }
        };
        engine.addCallbackListener(callbackListener);
    }

    public static class NetSample {
        public NetSample(long timeMillis, float lossRate) {
            this.timeMillis = timeMillis;
            this.lossRate = lossRate;
        }

        public long timeMillis;
        public float lossRate;
    }

    public boolean joined;

    /**
     * Static accessors the listener above uses to read and write this instance's state; the
     * setters return the value written.
     */
    public static boolean isJoined(LivePlayerPresenter obj) {
        return obj.joined;
    }

    public static boolean setJoined(LivePlayerPresenter obj, boolean value) {
        obj.joined = value;
        return value;
    }

    public boolean progressStarted = false;
    public static boolean isProgressStarted(LivePlayerPresenter obj) {
        return obj.progressStarted;
    }

    public static boolean setProgressStarted(LivePlayerPresenter obj, boolean value) {
        obj.progressStarted = value;
        return value;
    }

    public static PlayerPresenter.PlayerCallback getCallback(LivePlayerPresenter obj) {
        return obj.callback;
    }

    public static void reportWatchProgressFor(LivePlayerPresenter obj, boolean completed) {
        obj.saveWatchProgress(completed);
    }

    /**
     * Returns -1 without calling the engine while room info has not arrived, because the teacher
     * id comes from it; otherwise it returns the engine's filterMedia result.
     */
    public int filterTeacherMedia(boolean filterAudio, boolean filterVideo) {
        if (engine.getRoomInfo() == null) {
            return -1;
        }
        return liveEngine.filterMedia(engine.getRoomInfo().getTeacherId(), filterAudio, filterVideo);
    }

    /**
     * The content is hidden first either way. The ticket goes to the engine as JSON, and a
     * non-negative code counts as entered: the callback hears of the episode and room, and success
     * is logged. A negative code shows the retry dialog and logs failure.
     */
    public boolean joinRoom(Ticket liveTicket) {
        view.hideContent();
        int code = liveEngine.enterRoom(JsonUtils2.toJson(liveTicket));
        boolean entered =  code >= 0;
        if (entered) {
            callback.onEpisodeChanged(episode);
            callback.onRoomJoined(roomId, episode, liveEngine);
            VideoLog.logEnterRoomSuccess(true, episode.getId());
        } else {
            view.showRetryDialog();
            VideoLog.logEnterRoomFailed(true, episode.getId());
        }
        return entered;
    }

    public long getClassElapsedMillis() {
        // Zero until room info reports the class started; e.g. a start time 90 000 ms ago gives
        // 90000.
        return engine.getRoomInfo() != null && engine.getRoomInfo().isClassStart() ? System.currentTimeMillis() - engine.getRoomInfo().getStartTime() : 0;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Passes classEnded, so a pause before the class ends records progress as not completed.
        saveWatchProgress(classEnded);
    }

    public final void saveWatchProgress(boolean completed) {
        // Does nothing until room info exists and the class is known to have started.
        if (engine != null && engine.getRoomInfo() != null && classStarted) {
            long startTime = engine.getRoomInfo().getStartTime();
            // Elapsed is whole seconds since the class start: started 2 700 500 ms ago gives 2700;
            // a start time of 0 gives 0.
            long elapsed = startTime > 0 ? (System.currentTimeMillis() - engine.getRoomInfo().getStartTime()) / 1000 : 0;
            progressHelper.submitProgress(roomId, episode.getId(), startTime, position, true, completed, elapsed, 0L);
            // Checks the field, not the completed argument. Once the class has ended, the
            // episode's watch record, or a new one if it has none, gets the elapsed length and 100
            // % and is written to EpisodeWatchCache.
            if (classEnded) {
                BaseEpisode.EpisodeWatch watch = episode.getEpisodeWatch();
                if (watch == null) {
                    watch = new BaseEpisode.EpisodeWatch();
                }
                watch.setWatchedLength((int) elapsed);
                watch.setWatchedPercent(1.0);
                EpisodeWatchCache.update(episode.getId(), watch);
            }
        }
    }

    /**
     * Adds the poor-network signal that onNetStatistics casts the callback to.
     */
    public static interface LivePlayerListener extends PlayerCallback {
        void setPoorNetwork(boolean poor);
    }

}
