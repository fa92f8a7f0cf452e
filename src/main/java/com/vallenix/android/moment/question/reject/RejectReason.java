/*
 * One rejection reason in the reject screen's selectable group. It holds a numeric code sent to
 * the server, a label that its item view shows and a mutable selected flag. It is always enabled
 * and never exclusive, and two reasons match when their codes are equal.
 */
package com.vallenix.android.moment.question.reject;

import com.vallenix.android.common.data.BaseData;

import unnamed.SelectableItem;

public class RejectReason extends BaseData implements SelectableItem {
    /**
     * The code passed as the reason argument of rejectQuestion, from 1 to 4 for the reasons that
     * RejectActivity builds.
     */
    public int reason;
    public String title;
    public boolean selected;

    public RejectReason(int reason, String title) {
        this.reason = reason;
        this.title = title;
    }

    public boolean equals(SelectableItem selectable) {
        return selectable instanceof RejectReason
                && getReason() == ((RejectReason) selectable).getReason();
    }

    public int getReason() {
        return reason;
    }

    public String getTitle() {
        return title;
    }

    /** The text its item view shows. */
    @Override
    public String toString() {
        return title;
    }

    @Override
    public boolean isSelected() {
        return selected;
    }

    @Override
    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isEnable() {
        return true;
    }

    @Override
    public boolean isExclusive() {
        return false;
    }
}
