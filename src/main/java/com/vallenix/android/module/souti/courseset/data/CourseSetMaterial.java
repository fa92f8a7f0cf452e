/*
 * Holds one material entry of a course set as public fields with matching read-only getters.
 * Nothing here validates or derives values, so each getter returns exactly what was last assigned
 * to its field.
 */
package com.vallenix.android.module.souti.courseset.data;

import com.vallenix.android.common.data.BaseData;

public class CourseSetMaterial extends BaseData {
    public int ordinal;
    public int courseSetId;
    public int id;
    public String name;
    public String url;
    public int readNumber;
    public long createdTime;

    public int getCourseSetId() {
        return courseSetId;
    }

    public long getCreatedTime() {
        return createdTime;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getOrdinal() {
        return ordinal;
    }

    public int getReadNumber() {
        return readNumber;
    }

    public String getUrl() {
        return url;
    }
}
