package com.vallenix.android.module.video.refact.webrtc.live;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.business.ke.data.Episode;
import com.vallenix.android.business.ke.data.EpisodeNode;
import com.vallenix.android.business.ke.data.NodeWrapper;
import com.vallenix.android.common.FbAppConfig;
import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.module.video.R;
import com.vallenix.android.module.video.databinding.VideoNormalActivityBinding;
import com.vallenix.android.module.video.ketang.presenter.KeTangExercisePresenter;
import com.vallenix.android.module.video.play.page.common.chat.mic.scramblemic.ScrambleMicHelper;
import com.vallenix.android.module.video.play.page.common.input.InputComponent;
import com.vallenix.android.module.video.play.page.common.lottery.LotteryComponent;
import com.vallenix.android.module.video.play.page.common.mark.MarkListComponent;
import com.vallenix.android.module.video.play.page.common.mark.MarkViewModel;
import com.vallenix.android.module.video.play.page.common.question.QuestionComponent;
import com.vallenix.android.module.video.play.page.common.shoppingcart.ShoppingCartBubbleComponent;
import com.vallenix.android.module.video.play.page.common.shoppingcart.ShoppingCartComponent;
import com.vallenix.android.module.video.play.page.webrtc.normal.BaseNormalActivity;
import com.vallenix.android.module.video.refact.webrtc.common.PlayerPresenter;
import com.vallenix.android.retrofit.observer.BaseObserver;
import com.vallenix.android.retrofit.observer.BaseRspObserver;
import com.vallenix.android.router.annotation.PathVariable;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;
import com.vallenix.android.truman.common.data.RoomInfo;
import com.vallenix.android.truman.common.data.Speaker;
import com.vallenix.android.truman.common.data.Ticket;
import com.vallenix.android.truman.engine.LiveEngine;

import java.util.HashMap;
import java.util.Map;

import unnamed.ApiObservable;
import unnamed.VideoTopBarMenu;
import unnamed.VideoEventLogger;
import unnamed.VideoChatPanel;
import unnamed.ViewModelProviderFactory;
import unnamed.AccountManager;
import unnamed.EpisodeTrackingHelper;
import unnamed.VideoCenterBarPresenter;
import unnamed.ConfirmDialog;
import unnamed.MenuLauncher;
import unnamed.Callback;
import unnamed.EpisodeListPanel;
import unnamed.TeacherClickTracker;
import unnamed.EpisodeFeatures;
import unnamed.ClickLogger;
import unnamed.LogUtils;
import unnamed.FavoritePresenter;
import unnamed.Router;
import unnamed.LotteryService;
import unnamed.JsonUtils2;
import unnamed.NotePresenter;
import unnamed.Mp4TouchEventController;
import unnamed.LiveTicketLoader;
import unnamed.NoteMarkCallback;
import unnamed.BrightnessGestureHelper;
import unnamed.LiveBottomBarController;
import unnamed.ViewUtils;
import unnamed.PlayerGuide;
import unnamed.VolumeGestureHelper;
import unnamed.LiveChatInputHelper;
import unnamed.LiveEngineManager;
import unnamed.ReplayViewModel;
import unnamed.EngineConfig;
import unnamed.EventBuilder;
import unnamed.LivePopupHelper;
import unnamed.LiveChatViewFactory;
import unnamed.SizeProvider;
import unnamed.StringUtils2;
import unnamed.TopBarPresenter;
import unnamed.ToastUtils;
import unnamed.SegmentComponent;
import unnamed.Callback3;
import unnamed.RedPacketFloatingView;
import unnamed.CollectionUtils2;

@Route({"/webrtc/live/{kePrefix}/episode/{episodeId}", "/{kePrefix}/lecture/{bizId}/episode/{episodeId}/live"})
public class LiveActivity extends BaseNormalActivity {

    @RequestParam
    public int bizType;
    @RequestParam
    public long bizId;
    @RequestParam
    public String from;
    @RequestParam
    public Episode episode;
    @PathVariable
    public long episodeId;
    @PathVariable
    public String kePrefix;
    public TopBarPresenter headerPresenter;
    public LiveBottomBarController sidePanelPresenter;
    public LiveBarPresenter bottomBarPresenter;
    public NotePresenter notePresenter;
    public KeTangExercisePresenter exercisePresenter;
    public LivePlayerView playerView;
    public LivePlayerPresenter playerPresenter;
    public ReplayViewModel liveViewModel;
    public MarkViewModel markViewModel;
    public LiveEngine liveEngine;
    public VideoChatPanel livePanelPresenter;
    public ShoppingCartComponent shoppingCartComponent;
    public ShoppingCartBubbleComponent shoppingCartBubbleComponent;

    @RequestParam
    public String endClassRedirectUrl;

    @Override
    public int getContentWidth() {
        return 1;
    }

    @Override
    public String getPageName() {
        return "lecture.live";
    }

    // Entry point after the ticket loads. Episode and ticket are stored before the engine is
    // built, because engine, view models and presenters all read these fields.
    public void onEpisodeLoaded(@NonNull Episode episode, @NonNull Ticket ticket) {
        this.episode = episode;
        this.ticket = ticket;
        EventBuilder.track(episode, "fb_course_livepage_show", null, getContentWidth(), -1);
        initLiveEngine();
        initPresenters();
    }

    // Must run before initPresenters: every presenter built in buildPresenters receives
    // liveEngine, and would get null otherwise.
    public void initLiveEngine() {
        liveEngine = LiveEngineManager.getInstance().createEngine(this, FbAppConfig.getInstance().getVersionName(), FbAppConfig.getInstance().isDebugMode(), 0, JsonUtils2.toJson(EngineConfig.create()));
    }

    // Order matters: view models first because buildPresenters reads liveViewModel and
    // markViewModel, then presenters, then the ticket is handed to the player they created.
    public void initPresenters() {
        initViewModels();
        buildPresenters();
        bindPlayerTicket();
    }

    public void initViewModels() {

        ReplayViewModel.Factory liveViewModelArgs = new ReplayViewModel.Factory(
                kePrefix,
                bizId,
                bizType,
                episode
        );
        liveViewModel = new ViewModelProviderFactory(this, liveViewModelArgs)
                .get(ReplayViewModel.class);

        MarkViewModel.Factory markViewModelArgs = new MarkViewModel.Factory(kePrefix, episodeId, bizId, bizType);
        markViewModel = new ViewModelProviderFactory(getSelf(), markViewModelArgs).get(MarkViewModel.class);
    }

    // Needs playerPresenter already built by buildPresenters, so initPresenters calls it last;
    // called earlier, playerPresenter is null and start throws.
    public final void bindPlayerTicket() {
        playerPresenter.joinRoom(ticket);
    }

    @Override
    public int getContentHeight() {
        return ViewUtils.isPortrait(orientation) ? 12 : 11;
    }

    public void buildPresenters() {
        super.initPresenters();

        InputComponent input = new InputComponent(this, getWindow(), binding.inputContainer);
        listeners.add(input);

        // 顶部bar 收藏按钮
        final LinearLayout topBarContainer = binding.topBarContainer;
        headerPresenter = new TopBarPresenter(topBarContainer, episode, sizeProvider);
        if (episode.isCanFavorite()) {
            headerPresenter.setFavoritePresenter(new FavoritePresenter(this, headerPresenter, kePrefix, episodeId, bizId, bizType));
            headerPresenter.setFavoriteVisible(true);
        } else {
            headerPresenter.setFavoriteVisible(false);
        }
        listeners.add(headerPresenter);

        sidePanelPresenter = new LiveBottomBarController(
                episode,
                sizeProvider,
                binding.landBottomBarContainer,
                binding.landRightArea,
                landscapeLocked -> {
                    // The stored flag is the inverse of the value the side panel reports, while
                    // the player controls and cart bubble use the reported value directly. Keep
                    // these two senses apart when changing either side.
                    this.landscapeLocked = !landscapeLocked;
                    updateLayoutParams(orientation);
                    playerView.setFullscreenEnabled(!landscapeLocked);
                    // The bubble exists only when initShoppingCart created it, so this callback
                    // has to tolerate null.
                    if (shoppingCartBubbleComponent != null) {
                        shoppingCartBubbleComponent.setFullScreen(!landscapeLocked);
                    }
                }
        );
        if (EpisodeFeatures.isKeTang(episode)) {
            sidePanelPresenter.setLiveTypeSwitch(ViewUtils.isPortrait(orientation), videoOn -> filterTeacherMedia(!videoOn));
        } else {
            sidePanelPresenter.setLiveTypeSwitch(false, null);
        }

        // Runs after sidePanelPresenter is assigned because the async callback attaches its
        // select-course listener to it; a response arriving first still finds it set.
        loadCourseNodes();

        listeners.add(sidePanelPresenter);


        playerView = new LivePlayerView(
                getSelf(),
                binding.videoArea,
                binding.networkWeakTip
        );
        // Taken from the new player view before the player presenter is created, so the overlay
        // matches the view the presenter drives.
        overlayView = playerView.getVideoImageView();
        playerPresenter = createPlayerPresenter(
                this,
                liveEngine,
                liveViewModel,
                this,
                playerView,
                kePrefix,
                bizId,
                bizType,
                episode
        );


        LiveMicPresenter liveMicPresenter = new LiveMicPresenter(
                this,
                liveEngine,
                this,
                playerView,
                episode,
                getContentWidth()
        );
        if (EpisodeFeatures.isKeTang(episode)) {
            liveMicPresenter.setScrambleMicHelper(new ScrambleMicHelper(this, liveEngine, liveMicPresenter));
        }
        playerView.setLiveMicPresenter(liveMicPresenter);
        listeners.add(playerView);

        LiveMessagePresenter liveMessagePresenter = new LiveMessagePresenter(
                this,
                liveEngine
        );

        livePanelPresenter = new VideoChatPanel(
                episode,
                sizeProvider,
                liveMessagePresenter,
                liveMicPresenter,
                binding.landRightArea,
                binding.portBottomArea,
                new LiveChatInputHelper(this, liveMessagePresenter, liveViewModel.getEpisode(), getContentWidth(), input),
                new LiveChatViewFactory(this)

        );
        listeners.add(livePanelPresenter);


        // Placed after playerView and livePanelPresenter exist so the cart click listener reaches
        // both; moved earlier, the null checks inside would silently skip them.
        initShoppingCart();

        QuestionComponent questionComponent = new QuestionComponent(
                this,
                binding.questionContainer
        );
        questionComponent.setPresenter(
                new LiveQuestionPresenter(
                        this,
                        liveEngine,
                        questionComponent
                )
        );
        listeners.add(questionComponent);

        notePresenter = new NotePresenter(
                getSelf(),
                binding.ketangNoteView
        );
        listeners.add(notePresenter);

        MarkListComponent markListComponent = new MarkListComponent(
                getSelf(),
                sizeProvider,
                kePrefix,
                episode,
                binding.markList,
                playerView,
                input,
                null,
                s -> notePresenter.addNote(kePrefix, episode, s));

        // Every branch dereferences bottomBarPresenter, which is assigned further down; this is
        // fine only because the callbacks fire on user action after buildPresenters finishes.
        VideoCenterBarPresenter.CenterBarListener landSubBarOperationCallback = new VideoCenterBarPresenter.CenterBarListener() {
            @Override
            public void onDismissed() {
                bottomBarPresenter.hideControls();
            }

            @Override
            public void onDoubt() {
                int tick = playerView.getKeynotePage();
                long ntp = playerPresenter.getClassElapsedMillis();
                // Mark type 2 records both the player tick and the NTP time so the mark can be
                // located in the replay and on the server clock.
                markViewModel.addMark(2, tick, ntp);
            }

            @Override
            public void onKeypoint() {
                int tick = playerView.getKeynotePage();
                long ntp = playerPresenter.getClassElapsedMillis();
                markViewModel.addMark(1, tick, ntp);
            }

            @Override
            public void onScreenLockChanged(boolean locked) {
                bottomBarPresenter.hideControls();
                binding.lockScreenCover.setVisibility(locked ? View.VISIBLE : View.GONE);
                ToastUtils.show(locked ? "屏幕已锁定" : "屏幕已解锁");
            }

            @Override
            public void onScreenshot() {
                LiveActivity activity = LiveActivity.this;
                prepareActivity(activity);
                MenuLauncher.launch(activity);
            }

            @Override
            public void onCustomMark() {
                int tick = playerView.getKeynotePage();
                long ntp = playerPresenter.getClassElapsedMillis();
                // canMark throttles marks by NTP time; when it refuses, no input box opens and
                // only a toast is shown.
                if (markViewModel.canMark(ntp)) {
                    // Tick and ntp are captured before the input box opens, so the mark points at
                    // the moment of the tap, not at when the note text is submitted.
                    input.showWithMaxLength(250, str -> {
                        markViewModel.addNoteMark(3, tick, ntp, str,
                                new NoteMarkCallback(this));
                    });
                } else {
                    ToastUtils.show("不要频繁标记");
                }
            }
        };

        VideoCenterBarPresenter landSubBarComponent = new VideoCenterBarPresenter(
                episode,
                sizeProvider,
                binding.landCenterBarContainer,
                landSubBarOperationCallback);
        listeners.add(landSubBarComponent);

        VideoTopBarMenu moreMenuComponent = new VideoTopBarMenu(
                binding.moreMenuContainer,
                new VideoTopBarMenu.Callback2() {
                    @Override
                    public String getPrefKey() {
                        // Key is per episode, e.g. episode 123 gives "scroll.message.switch.123",
                        // so the subtitle switch is remembered separately for each lesson.
                        return String.format("%s%s", "scroll.message.switch.", episodeId);
                    }

                    @Override
                    public void onSwitchChanged(String key, boolean checked) {
                        if (checked) {
                            ToastUtils.show("滚动字幕已开启");
                            playerView.updateMessageButton();
                        } else {
                            ToastUtils.show("滚动字幕已关闭");
                            playerView.setTopMessageVisible(false);
                        }

                        EventBuilder.track(episode, "fb_course_live_click", "subtitle.switch", getContentWidth(), getContentHeight());
                    }
                });
        moreMenuComponent.hide();
        listeners.add(moreMenuComponent);

        // Built after all bar-owning components, since it takes them in its constructor and the
        // header, side panel and more menu are then linked back to it.
        bottomBarPresenter = new LiveBarPresenter(
                this,
                liveViewModel,
                liveEngine,
                this,
                sizeProvider,
                headerPresenter,
                sidePanelPresenter,
                landSubBarComponent,
                moreMenuComponent,
                markListComponent,
                new Callback3<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) {
                    }
                }
        );
        headerPresenter.setBarPresenter(bottomBarPresenter);
        sidePanelPresenter.setPresenter(bottomBarPresenter);
        moreMenuComponent.bind(bottomBarPresenter, brightnessPresenter, volumePresenter);
        // Bars are created and immediately hidden; they appear on a single tap or on
        // onEnterRoomSuccess.
        bottomBarPresenter.startLive();
        bottomBarPresenter.hideControls();

        // Needs headerPresenter and liveEngine, both set by now; only episodes with exercises get
        // a presenter, so exercisePresenter may stay null.
        initExercise(this.episode);

        RedPacketFloatingView redPacketView = new RedPacketFloatingView(
                this,
                episode,
                liveEngine,
                binding.contentContainer
        );
        listeners.add(redPacketView);

        LotteryComponent lotteryComponent = new LotteryComponent(
                sizeProvider,
                episode,
                liveEngine,
                binding.contentContainer
        );
        listeners.add(lotteryComponent);

        SegmentComponent segmentComponent = new SegmentComponent(
                this,
                episode,
                headerPresenter.getContainer(),
                binding.contentContainer,
                () -> {
                    bottomBarPresenter.showControls();
                    return true;
                }
        );
        listeners.add(segmentComponent);

        // Applied after every orientation-dependent component is registered in listeners so each
        // gets the initial layout.
        // The room is laid out for the screen as it stands; a turn to landscape comes by onConfigurationChanged.
        orientation = getResources().getConfiguration().orientation;
        applyOrientation(orientation);
        new Mp4TouchEventController(
                binding.videoArea,
                new Mp4TouchEventController.TouchEventListener() {
                    @Override
                    public void onScrollEnd() {
                        // Touch end hides both the brightness and volume indicators, whichever one
                        // the gesture used.
                        getBrightnessAdjuster(LiveActivity.this).onGestureEnd();
                        getVolumeAdjuster(LiveActivity.this).onGestureEnd();
                    }

                    @Override
                    public void onHorizontalScroll(float delta) {
                    }

                    @Override
                    public void onRightVerticalScroll(float delta) {
                        getVolumeAdjuster(LiveActivity.this).onGesture(delta);
                    }

                    @Override
                    public void onLeftVerticalScroll(float delta) {
                        getBrightnessAdjuster(LiveActivity.this).onGesture(delta);
                    }

                    @Override
                    public boolean onDoubleTap() {
                        return false;
                    }

                    @Override
                    public boolean onSingleTap() {
                        // A single tap toggles bars; the click is logged only when the toggle
                        // leaves them showing.
                        getBottomBarPresenter(LiveActivity.this).toggleControls();
                        if (getBottomBarPresenter(LiveActivity.this).isControlsVisible()) {
                            ClickLogger.log(40011710, "page", getPageName());
                        }
                        return true;
                    }
                }
        ).attach();

        EpisodeTrackingHelper.trackEnterEpisode(this.episode, kePrefix, bizType, bizId, true, getIntent());
        // Constructed for its side effects; no reference is kept.
        new LivePopupHelper(this, getDialogManager(), liveEngine, sidePanelPresenter);
    }

    public static LiveBarPresenter getBottomBarPresenter(LiveActivity self) {
        return self.bottomBarPresenter;
    }

    public static VideoNormalActivityBinding getRootBinding(LiveActivity self) {
        return self.binding;
    }

    public static SizeProvider getCourseDataSource(LiveActivity liveActivity) {
        return liveActivity.sizeProvider;
    }

    public static LiveBottomBarController getSidePanelPresenter(LiveActivity liveActivity) {
        return liveActivity.sidePanelPresenter;
    }

    public static BaseActivity prepareActivity(LiveActivity self) {
        self.getSelf();
        return self;
    }

    public static LivePlayerView getPlayerView(LiveActivity self) {
        return self.playerView;
    }

    public static LivePlayerPresenter getPlayerPresenter(LiveActivity self) {
        return self.playerPresenter;
    }

    public static BrightnessGestureHelper getBrightnessAdjuster(LiveActivity self) {
        return self.brightnessView;
    }

    public static VolumeGestureHelper getVolumeAdjuster(LiveActivity self) {
        return self.volumeView;
    }

    public LivePlayerPresenter createPlayerPresenter(FbActivity activity, LiveEngine liveEngine, ReplayViewModel viewModel, PlayerPresenter.PlayerView2 playerContainer, LivePlayerPresenter.LivePlayerListener gestureListener, String kePrefix, long bizId, int bizType, Episode episode) {
        return new LivePlayerPresenter(activity, liveEngine, getContentWidth(), viewModel, playerContainer, gestureListener, kePrefix, bizId, bizType, episode);
    }

    // Picture-in-picture is reported as whether the side panel has hidden the video.
    @Override
    public boolean isPipMode() {
        return !sidePanelPresenter.isVideoOn();
    }

    // Without a video switch (non-KeTang episodes) the side panel cannot hide video, so teacher
    // media is filtered directly; sidePanelPresenter may still be null before the episode loads.
    @Override
    public void setPipMode(boolean pipMode) {
        if (sidePanelPresenter != null && sidePanelPresenter.isLiveTypeVisible()) {
            sidePanelPresenter.setVideoOn(!pipMode);
        } else if (playerView != null) {
            filterTeacherMedia(pipMode);
        }
    }

    // Hides the video view and, when room info is available, toggles the large speaker's video;
    // the teacher's speaker is used when the large uid is the teacher id. Without room info only
    // the view is hidden.
    public void filterTeacherMedia(boolean filter) {
        playerView.setVideoHidden(filter);
        if (liveEngine != null &&
                liveEngine.getRoomInfo() != null) {
            RoomInfo roomInfo = liveEngine.getRoomInfo();
            Speaker largeSpeaker = null;
            if (roomInfo.getLargeUid() == roomInfo.getTeacherId()) {
                largeSpeaker = roomInfo.getTeacherSpeaker();
            } else {
                largeSpeaker = roomInfo.getSpeakerByUid(roomInfo.getLargeUid());
            }

            if (largeSpeaker != null) {
                // The third argument is the inverse of filter, so filtering turns that speaker's
                // video off while audio is left unchanged.
                liveEngine.filterMedia(largeSpeaker.getId(), false, !filter);
            }
        }
    }

    public void loadCourseNodes() {
        LotteryService.getApi().getEpisodeNodeTree(kePrefix, episodeId, bizId, bizType).subscribe(
                new BaseRspObserver<NodeWrapper<EpisodeNode>>(this) {

                    @Override
                    public void onFailed(int errorCode, Throwable t) {
                        super.onFailed(errorCode, t);
                    }

                    @Override
                    public void onSuccess(@NonNull NodeWrapper<EpisodeNode> wrapper) {
                        // An empty or missing node list creates no course selector, leaving the
                        // select-course button with no listener.
                        if (wrapper != null && !CollectionUtils2.isEmpty(wrapper.getChildren())) {
                            LiveActivity activity = LiveActivity.this;
                            prepareActivity(activity);
                            EpisodeListPanel presenter = new EpisodeListPanel(
                                    activity,
                                    getRootBinding(LiveActivity.this).episodeNodeContainer,
                                    getCourseDataSource(LiveActivity.this),
                                    kePrefix,
                                    episode,
                                    wrapper);
                            // The side panel may be null if this response outlives the presenters,
                            // so it is checked before use.
                            if (getSidePanelPresenter(LiveActivity.this) != null) {
                                getSidePanelPresenter(LiveActivity.this).setBackClickListener(new Callback<Void>() {
                                    @Override
                                    public void accept(Void unused) {
                                        EventBuilder.track(episode, "fb_course_live_click", "select.course", getContentWidth(), getContentHeight());
                                        presenter.show();
                                        if (getBottomBarPresenter(LiveActivity.this) != null) {
                                            getBottomBarPresenter(LiveActivity.this).hideControls();
                                        }
                                    }
                                });
                            }
                        }
                    }
                });
    }

    // Bars are shown once the room is entered; the guide is posted 50 ms later so the player views
    // are laid out before anchors are looked up.
    @Override
    public void onPlayerReady() {
        dismissLoadingDialog();
        bottomBarPresenter.showControls();
        // 播放器启动后展示
        binding.videoArea.postDelayed(
                () -> {
                    // No guide anchor means the panel has nothing to point at, so the guide is
                    // skipped.
                    if (livePanelPresenter.getChatTabView() == null) {
                        return;
                    }
                    new PlayerGuide(
                            LiveActivity.this,
                            livePanelPresenter.getChatTabView(),
                            sidePanelPresenter.findView(R.id.bottom_bar_video_switch),
                            sidePanelPresenter.findView(R.id.bottom_bar_orientation_switch),
                            sidePanelPresenter.findView(R.id.bottom_bar_full_screen_switch)
                    ).show();
                }, 50);
    }

    @Override
    public void onEngineLoading() {
        showLoadingDialog(false);
    }

    @Override
    public void onEnterRoomFailed() {
        dismissLoadingDialog();
        showErrorMessage("进入教室失败，请稍后重试");
    }

    // Non-cancelable with one button; dismissing it runs the class-end redirect and then finishes
    // 300 ms later so the redirect can start before the page closes.
    @Override
    public void onPlayFinished() {
        ConfirmDialog.Builder builder = new ConfirmDialog.Builder(this);
        builder.dialogManager(getDialogManager());
        builder.title("课程已结束");
        builder.positiveButton(getString(R.string.ok));
        builder.negativeButton("");
        builder.cancelable(false);
        builder.listener(new ConfirmDialog.Listener() {
            @Override
            public void onDismiss() {
                LiveActivity activity = LiveActivity.this;
                prepareActivity(activity);
                TeacherClickTracker.onClassEnd(activity, LiveActivity.this.episode, "play_page_live", LiveActivity.this.endClassRedirectUrl);
                getRootBinding(LiveActivity.this).contentContainer.postDelayed(() -> LiveActivity.this.finish(), 300L);
            }
        });
        builder.create().show();
    }

    // Loads by the routed episode if present, otherwise by id plus biz fields. The same dict is
    // logged on success or failure, with the error message added on failure.
    @Override
    public void startPlayback() {
        showLoadingDialog(false);
        ApiObservable<Map<String, Object>> observable = episode != null ?
                LiveTicketLoader.loadByEpisode(
                        kePrefix,
                        episode) :
                LiveTicketLoader.loadByEpisodeId(
                        kePrefix,
                        episodeId,
                        bizId,
                        bizType);
        Map<String, Object> dict = new HashMap<>();
        dict.put("play_type", "live");
        dict.put("episode_id", String.valueOf(episodeId));
        if (!StringUtils2.isEmpty(from)) {
            dict.put("from", from);
        }

        observable.subscribe(new BaseObserver<Map<String, Object>>() {
            @Override
            public void onFailed(int errorCode, Throwable t) {
                dismissLoadingDialog();
                String errorMessage = t.getMessage();
                // Silent errors still dismiss the loading dialog and are logged, but show no
                // dialog.
                if (!BaseObserver.isHandled(errorCode, t)) {
                    showErrorDialog("数据加载失败", errorMessage);
                }
                dict.put("error_message", errorMessage);
                VideoEventLogger.logLoadFailed(dict);
            }

            @Override
            public void onSuccess(@NonNull Map<String, Object> rs) {
                dismissLoadingDialog();
                // The result map is keyed by class simple names; both values are passed on to
                // onEpisodeLoaded, which expects them non-null.
                Episode episode = (Episode) rs.get(Episode.class.getSimpleName());
                Ticket ticket = (Ticket) rs.get(Ticket.class.getSimpleName());
                onEpisodeLoaded(episode, ticket);
                VideoEventLogger.logLoadSuccess(dict);
            }
        });
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // The note view gets the first look at every touch and consumes it when it returns true,
        // so the player never sees that event.
        if (notePresenter != null && notePresenter.interceptTouchEvent(event)) {
            return true;
        }
        return super.dispatchTouchEvent(event);
    }

    // In portrait, back asks for confirmation before leaving the live room; in landscape it
    // rotates back to portrait instead.
    @Override
    public void onBackPressed() {
        if (ViewUtils.isPortrait(orientation)) {
            ConfirmDialog.Factory.create(this, getDialogManager(),
                    "当前教室正在直播，确定离开吗？",
                    "",
                    "确认", "返回",
                    true, new ConfirmDialog.Listener() {
                        @Override
                        public void onPositiveClick() {
                            finish();
                        }
                    }).show();
        } else {
            onRotateClick();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ClickLogger.log(40011712, "page", getPageName());
        LogUtils.setKey("course", kePrefix);
        LogUtils.setKey("episode_id", episodeId);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Unpauses the shared engine whenever the page returns to the foreground.
        LiveEngineManager.getInstance().setPaused(false);
    }

    // Playback requires a nickname: without one, the nickname page opens with request code 201 and
    // storage checking stops here.
    @Override
    public boolean checkStorage() {
        // 未设置昵称时先跳转昵称设置页
        if (StringUtils2.isEmpty(
                AccountManager.getInstance().getNickName())) {
            Router.getInstance().openForResult(getSelf(),
                    "/account/nick/edit?title=设置昵称", 201);
            return false;
        }
        return super.checkStorage();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        switch (requestCode) {
            // After the nickname page, playback starts only if a nickname now exists; otherwise an
            // error dialog is shown.
            case 201:
                // 昵称设置页返回
                if (StringUtils2.isEmpty(AccountManager.getInstance().getNickName())) {
                    showErrorDialog("没有设置昵称", null);
                } else {
                    startPlayback();
                }
                break;
            // Request code 526 refreshes exercises only on RESULT_OK and only if an exercise
            // presenter was created.
            case 526:
                if (resultCode == Activity.RESULT_OK) {
                    if (exercisePresenter != null) {
                        exercisePresenter.refreshExercise();
                    }
                }
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
        }
    }

    public void initExercise(@NonNull Episode episode) {
        if (EpisodeFeatures.hasExercise(episode)) {
            exercisePresenter = new KeTangExercisePresenter(
                    getSelf(),
                    headerPresenter,
                    ViewUtils.isPortrait(orientation),
                    binding.groupRankContainer,
                    episodeId,
                    bizId,
                    bizType,
                    true,
                    liveEngine);

            listeners.add(exercisePresenter);
        }
    }

    // Cart parts exist only when the episode shows a sale position or has cards; otherwise
    // shoppingCartComponent and shoppingCartBubbleComponent stay null.
    public void initShoppingCart() {
        if (episode.isShowSalePosition() || episode.hasEpisodeCards()) {
            shoppingCartBubbleComponent = new ShoppingCartBubbleComponent(
                    this,
                    liveEngine,
                    episode,
                    kePrefix,
                    binding.getRoot(),
                    R.id.bottom_bar_shopping_cart,
                    R.id.shopping_cart_fullscreen_cart,
                    showCart -> {
                        if (showCart) {
                            playerView.playCartAnimation();
                        } else {
                            livePanelPresenter.pausePanel();
                        }
                    }
            );
            listeners.add(shoppingCartBubbleComponent);


            shoppingCartComponent = new ShoppingCartComponent(
                    getSelf(),
                    sizeProvider,
                    kePrefix,
                    episode,
                    null
            );
            // The same callback toggles the cart from both the panel and the player; showing it
            // reports a click and, in portrait, hides the bars.
            Callback<Void> openShoppingCartCallback = unused -> {
                if (shoppingCartComponent.isShowing()) {
                    shoppingCartComponent.hide();
                } else {
                    EventBuilder.track(episode, "fb_course_live_click", "buy.course.new", getContentWidth(), getContentHeight());
                    // The container choice follows the method's portrait flag: portrait picks the
                    // port container and landscape the land container.
                    shoppingCartComponent.show(ViewUtils.isPortrait(orientation), ViewUtils.isPortrait(orientation) ? binding.saleLectureListPortraitContainer : binding.saleLectureListLandscapeContainer);
                    if (ViewUtils.isPortrait(orientation) &&
                            bottomBarPresenter != null) {
                        bottomBarPresenter.hideControls();
                    }
                }
            };
            if (livePanelPresenter != null) {
                livePanelPresenter.setPendingCallback(openShoppingCartCallback);
            }
            if (playerView != null) {
                playerView.setSwitchCallback(openShoppingCartCallback);
            }

            listeners.add(shoppingCartComponent);
            EventBuilder.track(episode, "fb_course_live_show", "buy.course.new", getContentWidth(), getContentHeight());
        }
    }

}
