package com.vallenix.android.retrofit.data;

/**
 * The body of an answer whose status code is an error, as {@link
 * com.vallenix.android.retrofit.exception.ApiStatusException} keeps it.
 */
public class ApiStatusRsp extends BaseRsp<Object> {
}
