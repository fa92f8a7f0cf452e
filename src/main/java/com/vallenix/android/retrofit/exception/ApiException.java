/*
 * IOException for API failures that keeps its own cause field, returned by getCause, and reads an
 * HTTP status from it when that cause is a Retrofit HttpException.
 */
package com.vallenix.android.retrofit.exception;

import java.io.IOException;

import retrofit2.HttpException;

public class ApiException extends IOException {

    public static final long serialVersionUID = -6206807135350368619L;

    public Throwable cause;

    public ApiException() {
    }

    public ApiException(String message) {
        super(message);
    }

    /**
     * The cause is kept in the field, not passed to the superclass; getCause reads the field.
     */
    public ApiException(String message, Throwable cause) {
        this(message);
        this.cause = cause;
    }

    public ApiException(Throwable e) {
        this("cause=" + e);
        cause = e;
    }

    @Override
    public Throwable getCause() {
        return cause;
    }

    public int getHttpCode() {
        if (cause instanceof HttpException) {
            return ((HttpException) cause).code();
        }
        // -1 means the cause is absent or not an HttpException.
        return -1;
    }

    @Override
    public String toString() {
        return super.toString() + " \ncause is " + cause;
    }
}
