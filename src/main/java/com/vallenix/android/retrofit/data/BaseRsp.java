package com.vallenix.android.retrofit.data;

import com.google.gson.annotations.SerializedName;

/**
 * The envelope of the backend's answers: {"code": 1, "msg": "...", "data": ...}. Code 1 means
 * success; any other code carries the error in msg.
 */
public class BaseRsp<T> {

    public static final int CODE_SUCCESS = 1;

    public int code;

    @SerializedName(value = "msg", alternate = "message")
    public String msg;

    public T data;

    /** For a page of a list: how many items the whole list holds. */
    public int total;

    public BaseRsp() {
    }

    public boolean isSuccess() {
        return code == CODE_SUCCESS;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public String getMessage() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * The data, or null when the answer is an error.
     */
    public T getDataWhenSuccess() {
        return isSuccess() ? data : null;
    }

    @Override
    public String toString() {
        return "BaseRsp{code=" + code + ", msg='" + msg + "', data=" + data + "}";
    }
}
