/*
 * Renders a course video card for an exercise solution, choosing between a play button, a
 * free-trial counter, a free-membership claim or a pay prompt, based on the episode filter, the
 * host activity and the member state. Control runs from createView, through refresh and
 * showEpisode when the episode or state must be loaded, into showVideo, which inflates the layout
 * and wires the tips. A play click goes through playEpisode, which either fetches media metadata
 * and feeds setupPlayer or routes to a separate video page. The render observes the given
 * lifecycles, pauses on pause and frees the player and request on destroy. Once mediaRequest is
 * set, showVideo stops re-rendering.
 */
package com.vallenix.android.question.common.render;

import android.graphics.Outline;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.vallenix.android.business.ke.data.Episode;
import com.vallenix.android.business.ke.data.MediaMeta;
import com.vallenix.android.business.vip.MemberViewModel;
import com.vallenix.android.business.vip.data.FreeTrialInfo;
import com.vallenix.android.business.vip.data.TrailMember;
import com.vallenix.android.business.vip.data.UserMemberState;
import com.vallenix.android.question.common.R;
import com.vallenix.android.question.common.utils.ExerciseEventUtils;
import com.vallenix.android.question.common.view.VideoScoreBarView;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.exception.ApiException;
import com.vallenix.android.retrofit.observer.ApiObserver;
import com.vallenix.android.retrofit.observer.ApiObserverNew;
import com.vallenix.android.video.DefaultVideoPlayerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import unnamed.ApiObservable;
import unnamed.BaseCardView;
import unnamed.BaseViewModel;
import unnamed.BiConsumerLauncher;
import unnamed.ClickLogger;
import unnamed.ClockSource;
import unnamed.CourseInfoProvider;
import unnamed.DensityUtils;
import unnamed.Disposable;
import unnamed.ExerciseViewModel2;
import unnamed.FreeTrialApi;
import unnamed.GlobalConfig;
import unnamed.ListenerRegistry;
import unnamed.MainScheduler;
import unnamed.MarkRenderer;
import unnamed.MediaApi;
import unnamed.MediaMetaParser;
import unnamed.MemberApi;
import unnamed.MemberVideoHost;
import unnamed.MonitorTarget;
import unnamed.MutableLiveData;
import unnamed.PausableRender;
import unnamed.LifecycleListener;
import unnamed.RouteRequest;
import unnamed.Router;
import unnamed.Schedulers;
import unnamed.StringUtils;
import unnamed.ViewHelper;
import unnamed.ViewModelProviderFactory;
import unnamed.ViewUtils;
import unnamed.ResultCallback3;

public class MemberVideoRender extends BaseCardView implements MonitorTarget, LifecycleListener, PausableRender {

    /**
     * Shared by every instance and passed to both MediaMetaParser.parse and
     * MemberVideoHost.showMemberVideo; the values stay in insertion order 3, 0, 2, 1.
     */
    public static List<Integer> supportedTypes = new ArrayList<>();

    static {
        supportedTypes.add(3);
        supportedTypes.add(0);
        supportedTypes.add(2);
        supportedTypes.add(1);
    }

    public long exerciseId;
    @Deprecated
    public ExerciseViewModel2 exerciseViewModel;
    @Deprecated
    public MemberViewModel memberViewModel;
    @Deprecated
    public ResultCallback3<Map<Integer, Episode>> episodesCallback;

    /**
     * Created once and then reused, so the trial-count LiveData never holds two observers from
     * this render; showTrialTips removes it before a trial is consumed.
     */
    public ResultCallback3<Integer> trialCountCallback;
    public MarkRenderer lifecycleOwner;
    public LinearLayout container;
    public FragmentActivity activity;
    /**
     * Assigned only for media type 1 plays; once it is non-null, showVideo returns early, so a
     * later state or episode update does not tear down started playback.
     */
    public Disposable mediaRequest;
    public String tiCourse;
    public ClockSource clockSource;
    /**
     * Also read by setupPlayer for the player title, so it must be non-null by the time media
     * metadata arrives.
     */
    public Episode episode;
    public UserMemberState memberState;

    public DefaultVideoPlayerView playerView;
    @BindView(R.id.member_video_wrapper)
    public ViewGroup memberVideoWrapper;
    @BindView(R.id.solution_member_container)
    public FrameLayout tipContainer;

    /**
     * Called with (is member, is trial) on play, pay and claim clicks; the default does nothing.
     */
    public BiConsumerLauncher<Boolean, Boolean> playStateListener =
            (isMember, isTrial) -> {
                // 默认空实现
            };

    @Deprecated
    public MemberVideoRender(FragmentActivity activity, MarkRenderer lifecycleOwner, long exerciseId) {
        this.activity = activity;
        this.lifecycleOwner = lifecycleOwner;
        this.exerciseId = exerciseId;
        this.container = new LinearLayout(activity);
        this.container.setOrientation(LinearLayout.VERTICAL);
        lifecycleOwner.getLifecycle().addObserver(this);

        if (activity instanceof CourseInfoProvider) {
            CourseInfoProvider provider = (CourseInfoProvider) activity;
            this.tiCourse = provider.getTiCourse();
            this.exerciseViewModel = new ViewModelProviderFactory(activity).get(ExerciseViewModel2.class);
            exerciseViewModel.setTiCourse(provider.getTiCourse());
            exerciseViewModel.setCourseInfo(provider.getCourseInfo());
        }
        this.memberViewModel = new ViewModelProviderFactory(activity).get(MemberViewModel.class);
    }

    /**
     * Takes the episode and member state up front so createView can render at once; it registers
     * on both the activity and lifecycleOwner lifecycles, which onDestroy both unregisters, and
     * leaves exerciseViewModel null.
     */
    public MemberVideoRender(String tiCourse,
                             long exerciseId,
                             FragmentActivity activity,
                             MarkRenderer lifecycleOwner,
                             Episode episode,
                             UserMemberState memberState,
                             ClockSource clockSource,
                             @NonNull BiConsumerLauncher<Boolean, Boolean> playStateListener) {
        this.activity = activity;
        this.lifecycleOwner = lifecycleOwner;
        this.exerciseId = exerciseId;
        this.container = new LinearLayout(activity);
        this.container.setOrientation(LinearLayout.VERTICAL);
        activity.getLifecycle().addObserver(this);
        lifecycleOwner.getLifecycle().addObserver(this);

        this.tiCourse = tiCourse;
        this.memberViewModel = new ViewModelProviderFactory(activity).get(MemberViewModel.class);
        this.episode = episode;
        this.memberState = memberState;
        this.clockSource = clockSource;
        this.playStateListener = playStateListener;
    }

    @Override
    public View createView() {
        // Renders at once when the episode is known and either the filter accepts it or a member
        // state was given; otherwise it observes the course's member-state LiveData, re-rendering
        // on each state, and starts loading through reload.
        if (episode == null || !isMemberEpisode(episode) && memberState == null) {
            memberViewModel.getStateLiveData(tiCourse).observe(lifecycleOwner, state -> {
                showVideo(tiCourse, episode, state);
            });
            reload();
        } else {
            showVideo(tiCourse, episode, memberState);
        }
        return container;
    }

    @Override
    public void reload() {
        refresh();
    }

    @Override
    public void visible() {
        ListenerRegistry.unregister(this);
    }

    @Override
    public void pause() {
        if(playerView != null) {
            playerView.getPlayer().pause();
        }
    }

    /**
     * Clears the card, then resolves the episode: with no exerciseViewModel it uses the episode
     * field, with cached episodes it takes index 0, and otherwise it observes the list and
     * triggers a load.
     */
    public final void refresh() {
        setContentView(null);
        if (exerciseViewModel == null) {
            showEpisode(episode);
            return;
        }
        // Removing the previous observer keeps repeated refreshes from stacking callbacks that
        // would each call showEpisode.
        if (episodesCallback != null) {
            exerciseViewModel.getEpisodes(exerciseId).removeObserver(episodesCallback);
        }
        if (exerciseViewModel.hasEpisodes(exerciseId)) {
            episode = exerciseViewModel.getEpisode(exerciseId, 0);
            showEpisode(episode);
        } else {
            // A null or empty episode list leaves the card cleared; otherwise the first episode is
            // shown.
            episodesCallback = episodes -> {
                if (StringUtils.isEmpty(episodes)) {
                    setContentView(null);
                } else {
                    episode = episodes.get(0);
                    showEpisode(episode);
                }
            };
            exerciseViewModel.getEpisodes(exerciseId).observe(lifecycleOwner, episodesCallback);
            exerciseViewModel.loadEpisodes(exerciseId);
        }
    }

    /**
     * Returns false when no global episode filter is configured, so without a filter every episode
     * needs a member state to render.
     */
    public static boolean isMemberEpisode(Episode episode) {
        if (GlobalConfig.getInstance().getEpisodeFilter() == null) {
            return false;
        }
        return GlobalConfig.getInstance().getEpisodeFilter().apply(episode);
    }

    /**
     * Filter-accepted episodes render without a member state; otherwise a cached state renders
     * now, and a missing one triggers loadMemberState, whose result reaches showVideo only through
     * the state observer set up in createView.
     */
    public final void showEpisode(Episode episode) {
        if (episode == null) {
            setContentView(null);
            return;
        }
        if (isMemberEpisode(episode)) {
            showVideo(tiCourse, episode, null);
            return;
        }
        if (memberViewModel.getMemberState(tiCourse) != null) {
            showVideo(tiCourse, episode, memberViewModel.getMemberState(tiCourse));
        } else {
            memberViewModel.loadMemberState(tiCourse);
        }
    }

    public final void showVideo(String tiCourse, Episode episode, UserMemberState memberState) {
        // Past this check, memberState is non-null whenever the filter rejects the episode; the
        // later memberState.isMember() calls rely on this through short-circuit evaluation.
        if (episode == null || (!isMemberEpisode(episode) && memberState == null)) {
            setContentView(null);
            return;
        }
        // 已发起过视频请求时不再重新渲染
        if (mediaRequest != null) {
            return;
        }
        // Releasing before removeAllViews stops the old player; setupPlayer will build a new one
        // inside the newly inflated wrapper.
        if (playerView != null) {
            playerView.getPlayer().release();
            playerView = null;
        }
        container.removeAllViews();
        LayoutInflater.from(activity).inflate(R.layout.solution_member_video_view, container);
        // Fills memberVideoWrapper and tipContainer from the new layout; it must follow the
        // inflate, or the fields would point at the removed views.
        ButterKnife.bind(this, container);

        // Clips the video wrapper to a rectangle with 8dp rounded corners; view outlines exist
        // only from API 21.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            View player = container.findViewById(R.id.member_video_wrapper);
            player.setOutlineProvider(new ViewOutlineProvider() {
                @Override public void getOutline(View view, Outline outline) {
                    outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), DensityUtils.dp2px(8));
                }
            });
            player.setClipToOutline(true);
        }
        // Play-button branch for a MemberVideoHost activity, a filter-accepted episode or a
        // member: a host takes over wiring the play and VIP-flag views; otherwise a click plays as
        // a member and the VIP flag is hidden only for filter-accepted episodes.
        if (activity instanceof MemberVideoHost || isMemberEpisode(episode) || memberState.isMember()) {
            // 由宿主页面处理、免费视频或已是会员时，直接显示播放按钮
            tipContainer.removeAllViews();
            LayoutInflater.from(activity).inflate(R.layout.solution_member_video_play, tipContainer, true);
            if (activity instanceof MemberVideoHost) {
                MemberVideoHost host = (MemberVideoHost) activity;
                View playView = tipContainer.findViewById(R.id.solution_video_play);
                View vipFlagView = tipContainer.findViewById(R.id.solution_video_vip_flag);
                host.showMemberVideo(this, memberVideoWrapper, tipContainer, playView, vipFlagView, episode, supportedTypes, exerciseId);
            } else {
                tipContainer.findViewById(R.id.solution_video_play).setOnClickListener(view -> {
                    playEpisode(episode, true, false);
                });
                tipContainer.findViewById(R.id.solution_video_vip_flag).setVisibility(isMemberEpisode(episode) ? View.GONE : View.VISIBLE);
            }
            if (contentCallback != null) {
                contentCallback.onViewChanged(container);
            }
        } else {
            // For non-members, the trial-membership query decides between the free-trial counter
            // and a membership-claim offer; the tips arrive asynchronously, while the score bar
            // below is added at once.
            MemberApi.getInstance().getTrailMember(tiCourse).subscribe(new ApiObserverNew<TrailMember>(lifecycleOwner) {
                @Override
                public void onData(TrailMember trailMember) {
                    // A claim is offered only when a trial membership exists, its period is
                    // positive and canDraw() is true; for example, period 7 with canDraw true puts
                    // 7 days into the tip text.
                    boolean canTryListen = trailMember != null && trailMember.getPeriod() > 0 && trailMember.canDraw();
                    if (!canTryListen) {
                        // FreeTrialVM comes from the provider built with this activity and
                        // FreeTrialVM.factory; loadTrialCount does nothing while a request is in
                        // flight or once a count is held.
                        FreeTrialVM vm = new ViewModelProviderFactory(activity, FreeTrialVM.factory).get(FreeTrialVM.class);

                        if (trialCountCallback == null) {
                            trialCountCallback = value -> showTrialTips(vm, episode, value);
                        } else {
                            vm.getTrialCount().removeObserver(trialCountCallback);
                        }
                        vm.getTrialCount().observe(lifecycleOwner, trialCountCallback);
                        vm.loadTrialCount(memberState.getMemberType());
                    } else {
                        tipContainer.removeAllViews();
                        LayoutInflater.from(activity).inflate(R.layout.solution_member_video_pay, tipContainer, true);
                        // The claim button routes to the member center, reports a non-trial play
                        // state and logs the click.
                        new ViewHelper(tipContainer)
                                .setText(R.id.solution_member_buy, "免费领取")
                                .setOnClickListener(R.id.solution_member_buy, view -> {
                                    openMemberCenter(tiCourse, exerciseId);
                                    playStateListener.accept(memberState.isMember(), false);
                                    ExerciseEventUtils.logVideoAnalysisClick(activity, exerciseId, memberState.isMember(), false);
                                    ClickLogger.logEvent(10012925L, "member_type", tiCourse);
                                })
                                .setText(R.id.solution_member_tip, trailMember != null ? String.format("会员专享，免费赠送你%s天会员体验", trailMember.getPeriod()) : "会员专享，免费体验");
                        if (contentCallback != null) {
                            contentCallback.onViewChanged(container);
                        }
                    }
                }
            });
        }
        // The score bar is appended below the video on every render, marked unlocked when the
        // filter accepts the episode or the user is a member.
        VideoScoreBarView v = new VideoScoreBarView(activity);
        v.setEpisode(episode, isMemberEpisode(episode) || memberState.isMember());
        ViewUtils.addView(container, v);
        container.setVisibility(View.VISIBLE);
        setContentView(container);
    }

    public final void showMediaMeta(MediaMeta mediaMeta) {
        // Passing 0 makes setupPlayer fall back to the default cover.
        setupPlayer(mediaMeta, 0);
    }

    /**
     * Builds the player once per render: full width, with height from a 16:9 ratio inside the
     * wrapper, cover from coverResId or the default when 0, and bound to clockSource if one
     * exists. Each call then sets the source and title, and posts start to the container so it
     * runs after the current UI work.
     */
    public void setupPlayer(MediaMeta mediaMeta, @DrawableRes int coverResId) {
        if(playerView == null) {
            playerView = new DefaultVideoPlayerView(container.getContext());
            ViewGroup playerWrapper = container.findViewById(R.id.member_video_wrapper);
            ConstraintLayout.LayoutParams layoutParams =
                    new ConstraintLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, 0);
            layoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
            layoutParams.dimensionRatio = "16:9";
            playerWrapper.addView(playerView, layoutParams);
            if (coverResId == 0){
                playerView.getCoverView().setImageResource(R.drawable.member_video_cover_default);
            } else {
                playerView.getCoverView().setImageResource(coverResId);
            }
            if (clockSource != null) {
                clockSource.bindPlayer(playerView.getPlayer());
            }
        }
        playerView.getPlayer().setSource(mediaMeta.getUrl(), true);
        playerView.setTitle(episode.getTitle());
        container.post(() -> playerView.getPlayer().start());
    }

    @Override
    public void onCreate(@NonNull LifecycleOwner lifecycleOwner) {
        LifecycleListener.super.onCreate(lifecycleOwner);
    }

    @Override
    public void onResume(@NonNull LifecycleOwner lifecycleOwner) {
        LifecycleListener.super.onResume(lifecycleOwner);
    }

    @Override
    public void onStart(@NonNull LifecycleOwner lifecycleOwner) {
        LifecycleListener.super.onStart(lifecycleOwner);
    }

    @Override
    public void onStop(@NonNull LifecycleOwner lifecycleOwner) {
        LifecycleListener.super.onStop(lifecycleOwner);
    }

    @Override
    public void onPause(@NonNull LifecycleOwner lifecycleOwner) {
        // Pauses playback whenever either observed lifecycle pauses.
        pause();
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner lifecycleOwner) {
        // Disposes a pending media request, releases the player and stops observing both
        // lifecycles; the null checks let this run when nothing was played.
        if (mediaRequest != null && !mediaRequest.isDisposed()) {
            mediaRequest.dispose();
        }

        if (playerView != null) {
            playerView.getPlayer().release();
            playerView = null;
        }
        activity.getLifecycle().removeObserver(this);
        this.lifecycleOwner.getLifecycle().removeObserver(this);
    }

    /**
     * Routes to the pay page with a source tag such as member_video_abc_42 for course abc and
     * exercise 42, then reports and logs a non-trial click, with a null member state counted as
     * non-member.
     */
    public final void openPay(String tiCourse, long exerciseId) {
        RouteRequest.RouteBuilder rb = new RouteRequest.RouteBuilder();
        RouteRequest req = rb.setPath("/member/pay")
                .addParam("tiCourse", tiCourse)
                .addParam("fb_source", String.format("member_video_%s_%s", tiCourse, exerciseId))
                .build();
        Router.getInstance().route(activity, req);
        playStateListener.accept(memberState != null && memberState.isMember(), false);
        ExerciseEventUtils.logVideoAnalysisClick(activity, exerciseId, memberState != null && memberState.isMember(), false);
    }

    /**
     * Both the path and the source embed the course, for example /abc/member/center with
     * member_paper_abc_42.
     */
    public final void openMemberCenter(String tiCourse, long exerciseId) {
        RouteRequest.RouteBuilder rb = new RouteRequest.RouteBuilder();
        RouteRequest req = rb.setPath(String.format("/%s/member/center", tiCourse))
                .addParam("fb_source", String.format("member_paper_%s_%s", tiCourse, exerciseId))
                .build();
        Router.getInstance().route(activity, req);
    }

    /**
     * Media type 1 fetches metadata on an io thread and plays inline once it is parsed against
     * supportedTypes, hiding the tips; type 0 routes to a video page, marked as a trial only for a
     * non-member trial play. Other types play nothing, yet every call notifies playStateListener
     * and logs the click.
     */
    public final void playEpisode(Episode e, boolean isMemberInPage, boolean showTry) {
        if (1 == e.getMediaType()) {
            mediaRequest = MediaApi.getInstance()
                    .getMediaMetas("gwy", e.getId(), 0L, e.getBizType(), e.getBizId())
                    .subscribeOn(Schedulers.io())
                    .observeOn(MainScheduler.mainThread())
                    .subscribe(rsp -> {
                        // An unsuccessful response or a missing playable meta leaves the tips in
                        // place.
                        if (!rsp.isSuccess()) {
                            return;
                        }
                        MediaMeta meta = MediaMetaParser.parse(rsp.getData(), supportedTypes);
                        if (meta == null){
                            return;
                        }
                        tipContainer.setVisibility(View.GONE);
                        showMediaMeta(meta);
                    }, throwable -> {
                        // On a failed request, nothing changes and the tips stay visible.
                    });
        } else if (e.getMediaType() == 0) {
            Router router = Router.getInstance();
            RouteRequest req = new RouteRequest.RouteBuilder()
                    .setPath(String.format("/%s/lecture/%s/episode/%s/video", "gwy", 0, e.getId()))
                    .addParam("downloadEnable", false)
                    .addParam("isTrail", !isMemberInPage && showTry)
                    .build();
            router.route(activity, req);
        }
        playStateListener.accept(isMemberInPage, showTry);
        ExerciseEventUtils.logVideoAnalysisClick(activity, exerciseId, isMemberInPage, showTry);
    }

    /**
     * Rebuilt on each trial-count update: a positive count shows the counter (3 gives "3次试听") with
     * trial and buy buttons, while zero or less shows only the pay prompt.
     */
    public final void showTrialTips(FreeTrialVM vm, Episode episode, int trialCount) {
        tipContainer.removeAllViews();
        if (trialCount > 0) {
            LayoutInflater.from(activity).inflate(R.layout.solution_member_video_free_trial, tipContainer, true);
            new ViewHelper(tipContainer)
                    .setText(R.id.solution_member_tip, "会员专享，开通会员上万视频免费看")
                    .setText(R.id.solution_member_free_trial_number, String.format("%s次试听", trialCount))
                    .setOnClickListener(R.id.solution_member_free_trial_number, view -> {
                        // The observer is dropped before consuming, so the decremented count does
                        // not rebuild the tips under the starting playback.
                        if (trialCountCallback != null) {
                            vm.getTrialCount().removeObserver(trialCountCallback);
                        }
                        vm.consumeTrial();
                        playEpisode(episode, false, true);
                        ClickLogger.logEvent(10012924L, "member_type", tiCourse);
                    })
                    .setText(R.id.solution_member_buy, "开通会员")
                    .setOnClickListener(R.id.solution_member_buy, view -> {
                        openPay(tiCourse, exerciseId);
                    });
        } else {
            LayoutInflater.from(activity).inflate(R.layout.solution_member_video_pay, tipContainer, true);
            new ViewHelper(tipContainer)
                    .setText(R.id.solution_member_tip, "会员专享，观看解析视频请开通会员")
                    .setText(R.id.solution_member_buy, "开通会员")
                    .setOnClickListener(R.id.solution_member_buy, view -> {
                        openPay(tiCourse, exerciseId);
                        ClickLogger.logEvent(10012926L, "member_type", tiCourse);
                    });
        }
        if (contentCallback != null) {
            contentCallback.onViewChanged(container);
        }
    }

    /**
     * Holds the remaining free-trial count as LiveData, null until the first successful load, and
     * gates loading through the request field.
     */
    public static class FreeTrialVM extends BaseViewModel {

        public static ViewModelProviderFactory.ViewModelFactory factory = new ViewModelProviderFactory.ViewModelFactory() {

            // Creates a plain FreeTrialVM whatever class is requested; the render always asks for
            // FreeTrialVM.class.
            @NonNull @Override public <T extends BaseViewModel> T create(@NonNull Class<T> cls) {
                return (T) new FreeTrialVM();
            }
        };

        public ApiObservable request;
        public final MutableLiveData<Integer> trialCount = new MutableLiveData<>();

        public FreeTrialVM() {}

        /**
         * Does nothing before the count is known; otherwise it posts one less, clamped at zero, so
         * 1 gives 0 and 0 stays 0.
         */
        public void consumeTrial() {
            if (trialCount.getValue() == null) {
                return;
            }
            int count = trialCount.getValue() - 1;
            if (count < 0) {
                count = 0;
            }
            trialCount.postValue(count);
        }

        public MutableLiveData<Integer> getTrialCount() {
            return trialCount;
        }

        /**
         * Synchronized together with the request check, so two callers cannot start parallel
         * loads; it returns early while a load is in flight or once a count exists.
         */
        public synchronized void loadTrialCount(int memberType) {
            if (request != null) {
                return;
            }
            if (trialCount.getValue() != null) {
                return;
            }
            // Both subscription and observation run on io threads, which is why results are posted
            // rather than set.
            request = FreeTrialApi.getInstance().getFreeTrialInfo(memberType)
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io());
            request.subscribe(new ApiObserver<BaseRsp<FreeTrialInfo>>() {
                @Override
                public void onApiError(ApiException e) {
                    super.onApiError(e);
                    // Clearing the request on error lets the next call retry.
                    request = null;
                }

                @Override
                public void onData(BaseRsp<FreeTrialInfo> trialInfoBaseRsp) {
                    if (!trialInfoBaseRsp.isSuccess()) {
                        return;
                    }
                    FreeTrialInfo info = trialInfoBaseRsp.getData();
                    if (info == null) {
                        return;
                    }
                    int count = info.getTrialCount(1);
                    trialCount.postValue(count);
                    request = null;
                }
            });
        }
    }
}
