/*
 * Static empty method bodies, one per Player.Listener callback, each taking the listener first and
 * that callback's own arguments after it. None of them reads its arguments, returns a value or
 * changes any state. So calling them in any order, any number of times or with null arguments has
 * no effect.
 */
package unnamed;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.device.DeviceInfo;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.video.VideoSize;

import java.util.List;

public final class PlayerListenerDefaults {
    /**
     * The audio attributes are dropped without being applied to the listener.
     */
    public static void $default$onAudioAttributesChanged(Player.Listener listener, AudioAttributes audioAttributes) {
    }

    public static void $default$onAudioSessionIdChanged(Player.Listener listener, int audioSessionId) {
    }

    public static void $default$onAvailableCommandsChanged(Player.Listener listener, Player.Commands availableCommands) {
    }

    /**
     * The cue list is taken as a raw List, so a list of any element type is accepted and ignored.
     */
    public static void $default$onCues(Player.Listener listener, List cues) {
    }

    public static void $default$onDeviceInfoChanged(Player.Listener listener, DeviceInfo deviceInfo) {
    }

    public static void $default$onDeviceVolumeChanged(Player.Listener listener, int volume, boolean muted) {
    }

    /**
     * The player and the set of events it passes are both ignored.
     */
    public static void $default$onEvents(Player.Listener listener, Player player, Player.Events events) {
    }

    public static void $default$onIsLoadingChanged(Player.Listener listener, boolean isLoading) {
    }

    public static void $default$onIsPlayingChanged(Player.Listener listener, boolean isPlaying) {
    }

    public static void $default$onMediaItemTransition(Player.Listener listener, MediaItem mediaItem, int reason) {
    }

    public static void $default$onMediaMetadataChanged(Player.Listener listener, MediaMetadata mediaMetadata) {
    }

    public static void $default$onMetadata(Player.Listener listener, Metadata metadata) {
    }

    public static void $default$onPlayWhenReadyChanged(Player.Listener listener, boolean playWhenReady, int reason) {
    }

    public static void $default$onPlaybackParametersChanged(Player.Listener listener, PlaybackParameters playbackParameters) {
    }

    public static void $default$onPlaybackStateChanged(Player.Listener listener, int playbackState) {
    }

    public static void $default$onPlaybackSuppressionReasonChanged(Player.Listener listener, int playbackSuppressionReason) {
    }

    /**
     * A playback error ends here without being rethrown or logged.
     */
    public static void $default$onPlayerError(Player.Listener listener, PlaybackException playbackException) {
    }

    public static void $default$onPlayerErrorChanged(Player.Listener listener, PlaybackException playbackException) {
    }

    public static void $default$onPlaylistMetadataChanged(Player.Listener listener, MediaMetadata mediaMetadata) {
    }

    /**
     * The old and new position snapshots and the reason code are all discarded.
     */
    public static void $default$onPositionDiscontinuity(Player.Listener listener, Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {
    }

    /**
     * This callback takes no value besides the listener.
     */
    public static void $default$onRenderedFirstFrame(Player.Listener listener) {
    }

    public static void $default$onRepeatModeChanged(Player.Listener listener, int repeatMode) {
    }

    public static void $default$onSeekBackIncrementChanged(Player.Listener listener, long seekBackIncrementMs) {
    }

    public static void $default$onSeekForwardIncrementChanged(Player.Listener listener, long seekForwardIncrementMs) {
    }

    public static void $default$onShuffleModeEnabledChanged(Player.Listener listener, boolean shuffleModeEnabled) {
    }

    public static void $default$onSkipSilenceEnabledChanged(Player.Listener listener, boolean skipSilenceEnabled) {
    }

    /**
     * The width and height are accepted without any range check.
     */
    public static void $default$onSurfaceSizeChanged(Player.Listener listener, int width, int height) {
    }

    public static void $default$onTimelineChanged(Player.Listener listener, Timeline timeline, int reason) {
    }

    /**
     * Track groups and track selections arrive as separate arrays, and both are ignored.
     */
    public static void $default$onTracksChanged(Player.Listener listener, TrackGroupArray trackGroupArray, TrackSelectionArray trackSelectionArray) {
    }

    public static void $default$onVideoSizeChanged(Player.Listener listener, VideoSize videoSize) {
    }

    /**
     * Like the others, this returns at once whatever volume is passed.
     */
    public static void $default$onVolumeChanged(Player.Listener listener, float volume) {
    }
}
