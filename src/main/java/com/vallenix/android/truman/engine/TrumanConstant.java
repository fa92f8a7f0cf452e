/*
 * Integer codes for device, video kind, network type and video data format.
 */
package com.vallenix.android.truman.engine;

public interface TrumanConstant {

    int DEVICE_ANDROID = 2;

    // video type
    int VIDEO_TYPE_LIVE = 1;
    int VIDEO_TYPE_REPLAY = 2;
    int VIDEO_TYPE_TEST = 7;

    // network type
    int NETWORK_TYPE_4G = 1;
    int NETWORK_TYPE_3G = 2;
    int NETWORK_TYPE_WIFI = 3;
    int NETWORK_TYPE_ETHERNET = 4;
    int NETWORK_TYPE_UNKNOWN = 5;
    /**
     * 5G takes the next free code after unknown instead of sitting beside 4G.
     */
    int NETWORK_TYPE_5G = 6;

    // video data type
    int VIDEO_DATA_TYPE_YUV = 0;
    int VIDEO_DATA_TYPE_RGB = 1;

}
