package com.vallenix.android.business.ke.data;

import com.vallenix.android.common.data.BaseData;

/**
 * The answer of the course part's plain (non-Retrofit) APIs: the subclass adds the field that
 * carries the data ("data" or "datas"); total is the size of the whole list that a page comes from.
 */
public class DataInfo extends BaseData {

    public int total;

    public int getTotal() {
        return total;
    }
}
