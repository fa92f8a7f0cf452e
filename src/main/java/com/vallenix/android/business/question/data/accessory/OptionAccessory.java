package com.vallenix.android.business.question.data.accessory;

/** The option texts of a choice question (type 101), in order: index 0 is option A. */
public class OptionAccessory extends Accessory {
    public String[] options;

    public OptionAccessory() {
        this.type = OPTION_TYPE;
    }

    public String[] getOptions() {
        return options;
    }
}
