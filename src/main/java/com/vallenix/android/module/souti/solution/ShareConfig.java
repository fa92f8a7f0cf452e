/*
 * Holds share settings as two float values, one per platform, with getters; SHARE_OPENED names the
 * int value 1 for an opened share.
 */
package com.vallenix.android.module.souti.solution;

import com.vallenix.android.common.data.BaseData;

public class ShareConfig extends BaseData {

    /**
     * 分享已开启
     */
    public static final int SHARE_OPENED = 1;

    private float androidShare;
    private float IOSShare;

    public float getAndroidShare() {
        return androidShare;
    }

    public float getIOSShare() {
        return IOSShare;
    }
}
