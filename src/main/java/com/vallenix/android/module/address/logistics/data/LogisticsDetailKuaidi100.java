package com.vallenix.android.module.address.logistics.data;

import com.vallenix.android.common.data.BaseData;

/**
 * A shipment's track as the courier lookup gives it: one entry a step, with its time and text.
 */
public class LogisticsDetailKuaidi100 extends BaseData {

    public static class DataEntity extends BaseData {
        private String time;
        private String context;

        public String getTime() {
            return time;
        }

        public String getContext() {
            return context;
        }
    }
}
