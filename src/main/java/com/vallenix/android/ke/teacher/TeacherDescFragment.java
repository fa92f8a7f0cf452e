/*
 * Shows a teacher's text description and an optional audition video. The teacher comes from the
 * fragment arguments. With an audition episode, a cover with decoration views stays visible until
 * a tap starts playback. After that, the player listener switches between the player and the cover
 * on start, error and completion. The player is paused in onPause and released in onDestroy.
 * pauseVideoIfPlaying lets the host bring the player out of full screen.
 */
package com.vallenix.android.ke.teacher;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.vallenix.android.common.fragment.FbFragment;
import com.vallenix.android.ke.R;
import com.vallenix.android.videoplayer.FbVideoPlayerView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import unnamed.TeacherIntroTracker;
import unnamed.VideoPlayerListener;
import unnamed.ViewHelper;

public class TeacherDescFragment extends FbFragment {

    /**
     * Stays null when there are no arguments, no teacher, or no audition episode, so every use
     * checks for null first.
     */
    public FbVideoPlayerView videoPlayer;

    public static TeacherDescFragment newInstance(TeacherWithAuditionVideo teacher) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("teacher", teacher);
        TeacherDescFragment fragment = new TeacherDescFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflates with the container's context, so container must be non-null here.
        return LayoutInflater.from(container.getContext()).inflate(R.layout.ke_teacher_desc_fragment, container, false);

    }

    /**
     * Acts only while the player is in full screen. It switches back to portrait and returns true;
     * otherwise it returns false and changes nothing.
     */
    public boolean pauseVideoIfPlaying() {
        if (videoPlayer != null && videoPlayer.isFullScreen()) {
            videoPlayer.switchToPortrait();
            return true;
        }
        return false;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getArguments() == null) {
            return;
        }
        TeacherWithAuditionVideo teacher = getArguments().getParcelable("teacher");
        // A missing teacher leaves the layout as inflated, with no text and no video wiring.
        if (teacher == null) {
            return;
        }
        ViewHelper helper = new ViewHelper(getView());
        helper.setText(R.id.teacher_desc, teacher.getDesc());
        if (teacher.getAuditionEpisode() == null) {
            // Without an audition episode the whole video area is hidden, and videoPlayer stays
            // null.
            helper.setVisible(R.id.audition_video_container, false);
        } else {
            TeacherWithAuditionVideo.TeacherAuditionVideo video = teacher.getAuditionEpisode();
            videoPlayer = (FbVideoPlayerView) helper.findView(R.id.video_player_view);
            helper.setVisible(R.id.audition_video_container, true);
            // The player starts hidden behind the decoration views and is revealed only from the
            // listener.
            helper.setVisible(R.id.video_player_view, false);
            helper.setVisible(R.id.video_deco_views, true);
            // A tap anywhere on the container starts playback, then the intro click and the view
            // click are tracked.
            helper.setClickListener(R.id.audition_video_container, v -> {
                TeacherIntroTracker.trackIntroClick("视频播放");
                videoPlayer.startPlayback();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            helper.setText(R.id.episode_name, video.getEpisodeTitle());
            helper.setText(R.id.episode_teacher_name,  "老师：" + teacher.getName());
            videoPlayer.setVideo(video.getEpisodeTitle(), video.getEpisodeVideoUrl(),
                new VideoPlayerListener() {
                    @Override
                    public void onStart() {
                        // Once playback starts, the player replaces the cover.
                        super.onStart();
                        helper.setVisible(R.id.video_player_view, true);
                        helper.setVisible(R.id.video_deco_views, false);
                    }

                    @Override
                    public void onError(int errorCode, int extra) {
                        // An error also shows the player view instead of the cover.
                        super.onError(errorCode, extra);
                        helper.setVisible(R.id.video_player_view, true);
                        helper.setVisible(R.id.video_deco_views, false);
                    }

                    @Override
                    public void onComplete() {
                        // When playback completes, the cover returns so the container can be
                        // tapped again.
                        super.onComplete();
                        helper.setVisible(R.id.video_player_view, false);
                        helper.setVisible(R.id.video_deco_views, true);
                    }
                });
        }
    }

    @Override
    public void onDestroy() {
        // Releases the player once at destroy. onPause only pauses it.
        super.onDestroy();
        if (videoPlayer != null) {
            videoPlayer.release();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (videoPlayer != null) {
            videoPlayer.pause();
        }
    }
}
