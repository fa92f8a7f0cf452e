/*
 * Holds a single groupon id string, read through its getter.
 */
package com.vallenix.android.ke.data;

import com.vallenix.android.common.data.BaseData;

@SuppressWarnings("unused")
public class Groupon extends BaseData {

    public String grouponId;

    public String getGrouponId() {
        return grouponId;
    }
}
