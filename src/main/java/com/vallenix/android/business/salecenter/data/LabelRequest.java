/*
 * Request body carrying a collection of SPU labels; setLabels keeps the given collection reference
 * as it is.
 */
package com.vallenix.android.business.salecenter.data;

import com.vallenix.android.common.data.BaseData;

import java.util.Collection;

public class LabelRequest extends BaseData {
    
    public Collection<SPULabel> labels;
    
    public void setLabels(Collection<SPULabel> labels) {
        this.labels = labels;
    }
}
