/*
 * Static no-op handlers for Player.EventListener callbacks, one method per callback name, with two
 * overloads for onPositionDiscontinuity. Each takes the listener first and then that callback's
 * own arguments. Every body is empty, so calling any of them touches neither the listener nor the
 * arguments and returns nothing. A listener that routes a callback here ignores that event. The
 * ones marked @Deprecated mirror deprecated callbacks.
 */
package unnamed;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;

import java.util.List;

/**
 * Holds only static methods and no fields, so nothing is shared between calls and they may run in
 * any order.
 */
public final class PlayerEventDefaults {

    public static void $default$onPlaybackParametersChanged(Player.EventListener eventListener, PlaybackParameters playbackParameters) {}

    public static void $default$onEvents(Player.EventListener eventListener, Player player, Player.Events events) {}

    public static void $default$onTimelineChanged(Player.EventListener eventListener, Timeline timeline, int i) {}

    public static void $default$onTracksChanged(Player.EventListener eventListener, TrackGroupArray trackGroupArray, TrackSelectionArray trackSelectionArray) {}

    public static void $default$onIsLoadingChanged(Player.EventListener eventListener, boolean z) {}

    /**
     * Deprecated counterpart of onIsLoadingChanged; both receive the same boolean and both do
     * nothing.
     */
    @Deprecated
    public static void $default$onLoadingChanged(Player.EventListener eventListener, boolean z) {}

    public static void $default$onAvailableCommandsChanged(Player.EventListener eventListener, Player.Commands commands) {}

    /**
     * Deprecated form that carries the play-when-ready flag and the playback state together;
     * onPlaybackStateChanged and onPlayWhenReadyChanged below receive those values separately.
     */
    @Deprecated
    public static void $default$onPlayerStateChanged(Player.EventListener eventListener, boolean z, int i) {}

    public static void $default$onPlaybackStateChanged(Player.EventListener eventListener, int i) {}

    public static void $default$onPlaybackSuppressionReasonChanged(Player.EventListener eventListener, int i) {}

    public static void $default$onIsPlayingChanged(Player.EventListener eventListener, boolean z) {}

    public static void $default$onRepeatModeChanged(Player.EventListener eventListener, int i) {}

    public static void $default$onShuffleModeEnabledChanged(Player.EventListener eventListener, boolean z) {}

    public static void $default$onPlayerError(Player.EventListener eventListener, final PlaybackException playbackException) {}

    public static void $default$onPlayerErrorChanged(Player.EventListener eventListener, PlaybackException playbackException) {}

    /**
     * The two overloads are told apart by parameter list: this one gets the old and new positions
     * plus a reason, and the deprecated one below gets only the reason.
     */
    public static void $default$onPositionDiscontinuity(Player.EventListener eventListener, Player.PositionInfo positionInfo, Player.PositionInfo positionInfo2, final int i) {}

    @Deprecated
    public static void $default$onPositionDiscontinuity(Player.EventListener eventListener, int i) {}

    public static void $default$onSeekBackIncrementChanged(Player.EventListener eventListener, long j) {}

    public static void $default$onSeekForwardIncrementChanged(Player.EventListener eventListener, long j) {}

    public static void $default$onMaxSeekToPreviousPositionChanged(Player.EventListener eventListener, int i) {}

    @Deprecated
    public static void $default$onSeekProcessed(Player.EventListener eventListener) {}

    public static void $default$onMediaItemTransition(Player.EventListener eventListener, MediaItem mediaItem, int i) {}

    public static void $default$onPlaylistMetadataChanged(Player.EventListener eventListener, MediaMetadata mediaMetadata) {}

    public static void $default$onMediaMetadataChanged(Player.EventListener eventListener, MediaMetadata mediaMetadata) {}

    /**
     * Takes a raw List, so the element type is not checked at any call that reaches it.
     */
    @Deprecated
    public static void $default$onStaticMetadataChanged(Player.EventListener eventListener, List list) {}

    public static void $default$onPlayWhenReadyChanged(Player.EventListener eventListener, boolean z, int i) {}
}
