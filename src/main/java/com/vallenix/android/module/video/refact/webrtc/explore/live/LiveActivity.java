/*
 * Runs a live-class screen: it loads the episode and room ticket, creates the live engine and
 * joins the room, then wires the chat, marking, top and bottom bars, gestures and end-of-class
 * handling around it. Loading starts in startPlayback, whose success calls onEpisodeLoaded, which
 * sets episode and ticket, builds the engine, then runs reload: view models, then presenters, then
 * joinRoom. That order matters because initPresenters reads episode, engine, roomViewModel and
 * markViewModel, and refreshPresenter needs the presenter that initPresenters builds. Engine
 * callbacks push room state, ban changes, messages and video frames into MessagePresenter and the
 * message views.
 */
package com.vallenix.android.module.video.refact.webrtc.explore.live;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.business.ke.data.Episode;
import com.vallenix.android.common.FbAppConfig;
import com.vallenix.android.module.video.R;
import com.vallenix.android.module.video.play.page.common.input.InputComponent;
import com.vallenix.android.module.video.play.page.common.mark.MarkListComponent;
import com.vallenix.android.module.video.play.page.common.mark.MarkViewModel;
import com.vallenix.android.module.video.play.page.webrtc.green.BaseGreenActivity;
import com.vallenix.android.module.video.refact.webrtc.explore.view.message.ExploreMessageView;
import com.vallenix.android.module.video.refact.webrtc.live.LiveBarPresenter;
import com.vallenix.android.module.video.refact.webrtc.live.LivePlayerPresenter;
import com.vallenix.android.retrofit.exception.ApiRspContentException;
import com.vallenix.android.retrofit.observer.BaseObserver;
import com.vallenix.android.router.annotation.PathVariable;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;
import com.vallenix.android.truman.common.data.Message;
import com.vallenix.android.truman.common.data.RoomInfo;
import com.vallenix.android.truman.common.data.Ticket;
import com.vallenix.android.truman.common.data.YUVData;
import com.vallenix.android.truman.engine.CallbackListener;
import com.vallenix.android.truman.engine.LiveEngine;

import java.util.HashMap;
import java.util.Map;

import unnamed.AccountManager;
import unnamed.LiveBottomBarController;
import unnamed.ClickLogger;
import unnamed.ConfirmDialog;
import unnamed.EngineConfig;
import unnamed.EventBuilder;
import unnamed.FavoritePresenter;
import unnamed.Mp4TouchEventController;
import unnamed.TopBarPresenter;
import unnamed.JsonUtils2;
import unnamed.VideoCenterBarPresenter;
import unnamed.LiveTicketLoader;
import unnamed.LiveEngineManager;
import unnamed.LiveViewModel;
import unnamed.NoteMarkCallback;
import unnamed.ChatMessageFactory;
import unnamed.ChatMessageUtils;
import unnamed.MessagePresenter;
import unnamed.VideoTopBarMenu;
import unnamed.VideoEventLogger;
import unnamed.OnResultObserver;
import unnamed.Router;
import unnamed.ReplayViewModel;
import unnamed.MenuLauncher;
import unnamed.StringUtils2;
import unnamed.TeacherClickTracker;
import unnamed.ToastUtils;
import unnamed.ViewModelProviderFactory;
import unnamed.ViewUtils;

/**
 * 直播课
 */
@Route("/webrtc/live/explore/{kePrefix}/episode/{episodeId}")
public class LiveActivity extends BaseGreenActivity {

    /**
     * Route path value; it builds the scroll-subtitle preference key, the ticket request, the
     * favorite presenter and the mark view model.
     */
    @PathVariable
    public long episodeId;
    @PathVariable
    public String kePrefix;
    /**
     * Optional query value; it is added to the load log parameters only when it is not empty.
     */
    @RequestParam
    public String from;
    /**
     * Passed with bizType, kePrefix and the episode id to the ticket loader, both view model
     * factories, the favorite presenter and the player presenter.
     */
    @RequestParam
    public long bizId;
    @RequestParam
    public int bizType;
    /**
     * Passed to TeacherClickTracker when the end-of-class dialog is dismissed.
     */
    @RequestParam
    public String endClassRedirectUrl;

    /**
     * Assigned in initEngine, which onEpisodeLoaded runs before reload, so the presenters built in
     * initPresenters receive a non-null engine.
     */
    public LiveEngine engine;

    /**
     * Stays null until initPresenters runs; onBackPressed uses that null to tell whether the
     * episode has loaded.
     */
    public LiveViewModel liveViewModel;
    /**
     * Built by initViewModels from a ReplayViewModel factory and handed to both the player
     * presenter and the bar presenter.
     */
    public ReplayViewModel roomViewModel;
    public MarkViewModel markViewModel;

    /**
     * Built in initPresenters; refreshPresenter skips joining the room while it is still null.
     */
    public LivePlayerPresenter presenter;
    public LiveBarPresenter barPresenter;

    /**
     * Shared by the engine callbacks, the message view delegate, the mark list and the center bar;
     * it is built before the player presenter because that presenter takes it as an argument.
     */
    public MessagePresenter messagePresenter;

    /**
     * Builds every UI component for the loaded episode and registers each one in listeners;
     * because episode.isCanFavorite and the view models are read here, it must run only after
     * onEpisodeLoaded has stored the episode and initViewModels has run.
     */
    @Override
    public void initPresenters() {
        super.initPresenters();

        Window window = getWindow();

        ViewGroup inputContainer = findViewById(R.id.video_input_container);
        // One input component serves both chat input (140 characters) and custom mark notes (250
        // characters); each caller passes its own limit and send callback.
        final InputComponent inputComponent = new InputComponent(this, window, inputContainer);
        listeners.add(inputComponent);

        LinearLayout topBarContainer = binding.videoTopBarContainer;
        TopBarPresenter favoritePresenter = new TopBarPresenter(topBarContainer, episode, sizeProvider);
        // The favorite button is shown, and given a click handler, only when the episode allows
        // favoriting; otherwise it is hidden and has no handler.
        if (episode.isCanFavorite()) {
            FavoritePresenter clickListener = new FavoritePresenter(this, favoritePresenter, kePrefix, episodeId, bizId, bizType);
            favoritePresenter.setFavoritePresenter(clickListener);
            favoritePresenter.setFavoriteVisible(true);
        } else {
            favoritePresenter.setFavoriteVisible(false);
        }
        listeners.add(favoritePresenter);

        LinearLayout landBottomBarContainer = binding.videoLandBottomBarContainer;
        // The fullscreen callback is left empty, so the bottom bar's fullscreen event causes no
        // action in this class.
        LiveBottomBarController bottomBarComponent =
                new LiveBottomBarController(episode, sizeProvider, landBottomBarContainer, binding.portMessageView, fullscreen -> {
                });
        listeners.add(bottomBarComponent);

        // Acts as the message view's delegate and as MessagePresenter's delegate; its methods read
        // the liveViewModel and messagePresenter fields when they are called, not when the
        // delegate is built.
        ExploreMessageView.Delegate messageViewDelegate = new ExploreMessageView.Delegate() {

            @Override
            public boolean isLive() {
                return true;
            }

            @Override
            public void onInputClosedChanged(boolean inputClosed) {
                // Passes the open or closed input state to the view model, whose state observer
                // then applies the open or closed layout to the portrait message view.
                liveViewModel.setInputClosed(inputClosed);
            }

            @Override
            public void onAtMeClick() {
                // Clearing the at-me marker right after notifying the presenter keeps the marker
                // from staying on screen after the user has followed it.
                messagePresenter.onAtMeClicked();
                binding.portMessageView.clearAtMe();
            }

            @Override
            public void onInputClick() {
                // Chat text is wrapped by ChatMessageFactory before sending. The presenter's own
                // send callback below sends its content as given.
                inputComponent.showWithMaxLength(140, content -> {
                    engine.sendChatMessage(ChatMessageFactory.fromText(content));
                });
                ClickLogger.log(40011745L);
            }
        };
        // The presenter gets the video area, the weak-network tip view and a send callback that
        // passes content to the engine as given.
        this.messagePresenter = new MessagePresenter(getSelf(), binding.videoArea,
                findViewById(R.id.network_weak_tip),
                content -> engine.sendChatMessage(content),
                messageViewDelegate);
        this.presenter = new LivePlayerPresenter(this,
                engine,
                getContentWidth(),
                roomViewModel,
                this,
                messagePresenter,
                kePrefix,
                bizId,
                bizType,
                episode);
        // Binding back to the player presenter completes the two-way link, because the player
        // presenter was built with this message presenter.
        messagePresenter.bindPlayerPresenter(presenter);
        // Input starts disabled; the center bar's onCustomMark and onDismissed callbacks enable
        // it, and the single-tap handler switches it as the controls hide and show.
        messagePresenter.setInputEnabled(false);

        binding.portMessageView.setDelegate(messageViewDelegate);
        ViewGroup menuContainer = findViewById(R.id.video_more_menu_container);
        VideoTopBarMenu.Callback2 menuListener = new VideoTopBarMenu.Callback2() {
            @Override
            public String getPrefKey() {
                // The key is specific to each episode; for episode 123 it becomes
                // "scroll.message.switch.123", so the subtitle switch is remembered per episode.
                return String.format("%s%s", "scroll.message.switch.", Long.valueOf(episodeId));
            }

            @Override
            public void onSwitchChanged(String key, boolean checked) {
                // Turning the switch on shows the scroll messages; turning it off calls
                // hideScrollMessage(false). Both paths show a toast and send the same tracking
                // event.
                if (checked) {
                    ToastUtils.show("滚动字幕已开启");
                    messagePresenter.showScrollMessage();
                } else {
                    ToastUtils.show("滚动字幕已关闭");
                    messagePresenter.hideScrollMessage(false);
                }
                EventBuilder.track(episode, "fb_course_live_click", "subtitle.switch", getContentWidth(), getContentHeight());
            }
        };
        final VideoTopBarMenu moreMenuComponent = new VideoTopBarMenu(menuContainer, menuListener);
        moreMenuComponent.hide();
        listeners.add(moreMenuComponent);

        // The mark list shares the message presenter and input component with the chat; its last
        // two arguments are null.
        final MarkListComponent markListComponent = new MarkListComponent(getSelf(), sizeProvider, kePrefix, episode,
                binding.markList,
                messagePresenter, inputComponent, null, null);

        VideoCenterBarPresenter.CenterBarListener listener = new VideoCenterBarPresenter.CenterBarListener() {
            @Override
            public void onCustomMark() {
                // Enabling input before the throttle check means input is enabled even when the
                // mark is then refused.
                messagePresenter.setInputEnabled(true);
                final int pageIndex = messagePresenter.getCurrentPageIndex();
                // Each mark is stamped with the current page index from the message presenter and
                // the elapsed class time from the player presenter, both read at the moment of the
                // tap.
                final long timestamp = presenter.getClassElapsedMillis();
                // canMark gates custom notes by timestamp; a refused mark only shows a toast and
                // opens no input.
                if (markViewModel.canMark(timestamp)) {
                    inputComponent.showWithMaxLength(250, content ->
                            markViewModel.addNoteMark(3, pageIndex, timestamp, content, new NoteMarkCallback(this)));
                } else {
                    ToastUtils.show("不要频繁标记");
                }
            }

            @Override
            public void onScreenshot() {
                MenuLauncher.launch(getSelf());
            }

            @Override
            public void onDoubt() {
                final int pageIndex = messagePresenter.getCurrentPageIndex();
                final long timestamp = presenter.getClassElapsedMillis();
                // Doubt and key-point marks are added at once with no text and no throttle check;
                // they differ only in the type constant passed.
                markViewModel.addMark(2, pageIndex, timestamp);
            }

            @Override
            public void onKeypoint() {
                final int pageIndex = messagePresenter.getCurrentPageIndex();
                final long timestamp = presenter.getClassElapsedMillis();
                markViewModel.addMark(1, pageIndex, timestamp);
            }

            @Override
            public void onScreenLockChanged(boolean locked) {
                // Controls are hidden in both directions; the lock cover view is shown only while
                // locked.
                barPresenter.hideControls();
                binding.lockScreenCover.setVisibility(locked ? View.VISIBLE : View.GONE);
                ToastUtils.show(locked ? "屏幕已锁定" : "屏幕已解锁");
            }

            @Override
            public void onDismissed() {
                barPresenter.hideControls();
                messagePresenter.setInputEnabled(true);
            }
        };
        VideoCenterBarPresenter landCenterBarComponent = new VideoCenterBarPresenter(episode, sizeProvider,
                findViewById(R.id.video_land_center_bar_container),
                listener);
        listeners.add(landCenterBarComponent);
        // The bar presenter takes the top bar, bottom bar, center bar, menu and mark list, so it
        // is built after them; the back-references set just below let those components reach it.
        barPresenter = new LiveBarPresenter(this, roomViewModel, engine, this, sizeProvider,
                favoritePresenter, bottomBarComponent, landCenterBarComponent,
                moreMenuComponent,
                markListComponent,
                orientation -> {
                });
        favoritePresenter.setBarPresenter(barPresenter);
        bottomBarComponent.setPresenter(barPresenter);
        moreMenuComponent.bind(barPresenter, brightnessPresenter, volumePresenter);
        // startLive runs only after every back-reference is set, so the components can already
        // reach the bar presenter when it starts.
        barPresenter.startLive();

        // Applies the current orientation to the newly built components.
        applyOrientation(orientation);

        // 手势
        Mp4TouchEventController.TouchEventListener gestureListener = new Mp4TouchEventController.TouchEventListener() {

            @Override
            public boolean onDoubleTap() {
                return false;
            }

            @Override
            public boolean onSingleTap() {
                barPresenter.toggleControls();
                // Chat input is enabled only while the controls are hidden, which keeps taps on
                // the controls from opening the keyboard.
                messagePresenter.setInputEnabled(!barPresenter.isControlsVisible());
                if (barPresenter.isControlsVisible()) {
                    // The click is logged only when a tap reveals the controls, not when it hides
                    // them.
                    ClickLogger.log(40011741L, "course", "直播课");
                }
                return true;
            }

            @Override
            public void onScrollEnd() {
                // Both views are told the gesture ended, since one scroll may have driven either
                // of them.
                volumeView.onGestureEnd();
                brightnessView.onGestureEnd();
            }

            @Override
            public void onHorizontalScroll(float delta) {
            }

            @Override
            public void onLeftVerticalScroll(float changed) {
                // Vertical drags on the left side change brightness and on the right side change
                // volume; horizontal scrolls and double taps do nothing.
                brightnessView.onGesture(changed);
            }

            @Override
            public void onRightVerticalScroll(float changed) {
                volumeView.onGesture(changed);
            }
        };
        Mp4TouchEventController gestureController = new Mp4TouchEventController(binding.videoArea, gestureListener);
        gestureController.attach();

        // The view model is created here rather than in initViewModels, so it stays null until
        // presenters exist; the delegate above reads this field when its callbacks run.
        this.liveViewModel = new ViewModelProviderFactory(this).get(LiveViewModel.class);
        liveViewModel.getStateLiveData().observe(this, new OnResultObserver<LiveViewModel.State>() {
            @Override
            public void onResult(LiveViewModel.State result) {
                // Each state change either rotates the screen or asks for landscape, then applies
                // the lock flag and the open or closed state of the message view.
                if (result.isRotateRequested()) {
                    onRotateClick();
                } else {
                    onLandscapeRequested();
                }
                bottomBarComponent.setLocked(result.isLocked());
                if (result.isOpen()) {
                    binding.portMessageView.applyOpenState();
                } else {
                    binding.portMessageView.applyClosedState();
                }
            }
        });
    }

    /**
     * Rebuilds view models and presenters in the order they depend on each other, then joins the
     * room with the stored ticket.
     */
    public void reload() {
        initViewModels();
        initPresenters();
        refreshPresenter();
    }

    /**
     * Joins the room with the stored ticket, but only once the presenter exists.
     */
    public void refreshPresenter() {
        if (presenter != null) {
            presenter.joinRoom(ticket);
        }
    }

    public void initEngine() {
        // The engine is built from the app version name, the debug flag, a constant 0 and a JSON
        // string made from a fresh EngineConfig.
        engine = LiveEngineManager.getInstance().createEngine(LiveActivity.this,
                FbAppConfig.getInstance().getVersionName(),
                FbAppConfig.getInstance().isDebugMode(),
                0,
                JsonUtils2.toJson(EngineConfig.create()));
        // The callbacks below run whenever the engine reports events; they use messagePresenter
        // and binding, which initPresenters sets up during reload, right after this method
        // returns.
        engine.addCallbackListener(new CallbackListener() {

            @Override
            public void onRoomInfo(RoomInfo roomInfo) {
                // Room info sets the teacher video flag and the ban state together; a ban for
                // everyone or for the current user id both show the banned state.
                messagePresenter.setTeacherVideoOpened(roomInfo.isTeacherVideoOpened());
                // 全员禁言或本人被禁言
                if (roomInfo.isBanAllMessage() || roomInfo.isUserChatBanned(AccountManager.getInstance().getUserId())) {
                    messagePresenter.showBanned();
                } else {
                    messagePresenter.showUnbanned();
                }
            }

            @Override
            public void onSystemMessage(Message message) {
                // System messages go through the same path as chat messages, including the
                // top-message handling.
                onChatMessagedReceived(message);
            }

            @Override
            public void onChatMessagedReceived(Message message) {
                messagePresenter.addMessage(message);
                binding.portMessageView.onNewMessage(message);
                // Only messages of type 1 become the top message; user types 1, 14 and 4 each get
                // their own background color, and any other type keeps whatever color the
                // container already had.
                if (1 == message.getMessageType()) {
                    switch (message.getUserType()) {
                        case 1:
                            binding.portTopMessageContainer.setBackgroundColor(Color.parseColor("#F2FFF5F0"));
                            break;
                        case 14:
                            binding.portTopMessageContainer.setBackgroundColor(Color.parseColor("#F2FFF9F0"));
                            break;
                        case 4:
                            binding.portTopMessageContainer.setBackgroundColor(Color.parseColor("#F2F4F7FF"));
                            break;
                        default:
                            break;
                    }
                    // 公告消息
                    binding.portTopMessage.setText(ChatMessageUtils.formatMessage(false, binding.portTopMessage, message));
                    binding.portTopMessageContainer.setVisibility(View.VISIBLE);
                    // The presenter keeps the current top message; onTopMessageCanceled clears it
                    // by passing null.
                    messagePresenter.setTopMessage(message);
                }
            }

            @Override
            public void onTopMessageCanceled() {
                // 顶部公告取消
                binding.portTopMessageContainer.setVisibility(View.GONE);
                messagePresenter.setTopMessage(null);
            }

            @Override
            public void onFilterMedia(int userId, int mediaType, boolean audioSet, boolean videoSet) {
            }

            @Override
            public void onAllUserBanned() {
                // 设置禁言
                messagePresenter.showBanned();
                // Every ban and unban event, whether for everyone or for one user, uses the same
                // presenter call and message view state; the user id is not checked.
                binding.portMessageView.applyBannedState();
            }

            @Override
            public void onAllUserUnBanned() {
                // 取消禁言
                messagePresenter.showUnbanned();
                binding.portMessageView.applyOpenState();
            }

            @Override
            public void onUserBanned(int userId) {
                // 添加禁言
                messagePresenter.showBanned();
                binding.portMessageView.applyBannedState();
            }

            @Override
            public void onUserUnBanned(int userId) {
                // 取消禁言
                messagePresenter.showUnbanned();
                binding.portMessageView.applyOpenState();
            }

            @Override
            public void onDeviceEvent(int eventType, boolean serviceFlag, boolean deviceFlag) {
                // 处理老师设备事件
                messagePresenter.setTeacherVideoOpened(deviceFlag);
            }

            @Override
            public void onVideoYUV(int userId, int videoType, YUVData.Frame frame) {
                // Video frames for every user and video type go to the message presenter without
                // filtering.
                messagePresenter.onVideoFrame(frame);
            }
        });

    }

    public void initViewModels() {
        // Both view models come from factories keyed by the course prefix and business ids;
        // episode must already be set because the replay factory takes it.
        this.roomViewModel = new ViewModelProviderFactory(this, new ReplayViewModel.Factory(kePrefix, bizId, bizType, episode)).get(ReplayViewModel.class);
        this.markViewModel = new ViewModelProviderFactory(getSelf(), new MarkViewModel.Factory(kePrefix, episodeId, bizId, bizType)).get(MarkViewModel.class);
    }

    /**
     * The episode and ticket are stored before initEngine and reload because initPresenters and
     * refreshPresenter read them.
     */
    public void onEpisodeLoaded(@NonNull Episode episode, @NonNull Ticket ticket) {
        this.episode = episode;
        this.ticket = ticket;
        // The page-show event is sent with -1 in place of the content height.
        EventBuilder.track(episode, "fb_course_livepage_show", null, getContentWidth(), -1);
        initEngine();
        reload();
    }

    @Override
    public int getContentWidth() {
        // Returns the constant 1 whatever the layout; the value is passed to the player presenter
        // and to the tracking calls.
        return 1;
    }

    @Override
    public int getContentHeight() {
        // Returns 12 in landscape and 11 otherwise; the subtitle-switch tracking event sends this
        // value.
        return ViewUtils.isLandscapeOrientation(orientation) ? 12 : 11;
    }

    @Override
    public boolean checkStorage() {
        // An empty nickname opens the nickname editor with request code 201 and returns false;
        // onActivityResult checks the nickname again for that code.
        if (StringUtils2.isEmpty(AccountManager.getInstance().getNickName())) {
            // 昵称为空时先去设置昵称
            Router.getInstance().openForResult(getSelf(), "/account/nick/edit?title=设置昵称", 201);
            return false;
        }
        return super.checkStorage();
    }

    /**
     * Shows the loading dialog, loads episode and ticket together, and logs success or failure
     * with the same parameter map.
     */
    @Override
    public void startPlayback() {
        showLoadingDialog(false);
        final Map params = new HashMap<>();
        params.put("play_type", "live");
        params.put("episode_id", String.valueOf(episodeId));
        if (!StringUtils2.isEmpty(from)) {
            params.put("from", from);
        }
        LiveTicketLoader.loadByEpisodeId(kePrefix, episodeId, bizId, bizType).subscribe(new BaseObserver<Map<String, Object>>() {
            @Override
            public void onSuccess(@NonNull Map<String, Object> extra) {
                LiveActivity.this.dismissLoadingDialog();
                // The loader's result map is keyed by simple class names, so the entries are read
                // under "Episode" and "Ticket".
                Episode episode = (Episode) extra.get(Episode.class.getSimpleName());
                Ticket ticket = (Ticket) extra.get(Ticket.class.getSimpleName());

                LiveActivity.this.onEpisodeLoaded(episode, ticket);

                VideoEventLogger.logLoadSuccess(params);
            }

            @Override
            public void onFailed(int errorCode, Throwable throwable) {
                LiveActivity.this.dismissLoadingDialog();
                // The error text stays empty unless the failure is an ApiRspContentException; that
                // text goes both to the dialog and to the failure log.
                String errorMessage = "";
                if (throwable instanceof ApiRspContentException) {
                    errorMessage = ((ApiRspContentException) throwable).message;
                }
                // The error dialog appears only when BaseObserver has not already handled this
                // error code and exception.
                if (!BaseObserver.isHandled(errorCode, throwable)) {
                    LiveActivity.this.showErrorDialog("数据加载失败", errorMessage);
                }

                params.put("error_message", errorMessage);
                VideoEventLogger.logLoadFailed(params);
            }
        });
    }

    @Override
    public void onEnterRoomFailed() {
        dismissLoadingDialog();
        showErrorMessage("进入教室失败，请稍后重试");
    }

    /**
     * The end dialog has an empty cancel text and cannot be cancelled, so dismissing it is the
     * only way on; dismissal records the class end and then closes the page after 300 ms.
     */
    @Override
    public void onPlayFinished() {
        ConfirmDialog.Builder builder = new ConfirmDialog.Builder(this);
        builder.setManager(getDialogManager());
        builder.setTitle("课程已结束");
        builder.setConfirmTextRes(R.string.ok);
        builder.setCancelText("");
        builder.setCancelable(false);
        builder.setListener(new ConfirmDialog.Listener() {
            @Override
            public void onDismiss() {
                TeacherClickTracker.onClassEnd(getSelf(), episode, "play_page_live",
                        endClassRedirectUrl);
                binding.root.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // 关闭
                        finish();
                    }
                }, 300L);
            }
        });
        builder.build().show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (201 == requestCode) {
            if (StringUtils2.isEmpty(AccountManager.getInstance().getNickName())) {
                showErrorDialog("没有设置昵称", null);
            } else {
                startPlayback();
            }
        }
    }

    /**
     * In landscape a confirm dialog is shown and the page finishes from its onNegative callback;
     * in portrait the exit request goes to the view model once it exists.
     */
    @Override
    public void onBackPressed() {
        if (ViewUtils.isLandscapeOrientation(orientation)) {
            ConfirmDialog.Factory.create(this, getDialogManager(),
                    "当前教室正在直播，确定离开吗？", "", "确认", "返回", true,
                    new ConfirmDialog.Callbacks() {
                        @Override
                        public void onNegative() {
                            finish();
                        }
                    }).show();
        } else if (liveViewModel == null) {
            // liveViewModel is assigned only in initPresenters, so until the episode has loaded
            // back behaves as usual.
            super.onBackPressed();
        } else {
            liveViewModel.requestExit(true);
        }
    }

    /**
     * Engine loading and player ready need no action on this page.
     */
    @Override
    public void onEngineLoading() {
    }

    @Override
    public void onPlayerReady() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ClickLogger.log(40011740L, "course", "直播课");
    }

    @Override
    public String getPageName() {
        return "lecture.live";
    }
}
