/*
 * Gson-mapped snapshot of a study room: its id, exercise timing fields, a status code, and lists
 * of students and question sheets. The nested classes are plain holders bound to JSON keys through
 * @SerializedName, and getSheetInfo picks the first sheet.
 */
package com.vallenix.android.truman.common.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TrumanZixiRoomInfo {
    public static final int ROOM_INIT = 0;
    public static final int ROOM_FREE_DISCUSS = 1;
    public static final int ROOM_EXERCISE = 2;
    public static final int ROOM_EXERCISE_COLLATE = 3;
    public static final int ROOM_QA = 4;
    public static final int ROOM_END = 5;

    @SerializedName("room_id")
    public long roomId;
    @SerializedName("exercise_duration_in_sec")
    public long exerciseTime;
    @SerializedName("collate_end_time")
    public long exerciseEndTime;
    @SerializedName("exercise_start_time")
    public long exerciseStartTime;
    @SerializedName("exercise_time_left_in_sec")
    public int exerciseTimeRemain;
    public int status;
    @SerializedName("student_infos")
    public List<StudentInfo> studentInfoList;
    @SerializedName("tiku_sheet_infos")
    public List<SheetInfo> sheetInfoList;

    public SheetInfo getSheetInfo() {
        // A null list gives null; otherwise index 0 is read, so a non-null list must hold at least
        // one sheet, and any sheets after the first are ignored.
        return sheetInfoList == null ? null : sheetInfoList.get(0);
    }

    public static class StudentInfo {
        public UserInfo user;
    }

    public static class UserInfo {
        @SerializedName("id")
        public long uid;
        public String name;
    }

    public static class SheetInfo {
        @SerializedName("sheet_id")
        public long sheetId;
        @SerializedName("tiku_prefix")
        public String tiCourse;
    }
}
