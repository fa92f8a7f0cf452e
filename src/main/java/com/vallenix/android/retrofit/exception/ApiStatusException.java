/*
 * ApiException carrying a status code and an optional ApiStatusRsp; its message is "statusCode="
 * plus the code, e.g. "statusCode=404" for 404.
 */
package com.vallenix.android.retrofit.exception;

import com.vallenix.android.retrofit.data.ApiStatusRsp;

public class ApiStatusException extends ApiException {

    public static final long serialVersionUID = 3145466835111913987L;

    public final int statusCode;
    public final ApiStatusRsp response;

    /**
     * Leaves response null.
     */
    public ApiStatusException(int statusCode) {
        this(statusCode, null);
    }

    public ApiStatusException(int statusCode, ApiStatusRsp resp) {
        super("statusCode=" + statusCode);
        this.statusCode = statusCode;
        response = resp;
    }

    public ApiStatusRsp getResponse() {
        return response;
    }

    public int getStatusCode() {
        return statusCode;
    }

    @Override
    public String toString() {
        // Prints code and response rather than the inherited message and cause.
        return "ApiStatusException{statusCode=" + this.statusCode + ", response=" + this.response + "}";
    }
}
