package unnamed;

/**
 * The subjective exercise's clock: the time spent since it was last asked, and the exam time
 * that is left.
 */
public interface ServerClock {

    /** Milliseconds spent since the last call. */
    long now();

    /** Milliseconds left of the exam time; 0 or less when it is over. */
    long getRemainingTime();
}
