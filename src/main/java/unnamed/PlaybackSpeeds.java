/*
 * Shared table of playback speed multipliers in ascending order, from normal speed 1.0 up to 3.0.
 */
package unnamed;

public interface PlaybackSpeeds {
    float[] PLAYBACK_SPEEDS = new float[]{1.0f, 1.25f, 1.5f, 1.75f, 2.0f, 3.0f};
}
