/*
 * Pairs a long exerciseId with a sheetName string as public fields returned unchanged by getters.
 * sheetName stays null unless assigned.
 */
package com.vallenix.android.module.souti.courseset.data;

import com.vallenix.android.common.data.BaseData;

public class ExerciseInfo extends BaseData {
    public long exerciseId;

    public String sheetName;

    public long getExerciseId() {
        return exerciseId;
    }

    public String getSheetName() {
        return sheetName;
    }
}
