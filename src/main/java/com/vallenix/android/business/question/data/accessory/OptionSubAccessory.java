package com.vallenix.android.business.question.data.accessory;

/** The sub-type name shown beside a choice question's type (type 103). */
public class OptionSubAccessory extends Accessory {
    public String name;

    public OptionSubAccessory() {
        this.type = OPTION_SUB_TYPE;
    }

    public String getName() {
        return name;
    }
}
