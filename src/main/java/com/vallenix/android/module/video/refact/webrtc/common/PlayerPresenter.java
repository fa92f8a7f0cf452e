/*
 * Base presenter for a WebRTC player screen. It stores the activity, engine, room and episode
 * given by the caller and registers itself as a lifecycle observer of the activity. It also
 * attaches an engine listener that forwards chat messages, top-message cancels and user counts to
 * the PlayerCallback, and turns engine error codes into toast text on the PlayerView2. On activity
 * destroy it hands the engine to LiveEngineManager and clears the field. Host lets a screen
 * implement PlayerView2 by mapping those calls onto its own dialogs and steps.
 */
package com.vallenix.android.module.video.refact.webrtc.common;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.vallenix.android.business.ke.data.Episode;
import com.vallenix.android.business.ke.data.Teacher;
import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.module.video.R;
import com.vallenix.android.truman.common.data.Message;
import com.vallenix.android.truman.engine.BaseEngine;
import com.vallenix.android.truman.engine.CallbackListener;

import unnamed.ActivityManager2;
import unnamed.LiveEngineManager;
import unnamed.VideoLog;

public abstract class PlayerPresenter implements LifecycleObserver {
    public FbActivity activity;

    public PlayerView2 view;
    public PlayerCallback callback;
    public BaseEngine engine;
    public String roomId;
    public long startTime;
    public int position;
    public Episode episode;
    public int roomType;

    public PlayerPresenter(FbActivity activity, BaseEngine engine, int roomType, PlayerView2 view,
                              PlayerCallback callback, String roomId, long startTime, int position, Episode episode) {
        this.activity = activity;
        this.engine = engine;
        this.roomType = roomType;
        this.view = view;
        this.callback = callback;
        this.roomId = roomId;
        this.startTime = startTime;
        this.position = position;
        this.episode = episode;
        // Registering in the constructor ties onPause and onDestroy to this activity's lifecycle
        // from construction on, so the engine is released when the activity is destroyed.
        activity.getLifecycle().addObserver(this);

        // The listener captures the constructor arguments, not the fields. Reassigning view,
        // callback, engine or episode later, or nulling engine in onDestroy, does not change what
        // the listener calls.
        engine.addCallbackListener(new CallbackListener() {
            // Set only by the 409 case. Once true, every later error that is not silenced is still
            // logged, but no further toast is shown.
            public boolean errorHandled = false;

            @Override
            public void onChatMessagedReceived(Message message) {
                // Null messages and any type other than 1 are dropped.
                if (message != null && message.getMessageType() == 1) {
                    callback.onChatMessage(message);
                }
            }

            @Override
            public void onTopMessageCanceled() {
                callback.setTopMessageVisible(true);
            }

            @Override
            public void onSyncUserCount(int i) {
                callback.setUserCount(i);
            }

            @Override
            public void onUserEntered(int i) {
                // The argument is ignored. The total is re-read from the engine's room info, so
                // enter and quit both report the engine's current count.
                callback.setUserCount(engine.getRoomInfo().getUserCount());
            }

            @Override
            public void onUserQuited(int i) {
                callback.setUserCount(engine.getRoomInfo().getUserCount());
            }

            @Override
            public void onError(int errno) {
                // 402 is neither logged nor shown. Codes 420 to 423 are logged but return before
                // any toast; for example, 421 is logged and then returns.
                if (errno != 402) {
                    VideoLog.logSdkError(episode.getId(), errno);
                }
                // 402 and 420-423 are not shown to the user
                if (errno == 402 || (errno >= 420 && errno <= 423)) {
                    return;
                }
                // This check comes after logging, so errors after a conflict still reach VideoLog.
                if (errorHandled) {
                    return;
                }

                switch (errno) {
                    case 409:
                        // The guard avoids releasing twice. The flag is set only after release, so
                        // later callbacks from the same listener stay silent.
                        if (!engine.isRelease()) {
                            engine.release();
                        }
                        errorHandled = true;
                        showError(R.string.on_error_conflict);
                        break;
                    case 401:
                        // Global auth handling runs before the toast. Unlike 409, this does not
                        // set errorHandled, so a repeated 401 shows the toast again.
                        ActivityManager2.getInstance().handleAuthFailure();
                        showError(R.string.on_error_authenticate_failed);
                        break;
                    case 400:
                        showError(R.string.on_error_connection_failed);
                        break;
                    case 403:
                        showError(R.string.on_error_permission_denied);
                        break;
                    case 404:
                        showError(R.string.on_error_resource_not_found);
                        break;
                    case 405:
                        showError(R.string.on_error_enter_room_failed);
                        break;
                    case 410:
                        showError(R.string.on_error_keynote_invalid);
                        break;
                    case 500:
                        showError(R.string.on_error_server_fault);
                        break;
                    case 505:
                        showError(R.string.on_error_server_disconnect);
                        break;
                    case 431:
                        showError(R.string.on_error_episode_status_invalid);
                        break;
                    case 432:
                        showError(R.string.on_error_check_user_info_failed);
                        break;
                    case 433:
                        showError(R.string.on_error_room_init_failed);
                        break;
                    case 434:
                        showError(R.string.on_error_check_packet_failed);
                        break;
                    case 435:
                        showError(R.string.on_error_illegal_user);
                        break;
                    case 436:
                        showError(R.string.on_error_check_teacher_failed);
                        break;
                    case 437:
                        showError(R.string.on_error_check_screen_failed);
                        break;
                    // Any code not listed, for example 406, is logged twice: once by logSdkError
                    // above and once here as unknown.
                    default:
                        VideoLog.logUnknownError(episode.getId(), errno);
                        showError(R.string.on_error_default_error);
                }
            }

            // Resolves the string resource through the activity and passes the text to
            // view.showToast. For a Host, that becomes showErrorMessage.
            public final void showError(@StringRes int text) {
                view.showToast(activity.getString(text));
            }
        });
    }

    public Episode getEpisode() {
        return episode;
    }

    /**
     * Screen operations the presenter side drives. Host gives defaults for all of them except
     * updateProgress, which each screen must supply.
     */
    public interface PlayerView2 {
        void clearScreen();

        void setLoading(boolean loading);

        void showRetryDialog();

        void showContent();

        void hideLoading();

        void hideContent();

        void exit();

        void showToast(@NonNull String msg);

        void setMicMuted(boolean mute);

        void updateProgress(long playbackPosition, long duration, boolean fromUser);

        boolean isActive();
    }

    /**
     * The screen as the player drives it: PlayerView2's calls reach the screen's own loading and
     * error dialogs and its enter, ready and end steps.
     */
    public interface Host extends PlayerView2 {
        void showErrorMessage(@NonNull String message);

        void showLoadingDialog(boolean cancelable);

        void dismissLoadingDialog();

        boolean isPipMode();

        void setPipMode(boolean pipMode);

        void exitPip();

        void onEngineLoading();

        void onEnterRoomFailed();

        void onPlayerReady();

        void onPlayFinished();

        boolean isFinishing();

        /**
         * The defaults below route each PlayerView2 call to the matching Host step, for example
         * hideContent to onEngineLoading and clearScreen to onPlayFinished.
         */
        @Override
        default void hideContent() {
            onEngineLoading();
        }

        @Override
        default void showRetryDialog() {
            onEnterRoomFailed();
        }

        @Override
        default void exit() {
            onPlayerReady();
        }

        @Override
        default void clearScreen() {
            onPlayFinished();
        }

        /**
         * The dialog is opened non-cancelable, so the user cannot dismiss it while loading; false
         * closes it the same way hideLoading does.
         */
        @Override
        default void setLoading(boolean loading) {
            if (loading) {
                showLoadingDialog(false);
            } else {
                dismissLoadingDialog();
            }
        }

        @Override
        default void hideLoading() {
            dismissLoadingDialog();
        }

        @Override
        default void showContent() {
            exitPip();
        }

        @Override
        default void showToast(@NonNull String msg) {
            showErrorMessage(msg);
        }

        /**
         * Left empty so screens without a microphone need not implement it.
         */
        @Override
        default void setMicMuted(boolean mute) {
            // the normal screens have no microphone of their own
        }

        /**
         * Reports active until the host says it is finishing.
         */
        @Override
        default boolean isActive() {
            return !isFinishing();
        }
    }

    /**
     * Receives room data from the engine listener. In this class only onChatMessage,
     * setTopMessageVisible and setUserCount are called.
     */
    public interface PlayerCallback {
        void onChatMessage(Message message);

        void onRoomJoined(String keynoteId, Episode episode, BaseEngine engine);

        void setTopMessageVisible(boolean visible);

        void onEpisodeChanged(Episode episode);

        void onPlayerReset();

        void showTeacher(Teacher teacher);

        void updateMicCount(int micCount);

        void setUserCount(int userCount);

        void setPlaybackEnabled(boolean playable);
    }

    /**
     * Empty here; it runs on each pause of the observed activity.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPause() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        // The null check makes a second destroy a no-op. After this, code reading the field sees
        // null, while the listener still holds the constructor's engine.
        if (engine != null) {
            LiveEngineManager.getInstance().releaseEngine(engine);
            engine = null;
        }
    }
}
