package unnamed;

/**
 * Told once the server has kept the chosen welcome audio.
 */
public interface WelcomeAudioCallback {
    void onAudioSaved(long audioId, Throwable error);
}
