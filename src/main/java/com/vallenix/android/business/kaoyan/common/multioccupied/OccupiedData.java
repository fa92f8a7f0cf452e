/*
 * Holds the payload parsed from a 423 error body. id and type are echoed to forcelock, and
 * coursePrefix picks the service. isValid requires a non-empty coursePrefix because the forcelock
 * URL is built from it.
 */
package com.vallenix.android.business.kaoyan.common.multioccupied;

import com.vallenix.android.common.data.BaseData;

import unnamed.StringUtils;

public class OccupiedData extends BaseData {

    public int id;
    public int type;
    public int userId;
    public String app;
    public String sid;

    public String coursePrefix;

    public String getCoursePrefix() {
        return coursePrefix;
    }

    public int getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public boolean isValid() {
        return StringUtils.isNotEmpty(coursePrefix);
    }
}
