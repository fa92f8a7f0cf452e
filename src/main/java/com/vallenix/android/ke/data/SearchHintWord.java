/*
 * A BaseWord entry with an extra int type.
 */
package com.vallenix.android.ke.data;

@SuppressWarnings("unused")
public class SearchHintWord extends BaseWord {
    public int type;

    public int getType() {
        return type;
    }
}
