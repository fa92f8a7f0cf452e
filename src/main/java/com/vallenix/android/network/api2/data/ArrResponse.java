/*
 * Response carrying an untyped list of items in datas, plus an integer total count.
 */
package com.vallenix.android.network.api2.data;

import java.util.List;

public class ArrResponse extends Response {
    public List<Object> datas;
    public int total;

    public List<Object> getDatas() {
        return datas;
    }

    public int getTotal() {
        return total;
    }
}
