/*
 * IOException subclass that keeps its cause in its own field, returned by getCause, instead of
 * passing it to the superclass.
 */
package com.vallenix.android.network.exception;

import java.io.IOException;

/*
    自定义异常类
 */

public class FbIOException extends IOException {
    public static final long serialVersionUID = -6206807135350368619L;

    public FbIOException() {
    }

    public Throwable cause;

    @Override
    public Throwable getCause() {
        return cause;
    }

    /**
     * Example: new FbIOException("x") prints as the class name, then ": x", a space and newline,
     * then "cause is null".
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(super.toString());
        builder.append(" \n");
        builder.append("cause is ");
        builder.append(cause);
        return builder.toString();
    }

    public FbIOException(final String message, final Throwable t) {
        this(message);
        cause = t;
    }

    public FbIOException(final String message) {
        super(message);
    }

    /**
     * The message becomes "cause=" plus t's toString, for example
     * "cause=java.net.SocketTimeoutException".
     */
    public FbIOException(final Throwable t) {
        this("cause=" + t);
        this.cause = t;
    }
}
