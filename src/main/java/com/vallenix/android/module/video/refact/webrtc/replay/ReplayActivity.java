/*
 * Replay playback screen for a recorded lesson episode. It loads the episode data, then creates a
 * ReplayEngine and builds every page component around that engine. startPlayback fetches the data,
 * either from local download storage or over the network. On success, onEpisodeLoaded stores the
 * episode, meta and ticket, creates the engine, then runs setUpPage (view models, then presenters,
 * then openMedia with the ticket). Components reach each other through the public fields, so
 * lambdas created early null-check fields that are assigned later. When playback ends, the user's
 * comment status decides which end dialog appears, and finish saves the watch result and pauses
 * the engine.
 */
package com.vallenix.android.module.video.refact.webrtc.replay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.business.ke.data.Episode;
import com.vallenix.android.business.ke.data.EpisodeNode;
import com.vallenix.android.business.ke.data.NodeWrapper;
import com.vallenix.android.common.FbAppConfig;
import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.module.video.R;
import com.vallenix.android.module.video.databinding.VideoLastWatchProgressBubbleViewBinding;
import com.vallenix.android.module.video.ketang.presenter.KeTangExercisePresenter;
import com.vallenix.android.module.video.play.page.common.chat.mic.scramblemic.ScrambleMicHelper;
import com.vallenix.android.module.video.play.page.common.chat.msg.MessagePresenter;
import com.vallenix.android.module.video.play.page.common.download.DownloadPresenter;
import com.vallenix.android.module.video.play.page.common.input.InputComponent;
import com.vallenix.android.module.video.play.page.common.mark.MarkListComponent;
import com.vallenix.android.module.video.play.page.common.mark.MarkViewModel;
import com.vallenix.android.module.video.play.page.common.question.QuestionComponent;
import com.vallenix.android.module.video.play.page.common.question.ReplayQuestionPresenter;
import com.vallenix.android.module.video.play.page.common.screencast.ScreenCastComponent;
import com.vallenix.android.module.video.play.page.webrtc.normal.BaseNormalActivity;
import com.vallenix.android.module.video.refact.webrtc.common.PlayerPresenter;
import com.vallenix.android.retrofit.observer.BaseObserver;
import com.vallenix.android.retrofit.observer.BaseRspObserver;
import com.vallenix.android.router.annotation.PathVariable;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;
import com.vallenix.android.truman.common.data.EpisodeMeta;
import com.vallenix.android.truman.common.data.RoomInfo;
import com.vallenix.android.truman.common.data.Ticket;
import com.vallenix.android.truman.engine.ReplayEngine;

import java.util.HashMap;
import java.util.Map;

import unnamed.ActionBarPresenter;
import unnamed.ApiObservable;
import unnamed.Callback;
import unnamed.ChatActionHandler;
import unnamed.ChatMessageHandler;
import unnamed.ClickLogger;
import unnamed.CollectionUtils;
import unnamed.DensityUtils;
import unnamed.EpisodeEndDialog;
import unnamed.EpisodeListPanel;
import unnamed.EpisodeTrackingHelper;
import unnamed.EpisodeFeatures;
import unnamed.EventBuilder;
import unnamed.EventTracker;
import unnamed.FavoritePresenter;
import unnamed.FloatArrays;
import unnamed.LiveEngineManager;
import unnamed.LogUtils;
import unnamed.LotteryService;
import unnamed.MainScheduler;
import unnamed.NotePresenter;
import unnamed.MenuLauncher;
import unnamed.Mp4TouchEventController;
import unnamed.OrientationGuide;
import unnamed.RedPacketFloatingView;
import unnamed.ReplayDataLoader;
import unnamed.ReplayBottomBar;
import unnamed.ReplayEngineArgs;
import unnamed.ReplayViewModel;
import unnamed.Schedulers;
import unnamed.ScreenUtils;
import unnamed.SeekPreviewComponent;
import unnamed.SegmentComponent;
import unnamed.SignSuccessObserver;
import unnamed.SpeedOptions;
import unnamed.SpeedCycler;
import unnamed.StringUtils;
import unnamed.TeacherClickTracker;
import unnamed.ToastUtils;
import unnamed.VideoCenterBarPresenter;
import unnamed.VideoChatPanel;
import unnamed.VideoLog;
import unnamed.VideoTrafficHelper;
import unnamed.ViewModelProviderFactory;
import unnamed.VideoTopBarMenu;
import unnamed.ViewUtils;
import unnamed.WatchProgressStore;

/**
 * Both patterns carry kePrefix and episodeId, but only the second has a {bizId} segment, so on the
 * first route bizId is not filled from the path.
 */
@Route({"/webrtc/offline/{kePrefix}/episode/{episodeId}", "/{kePrefix}/lecture/{bizId}/episode/{episodeId}/video"})
public class ReplayActivity extends BaseNormalActivity {

    @PathVariable
    public String kePrefix;  //课程名   从路由中获取
    @PathVariable
    public long episodeId;  //课节Id  从路由中获取
    @PathVariable
    public long bizId;

    //从activity页面进入播放一次性数据
    @RequestParam
    public int bizType;     //课程类型
    @RequestParam
    public Episode episode;  //课程信息， 从入口activity中获取
    @RequestParam
    public boolean downloadEnable = true;
    @RequestParam
    public String from;  //是否从下载课节列表进入

    // Set only by onEpisodeLoaded; createReplayEngine reads it, so it must be assigned before the
    // engine is built.
    public EpisodeMeta episodeMeta;  //课节信息 从activity页面请求获得, 和ticket一起获得
    // Non-null only while the last-watch bubble is attached to the root layout;
    // removeLastWatchBubble uses this to detach it and makes repeated removal a no-op.
    public View lastWatchBubbleView;

    public ReplayEngine replayEngine;   //引擎

    public ReplayPlayerView playerView;  //播放相关View
    public ReplayBarPresenter barPresenter;   //底部bar逻辑

    public SeekPreviewComponent progressPresenter; //播放进度条触摸控制相关
    public MessagePresenter messagePresenter; //消息接口逻辑
    public ReplayMicPresenter micPresenter; //互动麦逻辑
    public VideoChatPanel chatPresenter; //介绍互动模块
    public NotePresenter notePresenter; //笔记相关
    public ActionBarPresenter actionBarPresenter; //专门处理顶部actionbar
    public ReplayBottomBar controlPresenter; //专门处理底部bar功能切页相关
    public ReplayPlayerPresenter playerPresenter; //视频播放相关
    public DownloadPresenter downloadPresenter; //下载逻辑
    public ReplayViewModel replayViewModel;
    public MarkViewModel markViewModel;
    public ScreenCastComponent screenCastComponent;

    // Download needs both the request flag and a course prefix other than the one excluded
    // literal; the result decides whether a DownloadPresenter is created at all, so
    // downloadPresenter stays null otherwise.
    public boolean isDownloadAvailable() {
        return downloadEnable && !StringUtils.equals(kePrefix, "shjn");
    }


    /**
     * 设置播放器相关信息
     */
    public void onEpisodeLoaded(@NonNull Episode episode,
                                @NonNull EpisodeMeta episodeMeta,
                                @NonNull Ticket ticket) {
        // The three fields are assigned first because createReplayEngine and every presenter built
        // in setUpPage read them from the fields, not from the parameters.
        this.episode = episode;
        this.episodeMeta = episodeMeta;
        this.ticket = ticket;
        EventBuilder.track(episode, "fb_course_livepage_show", null, getContentWidth(), -1);
        // The engine must exist before setUpPage, since almost every presenter receives
        // replayEngine in its constructor.
        createReplayEngine();
        setUpPage();
    }

    /**
     * 创建replayEngine
     */
    public void createReplayEngine() {
        // Builds the engine arguments from the route fields plus the replay data version of the
        // loaded episode, so this throws if episode is still null.
        final ReplayEngineArgs args = new ReplayEngineArgs(kePrefix, bizId,
                episodeId, episode.getReplayDataVersion(), bizType, bizId, episodeMeta);
        replayEngine = LiveEngineManager.getInstance().createReplayEngine(
                ReplayActivity.this,
                FbAppConfig.getInstance().getAppKey(),
                FbAppConfig.getInstance().getVersionName(),
                0,
                args);
    }

    /**
     * 整个流程启动
     */
    public void setUpPage() {
        // View models come first because barPresenter takes replayViewModel and the center bar
        // listener writes marks through markViewModel; playback opens last because it needs
        // playerPresenter.
        initViewModels();
        initPresenters();
        startPlayerWithTicket();
    }

    public void initViewModels() {
        // The replay view model is keyed by course prefix, business id and type and the loaded
        // episode; the mark view model below uses the episode id instead of the episode object.
        replayViewModel = new ViewModelProviderFactory(this, new ReplayViewModel.Factory(kePrefix, bizId, bizType, episode)).get(ReplayViewModel.class);
        getSelf();
        markViewModel = new ViewModelProviderFactory(this, new MarkViewModel.Factory(kePrefix, episodeId, bizId, bizType)).get(MarkViewModel.class);
    }

    @Override
    public void initPresenters() {
        super.initPresenters();

        //触摸输入键盘逻辑
        InputComponent inputComponent = new InputComponent(this, getWindow(), binding.inputContainer);
        // Each component is added to listeners so the shared listener list tracks every part of
        // the page built here.
        listeners.add(inputComponent);


        //顶部导航逻辑
        actionBarPresenter = new ActionBarPresenter(binding.topBarContainer, episode, sizeProvider);
        actionBarPresenter.setTitle(episode.getTitle());
        // The favorite button appears and gets a FavoritePresenter only for episodes that allow
        // favoriting; otherwise it is hidden and no presenter is attached.
        if (episode.isCanFavorite()) {
            actionBarPresenter.setFavoritePresenter(new FavoritePresenter(this, actionBarPresenter, kePrefix, episodeId, bizId, bizType));
            actionBarPresenter.setFavoriteVisible(true);
        } else {
            actionBarPresenter.setFavoriteVisible(false);
        }
        if (isDownloadAvailable()) {
            actionBarPresenter.setDownloadVisible(true);
            downloadPresenter = new DownloadPresenter(this, actionBarPresenter, kePrefix, episode);
            // The action bar is seeded with the current download status for this episode id, so a
            // previously downloaded episode shows its state at once.
            actionBarPresenter.onStatus(downloadPresenter.getDownloadStatus(kePrefix, episode.getId()));
        } else {
            actionBarPresenter.setDownloadVisible(false);
        }
        listeners.add(actionBarPresenter);

        //底部导航条逻辑
        controlPresenter = new ReplayBottomBar(episode, sizeProvider,
                binding.landBottomBarContainer,
                binding.landRightArea,
                this,
                v -> {
                    ClickLogger.log(40011723L);
                    // In portrait the speed choice opens a side list; in landscape each tap just
                    // steps to the next speed via SpeedCycler.
                    if (ViewUtils.isPortrait(orientation)) {
                        // The shared speed table is copied before reversing so SpeedOptions.SPEEDS
                        // itself keeps its order; the list shows the reversed order.
                        float[] speedArray = FloatArrays.copy(SpeedOptions.SPEEDS);
                        FloatArrays.reverse(speedArray);
                        binding.speedSwitch.setSpeeds(speedArray,
                                playerPresenter.getPlaybackSpeed(),
                                speed -> {
                                    playerPresenter.setPlaybackSpeed(speed);
                                    binding.speedSwitch.setVisibility(View.GONE);
                                    // Only the six listed speeds map to a tracking label; any
                                    // other value leaves index empty, so no click event is sent
                                    // for it.
                                    String index = "";
                                    if (speed == 1.f) {
                                        index = "speed1.0";
                                    } else if (speed == 1.25f) {
                                        index = "speed1.25";
                                    } else if (speed == 1.5f) {
                                        index = "speed1.5";
                                    } else if (speed == 1.75f) {
                                        index = "speed1.75";
                                    } else if (speed == 2.0f) {
                                        index = "speed2.0";
                                    } else if (speed == 3.0f) {
                                        index = "speed3.0";
                                    }
                                    if (!StringUtils.isEmpty(index)) {
                                        EventBuilder.track(episode, "fb_course_live_click", index, getContentWidth(), getContentHeight());
                                    }
                                });
                        EventBuilder.track(episode, "fb_course_live_show", "倍速侧边栏", getContentWidth(), getContentHeight());
                        binding.speedSwitch.setVisibility(View.VISIBLE);
                    } else {
                        playerPresenter.setPlaybackSpeed(SpeedCycler.next(playerPresenter.getPlaybackSpeed()));
                    }
                },
                isLandScape -> {
                    // The toggle reports the requested landscape state; the lock flag is set
                    // opposite to it and the current orientation is re-applied so the base class
                    // lays out again under the new lock.
                    this.landscapeLocked = !isLandScape;
                    applyOrientation(orientation);
                    playerView.setFullscreenEnabled(!isLandScape);
                });
        //节能模式切换
        if (EpisodeFeatures.isKeTang(episode)) {
            controlPresenter.setLiveSwitch(ViewUtils.isPortrait(orientation), this::onTrafficSavingChanged);
        } else {
            controlPresenter.setLiveSwitch(false, null);
        }
        listeners.add(controlPresenter);

        loadEpisodeNodes();

        getSelf();
        //视频播放区逻辑
        playerView = new ReplayPlayerView(this, binding.videoArea);
        overlayView = playerView.getVideoImageView();
        playerView.bottomBar = controlPresenter;
        // The prepared callback clears chat messages; messagePresenter is only created a few lines
        // below, so the null check guards a callback that fires before it exists.
        playerPresenter = createPlayerPresenter(this, replayEngine, this, playerView, controlPresenter,
                kePrefix, bizId, bizType, episode, playMod -> {
                    if (messagePresenter != null) {
                        messagePresenter.clearMessages();
                    }
                });

        //互动麦逻辑
        micPresenter = new ReplayMicPresenter(this, replayEngine, this, playerView, episode, getContentWidth());
        // The scramble-mic helper is attached only for KeTang episodes, after micPresenter exists,
        // because the helper wraps it.
        if (EpisodeFeatures.isKeTang(episode)) {
            micPresenter.setScrambleMicHelper(new ScrambleMicHelper(this, replayEngine, micPresenter));
        }
        playerView.setMicPresenter(micPresenter);
        listeners.add(playerView);

        // 消息接口
        messagePresenter = new MessagePresenter(this, replayEngine);
        // 聊天相关
        chatPresenter = new VideoChatPanel(episode,
                sizeProvider,
                messagePresenter,
                micPresenter,
                binding.landRightArea,
                binding.portBottomArea,
                new ChatMessageHandler(this, messagePresenter, episode),
                new ChatActionHandler(this));
        listeners.add(chatPresenter);

        // 问题
        QuestionComponent questionComponent = new QuestionComponent(this, binding.questionContainer);
        questionComponent.setPresenter(new ReplayQuestionPresenter(this, replayEngine, questionComponent));
        listeners.add(questionComponent);

        getSelf();
        // 笔记
        notePresenter = new NotePresenter(this, binding.ketangNoteView);
        listeners.add(notePresenter);

        getSelf();
        //瞬间
        MarkListComponent markListComponent = new MarkListComponent(this, sizeProvider, kePrefix, episode, binding.markList,
                playerView, inputComponent, timestamp -> {
            if (playerPresenter != null) {
                playerPresenter.seekTo((int) (timestamp / 1000));
            }
        }, jsContext -> notePresenter.addNote(kePrefix, episode, jsContext));

        // 中部bar
        VideoCenterBarPresenter.CenterBarListener viewListener = new VideoCenterBarPresenter.CenterBarListener() {
            @Override
            public void onDismissed() {
                barPresenter.hideControls();
            }

            @Override
            public void onDoubt() {
                // Marks record the current keynote page and play position in milliseconds; addMark
                // gets type code 2 here and 1 for a key point.
                int episodeId = playerView.getKeynotePage();
                long ts = playerPresenter.getPlayProgressMillis();
                markViewModel.addMark(2, episodeId, ts);
            }

            @Override
            public void onKeypoint() {
                int episodeId = playerView.getKeynotePage();
                long ts = playerPresenter.getPlayProgressMillis();
                markViewModel.addMark(1, episodeId, ts);
            }

            @Override
            public void onScreenLockChanged(boolean on) {
                barPresenter.hideControls();
                binding.lockScreenCover.setVisibility(on ? View.VISIBLE : View.GONE);
                ToastUtils.show(on ? "屏幕已锁定" : "屏幕已解锁");
            }

            @Override
            public void onScreenshot() {
                getSelf();
                MenuLauncher.launch(ReplayActivity.this);
            }

            @Override
            public void onCustomMark() {
                // Page and position are captured when the button is tapped, so the mark points at
                // that moment even if the user types for a while before submitting.
                final int episodeId = playerView.getKeynotePage();
                final long ts = playerPresenter.getPlayProgressMillis();
                // canMark gates marking by timestamp; when it refuses, a toast asks the user not
                // to mark too often instead of opening the input box.
                if (markViewModel.canMark(ts)) {
                    // The text input is capped at 250 characters and its content is saved as a
                    // type 3 note mark.
                    inputComponent.showWithMaxLength(250, content -> markViewModel.addNoteMark(3, episodeId, ts, content, new SignSuccessObserver(episode, sizeProvider)));
                } else {
                    ToastUtils.show("不要频繁标记");
                }
            }
        };
        VideoCenterBarPresenter centerBarPresenter = new VideoCenterBarPresenter(episode, sizeProvider, binding.landCenterBarContainer, viewListener);
        listeners.add(centerBarPresenter);


        // 更多
        VideoTopBarMenu subtitleSwitch = new VideoTopBarMenu(binding.moreMenuContainer,
                new VideoTopBarMenu.Callback2() {

                    @Override
                    public void onSwitchChanged(String key, boolean switchState) {
                        // Turning scrolling subtitles on refreshes the message button; turning
                        // them off hides the top message straight away.
                        if (switchState) {
                            ToastUtils.show("滚动字幕已开启");
                            playerView.updateMessageButton();
                        } else {
                            ToastUtils.show("滚动字幕已关闭");
                            playerView.setTopMessageVisible(false);
                        }

                        EventBuilder.track(episode, "fb_course_live_click", "subtitle.switch", getContentWidth(), getContentHeight());
                    }

                    @Override
                    public String getPrefKey() {
                        // The preference key is per episode, so each episode remembers its own
                        // subtitle switch, for example episode 42 gives scroll.message.switch.42.
                        return String.format("%s%s", "scroll.message.switch.", episodeId);
                    }
                });
        // The menu starts hidden; barPresenter, bound below, controls when it shows.
        subtitleSwitch.hide();
        listeners.add(subtitleSwitch);
        barPresenter = new ReplayBarPresenter(this, replayViewModel, downloadPresenter, this, sizeProvider,
                actionBarPresenter,
                controlPresenter,
                centerBarPresenter,
                subtitleSwitch,
                markListComponent,
                isShow -> {
                    if (!isShow) {
                        removeLastWatchBubble();
                    }
                });
        subtitleSwitch.bind(barPresenter, brightnessPresenter, volumePresenter);

        // Binding happens only here because playerPresenter and barPresenter both exist only from
        // this point on.
        actionBarPresenter.bind(playerPresenter, barPresenter);
        controlPresenter.bindPresenters(playerPresenter, barPresenter);

        // Controls start hidden; onPlayerReady shows them once playback is ready.
        barPresenter.hideControls();

        initExercisePresenter(episode, actionBarPresenter);

        RedPacketFloatingView redPacketFloatingView = new RedPacketFloatingView(this, episode, replayEngine, binding.contentContainer);
        listeners.add(redPacketFloatingView);
        // The segment tips callback brings the controls back and returns true.
        SegmentComponent endTipsPresenter = new SegmentComponent(this, episode, actionBarPresenter.getRightContainer(), binding.contentContainer, () -> {
            barPresenter.showControls();
            return true;
        });
        listeners.add(endTipsPresenter);

        progressPresenter = new SeekPreviewComponent(binding.videoArea, binding.contentContainer);
        listeners.add(progressPresenter);
        // The room is laid out for the screen as it stands; a turn to landscape comes by onConfigurationChanged.
        orientation = getResources().getConfiguration().orientation;
        // applyOrientation also removes any last-watch bubble (see the override below), so
        // re-laying out never leaves a bubble at a stale position.
        applyOrientation(orientation);

        Mp4TouchEventController touchListener = new Mp4TouchEventController(binding.videoArea, new Mp4TouchEventController.TouchEventListener() {
            // Progress value at the start of a horizontal drag; zero means no drag start has been
            // recorded yet.
            private long startProgress = 0;
            private boolean dragging = false;

            @Override
            public boolean onSingleTap() {
                barPresenter.toggleControls();
                if (barPresenter.isControlsVisible()) {
                    // The page click is logged only when the tap made the controls visible, not
                    // when it hid them.
                    ClickLogger.log(40011710L, "page", getPageName());
                }
                return true;
            }

            @Override
            public void onLeftVerticalScroll(float distanceY) {
                // Left-side vertical scrolls adjust brightness and right-side ones adjust volume;
                // both gestures are ended together in onScrollEnd.
                brightnessView.onGesture(distanceY);
            }

            @Override
            public void onRightVerticalScroll(float distanceX) {
                volumeView.onGesture(distanceX);
            }

            @Override
            public boolean onDoubleTap() {
                playerPresenter.togglePlayback();
                return true;
            }

            @Override
            public void onScrollEnd() {
                brightnessView.onGestureEnd();
                volumeView.onGestureEnd();
                // The seek happens once, when the drag ends, using the progress the bar was moved
                // to, rather than on every scroll step.
                if (dragging) {
                    dragging = false;
                    startProgress = 0;
                    exitPip();
                    playerPresenter.seekTo(controlPresenter.getProgress());
                }
            }

            @Override
            public void onHorizontalScroll(float distanceX) {
                if (!dragging) {
                    dragging = true;
                    // The progress timer is stopped on the first step of the drag so periodic
                    // updates do not overwrite the position being dragged.
                    playerPresenter.stopProgressTimer();
                }
                int maxProgress = controlPresenter.getMax();
                if (startProgress == 0) {
                    startProgress = controlPresenter.getProgress();
                }
                // 横向滑动距离按比例换算为进度
                int newProgress = (int) (startProgress + (distanceX * 180));
                newProgress = newProgress < 0 ? 0 : newProgress;
                newProgress = newProgress > maxProgress ? maxProgress : newProgress;
                // The preview shows forward when the new value is at or past the start, and
                // backward otherwise.
                updateProgress(maxProgress, newProgress, newProgress - startProgress >= 0L);
                controlPresenter.updateProgress(newProgress, maxProgress);
            }
        });
        touchListener.attach();
        //录屏
        EpisodeTrackingHelper.trackEnterEpisode(episode, kePrefix, bizType, bizId, false, getIntent());

        // The screen cast component resumes right away; its callback restarts playback through
        // playerPresenter if that exists.
        screenCastComponent = new ScreenCastComponent(this, this,
                binding.videoArea, () -> {
            if (playerPresenter != null) {
                playerPresenter.startPlayback();
            }
        });
        screenCastComponent.onResume();
    }

    @Override
    public void onPlayerReady() {
        dismissLoadingDialog();
        barPresenter.showControls();
        // Without the orientation guide the last-watch bubble is shown at once; otherwise the
        // guide is posted 50 ms later and the bubble follows when the guide finishes.
        if (!OrientationGuide.shouldShow()) {
            showLastWatchBubble();
            return;
        }
        binding.videoArea.postDelayed(() -> {
            // If the chat tab view is not available yet, the guide is skipped and only the bubble
            // is shown.
            if (chatPresenter.getChatTabView() == null) {
                showLastWatchBubble();
                return;
            }
            new OrientationGuide(this, controlPresenter.findViewById(R.id.bottom_bar_orientation_switch),
                    this::showLastWatchBubble).show();
        }, 50L);
    }

    @Override
    public boolean isPipMode() {
        // The page counts as PiP mode when the bottom bar's video flag is off.
        return !controlPresenter.videoOn;
    }

    @Override
    public void setPipMode(boolean pip) {
        // When the live switch is enabled, the bottom bar toggles video and drives the change;
        // otherwise traffic-saving mode is applied directly.
        if (controlPresenter != null && controlPresenter.isLiveEnabled()) {
            controlPresenter.setVideoOn(!pip);
        } else {
            onTrafficSavingChanged(pip);
        }
    }

    @Override
    public void applyOrientation(int orientation) {
        super.applyOrientation(orientation);
        // Any orientation change drops the last-watch bubble, because its margins were computed
        // from the old thumb position and screen height.
        removeLastWatchBubble();
    }

    public ReplayPlayerPresenter createPlayerPresenter(FbActivity activity, ReplayEngine replayEngine, PlayerPresenter.Host lifecycle2,
                                                       PlayerPresenter.PlayerCallback progressListener, ReplayBarPresenter.ReplayBarView fastForwardRewindListener,
                                                       String prefix, long bizId, int bizType, Episode episode, Callback<Integer> onPrepared) {
        // The player presenter receives the content width value and this activity as host,
        // progress callback and bar view; onPrepared runs when the player reports a play mode.
        ReplayPlayerPresenter replayPlayerPresenter = new ReplayPlayerPresenter(activity, replayEngine, getContentWidth(), lifecycle2, progressListener,
                fastForwardRewindListener, prefix, bizId, bizType, episode, onPrepared);
        return replayPlayerPresenter;
    }

    public void onTrafficSavingChanged(boolean on) {
        playerView.setMainVideoMode(!on);
        if (replayEngine != null) {
            // The engine receives the flag as is: entering saving mode (on = true) passes true.
            replayEngine.enterVideoTrafficSavingMode(on);
        }
        if (replayEngine != null && replayEngine.getRoomInfo() != null) {
            RoomInfo roomInfo = replayEngine.getRoomInfo();
            // When the large video belongs to the teacher, the teacher speaker is looked up;
            // otherwise the speaker for the large uid is. Video is only toggled if that speaker
            // exists.
            final boolean largeVideo = roomInfo.getLargeUid() == roomInfo.getTeacherId();
            if ((largeVideo ? roomInfo.getTeacherSpeaker()
                    : roomInfo.getSpeakerByUid(roomInfo.getLargeUid())) != null) {
                VideoTrafficHelper.setVideoEnabled(replayEngine, !on);
                // Only rooms with video style 4 need the mic view refreshed after the video
                // toggle, and only once micPresenter exists.
                final boolean isViaRoomType = roomInfo.getVideoStyle() == 4;
                if (isViaRoomType && micPresenter != null) {
                    micPresenter.updateMicView(roomInfo);
                }
            }
        }
    }

    public void loadEpisodeNodes() {
        LotteryService.getApi().getEpisodeNodeTree(kePrefix, episodeId, bizId, bizType)
                .subscribe(new BaseRspObserver<NodeWrapper<EpisodeNode>>(this) {
                    @Override
                    public void onFailed(int code, Throwable throwable) {
                        super.onFailed(code, throwable);
                    }

                    @Override
                    public void onData(@NonNull NodeWrapper<EpisodeNode> nodeWrapper) {
                        // A null or childless node tree leaves episodeListPresenter null and no
                        // PPT click listener, so the course picker and the next-episode lookup in
                        // showEndWindow stay unavailable.
                        if (nodeWrapper == null || CollectionUtils.isEmpty(nodeWrapper.getChildren())) {
                            return;
                        }
                        ReplayActivity.this.getSelf();
                        ReplayActivity.this.episodeListPresenter = new EpisodeListPanel(ReplayActivity.this,
                                binding.episodeNodeContainer,
                                sizeProvider, kePrefix, episode, nodeWrapper);
                        if (controlPresenter != null) {
                            // Tapping the PPT button logs the click, opens the episode list panel
                            // and hides the controls so they do not cover the panel.
                            controlPresenter.setPptClickListener(new Callback<Void>() {
                                @Override
                                public void accept(Void v) {
                                    EventBuilder.track(episode, "fb_course_live_click", "select.course", getContentWidth(), getContentHeight());
                                    episodeListPresenter.show();
                                    if (barPresenter != null) {
                                        barPresenter.hideControls();
                                    }
                                }
                            });
                        }
                    }
                });
    }

    public void initExercisePresenter(@NonNull Episode episode, ActionBarPresenter actionBarPresenter) {
        // Exercises are added only for episodes that have them; the panel gets the orientation at
        // creation time, not later changes.
        if (EpisodeFeatures.hasExercise(episode)) {
            getSelf();
            listeners.add(new KeTangExercisePresenter(
                    ReplayActivity.this,
                    actionBarPresenter,
                    ViewUtils.isPortrait(orientation),
                    binding.groupRankContainer,
                    episodeId,
                    bizId,
                    bizType,
                    false,
                    replayEngine));
        }
    }

    // Non-null while the end dialog exists; onDismiss clears it, and onActivityResult only pushes
    // a score into it while it is showing.
    public EpisodeEndDialog commentDialog;
    public EpisodeListPanel episodeListPresenter;

    public final void showEndWindow(boolean result) {
        // Without the episode list there is no next episode, so nextEpisodeId falls back to 0 and
        // the dialog offers only a return to the list.
        final long nextEpisodeId = episodeListPresenter != null ? episodeListPresenter.getNextEpisodeId(episodeId) : 0;
        String windowType = "";
        // Window type priority: a scoring dialog wins, then a next-episode offer, then the plain
        // end. For example, result false with next id 57 gives nextepisode.win, and the positive
        // button plays 57.
        if (result) {
            windowType = "comment.win";
        } else if (nextEpisodeId > 0) {
            windowType = "nextepisode.win";
        } else {
            windowType = "normal.win";
        }

        getSelf();
        EpisodeEndDialog.Builder dialogBuilder = new EpisodeEndDialog.Builder(ReplayActivity.this);
        dialogBuilder.dialogManager(getDialogManager());
        dialogBuilder.title(result ? "给老师评分" : "课程回放已结束");
        dialogBuilder.showScore(result);
        dialogBuilder.positiveText(nextEpisodeId > 0 ? "播放下一节" : "返回列表");
        // The negative button exists only when a next episode exists; otherwise the single
        // positive button returns to the list.
        dialogBuilder.negativeText(nextEpisodeId > 0 ? "返回列表" : null);
        // The dialog cannot be cancelled, so the user must pick a button or score before leaving.
        dialogBuilder.cancelable(false);
        // windowType is copied into a final local so the listener's tracking events can report it.
        final String finalWindowType = windowType;
        dialogBuilder.listener(new EpisodeEndDialog.Listener() {
            @Override
            public void onPositiveClick() {
                if (nextEpisodeId > 0) {
                    getSelf();
                    episodeListPresenter.playEpisode(ReplayActivity.this, kePrefix, nextEpisodeId);
                } else {
                    finish();
                }

                EventTracker tracker = EventBuilder.create(episode, getContentWidth(), getContentHeight());
                tracker.put("element_content", "next.episode");
                tracker.put("window_type", finalWindowType);
                tracker.send("fb_course_window_click");
            }

            @Override
            public void onNegativeClick() {
                finish();

                EventTracker tracker = EventBuilder.create(episode, getContentWidth(), getContentHeight());
                tracker.put("element_content", "back");
                tracker.put("window_type", finalWindowType);
                tracker.send("fb_course_window_click");
            }

            @Override
            public void onScore(float score) {
                getSelf();
                // Scoring opens the comment screen with the chosen score; its result comes back
                // through onActivityResult under request code 101.
                TeacherClickTracker.openComment(ReplayActivity.this, episode, "play_page_mp4", null, score, true);

                EventTracker tracker = EventBuilder.create(episode, getContentWidth(), getContentHeight());
                tracker.put("element_content", "comment");
                tracker.put("window_type", finalWindowType);
                tracker.send("fb_course_window_click");
            }

            @Override
            public void onDismiss() {
                commentDialog = null;
            }
        });
        commentDialog = dialogBuilder.build();
        commentDialog.show();

        EventTracker tracker = EventBuilder.create(episode, getContentWidth(), getContentHeight());
        tracker.put("window_type", windowType);
        tracker.send("fb_course_window_show");
    }

    @Override
    public void onEnterRoomFailed() {
        dismissLoadingDialog();
        showErrorMessage("进入教室失败，请稍后重试");
    }

    @Override
    public void onPlayFinished() {
        LotteryService.getApi().getMyComments(kePrefix, episodeId)
                .subscribeOn(Schedulers.io())
                .observeOn(MainScheduler.mainThread())
                .subscribe(new BaseRspObserver<Object>() {
                    @Override
                    public void onData(@NonNull Object commentResult) {
                        // A null comment result means the user has not commented yet, so the
                        // dialog asks for a score; any load failure falls back to the plain end
                        // dialog.
                        showEndWindow(commentResult == null);
                    }

                    @Override
                    public void onFailed(int code, Throwable throwable) {
                        showEndWindow(false);
                    }
                });
    }

    @Override
    public void onEngineLoading() {
        showLoadingDialog(false);
    }

    @Override
    public void updateProgress(long maxMs, long currentMs, boolean isFastForward) {
        // Shows the seek preview with the target position and direction, and drops the last-watch
        // bubble so it does not overlap the preview.
        progressPresenter.show(maxMs, currentMs, isFastForward);
        removeLastWatchBubble();
    }

    @Override
    public void exitPip() {
        progressPresenter.hide();
        removeLastWatchBubble();
    }

    @Override
    public void startPlayback() {
        showLoadingDialog(false);
        final boolean downloaded = ReplayDataLoader.hasLocalData(kePrefix, episodeId);
        final ApiObservable<Map<String, Object>> observable;
        // Local data is used only when the page was opened from the download list and local data
        // exists; otherwise it loads by episode object if present, else by ids.
        if (StringUtils.equals(from, "download_episode_list") && downloaded) {
            observable = ApiObservable.just(ReplayDataLoader.loadLocalData(kePrefix, episodeId));
        } else {
            observable = episode != null
                    ? ReplayDataLoader.loadByEpisode(kePrefix, episode)
                    : ReplayDataLoader.loadById(kePrefix, episodeId, bizId, bizType);
        }

        // Context for load logging: play type, episode id, entry source when non-empty, and
        // whether local data existed; an error message is added on failure.
        final Map<String, String> extraData = new HashMap<>();
        extraData.put("play_type", "replay");
        extraData.put("episode_id", String.valueOf(episodeId));
        if (!StringUtils.isEmpty(from)) {
            extraData.put("from", from);
        }
        extraData.put("has_local_video_data", String.valueOf(downloaded));

        observable.subscribe(new BaseObserver<Map<String, Object>>() {
            @Override
            public void onFailed(int code, Throwable throwable) {
                dismissLoadingDialog();
                final String errorMessage = throwable.getMessage();
                // Errors that BaseObserver already handled get no extra dialog, but the failure is
                // still logged.
                if (BaseObserver.isHandled(code, throwable)) {
                    // do nothing
                } else {
                    showErrorDialog("数据加载失败", errorMessage);
                }
                extraData.put("error_message", errorMessage);
                VideoLog.logVideoLoadFailed(extraData);
            }

            @Override
            public void onSuccess(@NonNull Map<String, Object> dataMap) {
                dismissLoadingDialog();
                // The result map is keyed by each class's simple name; these lookups depend on the
                // loaders using the same keys.
                Episode episode = (Episode) dataMap.get(Episode.class.getSimpleName());
                EpisodeMeta episodeMeta = (EpisodeMeta) dataMap.get(EpisodeMeta.class.getSimpleName());
                Ticket ticket = (Ticket) dataMap.get(Ticket.class.getSimpleName());
                onEpisodeLoaded(episode, episodeMeta, ticket);
                VideoLog.logVideoLoadSuccess(extraData);
            }
        });

    }

    @Override
    public int getContentWidth() {
        // Constant value passed as the width argument to every tracking call and to the player and
        // mic presenters.
        return 2;
    }

    @Override
    public int getContentHeight() {
        // Portrait and landscape report different constant heights to tracking calls.
        return ViewUtils.isPortrait(orientation) ? 12 : 11;
    }

    @Override
    public String getPageName() {
        return "lecture.play";
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // The note presenter sees every touch first; once it consumes one, no view in the activity
        // receives it.
        if (notePresenter != null && notePresenter.interceptTouchEvent(event)) {
            return true;
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Screen casting gets the first chance at activity results; a consumed result skips the
        // rest, including the super call.
        if (screenCastComponent != null && screenCastComponent.onActivityResult(requestCode, resultCode, data)) {
            return;
        }
        // Request 101 carries a comment score back; it is applied only when data exists and the
        // end dialog is still showing, with the score defaulting to 0 and a flag set when the
        // result is not OK.
        if (requestCode == 101) {
            if (data == null) {
                // do nothing
            } else {
                if (commentDialog != null && commentDialog.isShowing()) {
                    final float score = data.getFloatExtra("episode_comment_score", 0);
                    commentDialog.updateScore(score, resultCode != Activity.RESULT_OK);
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // In portrait, back closes the page; in landscape it rotates back instead of leaving.
        if (ViewUtils.isPortrait(orientation)) {
            finish();
        } else {
            onRotateClick();
        }
    }


    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ClickLogger.log(40011712L, "page", getPageName());
        // Tags the log context with the course prefix and episode id.
        LogUtils.setKey("course", kePrefix);
        LogUtils.setKey("episode_id", episodeId);
    }

    @Override
    public void finish() {
        if (playerPresenter != null) {
            // The watch result is saved before the engine pauses, while the player still holds its
            // current position.
            playerPresenter.setWatchResult(this);
        }
        // Pause is skipped once the engine reports itself released.
        if (replayEngine != null && !replayEngine.isRelease()) {
            replayEngine.pause();
        }
        super.finish();
    }

    public void startPlayerWithTicket() {
        if (playerPresenter != null) {
            // Does nothing if presenters were not built; it relies on the ticket stored by
            // onEpisodeLoaded.
            playerPresenter.openMedia(ticket);
        }
    }

    public final void showLastWatchBubble() {
        int targetProgress = WatchProgressStore.getLastWatchSeconds(episode);
        // Seeks to the saved last-watch second only when the player accepts that position; the
        // bubble is placed 100 ms later, after the seek moves the progress thumb.
        if (playerPresenter.isValidSeekPosition(WatchProgressStore.getLastWatchSeconds(episode))) {
            playerPresenter.seekTo(targetProgress);
            new Handler().postDelayed(() -> {
                int[] position = controlPresenter.getThumbLocation();
                // A missing location or a zero coordinate means the thumb is not laid out yet, so
                // no bubble is added.
                if (position == null || position.length < 2 || position[0] == 0 || position[1] == 0) {
                    return;
                }
                lastWatchBubbleView = VideoLastWatchProgressBubbleViewBinding.inflate(getLayoutInflater()).getRoot();
                ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT) {{
                    bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
                    leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
                    int bubbleWidth = DensityUtils.dp2px(102f);
                    // Centers the bubble over the thumb and sets its bottom at the thumb's height.
                    // For example, with the thumb at (500, 1800), a 2000 px screen and 102 dp
                    // converting to 306 px, the left margin is 347 and the bottom margin is 200.
                    setMargins(position[0] - bubbleWidth / 2, 0, 0, ScreenUtils.getScreenHeight() - position[1]);
                }};
                binding.getRoot().addView(lastWatchBubbleView, layoutParams);
            }, 100);
        }
    }

    public final void removeLastWatchBubble() {
        if (lastWatchBubbleView != null) {
            // Called on orientation changes, seek previews, drag ends and control hiding; clearing
            // the field afterwards keeps a later call from removing a view twice.
            binding.getRoot().removeView(lastWatchBubbleView);
            lastWatchBubbleView = null;
        }
    }

}
