package com.vallenix.android.business.common.exception;

/**
 * Thrown where a signed-in user is needed and there is none.
 */
public class NotLoginException extends Exception {
    public NotLoginException() {
        super("not login");
    }
}
