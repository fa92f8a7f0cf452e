package com.vallenix.android.business.salecenter.data;

import com.vallenix.android.common.data.BaseData;

/**
 * The default checkSame is plain equals on the other description; ProductDescription overrides it
 * to always return false.
 */
public class SalesViewDescription extends BaseData {
    public boolean checkSame(SalesViewDescription otherDesc) {
        return this.equals(otherDesc);
    }
}
