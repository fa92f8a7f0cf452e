/*
 * Carries the context of an asynchronous servlet operation together with an optional request,
 * response and error, for delivery to listeners. Each shorter constructor passes null for whatever
 * it omits into the four-argument constructor, so every getter returns null for a value that was
 * not supplied.
 */
package unnamed;

import javax.servlet.AsyncContext;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;

public class AsyncEvent {
    public AsyncContext context;
    public ServletRequest request;
    public ServletResponse response;
    public Throwable throwable;

    public AsyncEvent(AsyncContext asyncContext) {
        this(asyncContext, null, null, null);
    }

    public AsyncContext getAsyncContext() {
        return this.context;
    }

    public ServletRequest getSuppliedRequest() {
        return this.request;
    }

    public ServletResponse getSuppliedResponse() {
        return this.response;
    }

    public Throwable getThrowable() {
        return this.throwable;
    }

    public AsyncEvent(AsyncContext asyncContext, ServletRequest servletRequest, ServletResponse servletResponse) {
        this(asyncContext, servletRequest, servletResponse, null);
    }

    /**
     * Used to report a failure: the request and response stay null, and only the throwable is set.
     */
    public AsyncEvent(AsyncContext asyncContext, Throwable th) {
        this(asyncContext, null, null, th);
    }

    public AsyncEvent(AsyncContext asyncContext, ServletRequest servletRequest, ServletResponse servletResponse, Throwable th) {
        this.context = asyncContext;
        this.request = servletRequest;
        this.response = servletResponse;
        this.throwable = th;
    }
}
