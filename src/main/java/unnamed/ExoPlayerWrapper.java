/*
 * Wraps a SimpleExoPlayer that loads one progressive media source from a URL, optionally reading
 * through a disk cache, and controls play, pause, resume, seek, mute and speed. A
 * self-rescheduling runnable on a Handler polls the player every 50 ms while tracking is on, and
 * reports progress, buffered percentage and stalls to the PlayerEventListener. Player callbacks
 * fire prepared once per load and completion once per entry into ENDED, and restart polling when
 * playback becomes ready. Errors are forwarded and reported with the URL and cache settings. The
 * no-argument Handler binds to the constructing thread's Looper, so the wrapper must be created on
 * a Looper thread.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.cache.Cache;
import com.google.android.exoplayer2.upstream.cache.CacheDataSourceFactory;
import com.google.android.exoplayer2.video.VideoListener;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.HashMap;
import java.util.Map;

public class ExoPlayerWrapper {

    public Context context;
    public SimpleExoPlayer player;
    public PlayerEventListener playerListener;
    public String mediaUrl;
    public MediaSource mediaSource;
    /**
     * Once this reaches 100 the runnable stops querying and reporting it until loadWithCache
     * resets it to 0.
     */
    public int bufferedPercent = 0;
    /**
     * Position from the previous poll, paired with lastPositionTime (wall-clock ms when it last
     * changed) to detect stalls.
     */
    public int lastPosition;
    public long lastPositionTime;
    public ExoCacheConfig fileCache;
    public VideoListener videoListener;
    /**
     * Set once per load at the first READY or ENDED state, so onPrepared fires once, and cleared
     * by loadWithCache.
     */
    public boolean prepared = false;
    /**
     * Volume saved by setMuted before muting; 0 means there is nothing to restore.
     */
    public float savedVolume;
    public Handler handler = new Handler();
    /**
     * State from the last state callback, so completion fires only on the transition into ENDED.
     */
    public int previousPlaybackState;
    /**
     * Reschedules itself every 50 ms even without a listener, so it runs until
     * stopProgressTracking removes it.
     */
    public Runnable progressRunnable = new Runnable() {

        @Override
        public void run() {
            if (playerListener != null) {
                if (isReadyOrEnded() && isPlaying()) {
                    playerListener.onProgress((int) getPlayer().getDuration(), getCurrentPosition());
                }
                if (bufferedPercent < 100) {
                    bufferedPercent = getPlayer().getBufferedPercentage();
                    playerListener.onBufferedPercent(getPlayer().getBufferedPercentage());
                }
                int position = getCurrentPosition();
                long now = System.currentTimeMillis();
                // Example: position moves to 5000 at t=0, which reports loading false; polls up to
                // t=1000 stay silent; from t=1050 each poll reports loading true until the
                // position changes again.
                if (lastPosition != position) {
                    lastPosition = position;
                    lastPositionTime = now;
                    playerListener.onLoadingChanged(false);
                } else if (now - lastPositionTime > 1000) {
                    // position has not moved for more than a second
                    playerListener.onLoadingChanged(true);
                }

            }
            handler.postDelayed(progressRunnable, 50);
        }
    };

    public ExoPlayerWrapper(Context context) {
        this.context = context;
        initPlayer(context);
    }

    /**
     * Package name serves as the user agent of the upstream factory; with a cache config, reads go
     * through the Cache that CacheManager returns for it.
     */
    public static MediaSource createMediaSource(Context context, String mediaUrl, ExoCacheConfig fileCache) {
        Uri mUri = Uri.parse(mediaUrl);
        String packageName = context.getPackageName();
        DataSource.Factory dataSourceFactory = new DefaultDataSourceFactory(context, packageName);
        if (fileCache != null) {
            Cache mediaCache = CacheManager.getInstance().getCache(fileCache);
            dataSourceFactory = new CacheDataSourceFactory(mediaCache, dataSourceFactory);
        }
        return new ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(mUri);
    }

    /**
     * Retrieves the stack trace from an exception by converting it to a string.
     */
    public static String getStackTraceString(Throwable t) {
        // Null yields an empty string instead of an exception.
        if (t == null) {
            return "";
        }
        StringWriter traceWriter = new StringWriter();
        t.printStackTrace(new PrintWriter(traceWriter, true));
        return traceWriter.toString();
    }

    /**
     * False for IDLE and BUFFERING.
     */
    public boolean isReadyOrEnded() {
        int state = player.getPlaybackState();
        return state == Player.STATE_READY || state == Player.STATE_ENDED;
    }

    /**
     * Also reports loading false, so a stall reported by the runnable is cleared when polling
     * stops.
     */
    public final void stopProgressTracking() {
        handler.removeCallbacks(progressRunnable);
        if (playerListener != null) {
            playerListener.onStop();
            playerListener.onLoadingChanged(false);
        }
    }

    /**
     * Removing first keeps a single runnable queued; otherwise each call would start another 50 ms
     * loop.
     */
    public final void startProgressTracking() {
        handler.removeCallbacks(progressRunnable);
        handler.post(progressRunnable);
        if (playerListener != null) {
            playerListener.onStart();
        }
    }

    public void pause() {
        player.setPlayWhenReady(false);
        stopProgressTracking();
    }

    /**
     * Polling stops first so no queued poll reads the released player.
     */
    public void release() {
        stopProgressTracking();
        player.release();
    }

    public void play() {
        // After playback ends, seeking to 0 lets play restart from the start instead of staying at
        // the end.
        if (player.getPlaybackState() == Player.STATE_ENDED && mediaSource != null) {
            player.seekTo(0);
        }
        player.setPlayWhenReady(true);
        startProgressTracking();
    }

    public void seekTo(int position) {
        player.seekTo(position);
    }

    public void load(String mediaUrl) {
        loadWithCache(mediaUrl, null);
    }

    /**
     * Resets the per-load flags so onPrepared and buffer reporting happen again for the new
     * source; playback starts only on play or resume.
     */
    public void loadWithCache(String mediaUrl, ExoCacheConfig fileCache) {
        this.mediaUrl = mediaUrl;
        this.fileCache = fileCache;
        mediaSource = createMediaSource(getContext(), mediaUrl, fileCache);
        prepared = false;
        bufferedPercent = 0;
        player.prepare(mediaSource);
    }

    public void setPlayerListener(PlayerEventListener playerListener) {
        this.playerListener = playerListener;
    }

    /**
     * Example: volume 0.7, mute saves 0.7 and sets 0; a second mute sees volume 0 and keeps the
     * saved value; unmute restores 0.7 and clears it. Unmute with nothing saved does nothing.
     */
    public void setMuted(boolean isMuted) {
        if (isMuted && player.getVolume() > 0) {
            savedVolume = player.getVolume();
            player.setVolume(0);
        } else if (!isMuted && savedVolume > 0) {
            player.setVolume(savedVolume);
            savedVolume = 0;
        }
    }

    public void setPlaybackSpeed(float speed)
    {
        // Speed is a multiplier: 1f is normal, 2f twice as fast.
        PlaybackParameters params = new PlaybackParameters(speed);
        player.setPlaybackParameters(params);
    }

    public void setVideoListener(VideoListener videoListener) {
        this.videoListener = videoListener;
    }

    public void resume() {
        // After a stop or error the player is IDLE and needs the last source prepared again before
        // it can play.
        if(player.getPlaybackState() == Player.STATE_IDLE) {
            if(mediaSource != null)
                player.prepare(mediaSource);
        }
        play();
    }

    public Context getContext() {
        return context;
    }

    public int getCurrentPosition() {

        // Milliseconds narrowed from long to int.
        return (int) player.getCurrentPosition();
    }

    public int getDuration() {

        return (int) player.getDuration();
    }

    /**
     * BUFFERING with playWhenReady counts as playing; IDLE and ENDED never do.
     */
    public boolean isPlaying() {
        int state = player.getPlaybackState();

        boolean same = state == Player.STATE_IDLE;
        same = same || state == Player.STATE_ENDED;

        if(same) {
            return false;
        }
        return player.getPlayWhenReady();
    }

    public Player getPlayer() {
        return player;
    }


    /**
     * Called from the constructor; assigns a new player and routes its callbacks to the two
     * listener fields.
     */
    public final void initPlayer(Context context) {
        player = new SimpleExoPlayer.Builder(context).build();
        player.addListener(new Player.EventListener() {
            @Override
            public void onPlayerError(ExoPlaybackException error) {
                if (playerListener != null) {
                    playerListener.onError(error);
                }
                // mediaUrl is stored as is, while prepared and fileCache go through string
                // concatenation, so a null cache config is stored as "null".
                Map<String, String> extraData = new HashMap<>();
                extraData.put("url", mediaUrl);
                extraData.put("hasPrepared", prepared + "");
                extraData.put("fileCache", fileCache + "");
                ErrorReporter.getInstance().report("FBMediaError", extraData, getStackTraceString(error));
            }

            @Override
            public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                if (playbackState == Player.STATE_ENDED) {
                    // Repeated ENDED callbacks, such as playWhenReady toggling while ended, are
                    // ignored because the previous state is already ENDED.
                    if (previousPlaybackState != Player.STATE_ENDED) {
                        stopProgressTracking();
                        if (playerListener != null) {
                            playerListener.onComplete();
                        }
                    }
                }
                if (!prepared && isReadyOrEnded()) {
                    prepared = true;
                    if (playerListener != null) {
                        playerListener.onPrepared();
                    }
                }
                // Updated after the ENDED check so that check compares against the prior state.
                previousPlaybackState = playbackState;
                // Restarts polling when playback becomes ready with playWhenReady, as after
                // buffering, without calling onStart as startProgressTracking does.
                if (playbackState == Player.STATE_READY && playWhenReady) {
                    handler.removeCallbacks(progressRunnable);
                    handler.post(progressRunnable);
                }
            }
        });

        player.addVideoListener(new VideoListener() {
            @Override
            public void onRenderedFirstFrame() {
                if (videoListener != null) {
                    videoListener.onRenderedFirstFrame();
                }
                // The first frame reaches both listeners; size changes below reach only
                // videoListener.
                if (playerListener != null) {
                    playerListener.onRenderedFirstFrame();
                }
            }

            @Override
            public void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {
                if (videoListener != null) {
                    videoListener.onVideoSizeChanged(width, height, unappliedRotationDegrees, pixelWidthHeightRatio);
                }
            }
        });
    }


}
