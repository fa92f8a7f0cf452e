/*
 * Holds one selectable label value with its id, text and chosen and disabled flags; only chosen
 * can be changed through a setter.
 */
package com.vallenix.android.business.salecenter.data;

import com.vallenix.android.common.data.BaseData;

public class SPULabel extends BaseData {
    public int labelId;
    public String labelValue;
    public boolean chosen;
    public boolean disabled;

    public int getLabelId() {
        return labelId;
    }

    public String getLabelValue() {
        return labelValue;
    }

    public boolean isChosen() {
        return chosen;
    }

    public void setChosen(boolean chosen) {
        this.chosen = chosen;
    }

    public boolean isDisabled() {
        return disabled;
    }
}
