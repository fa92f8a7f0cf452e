/*
 * Holds two arrays of Law entries, primary and second, read from JSON. It reports LAW_TYPE through
 * a getType override rather than a constructor.
 */
package com.vallenix.android.business.question.data.accessory;

import com.vallenix.android.business.question.data.Law;

public class LawAccessory extends Accessory {

    public Law[] primary;
    public Law[] second;

    public Law[] getPrimary() {
        return primary;
    }

    public Law[] getSecond() {
        return second;
    }

    public void setPrimary(Law[] primary) {
        this.primary = primary;
    }

    public void setSecond(Law[] second) {
        this.second = second;
    }

    /**
     * Returns the constant whatever the inherited field holds.
     */
    @Override
    public int getType() {
        return LAW_TYPE;
    }
}
