/*
 * A BaseWord entry with an extra int ordinal.
 */
package com.vallenix.android.ke.data;

@SuppressWarnings("unused")
public class HotWord extends BaseWord {
    public int ordinal;

    public int getOrdinal() {
        return ordinal;
    }
}
