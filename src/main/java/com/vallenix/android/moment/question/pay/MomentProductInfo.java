/*
 * A sellable product shown as a selectable item on the moment pay screens. It adds to Product a
 * recommend flag with its description and a mutable selected flag, and it is always enabled and
 * never exclusive.
 */
package com.vallenix.android.moment.question.pay;

import com.vallenix.android.business.salecenter.data.Product;

import unnamed.SelectableItem;

public class MomentProductInfo extends Product implements SelectableItem {

    public boolean recommend;
    public String recommendDesc;
    public boolean selected;

    /**
     * Two items match only when both are MomentProductInfo with the same product id; the other
     * fields are ignored.
     */
    public boolean equals(SelectableItem selectable) {
        return selectable instanceof MomentProductInfo
                && getProductId() == ((MomentProductInfo) selectable).getProductId();
    }

    public String getRecommendDesc() {
        return recommendDesc;
    }

    public boolean isRecommend() {
        return recommend;
    }

    @Override
    public boolean isSelected() {
        return selected;
    }

    public boolean isEnable() {
        return true;
    }

    @Override
    public boolean isExclusive() {
        return false;
    }

    @Override
    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
