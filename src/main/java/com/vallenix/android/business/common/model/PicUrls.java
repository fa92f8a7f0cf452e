/*
 * Carries picture URLs keyed by integer, a status code whose value 1 is named STATUS_EMPTY, and a
 * locally held avatar URL.
 */
package com.vallenix.android.business.common.model;

import com.vallenix.android.common.data.BaseData;

import java.util.HashMap;

public class PicUrls extends BaseData {
    public static final int STATUS_EMPTY = 1;

    /**
     * Marked transient, so Java serialization, and serializers that honour the modifier, leave it
     * out.
     */
    public transient String localAvatarUrl;

    public int status;

    public HashMap<Integer, String> urls;

    public String getLocalAvatarUrl() {
        return localAvatarUrl;
    }

    public int getStatus() {
        return status;
    }

    public HashMap<Integer, String> getUrls() {
        return urls;
    }

    public void setLocalAvatarUrl(String localAvatarUrl) {
        this.localAvatarUrl = localAvatarUrl;
    }

}
