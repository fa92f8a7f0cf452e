package unnamed;

/**
 * The playback speeds a video player steps through, in order.
 */
public final class SpeedOptions {
    public static final float[] SPEEDS = {1.0f, 1.25f, 1.5f, 2.0f};
}
