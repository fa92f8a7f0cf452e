package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The players of one page: when one of them starts playing, the others are paused, so that only
 * one plays at a time.
 */
public class ClockSource {

    public final List<VideoPlayer> players = new ArrayList<>();

    public void bindPlayer(VideoPlayer player) {
        if (players.contains(player)) {
            return;
        }
        players.add(player);
        player.addListener(new VideoPlayer.VideoPlayerListener() {
            @Override
            public void onPlayingChanged(boolean isPlaying) {
                if (!isPlaying) {
                    return;
                }
                for (VideoPlayer other : new ArrayList<>(players)) {
                    if (other != player) {
                        other.pause();
                    }
                }
            }
        });
    }
}
