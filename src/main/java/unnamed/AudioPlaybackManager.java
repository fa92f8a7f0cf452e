/*
 * Plays one article's audio at a time through a single shared player. play() reuses the player
 * when the requested audio is already current, resuming it once prepared; otherwise it releases
 * the old player and loads the new source. Player callbacks record the playback breakpoint on the
 * article and forward start, progress, pause and completion to every registered listener. The
 * chosen speed outlives any one player and is reapplied on each start.
 */
package unnamed;

import android.content.Context;

import com.vallenix.android.business.moment.bean.Article;
import com.vallenix.android.business.moment.bean.Audio;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.atomic.AtomicBoolean;

public class AudioPlaybackManager {

    public interface PlaybackListener {
        void onStart(Audio audio);
        void onProgress(int progress, int max);
        void onPause(Audio audio);
        void onComplete(Article article);
    }

    /**
     * Volatile so the double-checked locking in getInstance() never hands out a partly built
     * instance.
     */
    public static volatile AudioPlaybackManager instance;
    public AudioPlayer player;
    public Article article;
    /**
     * Copy-on-write, so listeners can be added or removed while a player callback is iterating
     * without a ConcurrentModificationException.
     */
    public Set<PlaybackListener> listeners = new CopyOnWriteArraySet<>();
    /**
     * Set true in onPrepared and false in release(); play() resumes the current audio only when
     * this is true, so a repeated call while loading does nothing.
     */
    public AtomicBoolean prepared = new AtomicBoolean(false);
    public float speed = 1.0f;
    /**
     * Time of the last progress notification, used to throttle listener updates.
     */
    public long lastProgressTime = 0L;

    public static AudioPlaybackManager getInstance() {
        if (instance == null) {
            synchronized (AudioPlaybackManager.class) {
                if (instance == null) {
                    instance = new AudioPlaybackManager();
                }
            }
        }
        return instance;
    }

    public void addListener(PlaybackListener listener) {
        if (listeners.contains(listener)) {
            return;
        }
        listeners.add(listener);
    }

    public void release() {
        if (player != null) {
            if (player.isPlaying()) {
                player.pause();
            }
            // The player is nulled after release so later calls such as pause() or seekTo() see no
            // player and skip.
            player.release();
            player = null;
        }
        article = null;
        prepared.set(false);
    }

    public Article getArticle() {
        return article;
    }

    public Audio getCurrentAudio() {
        if (article == null) {
            return null;
        }
        return article.getAudio();
    }

    public float getSpeed() {
        return speed;
    }

    public int getCurrentPosition() {
        if (player == null) {
            return 0;
        } else {
            return player.getCurrentPosition();
        }
    }

    /**
     * Audios match by id, not by reference; a missing article, article audio or argument gives
     * false.
     */
    public boolean isCurrentAudio(Audio audio) {
        return this.article != null && this.article.getAudio() != null &&
                audio != null && this.article.getAudio().getId() == audio.getId();
    }

    public boolean isPlaying() {
        if (player == null) {
            return false;
        } else {
            return player.isPlaying();
        }
    }

    public void pause() {
        if (player != null) {
            player.pause();
        }
    }

    public void play(final Context context, final Article article, final int position) {
        if (context == null) {
            return;
        }
        if (article == null || article.getAudio() == null) {
            return;
        }
        if (isCurrentAudio(article.getAudio())) {
            if (prepared.get()) {
                resume();
            }
            return;
        }

        // Switching to another audio drops the old player and its callbacks and clears prepared
        // before the new article is stored.
        release();
        this.article = article;
        player = new AudioPlayer(context);
        player.setPlayerListener(new AudioPlayerListener() {
            @Override
            public void onPause() {
                super.onPause();
                for (PlaybackListener listener : listeners) {
                    listener.onPause(AudioPlaybackManager.this.article.getAudio());
                }
            }

            @Override
            public void onProgress(int state, int progress) {
                super.onProgress(state, progress);
                // The breakpoint is saved on every callback, even when listener notification is
                // throttled below, so the stored position stays current.
                if (AudioPlaybackManager.this.article != null) {
                    AudioPlaybackManager.this.article.getAudio().setBreakpoint(progress);
                }
                // Notify listeners at most once every 100 ms
                if (System.currentTimeMillis() - lastProgressTime < 100) {
                    return;
                }
                lastProgressTime = System.currentTimeMillis();
                for (PlaybackListener listener : listeners) {
                    listener.onProgress(progress,
                            AudioPlaybackManager.this.article.getAudio().getDuration());
                }
            }

            @Override
            public void onComplete() {
                super.onComplete();
                for (PlaybackListener listener : listeners) {
                    listener.onComplete(AudioPlaybackManager.this.article);
                }
            }

            @Override
            public void onPrepared() {
                super.onPrepared();
                prepared.set(true);
                // A zero position starts from the beginning, so no seek is needed.
                if (position != 0) {
                    seekTo(position);
                }
            }

            @Override
            public void onStart() {
                super.onStart();
                // Each new player begins at its own speed, so the stored speed is pushed to it
                // here.
                setSpeed(getSpeed());
                for (PlaybackListener listener : listeners) {
                    listener.onStart(AudioPlaybackManager.this.article.getAudio());
                }
            }
        });
        player.load(this.article.getAudio().getSourceURL());
        // Playback is requested right after loading; the optional seek happens later in
        // onPrepared.
        player.resume();
    }

    public void removeListener(PlaybackListener listener) {
        listeners.remove(listener);
    }

    public void resume() {
        if (player != null) {
            player.play();
        }
    }

    public void seekTo(int position) {
        if (player != null) {
            player.seekTo(position);
        }
    }

    public void setSpeed(float speed) {
        this.speed = speed;
        if (player != null) {
            player.setPlaybackSpeed(speed);
        }
    }

}
