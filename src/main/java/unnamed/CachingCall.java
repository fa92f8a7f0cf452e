package unnamed;

/**
 * A call that hands each response to a {@link ResponseHandler} (the cache) before the caller
 * gets it.
 */
public class CachingCall extends InterceptingCall {

    public CachingCall(okhttp3.Call call, ResponseHandler cacheProvider) {
        super(call, response -> {
            cacheProvider.handleResponse(response);
            return response;
        });
    }
}
