/*
 * Wraps one MediaPlayer per loaded url and keeps its own state code, because MediaPlayer calls are
 * only valid in some states. load() releases the old player and prepares the new one
 * asynchronously. The prepared listener then applies any pending seek and starts playback if
 * resume() or play() asked for it during preparation. While playing, progressTask reposts itself
 * on the main looper every 50 ms and reports the position to the view and the listener. Pause,
 * completion, errors and release remove that task.
 */
package unnamed;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

/**
 * Plays one audio url through MediaPlayer. Either a listener gets the events, or an
 * AudioPlayerView names the url and start position and shows the state and progress.
 */
public class AudioPlayer {

    /**
     * State codes kept in state; only PREPARED, PLAYING, PAUSED and COMPLETED let seekTo and
     * getCurrentPosition touch the MediaPlayer.
     */
    public static final int STATE_IDLE = 0;
    public static final int STATE_PREPARING = 1;
    public static final int STATE_PREPARED = 2;
    public static final int STATE_PLAYING = 3;
    public static final int STATE_PAUSED = 4;
    public static final int STATE_COMPLETED = 5;

    /**
     * Milliseconds between progress reports while playing, which is 20 reports a second.
     */
    public static final long PROGRESS_INTERVAL = 50;

    /**
     * Set only by the Context constructor; when it is non-null, load() passes it to setDataSource
     * with a parsed Uri, otherwise the url string is passed directly.
     */
    public Context context;
    public AudioPlayerView playerView;
    public AudioPlayerListener listener;
    public MediaPlayer mediaPlayer;
    public String url;
    public int state = STATE_IDLE;
    /** Start playback as soon as preparing ends. */
    public boolean playWhenPrepared;
    /** Position to seek to once prepared; -1 for none. */
    public int pendingSeek = -1;
    public float speed = 1.0f;
    public Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Stops reposting as soon as state leaves PLAYING, so a post still queued after pause ends the
     * loop on its own.
     */
    public Runnable progressTask = new Runnable() {
        @Override
        public void run() {
            if (state != STATE_PLAYING) {
                return;
            }
            notifyProgress(getCurrentPosition());
            handler.postDelayed(this, PROGRESS_INTERVAL);
        }
    };

    public AudioPlayer(Context context) {
        this.context = context;
    }

    /**
     * In this mode play() takes the url and the start position from the view rather than from a
     * load() call.
     */
    public AudioPlayer(AudioPlayerView playerView) {
        this.playerView = playerView;
    }

    public void setPlayerListener(AudioPlayerListener listener) {
        this.listener = listener;
    }

    /**
     * Releases any earlier source and prepares the url in the background.
     */
    public void load(String url) {
        release();
        this.url = url;
        if (url == null || url.isEmpty()) {
            return;
        }
        mediaPlayer = new MediaPlayer();
        // The seek comes before the auto-start so playback begins at the pending position;
        // clearing pendingSeek keeps it from being applied again.
        mediaPlayer.setOnPreparedListener(mp -> {
            state = STATE_PREPARED;
            if (listener != null) {
                listener.onPrepared();
            }
            if (pendingSeek >= 0) {
                mp.seekTo(pendingSeek);
                pendingSeek = -1;
            }
            if (playWhenPrepared) {
                start();
            }
        });
        // The bar goes back to 0; a later resume() from COMPLETED calls start() again, and
        // MediaPlayer then plays from the beginning.
        mediaPlayer.setOnCompletionListener(mp -> {
            state = STATE_COMPLETED;
            handler.removeCallbacks(progressTask);
            if (playerView != null) {
                playerView.setPlaying(false);
                playerView.updateProgress(0);
            }
            if (listener != null) {
                listener.onComplete();
            }
        });
        // Returning true marks the error handled, so MediaPlayer does not also fire the completion
        // listener; onPause is sent only if it was playing, matching an earlier onStart.
        mediaPlayer.setOnErrorListener((mp, what, extra) -> {
            boolean wasPlaying = state == STATE_PLAYING;
            release();
            if (playerView != null) {
                playerView.setPlaying(false);
            }
            if (wasPlaying && listener != null) {
                listener.onPause();
            }
            return true;
        });
        try {
            if (context != null) {
                mediaPlayer.setDataSource(context, Uri.parse(url));
            } else {
                mediaPlayer.setDataSource(url);
            }
            state = STATE_PREPARING;
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            release();
        }
    }

    /**
     * Starts now if ready, else once the loaded audio is prepared.
     */
    public void resume() {
        // In IDLE nothing is loaded and nothing happens; in PREPARING the start is only queued,
        // and the prepared listener carries it out.
        if (state == STATE_PREPARED || state == STATE_PAUSED || state == STATE_COMPLETED) {
            start();
        } else if (state == STATE_PREPARING) {
            playWhenPrepared = true;
        }
    }

    /**
     * Plays; with a view, first loads the view's url (from the view's position) when it is not the
     * loaded one.
     */
    public void play() {
        if (playerView != null) {
            String viewUrl = playerView.getAudioUrl();
            // Reloads when nothing is loaded, the view has no url, or the url changed. pendingSeek
            // is set after load() because load's release() resets it to -1. With the same url
            // while paused, it just resumes where MediaPlayer stopped.
            if (mediaPlayer == null || viewUrl == null || !viewUrl.equals(url)) {
                load(viewUrl);
                pendingSeek = (int) playerView.getProgress();
            }
        }
        resume();
    }

    public void start() {
        if (mediaPlayer == null) {
            return;
        }
        // Cleared so that a start already done is not repeated by a later prepared callback.
        playWhenPrepared = false;
        mediaPlayer.start();
        state = STATE_PLAYING;
        // A speed set while not playing is only stored, so it is applied on every start.
        applySpeed();
        if (playerView != null) {
            playerView.setPlaying(true);
        }
        if (listener != null) {
            listener.onStart();
        }
        // Removing the task before posting keeps a single progress loop even when start() is
        // called while already playing.
        handler.removeCallbacks(progressTask);
        handler.post(progressTask);
    }

    public void pause() {
        // Cleared even when not playing, so pausing during PREPARING cancels a start queued by
        // resume().
        playWhenPrepared = false;
        if (state != STATE_PLAYING) {
            return;
        }
        mediaPlayer.pause();
        state = STATE_PAUSED;
        handler.removeCallbacks(progressTask);
        if (playerView != null) {
            playerView.setPlaying(false);
        }
        if (listener != null) {
            listener.onPause();
        }
    }

    /**
     * Pauses and frees the player; the next play() loads again.
     */
    public void stop() {
        // pause() runs first so the view and the listener hear the pause before the player is
        // freed.
        pause();
        release();
    }

    public void release() {
        handler.removeCallbacks(progressTask);
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        state = STATE_IDLE;
        playWhenPrepared = false;
        pendingSeek = -1;
    }

    public void seekTo(int position) {
        if (state == STATE_PREPARED || state == STATE_PLAYING || state == STATE_PAUSED
                || state == STATE_COMPLETED) {
            mediaPlayer.seekTo(position);
            notifyProgress(position);
        } else {
            // Before the player is prepared, the position is stored and the prepared listener
            // applies it; load() and release() discard it.
            pendingSeek = position;
        }
    }

    public int getCurrentPosition() {
        // Reports 0 until preparation finishes, since MediaPlayer has no valid position before
        // that.
        if (mediaPlayer == null || state == STATE_IDLE || state == STATE_PREPARING) {
            return 0;
        }
        return mediaPlayer.getCurrentPosition();
    }

    public boolean isPlaying() {
        return state == STATE_PLAYING;
    }

    public void setPlaybackSpeed(float speed) {
        this.speed = speed;
        if (state == STATE_PLAYING) {
            applySpeed();
        }
    }

    public void applySpeed() {
        try {
            mediaPlayer.setPlaybackParams(mediaPlayer.getPlaybackParams().setSpeed(speed));
        } catch (Exception e) {
            // Sources that can't change rate play at normal speed.
        }
    }

    /**
     * The view gets only the position; the listener also gets the state code.
     */
    public void notifyProgress(int position) {
        if (playerView != null) {
            playerView.updateProgress(position);
        }
        if (listener != null) {
            listener.onProgress(state, position);
        }
    }
}
