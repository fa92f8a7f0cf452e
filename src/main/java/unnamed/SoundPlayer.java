package unnamed;

import android.content.Context;
import android.media.MediaPlayer;

/**
 * Plays a short sound from res/raw (the right and wrong answer tones) and releases it when done.
 */
public final class SoundPlayer {

    private SoundPlayer() {
    }

    public static void play(Context context, int rawRes) {
        if (context == null) {
            return;
        }
        MediaPlayer player = MediaPlayer.create(context, rawRes);
        if (player == null) {
            return;
        }
        player.setOnCompletionListener(MediaPlayer::release);
        player.start();
    }
}
