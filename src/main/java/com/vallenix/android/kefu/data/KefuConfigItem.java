/*
 * Gson-mapped configuration entry with id, level, name and a menu title read from the JSON key
 * label, plus a nested KefuConfig holding phone, skill group, school and course settings.
 */
package com.vallenix.android.kefu.data;

import com.vallenix.android.common.data.BaseData;
import com.google.gson.annotations.SerializedName;

public class KefuConfigItem extends BaseData {
    public int id;
    public int level;
    public String name;
    @SerializedName("label")
    public String menuTitle;
    public KefuConfig keFuConfig;

    public static class KefuConfig extends BaseData {
        public int id;

        public String phone;

        /**
         * Filled from the JSON key robotName, not from a key matching the field name.
         */
        @SerializedName("robotName")
        public String imServiceAccount;

        public String skillGroup;

        public int schoolId;

        public int courseId;

    }
}
