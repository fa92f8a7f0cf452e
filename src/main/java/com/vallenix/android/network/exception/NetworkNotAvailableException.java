/*
 * ApiException subtype with only a default constructor, leaving message and cause null.
 */
package com.vallenix.android.network.exception;

public class NetworkNotAvailableException extends ApiException {
    public static final long serialVersionUID = -3984718997131918440L;
}
