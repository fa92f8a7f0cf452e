/*
 * Holds a list of CoursesetExercise items in datas with an int cursor, both returned unchanged by
 * getters. datas stays null unless assigned.
 */
package com.vallenix.android.module.souti.courseset.data;

import com.vallenix.android.common.data.BaseData;

import java.util.List;

public class CoursesetExerciseList extends BaseData {
    public int cursor;
    public List<CoursesetExercise> datas;

    public int getCursor() {
        return cursor;
    }

    public List<CoursesetExercise> getDatas() {
        return datas;
    }
}
