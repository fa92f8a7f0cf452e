/*
 * Shows, hides and auto-hides the top, bottom and optional side control bars of a live video, and
 * handles the report, back, menu and orientation actions. Most actions log through EventBuilder
 * with the episode and logParams' width and height. The orientation toggle logs through
 * ClickLogger instead. showControls starts a five-second timer that calls hideControls on the main
 * thread. The timer handle is kept in disposable, which cancelAutoHide disposes before each new
 * timer, on every hide and at the activity's ON_DESTROY. visibilityListener, when set, receives
 * true after a show and false after a hide, and visibility is read from topBar alone.
 */
package com.vallenix.android.module.video.refact.common;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;

import com.vallenix.android.business.ke.data.Episode;
import com.vallenix.android.common.activity.FbActivity;

import java.util.concurrent.TimeUnit;

import unnamed.Action2;
import unnamed.ApiObservable;
import unnamed.Callback3;
import unnamed.ClickLogger;
import unnamed.Disposable;
import unnamed.Displayable;
import unnamed.EventBuilder;
import unnamed.LifecycleObserver;
import unnamed.SizeProvider;
import unnamed.MainScheduler;
import unnamed.OnLifecycleEvent;
import unnamed.Router;
import unnamed.Schedulers;
import unnamed.VideoCenterBarPresenter;
import unnamed.PlayerControls;
import unnamed.ViewUtils;

/**
 * As an Action2, invoke() opens the complaint page for the episode.
 */
public abstract class VideoBarPresenter implements Action2, LifecycleObserver {
    public interface VisibilityControl {
        void setVisibility(int visibility);

        boolean isShown();
    }

    public interface TitleControl extends VisibilityControl {
        void setTitle(String title);
    }

    public interface ControlBar extends VisibilityControl {
    }

    public interface LayoutHolder {
        LinearLayout getLayout();
    }

    /**
     * Milliseconds, matching the TimeUnit.MILLISECONDS passed to the timer: 5000 is five seconds.
     */
    private static final int AUTO_HIDE_TIME = 5000;

    public Displayable recordMenu;
    public Displayable moreMenu;
    public FbActivity activity;
    public TitleControl topBar;
    public ControlBar bottomBar;
    public VideoCenterBarPresenter sideBar;
    public PlayerControls videoPlayer;
    public final Episode episode;
    /**
     * Pending auto-hide timer, or null when none is running.
     */
    public Disposable disposable;
    public final SizeProvider logParams;
    public Callback3<Boolean> visibilityListener;

    public VideoBarPresenter(FbActivity activity,
                                PlayerControls videoPlayer,
                                Episode episode,
                                @NonNull SizeProvider logParams,
                                TitleControl topBar,
                                ControlBar bottomBar,
                                VideoCenterBarPresenter sideBar,
                                Displayable moreMenu,
                                Displayable recordMenu,
                                Callback3<Boolean> visibilityListener) {
        this.visibilityListener = visibilityListener;
        this.activity = activity;
        this.videoPlayer = videoPlayer;
        this.episode = episode;
        this.logParams = logParams;
        this.topBar = topBar;
        this.bottomBar = bottomBar;
        this.sideBar = sideBar;
        this.moreMenu = moreMenu;
        this.recordMenu = recordMenu;
        // Registering here is what lets onDestroy cancel a pending timer, so activity must be
        // non-null.
        activity.getLifecycle().addObserver(this);
    }

    @Override
    public void invoke() {
        // With an episode id of 42 this builds "/ke/complain/video?type=1&id=42", and 601 is
        // passed to the router as the request code.
        String url = String.format("/ke/complain/video?type=%s&id=%s", 1, episode.getId());
        Router.getInstance().open(activity, url, 601);
        EventBuilder.track(episode, "fb_course_live_click", "report", logParams.getWidth(), logParams.getHeight());
    }

    public void exitLive() {
        activity.onBackPressed();
        EventBuilder.track(episode, "fb_course_live_click", "live.back", logParams.getWidth(), logParams.getHeight());
    }


    public void hideControls() {
        topBar.setVisibility(View.GONE);
        bottomBar.setVisibility(View.GONE);
        if (sideBar != null) {
            sideBar.setVisibility(View.GONE);
        }

        // Also reached from the timer itself, where disposing the fired timer only clears the
        // field.
        cancelAutoHide();
        if (visibilityListener != null) {
            visibilityListener.accept(false);
        }
    }

    public boolean isControlsVisible() {
        return topBar.isShown();
    }

    /**
     * An already-disposed handle is left in the field; only a live one is disposed and set to
     * null.
     */
    public final void cancelAutoHide() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
            disposable = null;
        }
    }

    public void showControls() {
        topBar.setVisibility(View.VISIBLE);
        bottomBar.setVisibility(View.VISIBLE);
        if (sideBar != null) {
            sideBar.setVisibility(View.VISIBLE);
        }

        EventBuilder.track(episode, "fb_course_live_show", "显示控制栏", logParams.getWidth(), logParams.getHeight());

        // Cancelling first means each show restarts the five-second window instead of stacking a
        // second timer.
        cancelAutoHide();
        // 控制栏显示后自动隐藏
        disposable = ApiObservable.timer(AUTO_HIDE_TIME, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.newThread())
                .observeOn(MainScheduler.mainThread())
                .subscribe(tick -> hideControls());
        if (visibilityListener != null) {
            visibilityListener.accept(true);
        }
    }

    public void showRecordMenu() {
        if (recordMenu == null) {
            return;
        }
        // Both menus open only in landscape; in portrait the call does nothing. The bars are
        // hidden before the menu shows.
        if (!ViewUtils.isLandscape(activity.getResources())) {
            return;
        }
        hideControls();
        recordMenu.show();
        EventBuilder.track(episode, "fb_course_live_click", "live.record", logParams.getWidth(), logParams.getHeight());
    }

    public void showMoreMenu() {
        if (moreMenu == null) {
            return;
        }
        if (!ViewUtils.isLandscape(activity.getResources())) {
            return;
        }
        hideControls();
        moreMenu.show();
        EventBuilder.track(episode, "fb_course_live_click", "live.more", logParams.getWidth(), logParams.getHeight());
    }

    public void toggleControls() {
        // Uses topBar's state alone, as isControlsVisible does, so the other bars are assumed to
        // match.
        if (topBar.isShown()) {
            hideControls();
        } else {
            showControls();
        }
    }

    public void toggleOrientation() {
        // A player already in landscape gets onRotateClick, and any other orientation requests
        // landscape.
        if (ViewUtils.isLandscapeOrientation(videoPlayer.getOrientation())) {
            videoPlayer.onRotateClick();
        } else {
            videoPlayer.onLandscapeRequested();
        }
        // The logged orientation comes from the activity's resources, not from videoPlayer.
        ClickLogger.logClick(40011711L, "orientation", ViewUtils.isLandscape(activity.getResources()) ? "landscape" : "portrait");
    }

    /**
     * Runs when the activity is destroyed, so the timer cannot call hideControls afterwards.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        cancelAutoHide();
    }
}
