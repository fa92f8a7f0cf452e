/*
 * Checked exception pairing a numeric code with a message, which is also passed to Exception; code
 * stays -1 when only a message is given.
 */
package com.vallenix.android.retrofit.exception;

public class LogicErrorException extends Exception {
    public int code = -1;
    public String message;

    public LogicErrorException(String message) {
        super(message);
        this.message = message;
    }

    public LogicErrorException(int code, String message) {
        super(message);
        this.code = code;
        this.message = message;
    }

    public LogicErrorException(int code, String message, Throwable cause) {
        super(message, cause);
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        // Labels itself LogicException, not the class name, and omits any cause.
        return "LogicException{" +
                "code=" + code +
                ", message='" + message + '\'' +
                '}';
    }
}
