/*
 * DecodeResponseException subtype for JSON problems; its no-argument constructor goes through the
 * parent's, so its message is an empty string.
 */
package com.vallenix.android.network.exception;

/*
    如果 Json 问题，报错提示
 */

public class JsonException extends DecodeResponseException {
    public static final long serialVersionUID = -6550266490155489403L;

    public JsonException() {
    }

    public JsonException(String msg, Throwable t) {
        super(msg, t);
    }

    public JsonException(String msg) {
        super(msg);
    }

    public JsonException(Throwable t) {
        super(t);
    }
}
