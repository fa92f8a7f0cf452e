/*
 * Hosts playback of a single course episode as an MP4 video, from the storage-permission check
 * through loading, playing, on-screen controls and the end-of-episode dialog. onCreate asks for
 * write-storage permission, and checkStoragePermission either leaves or calls loadPlayableEpisode.
 * That method reads the episode and its media list from the local download store or from the
 * network, then onEpisodeLoaded builds the mark view model, the views and the player presenter,
 * and starts playback. Every component that reacts to rotation is collected in the components list
 * so that applyOrientation can notify all of them. The visible controls hide themselves after five
 * seconds through a timer held in timerDisposable.
 */
package com.vallenix.android.module.video.play.page.mp4;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.business.ke.data.Episode;
import com.vallenix.android.business.ke.data.EpisodeNode;
import com.vallenix.android.business.ke.data.MediaMeta;
import com.vallenix.android.business.ke.data.NodeWrapper;
import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.module.video.R;
import com.vallenix.android.module.video.databinding.Mp4ActivityBinding;
import com.vallenix.android.module.video.databinding.VideoLastWatchProgressBubbleViewBinding;
import com.vallenix.android.module.video.play.page.BaseVideoActivity;
import com.vallenix.android.module.video.play.page.common.download.DownloadPresenter;
import com.vallenix.android.module.video.play.page.common.gesture.brightness.BrightnessPresenter;
import com.vallenix.android.module.video.play.page.common.gesture.volume.VolumePresenter;
import com.vallenix.android.module.video.play.page.common.input.InputComponent;
import com.vallenix.android.module.video.play.page.common.mark.MarkListComponent;
import com.vallenix.android.module.video.play.page.common.mark.MarkViewModel;
import com.vallenix.android.module.video.play.page.common.screencast.ScreenCastComponent;
import com.vallenix.android.module.video.play.page.common.ui.MoreSettingsView;
import com.vallenix.android.retrofit.exception.ApiRspContentException;
import com.vallenix.android.retrofit.observer.BaseObserver;
import com.vallenix.android.retrofit.observer.BaseRspObserver;
import com.vallenix.android.router.annotation.PathVariable;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;
import com.vallenix.android.viewbinding.ViewBinding;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import unnamed.ApiObservable;
import unnamed.VideoEventLogger;
import unnamed.ViewModelProviderFactory;
import unnamed.CenterBarComponent;
import unnamed.ConfirmDialog;
import unnamed.PlayerControlBar;
import unnamed.MenuLauncher;
import unnamed.Callback;
import unnamed.EpisodeListPanel;
import unnamed.StoragePermissionCallback;
import unnamed.VideoSurfaceComponent;
import unnamed.TeacherClickTracker;
import unnamed.Mp4DialogCallback;
import unnamed.ClickLogger;
import unnamed.NoteMarkCallback;
import unnamed.FavoritePresenter;
import unnamed.OrientationGuide;
import unnamed.LotteryService;
import unnamed.LoadingDialog;
import unnamed.Mp4TouchEventController;
import unnamed.EpisodeEndDialog;
import unnamed.EpisodeLoader;
import unnamed.PermissionRequester;
import unnamed.BrightnessGestureHelper;
import unnamed.MarkRenderer;
import unnamed.EpisodeReporter;
import unnamed.ViewUtils;
import unnamed.MainScheduler;
import unnamed.VolumeGestureHelper;
import unnamed.PermissionStatus;
import unnamed.FloatArrays;
import unnamed.SpeedCycler;
import unnamed.EventBuilder;
import unnamed.SchedulerProvider;
import unnamed.Disposable;
import unnamed.PlaybackSpeeds;
import unnamed.DensityUtils2;
import unnamed.StringUtils2;
import unnamed.DownloadDialogs;
import unnamed.OrientationAware;
import unnamed.ToastHelper;
import unnamed.SeekPreviewComponent;
import unnamed.WatchProgressStore;
import unnamed.CollectionUtils2;
import unnamed.EventTracker;

/**
 * Both route patterns fill the same keCourse and episodeId path variables, so the rest of the
 * class works the same whichever pattern opened it.
 */
@Route({"/mp4/player/{keCourse}/episode/{episodeId}", "/{keCourse}/video/replay/{episodeId}"})
public class Mp4Activity extends BaseVideoActivity
        implements Mp4PlayerPresenter.PlayerView2 {

    @ViewBinding
    public Mp4ActivityBinding binding;

    @PathVariable
    public long episodeId;
    @PathVariable
    public String keCourse;
    @RequestParam
    public long bizId;
    @RequestParam
    public int bizType;
    // Starts as true. When it is false, setupTopBar disables the download entry and never creates
    // downloadPresenter.
    @RequestParam
    public boolean downloadEnable = true;
    @RequestParam
    public String from;

    // Both this field and mediaList are set only in onEpisodeLoaded, so any code that reads them
    // must run after loading has succeeded.
    public Episode episode;
    public List<MediaMeta> mediaList;

    // Filled in creation order by initViews, setupBottomBar and setupTopBar: the seek preview, the
    // video surface, the input box, the bottom bar, the center bar and then the top bar.
    // applyOrientation walks the list in this same order.
    public List<OrientationAware> components = new ArrayList<>();

    public Mp4BottomBar bottomBar;
    public Mp4PlayerPresenter presenter;
    // Stays null unless the episode tree request returns at least one child. In that case
    // showCompletionDialog treats the next episode id as 0.
    public EpisodeListPanel nextEpisodeController;
    // Points at the end-of-episode dialog only while it exists. onDismiss clears it, and
    // onActivityResult sends a returned score to it only while it is showing.
    public EpisodeEndDialog commentDialog;
    public FavoritePresenter favoritePresenter;
    public InputComponent inputComponent;
    public ScreenCastComponent screenCastComponent;

    public BrightnessGestureHelper brightnessGestureHelper;
    public VolumeGestureHelper volumeGestureHelper;
    public LoadingDialog loadingDialog;

    public SeekPreviewComponent seekController;
    public VideoSurfaceComponent doubleTapGesture;
    public DownloadPresenter downloadPresenter;
    public BrightnessPresenter brightnessPresenter;
    public VolumePresenter volumePresenter;
    // Holds the pending auto-hide timer for the controls. cancelHideTask disposes it and sets it
    // back to null.
    public Disposable timerDisposable;
    // Holds the "last watched" bubble view that was added to the root layout. resetSeekState
    // removes it and clears this field.
    public View lastWatchBubbleView;
    public MarkViewModel markViewModel;
    public CenterBarComponent lockScreenPanel;
    public MarkListComponent markListComponent;

    // Uses the same values as Configuration.orientation, 1 for portrait and 2 for landscape,
    // because onConfigurationChanged copies newConfig.orientation into it. The starting value is
    // landscape.
    public int orientation = 2;

    // Shows a loading dialog the user cannot cancel, then loads the episode either locally or over
    // the network. The local copy is used only when the page was opened from the download episode
    // list and a local video exists. Any other case goes to EpisodeLoader.loadEpisode with the
    // business ids. Loading runs on the io scheduler and the callbacks arrive on the main
    // scheduler.
    public void loadPlayableEpisode() {
        showLoading(false);

        final boolean hasLocal = EpisodeLoader.hasLocalVideo(keCourse, episodeId);
        ApiObservable<Map<String, Object>> apiObservable;
        if (StringUtils2.isEqual(from, "download_episode_list") && hasLocal) {
            apiObservable = ApiObservable.just(EpisodeLoader.loadLocalEpisode(keCourse, episodeId));
        } else {
            apiObservable = EpisodeLoader.loadEpisode(keCourse, episodeId, bizId, bizType);
        }

        // log data.
        final HashMap<String, Object> params = new HashMap<>();
        params.put("play_type", "mp4");
        params.put("episode_id", String.valueOf(episodeId));
        if (!StringUtils2.isEmpty(from)) {
            params.put("from", from);
        }
        params.put("has_local_video_data", String.valueOf(hasLocal));
        apiObservable.subscribeOn(SchedulerProvider.io())
                .observeOn(MainScheduler.get())
                .subscribe(new BaseObserver<Map<String, Object>>() {
                    @Override
                    public void onFailed(int errorType, @Nullable Throwable exp) {
                        // Both outcomes call onFirstFrame first, which dismisses the loading
                        // dialog if it is still showing.
                        onFirstFrame();
                        // The message is filled in only for ApiRspContentException. For any other
                        // error it is empty, and showErrorDialog then shows only the title.
                        String errorMessage = exp instanceof ApiRspContentException ?
                                ((ApiRspContentException) exp).message : "";
                        // The error dialog appears only when BaseObserver has not already handled
                        // this error. Its single button finishes the activity.
                        if (!BaseObserver.isHandled(errorType, exp)) {
                            showErrorDialog("数据加载失败", errorMessage);
                        }

                        params.put("error_message", errorMessage);
                        VideoEventLogger.logLoadFailed(params);
                    }

                    @Override
                    public void onSuccess(@NonNull Map<String, Object> episodeWithMeta) {
                        onFirstFrame();
                        // The result map is keyed by the simple class names, so the episode is
                        // found under "Episode" and the media list under "MediaMeta".
                        Episode episode = (Episode) episodeWithMeta.get(Episode.class.getSimpleName());
                        List<MediaMeta> mediaList = (List<MediaMeta>) episodeWithMeta.get(MediaMeta.class.getSimpleName());
                        onEpisodeLoaded(episode, mediaList);

                        VideoEventLogger.logLoadSuccess(params);
                    }
                });
    }

    // The order of these steps matters. initViews creates the presenter that startPlayback needs,
    // and startPlayback does nothing while the presenter is null.
    public void onEpisodeLoaded(@NonNull Episode episode, @NonNull List<MediaMeta> mediaList) {
        // create required objects and views.
        this.episode = episode;
        this.mediaList = mediaList;
        EventBuilder.track(episode, "fb_course_livepage_show", null, getContentWidth(), -1);

        initMarkViewModel();
        initViews();
        startPlayback();
    }

    // Gets the mark view model through a factory that carries the course, episode and business
    // ids, so the marks are tied to this episode.
    public void initMarkViewModel() {
        MarkViewModel.Factory params = new MarkViewModel.Factory(keCourse, episodeId, bizId, bizType);
        BaseActivity self = getSelf();
        this.markViewModel = new ViewModelProviderFactory(self, params)
                .get(MarkViewModel.class);
    }

    // Builds every on-screen component and connects it to the presenter. This runs once, after the
    // episode data has arrived. It must come before startPlayback, and it must complete before any
    // call to setControlsVisible, which reads lockScreenPanel.
    public void initViews() {
        // The brightness helper and its presenter each hold a reference to the other: the helper
        // is created first, then passed to the presenter, then given that presenter. The volume
        // pair is wired the same way.
        brightnessGestureHelper = new BrightnessGestureHelper(binding.videoArea);
        brightnessPresenter = new BrightnessPresenter(this, brightnessGestureHelper);
        brightnessGestureHelper.setPresenter(brightnessPresenter);

        volumeGestureHelper = new VolumeGestureHelper(binding.videoArea);
        volumePresenter = new VolumePresenter(this, volumeGestureHelper);
        volumeGestureHelper.setPresenter(volumePresenter);

        // While the screen is locked, tapping the cover only toggles the center bar container, so
        // the user can reach the unlock control without bringing back the other bars.
        binding.lockScreenCover.setOnClickListener(v -> {
            if (binding.landCenterBarContainer.getVisibility() != View.VISIBLE) {
                binding.landCenterBarContainer.setVisibility(View.VISIBLE);
            } else {
                binding.landCenterBarContainer.setVisibility(View.GONE);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        seekController = new SeekPreviewComponent(binding.videoArea, binding.videoArea);
        components.add(seekController);

        doubleTapGesture = new VideoSurfaceComponent(binding.videoArea);
        components.add(doubleTapGesture);

        ViewGroup container = findViewById(R.id.video_input_container);
        inputComponent = new InputComponent(this, getWindow(), container);
        components.add(inputComponent);

        // The bottom bar must exist before the presenter, because the presenter receives it as its
        // progress listener. The activity is passed as the context, the mark renderer and the
        // view, and the video surface component is passed as the player.
        bottomBar = setupBottomBar();
        presenter = createPlayerPresenter(this,
                                          this,
                                          this,
                                          doubleTapGesture,
                                          bottomBar,
                                          episode,
                                          mediaList);
        loadEpisodeTree();

        BaseActivity self = getSelf();
        markListComponent = new MarkListComponent(self, sizeProvider,
                keCourse, episode, binding.markList, null, inputComponent,
                id -> {
                    if (presenter != null) {
                        presenter.seekTo((int) (id / 1000));
                    }
                }, null);

        CenterBarComponent.Listener cb = new CenterBarComponent.Listener() {
            @Override
            public void onHide() {
                setControlsVisible(false);
            }

            @Override
            public void onKeyPointMark() {
                // Watched seconds are multiplied by 1000 to give milliseconds before the mark is
                // added. The first argument is the mark type: 2 here, 1 for a like and 3 for a
                // note.
                long watchedTime = presenter.getWatchedSeconds() * 1000;
                markViewModel.addMark(2, -1, watchedTime);
            }

            @Override
            public void onLikeMark() {
                long watchedTime = presenter.getWatchedSeconds() * 1000;
                markViewModel.addMark(1, -1, watchedTime);
            }

            @Override
            public void onLockChanged(boolean isScreenLocked) {
                // hide control bar and top bar
                setControlsVisible(false);
                // show lock screen
                binding.lockScreenCover.setVisibility(
                        isScreenLocked ? View.VISIBLE : View.GONE);
                // show toast message.
                ToastHelper.show(isScreenLocked ? "屏幕已锁定" : "屏幕已解锁");
            }

            @Override
            public void onMenuClick() {
                BaseActivity self = getSelf();
                MenuLauncher.launch(self);
            }

            @Override
            public void onNoteMark() {
                // The note box allows up to 250 characters and opens only if canMark accepts this
                // time. Otherwise a toast asks the user not to mark too often. The saved note
                // keeps the time captured when the button was pressed, not the time when the text
                // is sent.
                long watchedTime = presenter.getWatchedSeconds() * 1000;
                // 标记
                boolean canPost = markViewModel.canMark(watchedTime);
                if (canPost) {
                    inputComponent.showWithMaxLength(250,
                            content -> markViewModel.addNoteMark(3, -1,
                                    watchedTime, content, new NoteMarkCallback(this)));
                } else {
                    ToastHelper.show("不要频繁标记");
                }
            }
        };
        // After this line lockScreenPanel is set, so setControlsVisible can be called safely from
        // here on.
        lockScreenPanel = new CenterBarComponent(episode, sizeProvider, binding.landCenterBarContainer, cb);
        components.add(lockScreenPanel);

        binding.teacherInfo.bindEpisode(episode);
        // Closing the more-settings panel opens the report page for this episode. The brightness
        // and volume sliders pass their values straight to the matching presenters.
        binding.moreSettings.setListener(new MoreSettingsView.SettingsListener() {
            @Override
            public void onClose() {
                BaseActivity self = getSelf();
                EpisodeReporter.open(self, episode.getId());
            }

            @Override
            public void onBrightnessChanged(int progress) {
                brightnessPresenter.onBrightnessChanged(progress, true, true);
            }

            @Override
            public void onVolumeChanged(int progress) {
                volumePresenter.setVolume(progress, 0);
            }
        });
        binding.moreSettings.setScrollMessageVisible(false);

        setupTopBar();
        // Starts with the controls hidden. This also cancels any hide timer and removes any
        // bubble.
        setControlsVisible(false);
        Mp4TouchEventController touchEventController = buildGestureController();
        touchEventController.attach();

        // Sends the current orientation to every component added so far and sizes the video area
        // for it. The screen cast component is created later and is not part of this list.
        applyOrientation(orientation);

        // The screen cast component receives a callback that pauses playback when the presenter
        // exists, and it is resumed straight away.
        screenCastComponent = new ScreenCastComponent(this, this, binding.videoArea,
                () -> {if (presenter != null) {
                    presenter.pausePlayback();
                }});
        screenCastComponent.onResume();
    }

    // Turns raw touches on the video area into player actions. A horizontal drag scrubs the
    // position, a vertical drag on the left changes brightness and on the right changes volume, a
    // single tap toggles the controls, and a double tap plays or pauses. The drag state lives in
    // the listener's two fields.
    public Mp4TouchEventController buildGestureController() {
        return new Mp4TouchEventController(binding.videoArea,
                            new Mp4TouchEventController.TouchEventListener() {
                                // The position in seconds where the current drag began. Zero means
                                // it has not been captured yet, and onScrollEnd sets it back to
                                // zero.
                                private long startSeconds = 0;
                                private boolean dragging = false;

                                @Override
                                public void onScrollEnd() {
                                    // 滑动结束时恢复场景至非滑动状态
                                    brightnessGestureHelper.onGestureEnd();
                                    volumeGestureHelper.onGestureEnd();
                                    // The seek is committed only when a horizontal drag actually
                                    // took place. It seeks to the bottom bar's current seconds,
                                    // which onHorizontalScroll has been setting, and then restarts
                                    // the progress updates that were suspended at the start of the
                                    // drag.
                                    if (dragging) {
                                        dragging = false;
                                        startSeconds = 0;
                                        // 恢复进度更新
                                        resetProgress();
                                        presenter.seekTo(bottomBar.getCurrentSeconds());
                                        presenter.resumeProgressUpdates();
                                    }
                                }

                                @Override
                                public void onHorizontalScroll(float percent) {
                                    // The first horizontal move of a drag suspends progress
                                    // updates, so the player's own ticks do not overwrite the
                                    // dragged position.
                                    if (!dragging) {
                                        dragging = true;
                                        presenter.suspendProgressUpdates();
                                    }
                                    int totalSeconds = bottomBar.getTotalSeconds();
                                    if (startSeconds == 0) {
                                        startSeconds = bottomBar.getCurrentSeconds();
                                    }

                                    // A full-width drag moves 180 seconds, and the result is
                                    // clamped to the range from 0 to the total. For example,
                                    // starting at second 100 with percent 0.5 gives 190. With a
                                    // total of 150 the result is clamped to 150, and with percent
                                    // -1 it becomes 0.
                                    int currentSeconds = (int) (startSeconds + percent * 180);
                                    if (currentSeconds < 0) {
                                        currentSeconds = 0;
                                    }
                                    if (currentSeconds > totalSeconds) {
                                        currentSeconds = totalSeconds;
                                    }
                                    // seek展示更新
                                    Mp4Activity.this.seekTo(totalSeconds, (long) currentSeconds,
                                            currentSeconds - startSeconds >= 0);
                                    // 进度条更新
                                    bottomBar.setProgress(currentSeconds, totalSeconds);
                                }

                                @Override
                                public void onRightVerticalScroll(float progress) {
                                    // 增量调音量
                                    volumeGestureHelper.onGesture(progress);
                                }

                                @Override
                                public boolean onSingleTap() {
                                    // 单击弹出/隐藏滑动条
                                    boolean isVisible = binding.topBarContainer.getVisibility() != View.VISIBLE;
                                    setControlsVisible(isVisible);
                                    if (isVisible) {
                                        ClickLogger.log(40011710L, "page", getPageName());
                                    }
                                    return true;
                                }

                                @Override
                                public void onLeftVerticalScroll(float progress) {
                                    // 增量调亮度
                                    brightnessGestureHelper.onGesture(progress);
                                }

                                @Override
                                public boolean onDoubleTap() {
                                    presenter.togglePlayback();
                                    return true;
                                }
                            });
    }

    // A subclass can override this to supply its own bottom bar. setupBottomBar uses whatever this
    // method returns.
    public Mp4BottomBar createBottomBar(Context context) {
        return new Mp4BottomBar(context);
    }

    public Mp4TopBar createTopBar(Context context) {
        return new Mp4TopBar(context);
    }

    // Can be overridden to supply a different presenter. The parameters match the order in which
    // initViews passes them.
    public Mp4PlayerPresenter createPlayerPresenter(FbActivity context,
            MarkRenderer markRenderer,
            Mp4PlayerPresenter.PlayerView2 view,
            Mp4PlayerPresenter.Player2 player,
            PlayerControlBar progressListener,
            Episode episode,
            List<MediaMeta> mediaList) {
        return new Mp4PlayerPresenter(context, markRenderer, view, player, progressListener, episode, mediaList);

    }

    // Prepares the presenter with the course and business ids. It does nothing if the presenter
    // has not been created.
    public final void startPlayback() {
        if (presenter != null) {

            presenter.prepare(keCourse, bizId, bizType);
        }
    }

    // Disposes the pending auto-hide timer only if it is still active and clears the field, so
    // calling this twice in a row is harmless.
    public final void cancelHideTask() {
        if (timerDisposable != null && !timerDisposable.isDisposed()) {
            timerDisposable.dispose();
            timerDisposable = null;
        }
    }

    // Removes the last-watch bubble. The bubble was placed using the seek bar thumb's screen
    // position at the moment it was added, so rotating, seeking or hiding the controls calls this
    // method to drop the bubble before that position goes stale.
    public final void resetSeekState() {
        if (lastWatchBubbleView != null) {
            binding.getRoot().removeView(lastWatchBubbleView);
            lastWatchBubbleView = null;
        }
    }

    // First resizes the video area, then notifies each OrientationAware component in list order,
    // then removes the bubble.
    public final void applyOrientation(int orientation) {
        updateVideoLayout(orientation);

        // 通知各组件的方向改变
        for (OrientationAware component : components) {
            component.onOrientationChanged(orientation);
        }

        resetSeekState();
    }

    // 请求设备权限
    public final void requestPermissions() {
        // Asks only for WRITE_EXTERNAL_STORAGE and hands the result to a StoragePermissionCallback
        // built on this activity.
        PermissionRequester requester = PermissionRequester.with(this);
        requester.permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);

        requester.request(new StoragePermissionCallback(this));
    }

    // Fetches the episode tree without choosing schedulers, unlike the other requests in this
    // class. The episode list panel and the bottom bar's tree entry are created only when the root
    // has at least one child.
    public void loadEpisodeTree() {
        LotteryService.getApi().getEpisodeNodeTree(keCourse, episodeId, bizId, bizType)
                .subscribe(new BaseRspObserver<NodeWrapper<EpisodeNode>>(this) {
                    @Override
                    public void onFailed(int type, @Nullable Throwable exp) {
                        super.onFailed(type, exp);
                    }

                    @Override
                    public void onResult(@NonNull NodeWrapper<EpisodeNode> rootWrapper) {
                        if (rootWrapper != null && !CollectionUtils2.isEmpty(rootWrapper.getChildren())) {
                            BaseActivity self = getSelf();
                            nextEpisodeController = new EpisodeListPanel(self,
                                    binding.episodeNodeContainer, sizeProvider,
                                    keCourse, episode, rootWrapper);
                            if (bottomBar != null) {
                                // Opening the episode list hides the controls, so the panel is not
                                // covered by the bars or the auto-hide timer.
                                bottomBar.setEpisodeTreeEntryListener((Callback<Void>) aVoid -> {
                                    EventBuilder.track(episode, "fb_course_live_click", "select.course",
                                            getContentWidth(), getContentHeight());
                                    nextEpisodeController.show();
                                    setControlsVisible(false);
                                });
                            }

                        }
                    }
                });
    }

    // Builds the end-of-playback dialog. If isUserCancelFirst is true, it asks for a teacher
    // score. Otherwise it offers the next episode when one exists, or a way back to the list. For
    // example, with no tree loaded the next id is 0, so the window type is normal.win, the
    // positive button finishes the activity, and there is no negative button because its text is
    // null.
    public final void showCompletionDialog(boolean isUserCancelFirst) {
        final long nextEpisodeId = nextEpisodeController != null ?
                nextEpisodeController.getNextEpisodeId(episodeId) : 0;

        // Selects the window type reported by every event for this dialog: comment.win when asking
        // for a score, nextepisode.win when a next episode exists, and normal.win in all other
        // cases.
        final String windowType = isUserCancelFirst ?
                "comment.win" : (nextEpisodeId > 0 ? "nextepisode.win" : "normal.win");

        BaseActivity self = getSelf();
        EpisodeEndDialog.Builder builder = new EpisodeEndDialog.Builder(self)
                .dialogManager(getDialogManager())
                .title(isUserCancelFirst ? "给老师评分" : "课程回放已结束")
                .showScore(isUserCancelFirst)
                .positiveText(nextEpisodeId > 0 ? "播放下一节" : "返回列表")
                .negativeText(nextEpisodeId <= 0 ? null : "返回列表")
                .cancelable(false)
                .listener(new EpisodeEndDialog.Listener() {
                    @Override
                    public void onNegativeClick() {
                        finish();

                        EventTracker tracker =
                                EventBuilder.create(episode, getContentWidth(),
                                        getContentHeight());
                        tracker.put("element_content", "back");
                        tracker.put("window_type", windowType);
                        tracker.send("fb_course_window_click");
                    }

                    @Override
                    public void onPositiveClick() {
                        // Plays the next episode through the list panel when one exists. Otherwise
                        // it finishes the activity. Both paths send the same next.episode click
                        // event.
                        if (nextEpisodeId > 0) {
                            BaseActivity self = getSelf();
                            nextEpisodeController.playEpisode(self, keCourse, nextEpisodeId);
                        } else {
                            finish();
                        }

                        EventTracker tracker =
                                EventBuilder.create(episode, getContentWidth(),
                                        getContentHeight());
                        tracker.put("element_content", "next.episode");
                        tracker.put("window_type", windowType);
                        tracker.send("fb_course_window_click");

                    }

                    // A score from the dialog opens the comment page for this episode, with the
                    // score passed along.
                    @Override
                    public void onScore(float score) {
                        BaseActivity self = getSelf();
                        TeacherClickTracker.openComment(self, episode, "play_page_mp4", null, score, true);

                        EventTracker tracker =
                                EventBuilder.create(episode, getContentWidth(),
                                        getContentHeight());
                        tracker.put("element_content", "comment");
                        tracker.put("window_type", windowType);
                        tracker.send("fb_course_window_click");
                    }

                    @Override
                    public void onDismiss() {
                        commentDialog = null;
                    }
                });

        // The dialog is stored in commentDialog so that onActivityResult can update its score
        // after the comment page returns.
        commentDialog = builder.build();
        commentDialog.show();

        EventTracker tracker =
                EventBuilder.create(episode, getContentWidth(),
                        getContentHeight());
        tracker.put("window_type", windowType);
        tracker.send("fb_course_window_show");

    }

    // Shows a dialog the user cannot cancel, with one button that finishes the activity. The
    // message line is added only when msg is not empty.
    public void showErrorDialog(@NonNull String title, String msg) {
        ConfirmDialog.Builder builder = new ConfirmDialog.Builder(this)
                .dialogManager(getDialogManager())
                .title(title)
                .cancelable(false)
                .negativeText(null)
                .positiveText("确定")
                .listener(new ConfirmDialog.Listener() {
                    @Override
                    public void onPositiveClick() {
                        finish();
                    }
                });

        if (!StringUtils2.isEmpty(msg)) {
            builder.message(msg);
        }
        builder.build().show();
    }

    @Override
    public int getOrientation() {
        return orientation;
    }

    // Updates the seek preview with the total, the target and the direction, and removes any
    // last-watch bubble.
    public void seekTo(long totalSeconds, long playSeconds, boolean forward) {
        seekController.show(totalSeconds, playSeconds, forward);
        resetSeekState();
    }

    // Commits a seek from the bottom bar. It hides the preview, seeks, and restarts the progress
    // updates that onSeekStarted suspended.
    public void seekAndResume(int position) {
        resetProgress();
        presenter.seekTo(position);
        presenter.resumeProgressUpdates();
    }

    @Override
    public void switchToLandscape() {
        // Outside multi-window mode it only asks the system to rotate, and the field is then
        // updated by onConfigurationChanged. In multi-window mode it sets the field and resizes
        // directly, because onConfigurationChanged keeps the field unchanged in that mode.
        if (!isInMultiWindowMode()) {
            ViewUtils.setLandscape(this);
            // 切换到横屏
        } else {
            orientation = 2;
            applyOrientation(2);
        }
    }

    @Override
    public void switchToPortrait() {
        // 切换到竖屏
        if (!isInMultiWindowMode()) {
            ViewUtils.setPortrait(this);
        } else {
            orientation = 1;
            applyOrientation(1);
        }
    }

    // Every call first cancels the old hide timer. Showing the controls therefore restarts a full
    // five-second countdown, which hides them again on the main scheduler. Hiding the controls
    // also removes the bubble. The top bar, the bottom bar and the center bar always change
    // visibility together.
    public void setControlsVisible(boolean isVisible) {
        // 始终取消定时隐藏/消失的任务
        cancelHideTask();
        if (isVisible) {
            EventBuilder.track(episode, "fb_course_live_show", "显示控制栏",
                    getContentWidth(), getContentHeight());
            timerDisposable = ApiObservable.timer(5000L, TimeUnit.MILLISECONDS)
                    .subscribeOn(SchedulerProvider.io())
                    .observeOn(MainScheduler.get())
                    .subscribe(aLong -> {
                        setControlsVisible(false);
                    });
        } else {
            resetSeekState();
        }
        binding.topBarContainer.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        binding.bottomBarContainer.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        lockScreenPanel.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    // Creates the loading dialog the first time it is needed and reuses it later. It updates
    // whether the dialog can be cancelled and shows it only if it is not already showing.
    public void showLoading(boolean isCancelable) {
        if (loadingDialog == null) {
            BaseActivity self = getSelf();
            loadingDialog = new LoadingDialog(self, null);
        }

        loadingDialog.setCancelable(isCancelable);
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }

    }

    // Hides the seek preview and removes the bubble before a seek is committed.
    public void resetProgress() {
        seekController.hide();
        resetSeekState();
    }

    @Override
    public void finish() {
        // Lets the presenter return its result through this activity before the activity closes.
        // This is skipped if loading never created a presenter.
        if (presenter != null) {
            presenter.returnResult(this);
        }
        super.finish();
    }

    // Also used as the end of loading, so it checks that the dialog exists and is showing before
    // dismissing it.
    @Override
    public void onFirstFrame() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onVideoCompleted() {
        // Checks whether the user already has comments before showing the end dialog. A null
        // result passes true, which asks for a score. A failed request passes false, which shows
        // the plain end dialog.
        LotteryService.getApi()
                .getMyComments(keCourse, episodeId)
                .subscribeOn(SchedulerProvider.io())
                .observeOn(MainScheduler.get())
                .subscribe(new BaseRspObserver<Object>() {
                    @Override
                    public void onFailed(int errorType, @Nullable Throwable exception) {
                        showCompletionDialog(false);
                    }

                    @Override
                    public void onResult(@NonNull Object data) {
                        showCompletionDialog(data == null);
                    }
                });
    }

    @Override
    public void onVideoPrepared() {
        VideoEventLogger.logPrepared(episodeId);

        // If the rotation guide needs to appear, it is shown 50 ms later on the root layout, and
        // showLastWatchBubble is given to it as a callback. Otherwise the bubble logic runs
        // straight away.
        if (OrientationGuide.shouldShow()) {
            OrientationGuide mp4GuideView = new OrientationGuide(this, bottomBar.getOrientationSwitchView(),
                    this::showLastWatchBubble);
            binding.rootLayout.postDelayed(mp4GuideView::show, 50L);
        } else {
            showLastWatchBubble();
        }
    }

    // Resumes from the saved watch position, but only when the presenter accepts that position. It
    // shows the controls so the seek bar is visible, seeks there, and after 100 ms places a bubble
    // above the seek bar thumb. Because the controls hide after five seconds and hiding removes
    // the bubble, the bubble lasts about that long.
    public final void showLastWatchBubble() {
        final int watchSeconds = WatchProgressStore.getLastWatchSeconds(episode);
        if (!presenter.isValidPosition(WatchProgressStore.getLastWatchSeconds(episode))) {
            return;
        }

        setControlsVisible(true);
        presenter.seekTo(watchSeconds);
        new Handler().postDelayed(() -> {
            int[] locs = bottomBar.getSeekBarThumbLocation();
            // If the thumb position is missing, or either coordinate is 0, the layout is treated
            // as not ready and no bubble is added.
            if (locs == null || locs.length < 2 || locs[0] == 0 || locs[1] == 0) {
                return;
            }

            lastWatchBubbleView = VideoLastWatchProgressBubbleViewBinding.inflate(getLayoutInflater())
                    .getRoot();
            ConstraintLayout.LayoutParams lp =
                    new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
            lp.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;

            // Centers the bubble over the thumb by moving it left by half of 102 dp, and lifts it
            // to the thumb's height by setting the bottom margin to the screen height minus the
            // thumb's y. For example, at density 3 the width is 306 px, so a thumb x of 600 gives
            // a left margin of 447.
            int rightMargin = DensityUtils2.dp2px(102.0F);
            lp.setMargins(locs[0] - rightMargin / 2,
                    0,
                    0,
                    ScreenUtils.getScreenHeight() - locs[1]);
            binding.getRoot().addView(lastWatchBubbleView, lp);
        }, 100L);
    }

    // Creates the bottom bar, places it in its container and routes each of its buttons to the
    // presenter. The bar is added to components last, after its listener is set.
    public Mp4BottomBar setupBottomBar() {
        Mp4BottomBar mp4BottomBar = createBottomBar(this);
        binding.bottomBarContainer.addView(mp4BottomBar);
        // Choosing a quality switches the presenter's format and closes the quality list.
        binding.qualitySwitch.setListener(newMeta -> {
            presenter.switchFormat(newMeta);
            binding.qualitySwitch.setVisibility(View.GONE);
        });

        mp4BottomBar.setListener(new Mp4BottomBar.BottomBarListener() {
            @Override
            public void onOrientationClick() {
                // Turns portrait into landscape and any other orientation into portrait.
                if (ViewUtils.isPortrait(orientation)) {
                    switchToLandscape();
                } else {
                    switchToPortrait();
                }

                EventBuilder.track(episode, "fb_course_live_click", "change.direction",
                        getContentWidth(), getContentHeight());
            }

            @Override
            public void onSeekFinished(int position) {
                seekAndResume(position);
            }

            @Override
            public void onSeekStarted() {
                presenter.suspendProgressUpdates();
            }

            @Override
            public void onSeekProgress(long totalSeconds, long currentSeconds, long preSeconds) {
                seekTo(totalSeconds, currentSeconds, currentSeconds - preSeconds >= 0);
            }

            @Override
            public void onPlayPauseClick(boolean isPlay) {
                if (isPlay) {
                    presenter.resumePlayback();
                } else {
                    presenter.pausePlayback();
                }

                String action = isPlay ? "play" : "suspend";
                EventBuilder.track(episode, "fb_course_live_click", action, getContentWidth(), getContentHeight());
            }

            @Override
            public void onSpeedClick() {
                ClickLogger.log(40011723L);

                // In portrait this opens a speed list built from the sorted result of copying
                // PLAYBACK_SPEEDS. In landscape it moves straight to the next speed through
                // SpeedCycler. In both cases a live.speed event is sent.
                if (ViewUtils.isPortrait(orientation)) {
                    float[] rates = FloatArrays.copy(PlaybackSpeeds.PLAYBACK_SPEEDS);
                    FloatArrays.sort(rates);
                    binding.speedSwitch.setSpeeds(rates,
                            presenter.getSpeed(),
                            newRate -> {
                                presenter.setSpeed(newRate);
                                binding.speedSwitch.setVisibility(View.GONE);

                                String rateControl = "";
                                // The exact float comparisons work because 1.0, 1.25, 1.5, 1.75,
                                // 2.0 and 3.0 can be stored exactly as floats. A rate outside this
                                // set leaves rateControl empty, so it sends no rate-specific
                                // event.
                                if (newRate == 1.0f) {
                                    rateControl = "speed1.0";
                                } else if (newRate == 1.25f) {
                                    rateControl = "speed1.25";
                                } else if (newRate == 1.5f) {
                                    rateControl = "speed1.5";
                                } else if (newRate == 1.75f) {
                                    rateControl = "speed1.75";
                                } else if (newRate == 2.0f) {
                                    rateControl = "speed2.0";
                                } else if (newRate == 3.0f) {
                                    rateControl = "speed3.0";
                                }

                                if (!StringUtils2.isEmpty(rateControl)) {
                                    EventBuilder.track(episode, "fb_course_live_click", rateControl,
                                            getContentWidth(), getContentHeight());
                                }
                            });
                    binding.speedSwitch.setVisibility(View.VISIBLE);
                } else {
                    float newRate = SpeedCycler.next(presenter.getSpeed());
                    presenter.setSpeed(newRate);
                }
                EventBuilder.track(episode, "fb_course_live_click", "live.speed",
                        getContentWidth(), getContentHeight());
            }

            @Override
            public void onQualityClick() {
                // Hides the controls before showing the quality list, filled with the presenter's
                // media metas and with the current format marked.
                setControlsVisible(false);
                binding.qualitySwitch.populateQualities(presenter.getMetas(), presenter.getCurrentFormat());
                binding.qualitySwitch.setVisibility(View.VISIBLE);
            }

        });

        components.add(mp4BottomBar);
        return mp4BottomBar;
    }

    // Creates the top bar, sets its title from the episode and connects its buttons. The favorite
    // and download entries are enabled only when the episode allows favorites and when
    // downloadEnable is true.
    public void setupTopBar() {
        Mp4TopBar topBar = createTopBar(this);
        binding.topBarContainer.addView(topBar);
        topBar.setTitle(episode.getTitle());
        topBar.setListener(new Mp4TopBar.OnActionListener() {
            @Override
            public void onReportClick() {
                BaseActivity self = getSelf();
                EpisodeReporter.open(self, episode.getId());
                EventBuilder.track(episode, "fb_course_live_click", "report",
                        getContentWidth(), getContentHeight());
            }

            @Override
            public void onCastClick() {
                setControlsVisible(false);
                presenter.startCast();
                EventBuilder.track(episode, "fb_course_live_click", "live.tv",
                        getContentWidth(), getContentHeight());
            }

            @Override
            public void onFavoriteClick() {
                // favoritePresenter is null when the episode cannot be favorited, so the click
                // then only sends the tracking event.
                if (favoritePresenter != null) {
                    favoritePresenter.toggle();
                }
                EventBuilder.track(episode, "fb_course_live_click", "live.collect",
                        getContentWidth(), getContentHeight());
            }

            @Override
            public void onBackClick() {
                onBackPressed();
                EventBuilder.track(episode, "fb_course_live_click", "live.back",
                        getContentWidth(), getContentHeight());
            }

            @Override
            public void onDownloadClick() {
                // Gives the download presenter the current playback format as its priority before
                // the download dialog opens.
                downloadPresenter.setPriority(presenter.getCurrentFormat());

                BaseActivity self = getSelf();
                DownloadDialogs.show(self, keCourse, episode, downloadPresenter);
                EventBuilder.track(episode, "fb_course_live_click", "live.back",
                        getContentWidth(), getContentHeight());
            }

            @Override
            public void onMoreClick() {
                setControlsVisible(false);

                // Fills the settings panel with the current volume range and level, and with the
                // brightness on a scale from 0 to 255, before showing it.
                binding.moreSettings.setRangeProgress(volumePresenter.getMinVolume(),
                        volumePresenter.getMaxVolume(),
                        volumePresenter.getCurrentVolume());
                binding.moreSettings.setProgressAndMax(brightnessPresenter.getCurrentBrightness(), 255);
                binding.moreSettings.setVisibility(View.VISIBLE);
                EventBuilder.track(episode, "fb_course_live_click", "live.more",
                        getContentWidth(), getContentHeight());
            }

            @Override
            public void onMarkListClick() {
                setControlsVisible(false);
                markListComponent.show();
                EventBuilder.track(episode, "fb_course_live_click", "live.record",
                        getContentWidth(), getContentHeight());
            }
        });

        // The favorite button is shown and the favorite presenter is created only when the episode
        // allows favorites.
        if (episode.isCanFavorite()) {
            favoritePresenter = new FavoritePresenter(this, topBar, keCourse, episodeId, bizId, bizType);
            topBar.setFavoriteEnable(true);
        } else {
            // 隐藏收藏按钮
            topBar.setFavoriteEnable(false);
        }

        if (downloadEnable) {
            topBar.setDownloadEnable(true);
            downloadPresenter = new DownloadPresenter(this, topBar, keCourse, episode);
            // Shows the episode's current download status on the top bar as soon as the download
            // presenter exists.
            topBar.onStatus(downloadPresenter.getDownloadStatus(keCourse,
                    episode.getId()));
        } else {
            topBar.setDownloadEnable(false);
        }
        topBar.showLoading(true);

        components.add(topBar);
    }

    @Override
    public int getContentWidth() {
        // This fixed value, together with getContentHeight, is passed as the last two arguments of
        // every EventBuilder tracking call on this page.
        return 3;
    }

    @Override
    public int getContentHeight() {
        // Returns 12 when the orientation counts as portrait and 11 otherwise.
        return ViewUtils.isPortrait(orientation) ? 12 : 11;
    }

    @Override
    public String getPageName() {
        return "video.mp4";
    }

    // When isPortrait reports true, the video area fills the parent's height with no aspect ratio.
    // Otherwise its height is set to 0, so ConstraintLayout works it out from the 16:9 ratio. For
    // example, a width of 1920 gives a height of 1080.
    public void updateVideoLayout(int orientation) {
        ConstraintLayout.LayoutParams lp =
                (ConstraintLayout.LayoutParams) binding.videoArea.getLayoutParams();
        if (ViewUtils.isPortrait(orientation)) {
            lp.height = ConstraintLayout.LayoutParams.MATCH_PARENT;
            lp.dimensionRatio = "";
        } else {
            lp.height = 0;
            lp.dimensionRatio = "16:9";
        }

        binding.videoArea.setLayoutParams(lp);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Screen cast gets the first chance to handle the result. If it handles it, nothing else
        // runs, and the superclass handler is not called.
        if (screenCastComponent != null &&
                screenCastComponent.onActivityResult(requestCode, resultCode, data)) {

        } else {
            // Request 101 carries a score back to the end dialog, but only if the dialog is still
            // showing. The score defaults to 0, and the second argument is true when the result is
            // not RESULT_OK.
            if (requestCode == 101 && data != null &&
                    commentDialog != null &&
                    commentDialog.isShowing()) {
                float score = data.getFloatExtra("episode_comment_score",
                        0.0f);
                commentDialog.updateScore(score, resultCode != Activity.RESULT_OK);
            }
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        // 在横屏的时候点击返回按钮，切换到竖屏
        if (ViewUtils.isPortrait(orientation)) {
            finish();
        } else {
            orientation = 2;
            switchToPortrait();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // In multi-window mode the reported orientation is ignored, but the layout and the
        // components are still refreshed with the stored value.
        if (!isInMultiWindowMode()) {
            // 如果处于分屏模式不改变屏幕方向
            orientation = newConfig.orientation;
        }
        applyOrientation(orientation);
    }

    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Playback does not start here. It begins only after the permission flow reaches
        // checkStoragePermission with permission granted.
        super.onCreate(savedInstanceState);

        ClickLogger.log(40011712L, "page", getPageName());

        requestPermissions();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        // Turns automatic brightness on or off with window focus. This is skipped before initViews
        // has created the brightness presenter.
        if (brightnessPresenter != null) {
            brightnessPresenter.setAutoBrightness(hasFocus);
        }
    }

    // Loads the episode when permission is granted. Without permission, if the stored status is
    // denied, it shows a toast and closes the activity. Otherwise it shows a confirm dialog that
    // the user cannot cancel, offering to allow the permission or leave, with the choice handled
    // by Mp4DialogCallback.
    public void checkStoragePermission(boolean permissionGot) {
        if (!permissionGot) {
            if (PermissionStatus.getInstance().isDenied()) {
                ToastUtils.showShort("此功能需要允许读写存储权限");
                finish();
                return;
            }

            ConfirmDialog.Factory.create(this, getDialogManager(),
                    "播放需要读写存储权限", "", "允许权限", "退出播放",
                    false,
                    new Mp4DialogCallback(this)).show();
        } else {
            loadPlayableEpisode();
        }
    }
}
