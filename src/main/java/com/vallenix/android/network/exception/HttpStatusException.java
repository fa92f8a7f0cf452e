package com.vallenix.android.network.exception;

/**
 * The server answered with an HTTP status other than 2xx.
 */
public class HttpStatusException extends ApiException {

    public static final long serialVersionUID = 8312043620851529340L;

    public final int statusCode;
    /**
     * The OkHttp response when one was read, else null.
     */
    public final transient okhttp3.Response response;

    public HttpStatusException(int statusCode) {
        this(statusCode, null);
    }

    public HttpStatusException(int statusCode, okhttp3.Response response) {
        super("http status " + statusCode);
        this.statusCode = statusCode;
        this.response = response;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public okhttp3.Response getResponse() {
        return response;
    }
}
