package unnamed;

/**
 * A component (dialog fragment) that has its own broadcast helper.
 */
public interface BroadcastOwner {
    BroadcastHelper createBroadcastHelper();
}
