/*
 * Holds a course's unfinished exercise count together with its list of lecture exercises.
 */
package com.vallenix.android.ke.lecture.exercise.summary;

import com.vallenix.android.common.data.BaseData;
import com.vallenix.android.ke.lecture.exercise.LectureExercise;

import java.util.List;

import lombok.Getter;

/**
 * 课程的统计数据
 */
@Getter
public class ExerciseSummary extends BaseData {

    public int unfinishedCount;
    public List<LectureExercise> userLectureExercises;
}
