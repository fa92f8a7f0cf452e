/*
 * Carries one exposure record made of a cId, an id and an offect value, all set in the
 * constructor.
 */
package com.vallenix.android.module.souti.log;

import com.vallenix.android.common.data.BaseData;

public class ExposureData extends BaseData {
    public int cId;
    public long id;
    public int offect;

    public ExposureData(int cId, long id, int offect) {
        this.cId = cId;
        this.id = id;
        this.offect = offect;
    }
}
