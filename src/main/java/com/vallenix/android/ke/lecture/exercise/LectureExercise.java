/*
 * Holds one lecture exercise as the server describes it: a time window, a suggested or limited
 * duration, a status, and a nested result record. The nested Exercise keeps both a normal and a
 * shenlun variant and chooses one by dataType. Its accessors return 0 or an empty string when the
 * variant named by dataType is absent. finishStatusTitle is transient and set from outside, so
 * default Java serialization skips it.
 */
package com.vallenix.android.ke.lecture.exercise;

import com.vallenix.android.common.data.BaseData;

import lombok.Getter;
import lombok.Setter;

@Getter
public class LectureExercise extends BaseData {

    /**
     * These status codes drive both ExerciseUtils.getExerciseInfo and ExerciseUtils.startExercise.
     */
    public static final int STATUS_INITIAL = 0;
    public static final int STATUS_UNFINISHED = 1;
    public static final int STATUS_FINISHED = 2;

    public String title;
    public long startTime;
    public long endTime;
    public long lectureExerciseTaskId;
    public int suggestTime;
    public boolean timeLimited;
    public int status;
    public Exercise tikuExercise;

    @Setter
    public transient CharSequence finishStatusTitle;

    public static class Exercise extends BaseData {
        public static final int TYPE_NORMAL = 0;
        public static final int TYPE_SHENLUN = 10;

        @Getter
        public int dataType;
        public NormalExercise exercise;
        public ShenlunExercise shenlunExercise;

        /**
         * The value is read only from the variant that matches dataType; an unknown type or a
         * missing variant gives 0.
         */
        public long getExerciseId() {
            if (dataType == TYPE_NORMAL && exercise != null) {
                return exercise.tikuExerciseId;
            }
            if (dataType == TYPE_SHENLUN && shenlunExercise != null) {
                return shenlunExercise.tikuExerciseId;
            }
            return 0;
        }

        public int getTikuCourseId() {
            if (dataType == TYPE_NORMAL && exercise != null) {
                return exercise.tikuCourseId;
            }
            if (dataType == TYPE_SHENLUN && shenlunExercise != null) {
                return shenlunExercise.tikuCourseId;
            }
            return 0;
        }

        public String getTikuPrefix() {
            if (dataType == TYPE_NORMAL && exercise != null) {
                return exercise.tikuPrefix;
            }
            if (dataType == TYPE_SHENLUN && shenlunExercise != null) {
                return shenlunExercise.tikuPrefix;
            }
            return "";
        }

        /**
         * For a normal exercise, 7 correct out of 10 gives 0.7; the float cast avoids integer
         * division. Shenlun divides score by qualifiedScore, so the result can exceed 1. A zero
         * divisor returns 0 and avoids dividing by zero.
         */
        public float getRatio() {
            if (dataType == TYPE_NORMAL && exercise != null && exercise.questionCount != 0) {
                return (float) exercise.correctCount / exercise.questionCount;
            } else if (dataType == TYPE_SHENLUN && shenlunExercise != null && shenlunExercise.qualifiedScore != 0) {
                return shenlunExercise.score / shenlunExercise.qualifiedScore;
            }
            return 0;
        }
    }

    /**
     * Also serves as the response type of the create call in startExercise, which reads only
     * tikuPrefix and tikuExerciseId.
     */
    public static class TikuExercise extends BaseData {
        public long id;
        public long tikuExerciseId;
        public int tikuCourseId;
        public String tikuPrefix;
    }

    public static class NormalExercise extends TikuExercise {
        public int correctCount;
        public int questionCount;
        public long elapsedTime;
    }

    public static class ShenlunExercise extends TikuExercise {
        public float score;
        public float qualifiedScore;
        public long elapsedTime;
    }


}
