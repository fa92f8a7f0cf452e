package unnamed;

/**
 * A callback with no arguments and no result.
 */
public interface Action2 {
    /**
     * Invokes the action.
     */
    void invoke();
}
