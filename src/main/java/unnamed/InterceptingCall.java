/*
 * Wraps an OkHttp call and passes the response of execute and of enqueue through the interceptor.
 * Every other method delegates to the inner call.
 */
package unnamed;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;
import okio.Timeout;

/**
 * A call whose response goes through a {@link RequestInterceptor} before the caller gets it.
 */
public class InterceptingCall implements Call {

    public final Call call;
    public final RequestInterceptor interceptor;

    public InterceptingCall(Call call, RequestInterceptor interceptor) {
        this.call = call;
        this.interceptor = interceptor;
    }

    @Override
    public Request request() {
        return call.request();
    }

    @Override
    public Response execute() throws IOException {
        // An IOException from the interceptor is thrown from execute like a network failure.
        return interceptor.intercept(call.execute());
    }

    @Override
    public void enqueue(Callback callback) {
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                // Failures are reported with the wrapper, so callers see the call they enqueued.
                callback.onFailure(InterceptingCall.this, e);
            }

            @Override
            public void onResponse(Call c, Response response) throws IOException {
                Response intercepted;
                try {
                    // Only an IOException from the interceptor turns into onFailure; any other
                    // exception escapes from this callback.
                    intercepted = interceptor.intercept(response);
                } catch (IOException e) {
                    callback.onFailure(InterceptingCall.this, e);
                    return;
                }
                callback.onResponse(InterceptingCall.this, intercepted);
            }
        });
    }

    @Override
    public void cancel() {
        call.cancel();
    }

    @Override
    public boolean isExecuted() {
        return call.isExecuted();
    }

    @Override
    public boolean isCanceled() {
        return call.isCanceled();
    }

    @Override
    public Timeout timeout() {
        return call.timeout();
    }

    @Override
    public Call clone() {
        // The clone wraps a clone of the inner call with the same interceptor, so its responses
        // are intercepted too.
        return new InterceptingCall(call.clone(), interceptor);
    }
}
