/*
 * Shows a question's explanation video behind a membership gate. The constructor inflates the
 * layout, adds a 16:9 player, and ties releasing the player to the owner's destroy event.
 * loadEpisode resolves the episode and, unless its type is 0, fetches its media entries.
 * checkMembership then stores member state, trial-member offer and free-trial info in shared
 * fields. refreshView reads those fields to fill the overlay container with one of four panels:
 * play, free claim, free trial or pay. When a pay result with request code 3096 comes back,
 * startPay's listener rechecks membership and redraws the overlay.
 */
package com.vallenix.android.question.common.component;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.business.ke.data.Episode;
import com.vallenix.android.business.ke.data.MediaMeta;
import com.vallenix.android.business.vip.data.FreeTrialInfo;
import com.vallenix.android.business.vip.data.TrailMember;
import com.vallenix.android.business.vip.data.UserMemberState;
import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.question.common.R;
import com.vallenix.android.question.common.render.MemberVideoRender;
import com.vallenix.android.retrofit.observer.ApiObserverNew;
import com.vallenix.android.video.DefaultVideoPlayerView;

import io.reactivex.schedulers.Schedulers;

import java.util.List;

import unnamed.ApiObservable;
import unnamed.ImagePathProvider;
import unnamed.RouteRequest;
import unnamed.MemberApi;
import unnamed.MediaMetaParser;
import unnamed.LessonEventHandlers;
import unnamed.Router;
import unnamed.ContextUtils2;
import unnamed.LifecycleListener;
import unnamed.ViewHelper;
import unnamed.StringUtils;
import unnamed.MarkRenderer;
import unnamed.ViewUtils;
import unnamed.MainScheduler;
import unnamed.MediaApi;

/**
 * 解析视频组件
 */
public class MemberVideoComponent {
    public Context context;
    public ApiObservable<Episode> episodeObservable;
    public DefaultVideoPlayerView playerView;
    public MarkRenderer lifecycleOwner;
    public ViewGroup container;
    public Episode episode;
    /**
     * Set by loadEpisode from the media request and read by playEpisode when the media type is 1.
     */
    public List<MediaMeta> mediaMetas;
    public String tiCourse;
    public String apiPrefix;
    public int trialType;

    /**
     * These three nullable fields stay null until checkMembership reaches the request that sets
     * each of them. refreshView reads them to choose a panel.
     */
    @Nullable
    public FreeTrialInfo freeTrialInfo;
    @Nullable
    public UserMemberState memberState;
    @Nullable
    public TrailMember trailMember;
    public FbActivity activity;
    /**
     * Created by the first startPay call and reused on later calls.
     */
    public FbActivity.OnActivityResultListener activityResultListener;
    public boolean autoPlay;

    /**
     * Shorthand for the full constructor with a fixed 16:9 player and auto-play off.
     */
    public MemberVideoComponent(ViewGroup viewRoot, MarkRenderer lifecycleOwner,
                                ApiObservable<Episode> episodeObservable, String apiPrefix, String tiCourse, int trialType) {
        this(viewRoot, lifecycleOwner, episodeObservable, apiPrefix, tiCourse, trialType, true, false);
    }

    public MemberVideoComponent(ViewGroup viewRoot, MarkRenderer lifecycleOwner,
                                ApiObservable<Episode> episodeObservable, String apiPrefix, String tiCourse,
                                int trialType, boolean fixedAspectRatio, boolean autoPlay) {
        context = viewRoot.getContext();
        this.apiPrefix = apiPrefix;
        this.tiCourse = tiCourse;
        this.trialType = trialType;
        this.lifecycleOwner = lifecycleOwner;
        this.episodeObservable = episodeObservable;
        this.autoPlay = autoPlay;
        // The layout must be inflated into viewRoot first, because the wrapper and container
        // lookups below search viewRoot.
        ViewUtils.inflate5(viewRoot, R.layout.solution_member_video_view);
        playerView = createPlayerView(viewRoot.findViewById(R.id.member_video_wrapper));
        playerView.getCoverView().setImageResource(R.drawable.member_video_cover_default);
        playerView.init();
        container = viewRoot.findViewById(R.id.solution_member_container);
        // Raised above the player so the gate panels cover it until playEpisode hides the
        // container.
        container.bringToFront();

        // Without a fixed ratio, the wrapper is given -1 for both sizes, and the player's 16:9
        // ratio is dropped with height set to match parent, so the player fills the wrapper.
        if (!fixedAspectRatio){
            ViewUtils.setSize(viewRoot.findViewById(R.id.member_video_wrapper), -1, -1);
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) playerView.getLayoutParams();
            layoutParams.dimensionRatio = null;
            layoutParams.height = -1;
        }

        // Only an FbActivity can hold the result listener that startPay registers; otherwise
        // activity stays null.
        Activity activity = ContextUtils2.getActivity(playerView);
        if (activity != null && activity instanceof FbActivity) {
            this.activity = (FbActivity) activity;
        }
        lifecycleOwner.getLifecycle().addObserver(new LifecycleListener() {
            @Override
            public void onCreate(@NonNull MarkRenderer owner) {
                LessonEventHandlers.onCreate(this, owner);
            }

            @Override
            public void onDestroy(@NonNull MarkRenderer owner) {
                // Releasing the player on destroy ends it with the owner's lifecycle; the other
                // events are forwarded to LessonEventHandlers.
                playerView.getPlayer().release();
            }

            @Override
            public void onPause(@NonNull MarkRenderer owner) {
                LessonEventHandlers.onPause(this, owner);
            }

            @Override
            public void onResume(@NonNull MarkRenderer owner) {
                LessonEventHandlers.onResume(this, owner);
            }

            @Override
            public void onStart(@NonNull MarkRenderer owner) {
                LessonEventHandlers.onStart(this, owner);
            }

            @Override
            public void onStop(@NonNull MarkRenderer owner) {
                LessonEventHandlers.onStop(this, owner);
            }
        });
    }


    public final DefaultVideoPlayerView createPlayerView(ViewGroup viewGroup) {
        DefaultVideoPlayerView playerView = new DefaultVideoPlayerView(viewGroup.getContext());
        // findViewById matches the view itself when it has the sought id, so the constructor's
        // call gets back the wrapper it passed in.
        ViewGroup wrapper = viewGroup.findViewById(R.id.member_video_wrapper);
        ConstraintLayout.LayoutParams params =
                new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, 0);
        params.i = 0;
        // With height 0 and a 16:9 ratio, height follows width: a 1920-pixel-wide player gets 1080
        // pixels of height.
        params.dimensionRatio = "16:9";
        wrapper.addView(playerView, params);
        playerView.getCoverView().setImageResource(R.drawable.member_video_cover_default);
        return playerView;
    }

    /**
     * Media type 1 plays in place and type 0 opens the episode's play page through the router; any
     * other type does nothing. isMember and isTrial are not read here.
     */
    public final void playEpisode(Episode episode, boolean isMember, boolean isTrial) {
        if (1 == episode.getMediaType()) {
            MediaMeta mediaMeta = MediaMetaParser.pickMediaMeta(mediaMetas, MemberVideoRender.PREFERRED_MEDIA);
            playerView.getPlayer().setVideoUrl(mediaMeta.getUrl(), true);
            playerView.setTitle(episode.getTitle());
            playerView.getPlayer().start();
            // Hides the gate overlay so the started video is visible.
            container.setVisibility(View.GONE);
        } else if (episode.getMediaType() == 0) {
            RouteRequest.RouteBuilder builder = new RouteRequest.RouteBuilder();
            // Example: prefix "abc" and episode id 42 give the path "/abc/episode/42/play".
            builder.setPath(String.format("/%s/episode/%s/play", apiPrefix, episode.getId()));
            builder.addParam("bizId", episode.getBizId());
            builder.addParam("bizType", episode.getBizType());
            builder.addParam("downloadEnable", false);
            Router.getInstance().open(context, builder.build());
        }
    }

    /**
     * A null episode or an empty media list throws inside the chain. Both error and success end in
     * refreshView, which returns early if no episode was stored.
     */
    public void loadEpisode() {
        episodeObservable.flatMap(episode -> {
            if (episode == null) {
                throw new Exception("Episode do not exists");
            }
            // Stored before the media request so refreshView has it even if a later step fails.
            this.episode = episode;
            // Type 0 skips fetching media entries and goes straight to the membership check.
            if (episode.type == 0) {
                return ApiObservable.just(true);
            }

            return MediaApi.getInstance().getMediaMetas(apiPrefix, episode.getId(), episode.getBizType(), episode.getBizId())
                .flatMap(rsp -> {
                    mediaMetas = rsp.getDataWhenSuccess();
                    if (StringUtils.isEmpty(mediaMetas)) {
                        throw new Exception("Media meta do not exists");
                    }
                    return ApiObservable.just(true);
                });
        }).flatMap(notused -> checkMembership())
            .subscribeOn(Schedulers.io())
            .observeOn(MainScheduler.mainThread())
            .subscribe(new ApiObserverNew<Boolean>(lifecycleOwner) {
                @Override
                public void processError(Throwable throwable) {
                    refreshView(episode, memberState);
                }

                @Override
                public void onData(Boolean b) {
                    refreshView(episode, memberState);
                }
            });
    }

    /**
     * 检查是否为会员
     */
    public final ApiObservable<Boolean> checkMembership() {
        // Stops as early as possible. A member ends after the state request, and a claimable trial
        // membership ends after the second request. Otherwise free-trial info is fetched. Every
        // path that succeeds emits true.
        return MemberApi.getInstance().getMemberState(tiCourse)
            .flatMap(userMemberState -> {
                memberState = userMemberState;
                if (userMemberState.isMember()) {
                    return ApiObservable.just(true);
                }
                return MemberApi.getInstance().getTrailMember(tiCourse)
                    .flatMap(trailMemberRsp -> {
                        trailMember = trailMemberRsp;
                        if (trailMember.canDraw()) {
                            return ApiObservable.just(true);
                        }
                        // Fetched for the user's member type; refreshView later reads the count
                        // for trialType from it.
                        return ImagePathProvider.getService().getFreeTrialInfo(userMemberState.getMemberType())
                            .map(rsp -> {
                                freeTrialInfo = rsp.getDataWhenSuccess();
                                return true;
                            });
                    });
            });
    }

    /**
     * Panels are tried in priority order: member play, claimable trial membership, remaining free
     * trials, then plain pay. Each branch clears the container before inflating its own layout.
     */
    public void refreshView(Episode episode, UserMemberState state) {
        if (episode == null) {return;}

        ViewHelper viewHelper = new ViewHelper(container);
        if (state != null && state.isMember()) {
            container.removeAllViews();
            ViewUtils.inflate5(container, R.layout.solution_member_video_play);
            // The empty click listener makes the panel clickable, so taps on it are consumed
            // rather than passed to the player beneath.
            viewHelper.setOnClickListener(R.id.solution_member_container, v -> {});
            viewHelper.setOnClickListener(R.id.solution_video_play, v -> {
                playEpisode(episode, true, false);
            });
            container.setVisibility(View.VISIBLE);
            // Auto-play taps the play button in code, so playback runs through the same listener
            // as a user tap.
            if (autoPlay) {viewHelper.getView(R.id.solution_video_play).performClick();}
            return;
        }

        // Reached only by non-members; a claimable trial membership shows a free-claim button that
        // still goes through the pay route.
        if (trailMember != null && trailMember.canDraw()) {
            container.removeAllViews();
            ViewUtils.inflate5(container, R.layout.solution_member_video_pay);
            viewHelper.setText(R.id.solution_member_buy, "免费领取");
            viewHelper.setOnClickListener(R.id.solution_member_container, v -> {});
            viewHelper.setOnClickListener(R.id.solution_member_buy, v -> {
                startPay(tiCourse);
            });
            viewHelper.setText(R.id.solution_member_tip,
                String.format("会员专享，免费赠送你%s天会员体验", trailMember.getPeriod()));
            return;
        }

        // Example: trial info granting 3 plays for trialType shows "3次试听". Missing info counts as
        // 0 and falls through to the pay panel.
        int trialCount = freeTrialInfo != null ? freeTrialInfo.getTrialCount(trialType) : 0;
        if (trialCount > 0) {
            container.removeAllViews();
            ViewUtils.inflate5(container, R.layout.solution_member_video_free_trial);
            viewHelper.setText(R.id.solution_member_tip, "会员专享，开通会员上万视频免费看");
            viewHelper.setText(R.id.solution_member_free_trial_number, String.format("%s次试听", trialCount));
            viewHelper.setOnClickListener(R.id.solution_member_free_trial_number, v -> {
                playEpisode(episode, false, true);
                // The free trial is consumed in the background right after playback starts, and
                // its result is not observed.
                ImagePathProvider.getService().consumeFreeTrial(state.getMemberType(), trialType)
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .subscribe();
            });

            viewHelper.setText(R.id.solution_member_buy, "开通会员");
            viewHelper.setOnClickListener(R.id.solution_member_container, v -> {});
            viewHelper.setOnClickListener(R.id.solution_member_buy, v -> {
                startPay(tiCourse);
            });
            return;
        }

        // 全部获取不到试听次数时
        container.removeAllViews();
        ViewUtils.inflate5(container, R.layout.solution_member_video_pay);
        viewHelper.setText(R.id.solution_member_tip, "会员专享，观看解析视频请开通会员");
        viewHelper.setText(R.id.solution_member_buy, "开通会员");
        viewHelper.setOnClickListener(R.id.solution_member_container, v -> {});
        viewHelper.setOnClickListener(R.id.solution_member_buy, v -> {
            startPay(tiCourse);
        });
    }

    public final void startPay(String tiCourse) {
        if (activityResultListener == null) {
            activityResultListener = (requestCode, resultCode, data) -> {
                // Only the pay request code set in startPay triggers a recheck; other codes return
                // false at once.
                if (requestCode != 3096) {return false;}
                checkMembership()
                    .observeOn(MainScheduler.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new ApiObserverNew<Boolean>(lifecycleOwner) {
                        @Override
                        public void onData(Boolean aBoolean) {
                            refreshView(episode, memberState);
                        }
                    });
                return true;
            };
        }
        // Without an FbActivity the pay page still opens, but nothing refreshes the overlay when
        // it returns.
        if (activity != null) {
            activity.addOnActivityResultListener(activityResultListener);
        }
        RouteRequest.RouteBuilder builder = new RouteRequest.RouteBuilder();
        builder.setPath("/member/pay");
        builder.addParam("tiCourse", tiCourse);
        // Must equal the 3096 the listener checks, or the membership recheck never runs.
        builder.setRequestCode(3096);
        RouteRequest request = builder.build();
        Router.getInstance().open(context, request);
    }
}
