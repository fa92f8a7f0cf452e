/*
 * Holds an id, a timer and a validity value, with valid kept as an int rather than a boolean.
 */
package com.vallenix.android.truman.common.data;

public class MicStatus {
    public int id;
    public int timer;
    public int valid;

    public int getId() {
        return id;
    }

    public int getTimer() {
        return timer;
    }

    public int getValid() {
        return valid;
    }
}
