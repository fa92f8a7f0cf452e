package unnamed;

/**
 * {@link dr8} that also receives the error raised when a timeout occurs.
 */
public interface TimeoutErrorListener extends dr8 {
    /**
     * Invoked when a timeout occurred, with the error that it caused.
     */
    void onTimeoutError(long streamId, Throwable cause);
}
