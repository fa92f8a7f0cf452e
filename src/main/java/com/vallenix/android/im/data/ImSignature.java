/*
 * Carries three values together, the identifier and sig strings and a numeric userId, each
 * returned by a plain getter.
 */
package com.vallenix.android.im.data;

import com.vallenix.android.common.data.BaseData;

public class ImSignature extends BaseData {
    public String identifier;
    public String sig;
    public long userId;

    public String getIdentifier() {
        return identifier;
    }

    public String getSig() {
        return sig;
    }

    public long getUserId() {
        return userId;
    }
}
