package com.vallenix.android.module.souti.courseset.data;

import com.vallenix.android.common.data.BaseData;

/**
 * One course set of the server's list (course-material/getCourseSets): a tab of the course-set
 * screen.
 */
public class CourseSetItem extends BaseData {
    public int id;
    public String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
