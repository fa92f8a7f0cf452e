package com.vallenix.android.business.salecenter.data;

import com.vallenix.android.common.data.BaseData;

import java.util.List;

/**
 * Groups the SPULabel values that share one label id under a title, as bound from JSON.
 */
public class SPULabelGroup extends BaseData {
    public int labelId;
    public String labelTitle;
    public List<SPULabel> labelValues;

    public int getLabelId() {
        return labelId;
    }

    public String getLabelTitle() {
        return labelTitle;
    }

    /**
     * Returns the list as stored, which is null when the JSON gave no values.
     */
    public List<SPULabel> getLabelValues() {
        return labelValues;
    }
}
