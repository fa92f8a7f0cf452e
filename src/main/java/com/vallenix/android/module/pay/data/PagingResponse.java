package com.vallenix.android.module.pay.data;

import com.vallenix.android.common.data.BaseData;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of a list that the server pages by cursor: the items, and the id to ask from for the
 * next page.
 */
public class PagingResponse<T> extends BaseData {
    public int code;
    public String msg;
    public List<T> datas;
    public long nextId;

    public int getCode() {
        return code;
    }

    public List<T> getDatas() {
        return datas == null ? new ArrayList<>() : datas;
    }

    public long getNextId() {
        return nextId;
    }
}
