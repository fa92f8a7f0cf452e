/*
 * Plays one word pronunciation at a time through a single static MediaPlayer. onEnd holds the
 * action that restores the button that started it. Every start first stops the current playback,
 * which runs the previous button's restore. Completion, an error or a failed setup all lead to
 * finish, which stops playback only if that player is still the current one.
 */
package unnamed;

import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

/**
 * Plays a word's pronunciation from its audio URL, one at a time. While it plays, the button is
 * selected or shows the playing (animated) image; it goes back when the audio ends or fails.
 */
public final class WordAudioHelper {

    private static MediaPlayer player;
    private static Runnable onEnd;

    private WordAudioHelper() {
    }

    public static void play(View view, String url) {
        view.setSelected(true);
        start(url, () -> view.setSelected(false));
    }

    public static void play(ImageView view, int playingRes, int idleRes, String url) {
        view.setImageResource(playingRes);
        Drawable drawable = view.getDrawable();
        if (drawable instanceof AnimationDrawable) {
            ((AnimationDrawable) drawable).start();
        }
        start(url, () -> view.setImageResource(idleRes));
    }

    public static void showAndPlay(ImageView view, int playingRes, int idleRes, String url) {
        view.setVisibility(View.VISIBLE);
        play(view, playingRes, idleRes, url);
    }

    public static void stop() {
        MediaPlayer current = player;
        Runnable end = onEnd;
        // The fields are cleared before releasing and running the end action, so anything they
        // trigger finds no current player.
        player = null;
        onEnd = null;
        if (current != null) {
            current.release();
        }
        if (end != null) {
            end.run();
        }
    }

    private static void start(String url, Runnable end) {
        stop();
        // An empty URL restores the button at once, without creating a player.
        if (TextUtils.isEmpty(url)) {
            end.run();
            return;
        }
        MediaPlayer mediaPlayer = new MediaPlayer();
        player = mediaPlayer;
        onEnd = end;
        // Playback starts from the prepared callback, because preparation is asynchronous.
        mediaPlayer.setOnPreparedListener(MediaPlayer::start);
        mediaPlayer.setOnCompletionListener(mp -> finish(mp));
        mediaPlayer.setOnErrorListener((mp, what, extra) -> {
            finish(mp);
            // Returning true marks the error as handled, so MediaPlayer does not also call the
            // completion listener.
            return true;
        });
        try {
            mediaPlayer.setDataSource(url);
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            finish(mediaPlayer);
        }
    }

    private static void finish(MediaPlayer mediaPlayer) {
        // A callback from a player that a newer start has replaced is ignored, so it cannot stop
        // the new playback.
        if (mediaPlayer == player) {
            stop();
        }
    }
}
