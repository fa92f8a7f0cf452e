/*
 * Marks a cancelled request; it extends FbIOException directly, not ApiException, so code that
 * catches ApiException does not catch it.
 */
package com.vallenix.android.network.exception;

/*
    取消请求异常
 */
public class RequestAbortedException extends FbIOException {

    public static final long serialVersionUID = -5247714814004094082L;

    public RequestAbortedException() {
    }

    public RequestAbortedException(final String message, final Throwable t) {
        super(message, t);
    }

    public RequestAbortedException(final String message) {
        super(message);
    }

    public RequestAbortedException(final Throwable t) {
        super(t);
    }
}
