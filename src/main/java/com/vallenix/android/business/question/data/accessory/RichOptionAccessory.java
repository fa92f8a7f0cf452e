package com.vallenix.android.business.question.data.accessory;

/** Options given as rich (ubb) text (type 102), in order: index 0 is option A. */
public class RichOptionAccessory extends Accessory {
    public String[] options;

    public RichOptionAccessory() {
        this.type = RICH_OPTION_TYPE;
    }

    public String[] getOptions() {
        return options;
    }
}
