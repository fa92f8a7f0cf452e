package unnamed;

/**
 * The players of a solution screen, of which one plays at a time.
 */
public final class ClockSourceFactory {

    public static DependencyProvider<ClockSource> create(DialogModule module) {
        return ClockSource::new;
    }
}
