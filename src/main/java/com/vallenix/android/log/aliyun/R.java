package com.vallenix.android.log.aliyun;

public final class R {
    public static final class string {
        /** The name of the app */
        public static final int app_name = 0x7f1000ca;
    }
}
