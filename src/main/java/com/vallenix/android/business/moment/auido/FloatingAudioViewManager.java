/*
 * Drives a floating mini audio player view from the shared playback singleton and sends its button
 * taps back to the player. A host calls bind or bindWithSourceType first. That stores the
 * activity, source type and view, and registers this object for lifecycle events; on each resume,
 * restore rebinds and shows the view if matching audio is playing. bindArticle fills the view and
 * lazily builds two listeners: one routes view taps into the player, the repeat manager and
 * dialogs, and the other routes player callbacks back into posted view updates. Registered
 * PlayStateListeners hear about play, pause, close and speed changes made through the view, and
 * release unregisters the player listener on destroy.
 */
package com.vallenix.android.business.moment.auido;

import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.blankj.utilcode.util.ToastUtils;
import com.vallenix.android.business.moment.auido.playlist.AudioPlayListDialog;
import com.vallenix.android.business.moment.auido.timerclose.TimerCloseDialog;
import com.vallenix.android.business.moment.bean.Article;
import com.vallenix.android.business.moment.bean.Audio;
import com.vallenix.android.common.activity.FbActivity;

import java.util.ArrayList;
import java.util.List;

import unnamed.ArticleNavigator;
import unnamed.AudioController;
import unnamed.AudioPlaybackManager;
import unnamed.ClickLogger;
import unnamed.CollectionUtils;

public class FloatingAudioViewManager implements LifecycleObserver {

    /**
     * Stays null until bindWithSourceType receives a non-null view. Methods that check it return
     * early before binding, but hideView, showView and updateTimerCloseTime dereference it
     * directly and so need a bind first.
     */
    public FloatingAudioView floatingView;

    public FloatingAudioView.PlayerListener viewListener;
    public AudioPlaybackManager.PlaybackListener playerListener;
    public VisibilityListener visibilityListener;

    public FbActivity activity;

    /**
     * Chooses which articles restore will show: 1 matches articles whose isFromJpb is true, and 0
     * matches the rest; bind passes 0.
     */
    public int sourceType;

    /**
     * Notified only for actions taken through the floating view's close, play and speed buttons,
     * not for playback changes started elsewhere.
     */
    public List<PlayStateListener> listeners = new ArrayList<>();

    /**
     * A listener already in the list is ignored, so adding the same one twice still yields one
     * callback per event.
     */
    public void addListener(PlayStateListener listener) {
        if (listeners != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    /**
     * GONE rather than INVISIBLE, so the view stops taking layout space; the visibility listener,
     * if set, then hears false.
     */
    public final void hideView() {
        floatingView.setVisibility(View.GONE);
        if (visibilityListener != null) {
            visibilityListener.onVisibilityChanged(false);
        }
    }


    /**
     * Builds the player callback once; bindArticle calls this only while playerListener is null
     * and then registers the result with the playback manager. Progress and pause also refresh the
     * timer-close text, so the countdown display updates along with playback progress.
     */
    public final void initPlayerListener() {
        playerListener = new AudioPlaybackManager.PlaybackListener() {
            @Override
            public void onProgress(int position, int duration) {
                updateProgress(position, duration);
                updateTimerCloseTime();
            }

            @Override
            public void onPause(Audio audio) {
                refreshPlayState();
                updateTimerCloseTime();
            }

            @Override
            public void onComplete(Article article) {

            }

            // A newly started track switches the view to the playing state and reloads its audio
            // details from the player's current audio.
            @Override
            public void onStart(Audio audio) {
                refreshCurrentAudio();
            }
        };
    }

    /**
     * Builds the tap handler once, lazily, from bindArticle. Each action that needs content first
     * checks that the player holds an article, and does nothing otherwise.
     */
    public final void initViewListener() {
        viewListener = new FloatingAudioView.PlayerListener() {

            @Override
            public void onTitleClick() {
                Article article = AudioPlaybackManager.getInstance().getArticle();
                if (article != null) {
                    ArticleNavigator.openArticleDetail(activity, article);
                    ClickLogger.log(40011701L, "member", true);
                }
            }

            // Closing does more than hide: after pausing, hiding and telling listeners, it clears
            // the repeat manager's history and sets play mode 2, which the play-list dialog shows
            // as repeat-all. It also cancels the countdown and returns speed to 1.0, so the next
            // session starts from those defaults.
            @Override
            public void onCloseClick() {
                AudioController.get().pause();
                floatingView.showPaused();
                hideView();
                if (!CollectionUtils.isEmpty(listeners)) {
                    for (PlayStateListener playStateListener : listeners) {
                        playStateListener.onClosed();
                    }
                }
                AudioRepeatPlayManager.getInstance().clearHistory();
                AudioRepeatPlayManager.getInstance().setPlayMode(2);
                AudioRepeatPlayManager.getInstance().cancelCountdown();
                AudioPlaybackManager.getInstance().setSpeed(1.0F);
            }

            // Toggles playback: pauses if playing, otherwise plays the player's current article
            // again; with no article and nothing playing, the player is left alone.
            @Override
            public void onPlayClick() {
                if (AudioPlaybackManager.getInstance().isPlaying()) {
                    AudioController.get().pause();
                    floatingView.showPaused();
                } else {
                    Article article = AudioPlaybackManager.getInstance().getArticle();
                    if (article != null) {
                        AudioController.get().play(floatingView.getContext(), article);
                        floatingView.showPlaying();
                    }
                }

                // Each listener is told from the player state read again after the toggle, not
                // from which branch ran above.
                if (!CollectionUtils.isEmpty(listeners)) {
                    for (PlayStateListener playStateListener : listeners) {
                        if (AudioPlaybackManager.getInstance().isPlaying()) {
                            playStateListener.onPlayed();
                        } else {
                            playStateListener.onPaused();
                        }
                    }
                }
            }

            @Override
            public void onPlayListClick() {
                Article article = AudioPlaybackManager.getInstance().getArticle();
                if (article != null) {
                    new AudioPlayListDialog(activity, article).show();
                    ClickLogger.log(40012003L);
                }
            }

            // Moves on through the repeat manager from the current article; the lambda, which only
            // shows a short toast, is handed over for the repeat manager to call.
            @Override
            public void onNextClick() {
                Article article = AudioPlaybackManager.getInstance().getArticle();
                if (article != null) {
                    AudioRepeatPlayManager.getInstance()
                            .playArticleThen(article, () -> ToastUtils.showShort("\u5df2\u7ecf\u5230\u5e95\u4e86"));
                }
            }

            // Same as next, but through playPrevious, with its own toast lambda.
            @Override
            public void onPrevClick() {
                Article article = AudioPlaybackManager.getInstance().getArticle();
                if (article != null) {
                    AudioRepeatPlayManager.getInstance()
                            .playPrevious(article, () -> ToastUtils.showShort("\u5df2\u7ecf\u5230\u9876\u4e86"));
                }
            }

            @Override
            public void onTimerCloseClick() {
                if (AudioPlaybackManager.getInstance().getArticle() != null) {
                    new TimerCloseDialog(activity).show();
                }
            }

            // Cycles the speed through 1.0, 1.2, 1.5, 1.8 and 2.0, then back to 1.0. Exact float
            // comparison works because each step stores one of those same literals. A speed
            // outside the cycle, such as 1.3, is left as is but is still re-applied, logged and
            // sent to listeners.
            @Override
            public void onSpeedClick() {
                float speed = AudioPlaybackManager.getInstance().getSpeed();

                if (speed == 1.0F) {
                    speed = 1.2F;
                } else if (1.2F == speed) {
                    speed = 1.5F;
                } else if (1.5F == speed) {
                    speed = 1.8F;
                } else if (1.8F == speed) {
                    speed = 2.0F;
                } else if (2.0F == speed) {
                    speed = 1.0F;
                }

                AudioPlaybackManager.getInstance().setSpeed(speed);
                ClickLogger.log(40011708L);

                floatingView.setSpeed(speed);
                if (!CollectionUtils.isEmpty(listeners)) {
                    for (PlayStateListener playStateListener : listeners) {
                        playStateListener.onSpeedChanged(speed);
                    }
                }
            }
        };
    }

    /**
     * Shows only the paused state; post runs the change on the view's UI thread from whatever
     * thread delivers the player callback.
     */
    public void refreshPlayState() {
        if (floatingView != null) {
            floatingView.post(() -> {
                floatingView.showPaused();
            });
        }
    }

    /**
     * Needs the view and an article with audio, otherwise it returns without touching anything. It
     * fills the title, speed and progress, then attaches the view listener and registers the
     * player listener with the playback manager. The listeners are created at most once, but
     * registration happens on every call.
     */
    public final void bindArticle(Article article) {
        if (floatingView == null || article == null || article.getAudio() == null) {
            return;
        }
        floatingView.updateAudio(article.getAudio());
        floatingView.setSpeed(AudioPlaybackManager.getInstance().getSpeed());

        // Position comes from the player, but duration comes from this article's audio.
        updateProgress(AudioPlaybackManager.getInstance().getCurrentPosition(), article.getAudio().getDuration());

        if (viewListener == null) {
            initViewListener();
        }
        floatingView.setOnClickListener(viewListener);

        if (playerListener == null) {
            initPlayerListener();
        }
        AudioPlaybackManager.getInstance().addListener(playerListener);

    }

    public void setVisibilityListener(VisibilityListener listener) {
        this.visibilityListener = listener;
    }

    /**
     * Pushes the repeat manager's timer mode and remaining time into the view. It is not posted
     * and dereferences floatingView directly, so callers need a bound view.
     */
    public void updateTimerCloseTime() {
        floatingView.setCloseLeftTime(
                AudioRepeatPlayManager.getInstance().getTimerMode(),
                AudioRepeatPlayManager.getInstance().getLeftTime());
    }

    public void updateProgress(int position, int duration) {
        if (floatingView != null) {
            floatingView.post(() -> {
                floatingView.setProgress(position, duration);
            });
        }
    }

    /**
     * Unlike the speed button, this only logs and updates the view's label; it does not change the
     * player speed or notify listeners.
     */
    public void updateSpeed(float speed) {
        if (floatingView != null) {
            ClickLogger.log(40011708L);
            floatingView.setSpeed(speed);
        }
    }

    /**
     * Runs from the lifecycle registered in bindWithSourceType; removing the listener on destroy
     * stops player callbacks from reaching this manager after that lifecycle ends.
     */
    @OnLifecycleEvent(value = Lifecycle.Event.ON_DESTROY)
    public void release() {
        if (playerListener != null) {
            AudioPlaybackManager.getInstance().removeListener(playerListener);
        }
    }

    /**
     * Runs on every resume of the bound lifecycle. It only ever reveals the view, never hides it,
     * and only while the player is actively playing.
     */
    @OnLifecycleEvent(value = Lifecycle.Event.ON_RESUME)
    public void restore() {
        if (floatingView == null) {
            return;
        }

        if (AudioPlaybackManager.getInstance().isPlaying()) {
            // 同一种来源才可以开启播放
            Article article = AudioPlaybackManager.getInstance().getArticle();
            // With sourceType 1 only isFromJpb articles are shown, and with 0 only the others. For
            // example, a screen bound through bind (type 0) leaves the view untouched while an
            // isFromJpb article plays.
            if (article.isFromJpb() && sourceType == 1 ||
                    !article.isFromJpb() && sourceType == 0) {
                bindArticle(AudioPlaybackManager.getInstance().getArticle());
                floatingView.showPlaying();
                showView();
            }
        }
    }


    public void bind(FbActivity activity, Lifecycle lifecycle, FloatingAudioView view) {
        bindWithSourceType(activity, lifecycle, view, 0);
    }

    /**
     * Does nothing if lifecycle or view is null, leaving earlier state untouched. Registering as
     * an observer is what makes restore and release run on that lifecycle's resume and destroy
     * events.
     */
    public void bindWithSourceType(FbActivity activity, Lifecycle lifecycle, FloatingAudioView view, int sourceType) {
        if (lifecycle == null || view == null) {
            return;
        }
        this.activity = activity;
        this.sourceType = sourceType;
        lifecycle.addObserver(this);
        this.floatingView = view;
    }

    /**
     * Logs an event each time the view is shown, then reports true to the visibility listener.
     */
    public final void showView() {
        ClickLogger.log(40012007L);
        floatingView.setVisibility(View.VISIBLE);
        if (visibilityListener != null) {
            visibilityListener.onVisibilityChanged(true);
        }
    }


    /**
     * Reads the current audio inside the posted task, so the view shows whatever is current when
     * the task runs rather than when it was posted.
     */
    public void refreshCurrentAudio() {
        if (floatingView != null) {
            floatingView.post(() -> {
                floatingView.showPlaying();
                floatingView.updateAudio(AudioPlaybackManager.getInstance().getCurrentAudio());
            });
        }
    }

    /**
     * Fired from the floating view's buttons: onPlayed or onPaused after a toggle, onClosed on
     * close, and the new speed after each speed tap.
     */
    public interface PlayStateListener {
        void onPlayed();

        void onPaused();

        void onClosed();

        void onSpeedChanged(float newSpeed);
    }

    public interface VisibilityListener {
        void onVisibilityChanged(boolean visibility);
    }
}
