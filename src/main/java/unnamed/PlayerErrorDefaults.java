/*
 * Reads the player's current playback error; ExoPlayer returns null when no error is set.
 */
package unnamed;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.PlaybackException;

public final class PlayerErrorDefaults {

    public static PlaybackException getPlayerError(ExoPlayer exoPlayer) {
        PlaybackException error = exoPlayer.getPlayerError();
        return error;
    }
}
