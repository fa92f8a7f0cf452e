package unnamed;

/**
 * Something that a BackPressedCallback cancels with it (androidx's package-private Cancellable).
 */
public interface CancelHandle {
    void cancel();
}
