package com.vallenix.android.im.timchat.model;

import com.vallenix.android.common.data.BaseData;

/**
 * Holds the user id, identifier and signature values received from the server.
 */
public class ImSignature extends BaseData {

    private long userId;
    private String identifier;
    private String sig;

    public long getUserId() {
        return userId;
    }

    public String getIdentifier() {
        return identifier;
    }

    public String getSig() {
        return sig;
    }
}
