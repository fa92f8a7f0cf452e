package unnamed;

import java.io.IOException;

import okhttp3.Response;

/**
 * Sees every response of the calls that {@link RetrofitManager} makes, and may replace it.
 */
public interface RequestInterceptor {
    Response intercept(Response response) throws IOException;
}
