/*
 * Gson-mapped snapshot of an exercise room: the current sheet, its duration, start time and
 * remaining seconds, and a status that tells an exercise period from the gap between periods.
 */
package com.vallenix.android.truman.common.data;

import com.google.gson.annotations.SerializedName;

public class TrumanShuaTiRoomInfo {

    public static final int STATUS_IN_EXERCISE = 0;//答题时段
    public static final int STATUS_NOT_IN_EXERCISE = 1;//答题间隔

    @SerializedName("room_id")
    public long roomId;

    /**
     * Gson reads either cur_sheet_info or tiku_sheet_info into sheetInfo and writes it back under
     * cur_sheet_info.
     */
    @SerializedName(value = "cur_sheet_info", alternate = {"tiku_sheet_info"})
    public TrumanZixiRoomInfo.SheetInfo sheetInfo;

    @SerializedName("cur_exercise_time_left_in_sec")
    public int exerciseTimeRemain;

    @SerializedName("cur_exercise_duration_in_sec")
    public int exerciseDuration;

    @SerializedName("cur_exercise_start_time")
    public long exerciseStartTime;

    /**
     * Has no annotation, so the JSON key is status; compare it with the STATUS_ constants.
     */
    public int status;


    public int getExerciseDuration() {
        return exerciseDuration;
    }

    public long getExerciseStartTime() {
        return exerciseStartTime;
    }

    public int getExerciseTimeRemain() {
        return exerciseTimeRemain;
    }

    public long getRoomId() {
        return roomId;
    }

    public TrumanZixiRoomInfo.SheetInfo getSheetInfo() {
        return sheetInfo;
    }

    public int getStatus() {
        return status;
    }
}
