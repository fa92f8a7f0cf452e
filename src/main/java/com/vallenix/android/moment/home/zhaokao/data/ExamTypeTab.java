/*
 * A tab entry pairing a numeric id with a display name.
 */
package com.vallenix.android.moment.home.zhaokao.data;

import com.vallenix.android.common.data.BaseData;

public class ExamTypeTab extends BaseData {
    public int id;
    public String name;
}
