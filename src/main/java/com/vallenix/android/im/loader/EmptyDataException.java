/*
 * Checked exception that carries only a message string, passed straight to Exception.
 */
package com.vallenix.android.im.loader;

public class EmptyDataException extends Exception {

    public EmptyDataException(String msg) {
        super(msg);
    }
}
