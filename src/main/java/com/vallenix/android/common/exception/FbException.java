package com.vallenix.android.common.exception;

/**
 * The app's own checked exception, for failures its callers are made to handle.
 */
public class FbException extends Exception {

    public FbException(String message) {
        super(message);
    }
}
