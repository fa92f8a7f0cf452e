package unnamed;

/**
 * Single-method callback. What execute does is left to the implementer.
 */
public interface Action {
    /**
     * Executes the action.
     */
    void execute();
}
