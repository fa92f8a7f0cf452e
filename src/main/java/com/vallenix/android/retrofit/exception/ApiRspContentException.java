package com.vallenix.android.retrofit.exception;

/**
 * The backend answered with an error code in the body: {@code code} and {@code message} are the
 * BaseRsp's.
 */
public class ApiRspContentException extends Exception {

    public final int code;
    public final String message;

    public ApiRspContentException(int code, String message) {
        super(message);
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    @Override
    public String toString() {
        return "ApiRspContentException{code=" + code + ", message='" + message + "'}";
    }
}
