package unnamed;

/** The landscape speed button: each press moves to the next playback speed, after the last back to the first. */
public final class SpeedCycler {

    private SpeedCycler() {
    }

    /** A speed that is not in the list goes back to the first one. */
    public static float next(float speed) {
        float[] speeds = PlaybackSpeeds.PLAYBACK_SPEEDS;
        for (int i = 0; i < speeds.length; i++) {
            if (speeds[i] == speed) {
                return speeds[(i + 1) % speeds.length];
            }
        }
        return speeds[0];
    }
}
