package com.vallenix.android.module.souti.courseset.data;

import com.vallenix.android.common.data.BaseData;

/**
 * One course set of the server's list (course-material/getCourseSets); no screen in use reads
 * its fields.
 */
public class CourseSetItem extends BaseData {
}
