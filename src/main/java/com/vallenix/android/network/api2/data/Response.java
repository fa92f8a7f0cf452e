/*
 * Models the backend's reply as a code, a message and untyped data; only a code of 1 counts as
 * success.
 */
package com.vallenix.android.network.api2.data;

import com.google.gson.annotations.SerializedName;

/**
 * The backend's answer envelope with untyped data: {"code": 1, "msg": "...", "data": ...}.
 */
public class Response {

    public int code;

    /**
     * Gson fills msg from either the "msg" or the "message" key.
     */
    @SerializedName(value = "msg", alternate = "message")
    public String msg;

    public Object data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public Object getData() {
        return data;
    }

    public boolean isSuccess() {
        return code == 1;
    }
}
