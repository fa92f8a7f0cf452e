/*
 * A law with an id and a description; toIdName turns it into an IdName built from those two
 * values.
 */
package com.vallenix.android.business.question.data;

import com.vallenix.android.common.data.BaseData;

public class Law extends BaseData {
    public long id;
    public String desc;

    public String getDesc() {
        return desc;
    }

    public long getId() {
        return id;
    }

    public static IdName toIdName(Law law) {
        return new IdName(law.getId(), law.getDesc());
    }
}
