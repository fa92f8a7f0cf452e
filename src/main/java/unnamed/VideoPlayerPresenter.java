/*
 * Wraps one ExoPlayer instance so that a video view and any number of registered listeners follow
 * playback of one URL at a time. setSource only records the URL and the cache flag. The media
 * source is built lazily by prepare, which start calls when no source exists yet. Player callbacks
 * start and stop two self-reposting handler tasks that push the playback and buffered positions to
 * the view and listeners every 100 ms. release stops both tasks, detaches the callbacks and
 * releases the player.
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
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.cache.CacheDataSourceFactory;
import com.google.android.exoplayer2.video.VideoListener;

import java.util.ArrayList;
import java.util.List;

public class VideoPlayerPresenter implements VideoPlayer {
    /**
     * Every notification loop walks this list in registration order; addListener keeps it free of
     * duplicates.
     */
    public List<VideoPlayerListener> listeners = new ArrayList();
    public Context context;
    /**
     * A no-argument Handler binds to the Looper of the constructing thread, so the presenter must
     * be created on a thread that has one, and both tickers run there.
     */
    public Handler handler = new Handler();
    public String url;
    public SimpleExoPlayer player;
    /**
     * Null until prepare builds it; setSource on a new URL and release reset it, which lets
     * prepare run again.
     */
    public MediaSource mediaSource;
    public VideoView view;
    public Player.EventListener playerListener;
    public VideoListener videoListener;
    public boolean useCache;
    /**
     * Cleared by setSource and set on the first rendered frame, so onPrepared fires once per
     * source.
     */
    public boolean prepared;
    /**
     * Sends the current position to the view and, with the duration, to each listener, then
     * reposts itself after 100 ms; it returns without reposting when player is null, and
     * onIsPlayingChanged removes it when playback stops.
     */
    public Runnable progressTicker = new Runnable() {
        @Override // java.lang.Runnable
        public void run() {
            if (VideoPlayerPresenter.this.player == null) {
                return;
            }
            long position = VideoPlayerPresenter.this.player.getCurrentPosition();
            VideoPlayerPresenter.this.view.onBufferedPositionChanged(position);
            for (VideoPlayerListener videoPlayerListener : VideoPlayerPresenter.this.listeners) {
                videoPlayerListener.onProgress(VideoPlayerPresenter.this.player.getDuration(), position);
            }
            VideoPlayerPresenter.this.handler.postDelayed(VideoPlayerPresenter.this.progressTicker, 100L);
        }
    };
    /**
     * Same loop for the buffered position, which goes to the view's onSeekStarted and to each
     * listener's onBufferedProgress; onLoadingChanged starts and stops it.
     */
    public Runnable bufferTicker = new Runnable() {
        @Override // java.lang.Runnable
        public void run() {
            if (VideoPlayerPresenter.this.player == null) {
                return;
            }
            long bufferedPosition = 0L;
            if (VideoPlayerPresenter.this.player != null) {
                bufferedPosition = VideoPlayerPresenter.this.player.getBufferedPosition();
            }
            VideoPlayerPresenter.this.view.onSeekStarted(bufferedPosition);
            for (VideoPlayerListener videoPlayerListener : VideoPlayerPresenter.this.listeners) {
                videoPlayerListener.onBufferedProgress(VideoPlayerPresenter.this.player.getDuration(), bufferedPosition);
            }
            VideoPlayerPresenter.this.handler.postDelayed(VideoPlayerPresenter.this.bufferTicker, 100L);
        }
    };

    /**
     * Routes all debug messages to logImpl, whose body is empty, so these messages are discarded.
     */
    public static void logDebug(String str) {
        logImpl(str);
    }

    /**
     * Builds the player and attaches both callback objects right away; the tickers only start once
     * those callbacks report loading or playing.
     */
    public VideoPlayerPresenter(Context context, VideoView videoView) {
        this.context = context;
        this.view = videoView;
        this.player = new SimpleExoPlayer.Builder(context).build();
        this.playerListener = new Player.EventListener() {
            // Shows the loading indicator only when playback is requested and the state is 2; a
            // paused player or any other state hides it.
            public final void updatePlaybackState() {
                if (!VideoPlayerPresenter.this.player.getPlayWhenReady()) {
                    VideoPlayerPresenter.this.view.hideLoading();
                } else if (2 == VideoPlayerPresenter.this.player.getPlaybackState()) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("getBufferedPercentage:");
                    sb.append(VideoPlayerPresenter.this.player.getBufferedPercentage());
                    logDebug(sb.toString());
                    VideoPlayerPresenter.this.view.showLoading();
                } else {
                    VideoPlayerPresenter.this.view.hideLoading();
                }
            }

            @Override // com.google.android.exoplayer2.Player.EventListener
            public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                logDebug(String.format("onPlayerStateChanged playWhenReady:%s, playbackState:%s", Boolean.valueOf(playWhenReady), Integer.valueOf(playbackState)));
                VideoPlayerPresenter.this.view.setPlayWhenReady(playWhenReady);
                for (VideoPlayerListener videoPlayerListener : VideoPlayerPresenter.this.listeners) {
                    videoPlayerListener.onPlayWhenReadyChanged(playWhenReady);
                }
                if (4 == playbackState) {
                    for (VideoPlayerListener videoPlayerListener2 : VideoPlayerPresenter.this.listeners) {
                        videoPlayerListener2.onComplete();
                    }
                    VideoPlayerPresenter.this.pause();
                    VideoPlayerPresenter.this.seekTo(0L);
                }
                updatePlaybackState();
            }

            @Override // com.google.android.exoplayer2.Player.EventListener
            public void onPlayerError(final ExoPlaybackException playbackException) {
                logDebug(String.format("onPlayerError type:%s msg:%s", Integer.valueOf(playbackException.type), playbackException.toString()));
                VideoPlayerPresenter.this.view.onPlaybackError(playbackException);
                ErrorReporter.getInstance().report("video-player", null, String.format("VideoPresenter onPlayerError type:%s exception:%s", Integer.valueOf(playbackException.type), ExceptionFormatter.format(playbackException)));
                for (VideoPlayerListener videoPlayerListener : VideoPlayerPresenter.this.listeners) {
                    videoPlayerListener.onError(playbackException);
                }
            }

            @Override // com.google.android.exoplayer2.Player.EventListener
            public void onLoadingChanged(boolean isLoading) {
                logDebug("onLoadingChanged:" + isLoading);
                if (isLoading) {
                    VideoPlayerPresenter.this.handler.postDelayed(VideoPlayerPresenter.this.bufferTicker, 100L);
                } else {
                    VideoPlayerPresenter.this.bufferTicker.run();
                    VideoPlayerPresenter.this.handler.removeCallbacks(VideoPlayerPresenter.this.bufferTicker);
                }
                for (VideoPlayerListener videoPlayerListener : VideoPlayerPresenter.this.listeners) {
                    videoPlayerListener.onLoadingChanged(isLoading);
                }
            }

            @Override // com.google.android.exoplayer2.Player.EventListener
            public void onIsPlayingChanged(boolean isPlaying) {
                logDebug("onIsPlayingChanged:" + isPlaying);
                VideoPlayerPresenter.this.view.onPlayingChanged(isPlaying);
                if (isPlaying) {
                    VideoPlayerPresenter.this.handler.postDelayed(VideoPlayerPresenter.this.progressTicker, 100L);
                } else {
                    VideoPlayerPresenter.this.progressTicker.run();
                    VideoPlayerPresenter.this.handler.removeCallbacks(VideoPlayerPresenter.this.progressTicker);
                }
                for (VideoPlayerListener videoPlayerListener : VideoPlayerPresenter.this.listeners) {
                    videoPlayerListener.onPlayingChanged(isPlaying);
                }
            }

            @Override // com.google.android.exoplayer2.Player.EventListener
            public void onRepeatModeChanged(int repeatMode) {
                logDebug("onRepeatModeChanged:" + repeatMode);
            }
        };
        this.player.addListener(this.playerListener);
        this.videoListener = new VideoListener() {
            @Override // com.google.android.exoplayer2.video.VideoListener
            public void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {
                logDebug("onVideoSizeChanged");
            }

            @Override // com.google.android.exoplayer2.video.VideoListener
            public void onRenderedFirstFrame() {
                logDebug("onRenderedFirstFrame");
                if (!VideoPlayerPresenter.this.prepared) {
                    for (VideoPlayerListener videoPlayerListener : VideoPlayerPresenter.this.listeners) {
                        videoPlayerListener.onPrepared();
                    }
                    VideoPlayerPresenter.this.prepared = true;
                    VideoPlayerPresenter.this.view.onSeekFinished(VideoPlayerPresenter.this.player.getDuration());
                }
                for (VideoPlayerListener videoPlayerListener2 : VideoPlayerPresenter.this.listeners) {
                    videoPlayerListener2.onRenderedFirstFrame();
                }
            }

            @Override // com.google.android.exoplayer2.video.VideoListener
            public void onSurfaceSizeChanged(int width, int height) {
                logDebug("onSurfaceSizeChanged");
            }
        };
        this.player.addVideoListener(this.videoListener);
    }

    @Override
    public void addListener(VideoPlayerListener listener) {
        if (!this.listeners.contains(listener)) {
            this.listeners.add(listener);
        }
    }

    @Override
    public void setSource(String url, boolean useCache) {
        String str = this.url;
        if (str != null) {
            if (url.equals(str)) {
                return;
            }
            this.player.stop(true);
            this.mediaSource = null;
        }
        this.url = url;
        this.useCache = useCache;
        this.prepared = false;
    }

    /**
     * Applies the speed as playback parameters and reports the same value to the view through
     * onVolumeChanged.
     */
    public void setSpeed(float speed) {
        this.player.setPlaybackParameters(new PlaybackParameters(speed));
        this.view.onVolumeChanged(speed);
    }

    public Player getExoPlayer() {
        return this.player;
    }

    /**
     * Decides by playWhenReady rather than by actual playing, so a player that is buffering with
     * play requested is paused.
     */
    public void togglePlayPause() {
        if (this.player.getPlayWhenReady()) {
            pause();
        } else {
            start();
        }
    }

    /**
     * Returns early on an empty URL or an existing source, so repeated calls prepare only once per
     * source. The package name serves as the user agent. With useCache, the default factory is
     * wrapped by a cache factory over the cache that CacheManager returns for this context's
     * config.
     */
    public void prepare() {
        if (StringUtils.isEmpty(this.url)) {
            return;
        }
        if (this.mediaSource != null) {
            return;
        }
        ProgressiveMediaSource.Factory createMediaSource;
        Uri parse = Uri.parse(this.url);
        String packageName = this.context.getPackageName();
        DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(this.context, packageName);
        if (this.useCache) {
            CacheDataSourceFactory dataSourceFactory2 = new CacheDataSourceFactory(CacheManager.getInstance().getCache(new ExoCacheConfig.Builder(this.context).build()), dataSourceFactory);
            createMediaSource = new ProgressiveMediaSource.Factory(dataSourceFactory2);
        } else {
            createMediaSource = new ProgressiveMediaSource.Factory(dataSourceFactory);
        }
        this.mediaSource = createMediaSource.createMediaSource(parse);
        this.player.prepare(this.mediaSource);
    }

    @Override
    public void pause() {
        // Updates the view directly as well; the player's state callback later mirrors the same
        // flag again.
        this.player.setPlayWhenReady(false);
        this.view.setPlayWhenReady(false);
    }

    public void seekTo(long position) {
        // Tells the view the target position at once instead of waiting for the next ticker run.
        this.player.seekTo(position);
        this.view.onBufferedPositionChanged(position);
    }

    @Override
    public void release() {
        SimpleExoPlayer simpleExoPlayer = this.player;
        if (simpleExoPlayer == null) {
            return;
        }
        this.mediaSource = null;
        this.handler.removeCallbacks(this.progressTicker);
        this.handler.removeCallbacks(this.bufferTicker);
        simpleExoPlayer.removeListener(this.playerListener);
        this.player.removeVideoListener(this.videoListener);
        this.player.release();
    }

    @Override
    public void start() {
        this.player.setPlayWhenReady(true);
        this.view.setPlayWhenReady(true);
        if (this.mediaSource == null) {
            prepare();
        }
    }

    /**
     * Empty sink for logDebug.
     */
    public static void logImpl(String msg) {
    }
}
