package com.vallenix.android.network.api2.exception;

import com.vallenix.android.network.api2.data.Response;

/**
 * The server answered, but with a failure code: carries the answer so callers can show its message.
 */
public class ApiFailException extends Exception {

    private final Response data;

    public ApiFailException(Response data) {
        super(data != null ? data.getMsg() : null);
        this.data = data;
    }

    public Response getData() {
        return data;
    }

    public String getMsg() {
        return data != null ? data.getMsg() : null;
    }
}
