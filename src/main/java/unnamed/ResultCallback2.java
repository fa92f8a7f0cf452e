package unnamed;

/**
 * Callback that receives a result.
 */
public interface ResultCallback2 {

    /**
     * Invoked once the result is available.
     */
    void onResult(CallbackResult result);
}
