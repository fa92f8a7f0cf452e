/*
 * Turns a ViewGroup into a video slot: it inflates a member-video layout, adds a player sized 16:9
 * and lays an overlay container on top for the play entry. load() resolves the episode stream off
 * the main thread and, unless the episode's type is 0, fetches its media metas. It then calls
 * showEpisode on the main thread on success and on error. showEpisode fills the overlay with a
 * play button that calls playEpisode, so the episode and mediaMetas fields written by load are the
 * state those later calls read. The player is released when the lifecycle owner is destroyed.
 */
package com.vallenix.android.module.souti.courseset.render;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;

import com.vallenix.android.business.ke.data.Episode;
import com.vallenix.android.business.ke.data.MediaMeta;
import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.question.common.R;
import com.vallenix.android.question.common.render.MemberVideoRender;
import com.vallenix.android.retrofit.observer.ApiObserverNew;
import com.vallenix.android.video.DefaultVideoPlayerView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;

import unnamed.ApiObservable;
import unnamed.BackgroundSchedulers;
import unnamed.ContextUtils2;
import unnamed.LifecycleListener;
import unnamed.MainScheduler;
import unnamed.MarkRenderer;
import unnamed.MediaApi;
import unnamed.MediaMetaParser;
import unnamed.RouteRequest;
import unnamed.Router;
import unnamed.StringUtils;
import unnamed.ViewHelper;
import unnamed.ViewUtils;

public class SoutiVideoComponent {
    public Context context;
    public FbActivity activity;
    public DefaultVideoPlayerView playerView;
    public ViewGroup memberContainer;
    public boolean autoPlay;
    public String courseType;
    public Episode episode;
    public List<MediaMeta> mediaMetas;
    public MarkRenderer lifecycleOwner;
    public ApiObservable<Episode> episodeObservable;

    /**
     * Defaults to fillParent true and autoPlay false.
     */
    public SoutiVideoComponent(ViewGroup root, MarkRenderer lifecycleOwner, ApiObservable<Episode> episodeObservable, String courseType, String tiCourse) {
        this(root, lifecycleOwner, episodeObservable, courseType, tiCourse, true, false);
    }

    public SoutiVideoComponent(ViewGroup root, MarkRenderer lifecycleOwner, ApiObservable<Episode> episodeObservable, String courseType, String tiCourse, boolean fillParent, boolean autoPlay) {
        this.context = root.getContext();
        this.courseType = courseType;
        this.lifecycleOwner = lifecycleOwner;
        this.episodeObservable = episodeObservable;
        this.autoPlay = autoPlay;
        // After this inflate, root must contain member_video_wrapper and
        // solution_member_container, or the lookups below yield null and the next calls throw.
        ViewUtils.inflate5(root, R.layout.solution_member_video_view);
        playerView = createPlayerView((ViewGroup) root.findViewById(R.id.member_video_wrapper));
        playerView.getCoverView().setImageResource(R.drawable.member_video_cover_default);
        memberContainer = root.findViewById(R.id.solution_member_container);
        // Raises the overlay above the player added to the same layout, so the play entry draws on
        // top.
        memberContainer.bringToFront();
        // Without fillParent, the wrapper and player are stretched to MATCH_PARENT. The value set
        // in createPlayerView is cleared.
        if (!fillParent) {
            ViewUtils.setSize(root.findViewById(R.id.member_video_wrapper), ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            ConstraintLayout.LayoutParams playerLp = (ConstraintLayout.LayoutParams) playerView.getLayoutParams();
            playerLp.dimensionRatio = null;
            playerLp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        // The activity field stays null unless the host activity is an FbActivity.
        Activity activity = ContextUtils2.getActivity(playerView);
        if (activity != null && activity instanceof FbActivity) {
            this.activity = (FbActivity) activity;
        }
        // After the owner is destroyed the player is released, so no further playEpisode call
        // should reach it.
        lifecycleOwner.getLifecycle().addObserver(new LifecycleListener() {
            @Override
            public void onDestroy(@NonNull LifecycleOwner owner) {
                playerView.getPlayer().release();
            }
        });
    }

    public final DefaultVideoPlayerView createPlayerView(ViewGroup parent) {
        DefaultVideoPlayerView playerView = new DefaultVideoPlayerView(parent.getContext());
        // findViewById matches the view itself, so when parent is the wrapper, container is
        // parent. Width MATCH_PARENT with height 0 and ratio 16:9 derives the height from the
        // width: 360px wide gives about 202px high.
        ViewGroup container = parent.findViewById(R.id.member_video_wrapper);
        ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0);
        layoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
        layoutParams.dimensionRatio = "16:9";
        container.addView(playerView, layoutParams);
        playerView.getCoverView().setImageResource(R.drawable.member_video_cover_default);
        return playerView;
    }

    /**
     * Branches on getMediaType(), not on the type field that load() checks. Media type 1 needs
     * mediaMetas, which load() fills only for episodes whose type is not 0; any other media type
     * does nothing.
     */
    public final void playEpisode(Episode episode, boolean isMember, boolean isTrial) {
        if (1 == episode.getMediaType()) {
            MediaMeta mediaMeta = MediaMetaParser.parse(mediaMetas, MemberVideoRender.supportedTypes);
            playerView.getPlayer().setSource(mediaMeta.getUrl(), true);
            playerView.setTitle(episode.getTitle());
            playerView.getPlayer().start();
            // Hides the overlay so the now-playing player is uncovered.
            memberContainer.setVisibility(View.GONE);
        } else if (episode.getMediaType() == 0) {
            // Opens a separate play page. For example, courseType "gwy" and episode id 123 give
            // the path "/gwy/episode/123/play".
            Router.getInstance().open(context, new RouteRequest.RouteBuilder()
                    .setPath(String.format("/%s/episode/%s/play", courseType, episode.getId()))
                    .addParam("bizId", episode.getBizId())
                    .addParam("bizType", episode.getBizType())
                    .addParam("downloadEnable", false)
                    .build());
        }
    }

    // Loads the episode and, unless its type is 0, its media metas; the play entry is shown on success and on error
    public void load() {
        episodeObservable.flatMap(episode -> {
            if (episode == null) {
                // Throwing skips the assignment below, so the error path shows whatever the
                // episode field already held, which is null on a first load.
                throw new Exception("Episode do not exists");
            } else {
                SoutiVideoComponent.this.episode = episode;
                if (episode.type == 0) {
                    return ApiObservable.just(true);
                }
                return MediaApi.getInstance().getMediaMetas(courseType, episode.getId(), 0,
                        episode.getBizType(), episode.getBizId()).flatMap(mediaMetasResp -> {
                            mediaMetas = mediaMetasResp.getDataWhenSuccess();
                            // The episode field is already set at this point, so a missing or
                            // empty meta list still shows the play entry through processError.
                            // mediaMetas keeps that null or empty value.
                            if (StringUtils.isEmpty(mediaMetas)) {
                                throw new Exception("Media meta do not exists");
                            }
                            return ApiObservable.just(true);
                        });
            }
        }).subscribeOn(BackgroundSchedulers.newThread()).observeOn(MainScheduler.mainThread())
                .subscribe(new ApiObserverNew<Boolean>(lifecycleOwner) {
                    @Override
                    public void processError(Throwable e) {
                        showEpisode(episode);
                    }
                    @Override
                    public void onData(Boolean entity) {
                        showEpisode(episode);
                    }
                });
    }

    /**
     * Subclasses override this, so it runs on every load result; for a null episode it adds no
     * overlay.
     */
    public void showEpisode(Episode episode) {
        if (episode == null) {
            return;
        }
        final ViewHelper helper = new ViewHelper(memberContainer);
        // Clears the previous play layout so repeated calls don't stack copies.
        memberContainer.removeAllViews();
        ViewUtils.inflate5(memberContainer, R.layout.solution_member_video_play);
        // The container's own handler only records the click.
        helper.setOnClick(R.id.solution_member_container, view1 -> {
            SensorsDataAutoTrackHelper.trackViewOnClick(view1);
        });
        helper.setOnClick(R.id.solution_video_play, view1 -> {
            playEpisode(episode, true, false);
            SensorsDataAutoTrackHelper.trackViewOnClick(view1);
        });
        memberContainer.setVisibility(View.VISIBLE);
        if (autoPlay) {
            // Auto-play goes through the same click handler as a user tap, tracking included.
            helper.findView(R.id.solution_video_play).performClick();
        }
        helper.setVisibility(R.id.solution_video_vip_flag, View.GONE);
    }
}
