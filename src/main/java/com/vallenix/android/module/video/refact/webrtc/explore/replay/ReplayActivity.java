/*
 * Plays back a recorded class episode with its replayed chat, marks and on-screen controls.
 * startPlayback loads the episode, its metadata and a ticket, either from local data or by id.
 * onEpisodeLoaded then stores them, builds the replay engine and runs initComponents, which
 * creates the view models, then the presenters, and last opens the media with the ticket. Engine
 * callbacks feed chat messages, the top message, ban state and video frames into the message
 * presenter, while the bar presenter ties the top, bottom, center and more-menu bars together.
 * Gesture, marking, speed and screen-cast handlers all act on the shared player presenter, and a
 * last-watch bubble placed after the player is ready is removed once progress is updated.
 */
package com.vallenix.android.module.video.refact.webrtc.explore.replay;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.business.ke.data.Episode;
import com.vallenix.android.business.ke.downloader.EpisodeDownloadMeta;
import com.vallenix.android.common.FbAppConfig;
import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.module.video.R;
import com.vallenix.android.module.video.databinding.VideoLastWatchProgressBubbleViewBinding;
import com.vallenix.android.module.video.play.page.common.download.DownloadPresenter;
import com.vallenix.android.module.video.play.page.common.input.InputComponent;
import com.vallenix.android.module.video.play.page.common.mark.MarkListComponent;
import com.vallenix.android.module.video.play.page.common.mark.MarkViewModel;
import com.vallenix.android.module.video.play.page.common.screencast.ScreenCastComponent;
import com.vallenix.android.module.video.play.page.webrtc.green.BaseGreenActivity;
import com.vallenix.android.module.video.refact.webrtc.common.PlayerPresenter;
import com.vallenix.android.module.video.refact.webrtc.explore.view.message.ExploreMessageView;
import com.vallenix.android.module.video.refact.webrtc.replay.ReplayBarPresenter;
import com.vallenix.android.module.video.refact.webrtc.replay.ReplayPlayerPresenter;
import com.vallenix.android.retrofit.exception.ApiRspContentException;
import com.vallenix.android.retrofit.observer.BaseObserver;
import com.vallenix.android.router.annotation.PathVariable;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;
import com.vallenix.android.truman.common.data.EpisodeMeta;
import com.vallenix.android.truman.common.data.Message;
import com.vallenix.android.truman.common.data.RoomInfo;
import com.vallenix.android.truman.common.data.Ticket;
import com.vallenix.android.truman.common.data.YUVData;
import com.vallenix.android.truman.engine.CallbackListener;
import com.vallenix.android.truman.engine.ReplayEngine;

import java.util.HashMap;
import java.util.Map;

import unnamed.ActionBarPresenter;
import unnamed.ApiObservable;
import unnamed.VideoTopBarMenu;
import unnamed.VideoLog;
import unnamed.ViewModelProviderFactory;
import unnamed.AccountManager;
import unnamed.VideoCenterBarPresenter;
import unnamed.MessageDialog;
import unnamed.MenuLauncher;
import unnamed.Callback;
import unnamed.ChatMessageUtils;
import unnamed.ClickLogger;
import unnamed.FavoritePresenter;
import unnamed.DownloadRecordUtils;
import unnamed.LiveEngineManager;
import unnamed.LiveViewModel;
import unnamed.MessagePresenter;
import unnamed.Mp4TouchEventController;
import unnamed.ReplayDataLoader;
import unnamed.ReplayBottomBar;
import unnamed.ReplayEngineArgs;
import unnamed.ReplayViewModel;
import unnamed.SeekPreviewComponent;
import unnamed.SignSuccessObserver;
import unnamed.SizeProvider;
import unnamed.SpeedCycler;
import unnamed.SpeedOptions;
import unnamed.ViewUtils;
import unnamed.FloatArrays;
import unnamed.EventBuilder;
import unnamed.ScreenUtils;
import unnamed.DensityUtils2;
import unnamed.StringUtils;
import unnamed.StringUtils2;
import unnamed.ResultCallback3;
import unnamed.ToastUtils;
import unnamed.WatchProgressStore;

@Route({"/webrtc/offline/explore/{kePrefix}/episode/{episodeId}"})
public class ReplayActivity
        extends BaseGreenActivity {
    // --- fields (view models, presenters, state) ---
    public LiveViewModel episodeViewModel;
    // Message presenter used by engine callbacks, the message-view delegate, marking and gestures;
    // it is created in initPresenters, so it is null until an episode has loaded.
    public MessagePresenter chatPresenter;
    public ReplayViewModel replayInfoViewModel;
    public ScreenCastComponent screenCastComponent;
    // Stays null when downloadEnable is false, and is then handed to the bar presenter as null.
    public DownloadPresenter downloadPresenter;
    // Coordinates the top, bottom, center and more-menu bars; its boolean callback removes the
    // last-watch bubble whenever it reports false.
    public ReplayBarPresenter barPresenter;
    // Bottom bar whose progress a horizontal drag moves; at the end of the drag that progress is
    // what seekTo receives.
    public ReplayBottomBar playbackPresenter;
    public ReplayPlayerPresenter playerPresenter;
    // Seek preview shown while dragging and hidden again by exitPip.
    public SeekPreviewComponent progressBar;
    public MarkViewModel markViewModel;
    // Holds the last-watch bubble while it is attached to the root layout and is null otherwise;
    // removeLastWatchBubble keeps the view and this field in step.
    public View lastWatchBubbleView;

    // The route's two placeholders share names with the two @PathVariable fields; the remaining
    // inputs are @RequestParam fields.
    @PathVariable
    public String kePrefix;
    @PathVariable
    public long episodeId;
    @RequestParam
    public long bizId;
    @RequestParam
    public int bizType;
    // Compared with "download_episode_list" in startPlayback to choose local data, and added to
    // the load report when it is not empty.
    @RequestParam
    public String from;
    // Defaults to true, so the download button shows unless the request sets this to false.
    @RequestParam
    public boolean downloadEnable = true;

    // The engine and this metadata are both null until onEpisodeLoaded; initEngine builds the
    // engine from the loaded episode and metadata.
    public ReplayEngine replayEngine;
    public EpisodeMeta episodeMeta;

    @Override
    public String getPageName() {
        return "lecture.play";
    }

    // Fixed at 2; it is passed to the player presenter and to every tracked event.
    @Override
    public int getContentWidth() {
        return 2;
    }

    // The value depends only on orientation, 12 in landscape and 11 otherwise, and is sent with
    // the tracked click and show events.
    @Override
    public int getContentHeight() {
        return ViewUtils.isLandscapeOrientation(this.orientation) ? 12 : 11;
    }

    // Runs once the player can play: it closes the loading dialog opened in startPlayback, shows
    // the controls, and then tries the last-watch seek and bubble.
    @Override
    public void onPlayerReady() {
        this.dismissLoadingDialog();
        this.barPresenter.showControls();
        this.showLastWatchProgress();
    }

    // Order matters. View models come first because the bar presenter takes replayInfoViewModel,
    // and resumePlayback runs last because it needs playerPresenter and the ticket.
    public void initComponents() {
        this.initViewModels();
        this.initPresenters();
        this.resumePlayback();
    }

    // Seeks to the last watched position and points a bubble at it on the progress bar
    public final void showLastWatchProgress() {
        // Example: a stored 600 seconds is seeked to only if isValidSeekPosition accepts it;
        // otherwise nothing moves and no bubble appears.
        int lastPosition = WatchProgressStore.getLastWatchSeconds(this.episode);
        if (this.playerPresenter.isValidSeekPosition(WatchProgressStore.getLastWatchSeconds(this.episode))) {
            this.playerPresenter.seekTo(lastPosition);
            // The thumb location is read 100 ms after the seek; a null or short array, or a zero
            // coordinate, skips the bubble.
            new Handler().postDelayed(() -> {
                int[] location = this.playbackPresenter.getThumbLocation();
                if (location != null && location.length >= 2 && location[0] != 0 && location[1] != 0) {
                    this.lastWatchBubbleView = VideoLastWatchProgressBubbleViewBinding.inflate(this.getLayoutInflater()).getRoot();
                    ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(-2, -2);
                    layoutParams.leftToLeft = 0;
                    layoutParams.bottomToBottom = 0;
                    // Half of 102 dp is subtracted from the thumb's x. At 3 px per dp that is 306
                    // px, so a thumb at x=500 gives a left margin of 500-153=347. The bottom
                    // margin is the screen height minus the thumb's y.
                    int marginStart = DensityUtils2.dp2px(102.0f);
                    layoutParams.setMargins(location[0] - marginStart / 2, 0, 0, ScreenUtils.getScreenHeight() - location[1]);
                    // The params pin the bubble to the parent's left and bottom (0 is the
                    // ConstraintLayout parent id), with wrap-content size from the -2 values.
                    this.binding.getRoot().addView(this.lastWatchBubbleView, layoutParams);
                }
            }, 100L);
        }
    }

    // Does nothing if the presenters were not built; otherwise it opens the media with the ticket
    // stored by onEpisodeLoaded.
    public final void resumePlayback() {
        if (this.playerPresenter != null) {
            this.playerPresenter.openMedia(ticket);
        }
    }

    // Needs episode and episodeMeta from onEpisodeLoaded, and bizId fills two argument slots. This
    // runs before initComponents so that createPlayerPresenter receives this engine.
    public void initEngine() {
        ReplayEngineArgs params = new ReplayEngineArgs(kePrefix, bizId, episodeId, episode.getReplayDataVersion(), bizType, bizId, episodeMeta);
        this.replayEngine = LiveEngineManager.getInstance().createReplayEngine(this, FbAppConfig.getInstance().getAppKey(), FbAppConfig.getInstance().getVersionName(), 0, params);
        this.replayEngine.addCallbackListener(new CallbackListener()
        {

            // Chat shows as banned when all messages are banned or the current user's id is
            // banned, and as unbanned otherwise.
            @Override
            public void onRoomInfo(RoomInfo roomInfo) {
                ReplayActivity.this.chatPresenter.setTeacherVideoOpened(roomInfo.isTeacherVideoOpened());
                if (roomInfo.isBanAllMessage() || roomInfo.isUserChatBanned(AccountManager.getInstance().getUserId())) {
                    ReplayActivity.this.chatPresenter.showBanned();
                } else {
                    ReplayActivity.this.chatPresenter.showUnbanned();
                }
            }

            // Each frame goes to the chat presenter; width and height are not used.
            @Override
            public void onVideoYUV(int width, int height, YUVData.Frame frame) {
                ReplayActivity.this.chatPresenter.onVideoFrame(frame);
            }

            // Hides the top message bar (8 is View.GONE) and clears the presenter's copy, so both
            // are empty together.
            @Override
            public void onTopMessageCanceled() {
                ReplayActivity.this.binding.portTopMessageContainer.setVisibility(8);
                ReplayActivity.this.chatPresenter.setTopMessage(null);
            }

            // Only the action flag is used, and it goes to the same setter that onRoomInfo uses
            // for the teacher video.
            @Override
            public void onDeviceEvent(int mediaType, boolean extraValue, boolean action) {
                ReplayActivity.this.chatPresenter.setTeacherVideoOpened(action);
            }

            // Every message goes to the presenter and to the portrait message view; only message
            // type 1 also becomes the top message.
            @Override
            public void onChatMessagedReceived(@NonNull Message chatMessage) {
                ReplayActivity.this.chatPresenter.addMessage(chatMessage);
                ReplayActivity.this.binding.portMessageView.onNewMessage(chatMessage);
                if (1 == chatMessage.getMessageType()) {
                    int userType = chatMessage.getUserType();
                    // User types 14, 4 and 1 each set their own background color; any other user
                    // type keeps whatever background the container already has.
                    if (userType == 14) {
                        ReplayActivity.this.binding.portTopMessageContainer.setBackgroundColor(Color.parseColor("#F2FFF9F0"));
                    } else if (userType == 4) {
                        ReplayActivity.this.binding.portTopMessageContainer.setBackgroundColor(Color.parseColor("#F2F4F7FF"));
                    } else if (userType == 1) {
                        ReplayActivity.this.binding.portTopMessageContainer.setBackgroundColor(Color.parseColor("#F2FFF5F0"));
                    }
                    ReplayActivity.this.binding.portTopMessage.setText(ChatMessageUtils.formatMessage(false, ReplayActivity.this.binding.portTopMessage, chatMessage));
                    // 0 is View.VISIBLE; the container shows only after its text has been set.
                    ReplayActivity.this.binding.portTopMessageContainer.setVisibility(0);
                    ReplayActivity.this.chatPresenter.setTopMessage(chatMessage);
                }
            }

            // System messages take the same path as chat messages, so a type 1 system message also
            // becomes the top message.
            @Override
            public void onSystemMessage(@NonNull Message chatMessage) {
                onChatMessagedReceived(chatMessage);
            }
        });
    }

    public void initViewModels() {
        String kePrefix = this.kePrefix;
        long bizId = this.bizId;
        int bizType = this.bizType;
        Episode episode = this.episode;
        // Both view models use the same prefix and biz values; the mark model is keyed by
        // episodeId rather than by the episode object.
        ReplayViewModel.Factory factory = new ReplayViewModel.Factory(kePrefix, bizId, bizType, episode);

        this.replayInfoViewModel = new ViewModelProviderFactory(this, factory).get(ReplayViewModel.class);
        MarkViewModel.Factory markViewModelFactory = new MarkViewModel.Factory(kePrefix, episodeId, bizId, bizType);
        this.markViewModel = new ViewModelProviderFactory(getSelf(), markViewModelFactory).get(MarkViewModel.class);
    }

    @Override
    public void initPresenters() {
        // The base class runs first, and sizeProvider, orientation, listeners and the brightness
        // and volume presenters used below are all inherited from it.
        super.initPresenters();
        SizeProvider pageContext = this.sizeProvider;
        Window window = this.getWindow();
        ViewGroup inputParent = findViewById(R.id.video_input_container);
        InputComponent inputComponent = new InputComponent(this, window, inputParent);
        this.listeners.add(inputComponent);
        final ActionBarPresenter topBarPresenter = new ActionBarPresenter(this.binding.videoTopBarContainer, this.episode, pageContext);
        // Favorite shows only when the episode allows it. Download shows only when downloadEnable
        // is true, and the top bar then starts from this episode's current download status.
        if (this.episode.isCanFavorite()) {
            topBarPresenter.setFavoritePresenter(new FavoritePresenter(this, topBarPresenter, this.kePrefix, this.episodeId, this.bizId, this.bizType));
            topBarPresenter.setFavoriteVisible(true);
        } else {
            topBarPresenter.setFavoriteVisible(false);
        }
        if (this.downloadEnable) {
            topBarPresenter.setDownloadVisible(true);
            this.downloadPresenter = new DownloadPresenter(this, topBarPresenter, this.kePrefix, this.episode);
            topBarPresenter.onStatus(this.downloadPresenter.getDownloadStatus(this.kePrefix, this.episode.getId()));
        } else {
            topBarPresenter.setDownloadVisible(false);
        }
        this.listeners.add(topBarPresenter);
        Episode episode = this.episode;
        ViewGroup bottomBarParent = findViewById(R.id.video_land_bottom_bar_container);
        // In landscape, the speed panel opens with the values from FloatArrays.copy, sorted, and a
        // show event is tracked. Picking a speed sets it and hides the panel, but tracks a click
        // only for 1.0, 1.25, 1.5, 1.75, 2.0 or 3.0. In portrait, SpeedCycler.next picks the next
        // speed directly instead.
        Callback<Void> callback = (Callback<Void>) v -> { ClickLogger.log(40011723L); if (ViewUtils.isLandscapeOrientation(orientation)) { final float[] speeds = FloatArrays.copy(SpeedOptions.SPEEDS); FloatArrays.sort(speeds); binding.speedSwitch.setSpeeds(speeds, ReplayActivity.this.playerPresenter.getPlaybackSpeed(), f -> { ReplayActivity.this.playerPresenter.setPlaybackSpeed(f); binding.speedSwitch.setVisibility(8); String str = ""; if (f == 1.0f) { str = "speed1.0"; } else if (f == 1.25f) { str = "speed1.25"; } else if (f == 1.5f) { str = "speed1.5"; } else if (f == 1.75f) { str = "speed1.75"; } else if (f == 2.0f) { str = "speed2.0"; } else if (f == 3.0f) { str = "speed3.0"; } if (!StringUtils2.isEmpty(str)) { EventBuilder.track(ReplayActivity.this.episode, "fb_course_live_click", str, getContentWidth(), getContentHeight()); } }); EventBuilder.track(ReplayActivity.this.episode, "fb_course_live_show", "倍速侧边栏", getContentWidth(), getContentHeight()); binding.speedSwitch.setVisibility(0); } else { ReplayActivity.this.playerPresenter.setPlaybackSpeed(SpeedCycler.next(ReplayActivity.this.playerPresenter.getPlaybackSpeed())); }};
        Callback<Boolean> callbackReset = (Callback<Boolean>) b2 -> ClickLogger.log(40011751L, "course", "回放课");
        this.playbackPresenter = new ReplayBottomBar(episode, pageContext, bottomBarParent, null, this, callback, callbackReset);
        this.listeners.add(this.playbackPresenter);
        ExploreMessageView.Delegate delegate = new ExploreMessageView.Delegate()
        {

            @Override
            public void onInputClosedChanged(boolean closed) {
                ReplayActivity.this.episodeViewModel.setInputClosed(closed);
            }

            @Override
            public void onAtMeClick() {
                ReplayActivity.this.chatPresenter.onAtMeClicked();
                ReplayActivity.this.binding.portMessageView.clearAtMe();
            }

            @Override
            public boolean isLive() {
                return false;
            }

            @Override
            public void onInputClick() {
            }
        };
        this.chatPresenter = new MessagePresenter(this.getSelf(), this.binding.videoArea, this.binding.networkWeakTip, null, delegate);
        // Input starts disabled with its button hidden. It is enabled again by a single tap that
        // hides the controls, by the center bar being dismissed, or by a custom mark.
        this.chatPresenter.setInputEnabled(false);
        this.binding.portMessageView.setInputBtnVisible(false);
        this.binding.portMessageView.setDelegate(delegate);
        // When the player shows its state view, chat in both the presenter and the portrait view
        // is cleared together.
        this.playerPresenter = this.createPlayerPresenter(this, this.replayEngine, this, this.chatPresenter, this.playbackPresenter, this.kePrefix, this.bizId, this.bizType, this.episode, showStateView -> {
            this.chatPresenter.clearMessages();
            this.binding.portMessageView.clearAdapterItems();
        });
        // The chat presenter gets the player presenter only now, because the player presenter
        // needed the chat presenter to be built first.
        this.chatPresenter.bindPlayerPresenter(this.playerPresenter);
        String kePrefix = this.kePrefix;
        Episode episodeForSend = this.episode;
        // A mark's time arrives in milliseconds and is seeked in whole seconds by integer
        // division, so 125700 becomes 125.
        MarkListComponent markListComponent = new MarkListComponent(getSelf(), pageContext, kePrefix, episodeForSend, this.binding.markList, this.chatPresenter, inputComponent, (Callback<Long>) (l -> {
            if (this.playerPresenter != null) {
                this.playerPresenter.seekTo((int)(l / 1000L));
            }
        }), null);
        VideoCenterBarPresenter.CenterBarListener centerBarListener = new VideoCenterBarPresenter.CenterBarListener() {
            @Override
            public void onKeypoint() {
                // Each mark records the current page and the play position in milliseconds; this
                // handler uses type 1, onDoubt uses 2, and onCustomMark uses 3.
                int page = ReplayActivity.this.chatPresenter.getCurrentPageIndex();
                long position = ReplayActivity.this.playerPresenter.getPlayProgressMillis();
                ReplayActivity.this.markViewModel.addMark(1, page, position);
            }

            @Override
            public void onDoubt() {
                int page = ReplayActivity.this.chatPresenter.getCurrentPageIndex();
                long position = ReplayActivity.this.playerPresenter.getPlayProgressMillis();
                ReplayActivity.this.markViewModel.addMark(2, page, position);
            }

            @Override
            public void onDismissed() {
                ReplayActivity.this.barPresenter.hideControls();
                ReplayActivity.this.chatPresenter.setInputEnabled(true);
            }

            @Override
            public void onScreenLockChanged(boolean z) {
                // Locking hides the controls and shows the cover (0) or hides it (8); the toast
                // text follows the new state.
                ReplayActivity.this.barPresenter.hideControls();
                ReplayActivity.this.binding.lockScreenCover.setVisibility(z ? 0 : 8);
                ToastUtils.show(z ? "屏幕已锁定" : "屏幕已解锁");
            }

            @Override
            public void onScreenshot() {
                MenuLauncher.launch(ReplayActivity.this.getSelf());
            }

            @Override
            public void onCustomMark() {
                ReplayActivity.this.chatPresenter.setInputEnabled(true);
                int page = ReplayActivity.this.chatPresenter.getCurrentPageIndex();
                long position = ReplayActivity.this.playerPresenter.getPlayProgressMillis();
                // canMark checks the position first, and a refused mark shows a toast instead of
                // the input. Accepted text, at most 250 characters, is saved as a type 3 mark
                // using the page and position captured before the input opened.
                if (ReplayActivity.this.markViewModel.canMark(position)) {
                    inputComponent.showWithMaxLength(250, text -> ReplayActivity.this.markViewModel.addNoteMark(3, page, position, text, new SignSuccessObserver(ReplayActivity.this.episode, ReplayActivity.this.sizeProvider)));
                } else {
                    ToastUtils.show("不要频繁标记");
                }
            }
        };
        ViewGroup centerParent = findViewById(R.id.video_land_center_bar_container);
        final VideoCenterBarPresenter centerBarPresenter = new VideoCenterBarPresenter(episode, pageContext, centerParent, centerBarListener);
        this.listeners.add(centerBarPresenter);
        ViewGroup moreParent = findViewById(R.id.video_more_menu_container);
        final VideoTopBarMenu.Callback2 moreDelegate = new VideoTopBarMenu.Callback2() {
            @Override
            public void onSwitchChanged(String str, boolean z) {
                if (z) {
                    ToastUtils.show("滚动字幕已开启");
                    ReplayActivity.this.chatPresenter.showScrollMessage();
                } else {
                    ToastUtils.show("滚动字幕已关闭");
                    ReplayActivity.this.chatPresenter.hideScrollMessage(false);
                }
                EventBuilder.track(ReplayActivity.this.episode, "fb_course_live_click", "subtitle.switch", ReplayActivity.this.getContentWidth(), ReplayActivity.this.getContentHeight());
            }

            // Keyed per episode, so episode 42 stores its subtitle switch under
            // "scroll.message.switch.42".
            @Override
            public String getPrefKey() {
                return String.format("%s%s", "scroll.message.switch.", ReplayActivity.this.episodeId);
            }
        };
        VideoTopBarMenu moreMenuPresenter = new VideoTopBarMenu(moreParent, moreDelegate);
        moreMenuPresenter.hide();
        this.listeners.add(moreMenuPresenter);
        // Built only after every bar it coordinates exists; those bars, created before it, are
        // bound back to it just below.
        this.barPresenter = new ReplayBarPresenter(this, this.replayInfoViewModel, this.downloadPresenter, this, pageContext, topBarPresenter, this.playbackPresenter, centerBarPresenter, moreMenuPresenter, markListComponent, aBoolean -> {
            if (!aBoolean) {
                this.removeLastWatchBubble();
            }
        });
        moreMenuPresenter.bind(this.barPresenter, this.brightnessPresenter, this.volumePresenter);
        topBarPresenter.bind(this.playerPresenter, this.barPresenter);
        this.playbackPresenter.bindPresenters(this.playerPresenter, this.barPresenter);
        this.progressBar = new SeekPreviewComponent(this.binding.videoArea, this.binding.getRoot());
        this.listeners.add(this.progressBar);
        // Applied once all the bar components are created and added to listeners.
        this.applyOrientation(this.orientation);
        new Mp4TouchEventController(this.binding.videoArea, new Mp4TouchEventController.TouchEventListener()
        {
            // Drag state: the start progress captured at the first horizontal scroll, and whether
            // a drag is underway. onScrollEnd resets both.
            private long mAdjustSeekPos = 0;
            private boolean mAdjustingSeek = false;

            @Override
            public boolean onDoubleTap() {
                ReplayActivity.this.playerPresenter.togglePlayback();
                return true;
            }

            @Override
            public boolean onSingleTap() {
                ReplayActivity.this.barPresenter.toggleControls();
                if (ReplayActivity.this.barPresenter.isControlsVisible()) {
                    ClickLogger.log(40011710L, "page", ReplayActivity.this.getPageName());
                }
                // Input is enabled exactly when the controls are hidden after the toggle.
                ReplayActivity.this.chatPresenter.setInputEnabled(!ReplayActivity.this.barPresenter.isControlsVisible());
                if (ReplayActivity.this.barPresenter.isControlsVisible()) {
                    ClickLogger.log(40011741L, "course", "回放课");
                }
                return true;
            }

            @Override
            public void onScrollEnd() {
                ReplayActivity.this.volumeView.onGestureEnd();
                ReplayActivity.this.brightnessView.onGestureEnd();
                // Only a horizontal drag seeks on release: the drag state resets, exitPip removes
                // the preview and bubble, and the player seeks to the bar's progress.
                if (mAdjustingSeek) {
                    mAdjustingSeek = false;
                    mAdjustSeekPos = 0;
                    ReplayActivity.this.exitPip();
                    ReplayActivity.this.playerPresenter.seekTo(ReplayActivity.this.playbackPresenter.getProgress());
                }
            }

            @Override
            public void onHorizontalScroll(float distanceX) {
                // The first scroll of a drag stops the progress timer, so the bar keeps the
                // dragged value; nothing in this listener restarts it.
                if (!mAdjustingSeek) {
                    mAdjustingSeek = true;
                    ReplayActivity.this.playerPresenter.stopProgressTimer();
                }
                int duration = ReplayActivity.this.playbackPresenter.getMax();
                // A start of 0 counts as unset, so at progress 0 the start is read again on each
                // scroll; that reads 0 again and the result is unchanged.
                if (mAdjustSeekPos == 0) {
                    mAdjustSeekPos = ReplayActivity.this.playbackPresenter.getProgress();
                }
                // Example: start 600 and distanceX 2.5 give 600+450=1050, which a duration of 900
                // clamps to 900; a negative result clamps to 0.
                int currentProgress = (int)(mAdjustSeekPos + 180.0f * distanceX);
                if (currentProgress < 0) {
                    currentProgress = 0;
                }
                if (currentProgress > duration) {
                    currentProgress = duration;
                }
                // The preview counts as forward when the target is not behind the start;
                // updateProgress also removes the last-watch bubble.
                ReplayActivity.this.updateProgress(duration, (long)currentProgress, currentProgress - mAdjustSeekPos >= 0);
                ReplayActivity.this.playbackPresenter.updateProgress(currentProgress, duration);
            }

            @Override
            public void onLeftVerticalScroll(float distanceY) {
                ReplayActivity.this.brightnessView.onGesture(distanceY);
            }

            @Override
            public void onRightVerticalScroll(float distanceY) {
                ReplayActivity.this.volumeView.onGesture(distanceY);
            }
        }).attach();
        this.episodeViewModel = new ViewModelProviderFactory(this).get(LiveViewModel.class);
        this.episodeViewModel.getStateLiveData().observe(this, new ResultCallback3<LiveViewModel.State>() {
            /** The rotate request of the state before; the room opens in landscape, with none. */
            boolean rotateRequested;

            @Override
            public void onChanged(LiveViewModel.State state) {
                // Only a state whose rotate request changed reorients the screen: it rotates, or
                // requests landscape once the request is withdrawn. The seek and input settings
                // then apply, so a change of those alone leaves the orientation as it is.
                if (state.isRotateRequested() != rotateRequested) {
                    rotateRequested = state.isRotateRequested();
                    if (state.isRotateRequested()) {
                        ReplayActivity.this.onRotateClick();
                    } else {
                        ReplayActivity.this.onLandscapeRequested();
                    }
                }
                if (state.isLocked()) {
                    ReplayActivity.this.playbackPresenter.disablePlayback();
                } else {
                    ReplayActivity.this.playbackPresenter.enablePlayback();
                }
                if (!state.isOpen()) {
                    ReplayActivity.this.binding.portMessageView.applyClosedState();
                } else {
                    ReplayActivity.this.binding.portMessageView.applyOpenState();
                }
            }
        });

        // A download record in mode 1 turns off chat and interaction on this page.
        final EpisodeDownloadMeta downloadMeta = DownloadRecordUtils.findDownloadRecord(this.kePrefix, this.episodeId);
        if (downloadMeta != null && downloadMeta.downloadMode == 1) {
            this.episodeViewModel.setChatEnabled(false);
            this.episodeViewModel.setInteractionEnabled(false);
        }
        // The screen-cast callback restarts playback on the player presenter if it has been built.
        this.screenCastComponent = new ScreenCastComponent(this, this, this.binding.videoArea, () -> {
            if (this.playerPresenter != null) {
                this.playerPresenter.startPlayback();
            }
        });
        this.screenCastComponent.onResume();
    }

    // Runs on a successful load; the three values are stored before initEngine and initComponents
    // because both read them.
    public void onEpisodeLoaded(@NonNull Episode episode, @NonNull EpisodeMeta episodeMeta, @NonNull Ticket ticket) {
        this.episode = episode;
        this.episodeMeta = episodeMeta;
        this.ticket = ticket;
        // Height is sent as -1 here, unlike the other tracked events, which send getContentHeight.
        EventBuilder.track(episode, "fb_course_livepage_show", null, this.getContentWidth(), -1);
        this.initEngine();
        this.initComponents();
    }

    // Wraps the constructor and routes video layout updates to the message presenter passed in as
    // playerBizModel.
    public ReplayPlayerPresenter createPlayerPresenter(FbActivity activity, ReplayEngine engine, PlayerPresenter.PlayerView2 yUVDataSource, MessagePresenter playerBizModel, ReplayBarPresenter.ReplayBarView playProgressListener, String kePrefix, long exerciseOrExam, int bizType, Episode episode, Callback<Integer> showStateViewCallback) {
        ReplayPlayerPresenter playerPresenter = new ReplayPlayerPresenter(activity, engine, this.getContentWidth(), yUVDataSource, playerBizModel, playProgressListener, kePrefix, exerciseOrExam, bizType, episode, showStateViewCallback);
        playerPresenter.setVideoLayoutUpdater(playerBizModel::updateVideoLayout);
        return playerPresenter;
    }

    // A second call does nothing, because the field is null once the view is removed.
    public final void removeLastWatchBubble() {
        if (this.lastWatchBubbleView != null) {
            this.binding.getRoot().removeView(this.lastWatchBubbleView);
            this.lastWatchBubbleView = null;
        }
    }

    @Override
    public void startPlayback() {
        // The loading dialog stays up until onFailed, onSuccess, onPlayerReady or
        // onEnterRoomFailed dismisses it.
        this.showLoadingDialog(false);
        boolean hasLocalVideo = ReplayDataLoader.hasLocalData(kePrefix, episodeId);
        // Local data is used only when the page came from "download_episode_list" and local data
        // exists; otherwise the episode is loaded by prefix, id and biz values.
        ApiObservable<Map<String, Object>> observable = StringUtils.equals(from, "download_episode_list") && hasLocalVideo
            ? ApiObservable.just(ReplayDataLoader.loadLocalData(kePrefix, episodeId))
            : ReplayDataLoader.loadById(kePrefix, episodeId, bizId, bizType);
        // The report always carries play_type, episode_id and has_local_video_data; from is added
        // when it is not empty, and error_message only on failure.
        final Map<String, String> reportMap = new HashMap<>();
        reportMap.put("play_type", "replay");
        reportMap.put("episode_id", String.valueOf(episodeId));
        if (!StringUtils2.isEmpty(from)) {
            reportMap.put("from", from);
        }
        reportMap.put("has_local_video_data", String.valueOf(hasLocalVideo));
        observable.subscribe(new BaseObserver<Map<String, Object>>() {
            @Override
            public void onFailed(int code, Throwable e) {
                ReplayActivity.this.dismissLoadingDialog();
                String errorMessage = "";
                // Only an ApiRspContentException supplies a message; any other failure is reported
                // with an empty one.
                if (e instanceof ApiRspContentException) {
                    errorMessage = ((ApiRspContentException)e).message;
                }
                // The error dialog shows only for failures that BaseObserver did not already
                // handle.
                if (!BaseObserver.isHandled(code, e)) {
                    ReplayActivity.this.showErrorDialog("数据加载失败", errorMessage);
                }
                reportMap.put("error_message", errorMessage);
                VideoLog.logVideoLoadFailed(reportMap);
            }

            @Override
            public void onSuccess(@NonNull Map<String, Object> data) {
                ReplayActivity.this.dismissLoadingDialog();
                // The result map is keyed by simple class name, so each value is fetched with its
                // class's getSimpleName.
                Episode episode = (Episode)data.get(Episode.class.getSimpleName());
                EpisodeMeta episodeMeta = (EpisodeMeta)data.get(EpisodeMeta.class.getSimpleName());
                Ticket ticket = (Ticket)data.get(Ticket.class.getSimpleName());
                ReplayActivity.this.onEpisodeLoaded(episode, episodeMeta, ticket);
                VideoLog.logVideoLoadSuccess(reportMap);
            }
        });
    }

    @Override
    public void finish() {
        // The watch result is handed over before the activity closes; nothing is set if the
        // presenters were never built.
        if (this.playerPresenter != null) {
            this.playerPresenter.setWatchResult(this);
        }
        super.finish();
    }

    @Override
    public void onEnterRoomFailed() {
        this.dismissLoadingDialog();
        this.showErrorMessage("进入教室失败，请稍后重试");
    }

    @Override
    public void onPlayFinished() {
        // The dialog cannot be cancelled and its cancel text is empty; dismissing it finishes the
        // activity.
        MessageDialog.Builder dialogBuilder = new MessageDialog.Builder(this);
        dialogBuilder.setDialogManager(this.getDialogManager());
        dialogBuilder.setMessage("\u8bfe\u7a0b\u5df2\u7ed3\u675f");
        dialogBuilder.setConfirmText(getString(R.string.ok));
        dialogBuilder.setCancelText("");
        dialogBuilder.setCancelable(false);
        dialogBuilder.setListener(new MessageDialog.Listener(){

            @Override
            public void onDismiss() {
                ReplayActivity.this.finish();
            }
        });
        dialogBuilder.build().show();
    }

    @Override
    public void updateProgress(long totalDuration, long progress, boolean isForward) {
        // Called during a drag with the target progress; showing the preview also removes the
        // last-watch bubble.
        this.progressBar.show(totalDuration, progress, isForward);
        this.removeLastWatchBubble();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // The screen-cast component sees the result first, and only a result it does not consume
        // reaches the base class.
        if (this.screenCastComponent != null && this.screenCastComponent.onActivityResult(requestCode, resultCode, data)) {
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    // Back goes straight to finish, so the watch result is still handed over on the way out.
    @Override
    public void onBackPressed() {
        this.finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ClickLogger.log(40011740L, "course", "回放课");
    }

    // Hides the seek preview and the bubble; the end of a horizontal drag calls this as well.
    @Override
    public void exitPip() {
        this.progressBar.hide();
        this.removeLastWatchBubble();
    }

    @Override
    public void onEngineLoading() {
        // The engine is loading data, so the loading dialog shows.
        this.showLoadingDialog(false);
    }

}
