package unnamed;

/**
 * A player listener that handles no event itself: the IM video page hands it to
 * FbVideoPlayerView.setVideo, which takes a PlayerEventListener.
 */
public class VideoListener extends PlayerEventAdapter {
}
