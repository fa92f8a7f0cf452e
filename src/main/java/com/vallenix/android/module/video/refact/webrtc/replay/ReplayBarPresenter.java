/*
 * Presenter for the replay screen's control bar, layered on VideoBarPresenter. The constructor
 * passes the replay's episode up to the base and turns the bottom bar's download option on only
 * when that episode has an MP4 video. The back action goes through ReplayBackHelper with the
 * activity, the replay's identifiers and the download presenter, then records a click event.
 */
package com.vallenix.android.module.video.refact.webrtc.replay;

import androidx.annotation.NonNull;

import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.module.video.play.page.common.download.DownloadPresenter;
import com.vallenix.android.module.video.refact.common.VideoBarPresenter;

import java.util.List;

import unnamed.BottomBarView;
import unnamed.Callback3;
import unnamed.EventBuilder;
import unnamed.SizeProvider;
import unnamed.Displayable;
import unnamed.ReplayBackHelper;
import unnamed.ReplayBottomBar;
import unnamed.ReplayViewModel;
import unnamed.VideoCenterBarPresenter;
import unnamed.PlayerControls;

public class ReplayBarPresenter extends VideoBarPresenter {

    /**
     * Extra calls a replay bar view must support beyond ControlBar: play state, speed, progress
     * and buffer as a value against a maximum, and tick positions on the progress bar.
     */
    public interface ReplayBarView extends ControlBar {
        void setPlaying(boolean playing);

        void setPlaybackRate(float playbackRate);

        void updateProgress(int progress, int max);

        void updateBuffer(int buffer, int max);

        void setProgressTicks(List<Integer> progressTicks);
    }

    public final ReplayViewModel replayInfo;

    public final DownloadPresenter downloadPresenter;

    public ReplayBarPresenter(FbActivity activity, // base
                              ReplayViewModel replayInfo, DownloadPresenter downloadPresenter,
                              PlayerControls videoSignalInfo, @NonNull SizeProvider key, // data
                              BottomBarView bottomBarDisplayable, ReplayBottomBar replayBottomBar,
                              VideoCenterBarPresenter videoCenterBarPresenter,
                              Displayable applyMicDisplayable,
                              Displayable autoMicDisplayable, // view
                              Callback3<Boolean> onControlBarDisplay // callback
    ) {
        // replayInfo is dereferenced here, before anything else runs, so a null view model fails
        // at construction.
        super(activity, videoSignalInfo, replayInfo.getEpisode(), key,
                bottomBarDisplayable, replayBottomBar, videoCenterBarPresenter,
                applyMicDisplayable, autoMicDisplayable, onControlBarDisplay);
        this.replayInfo = replayInfo;
        this.downloadPresenter = downloadPresenter;
        // Without an MP4 format there is nothing to download, so the option is disabled rather
        // than left to fail later.
        bottomBarDisplayable.setDownloadEnabled(replayInfo.getEpisode().hasMp4FormatVideo());
    }

    public void onBackClick() {
        // Back navigation is handled first, and the tracking call follows it with the log size's
        // width and height.
        ReplayBackHelper.onBack(activity, replayInfo.kePrefix, replayInfo.episodeId, downloadPresenter);
        EventBuilder.track(episode, "fb_course_live_click", "live.back", logParams.getWidth(), logParams.getHeight());
    }
}
