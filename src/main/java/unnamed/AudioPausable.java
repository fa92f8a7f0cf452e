package unnamed;

/**
 * A view that plays audio (e.g. a material's recording), paused when its page is left, and told
 * when it shows.
 */
public interface AudioPausable extends MonitorTarget {

    void pauseAudio();
}
