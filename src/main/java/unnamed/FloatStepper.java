package unnamed;

public final class FloatStepper {

    // Returns the entry after the given value, wrapping to the first; unknown values map to the second entry.
    public static float nextStandardValue(float value) {
        // Equality is exact, so values not in the list keep index 0 and step to entry 1.
        int index = 0;
        for (int i = 0; i < PlaybackSpeeds.PLAYBACK_SPEEDS.length; i = i + 1) {
            if (value == PlaybackSpeeds.PLAYBACK_SPEEDS[i]) {
                index = i;
                break;
            }
        }
        // With four entries, a value equal to entry 3 gives index 4, which wraps to 0.
        index = index + 1;
        if (index >= PlaybackSpeeds.PLAYBACK_SPEEDS.length) {
            index = 0;
        }
        return PlaybackSpeeds.PLAYBACK_SPEEDS[index];
    }
}
