/*
 * Carries an exercise's course id, kePrefix, exercise id, progress status and an optional nested
 * InterviewQAQuiz, and moves them through an Android Parcel. Both classes follow the same pattern:
 * a no-argument constructor for empty objects, a Parcel constructor that reads fields in exactly
 * the order writeToParcel writes them, and a static CREATOR that Android uses to rebuild
 * instances. The outer writeToParcel hands the quiz to writeParcelable, so the quiz is stored
 * inside the same Parcel right after the outer fields.
 */
package com.vallenix.android.im.data.custom;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 面试问答的时候客户端和服务端之间共用的一个data字段
 */
public class InterviewQAInfo implements Parcelable {

    /**
     * Status codes are -10 and 0 to 4. An unset status is 0, which equals
     * STATUS_STUDENT_EXERCISE_NOT_ANSWER.
     */
    public static final int STATUS_STUDENT_EXERCISE_EXPIRED = -10; // 练习过期
    public static final int STATUS_STUDENT_EXERCISE_NOT_ANSWER = 0;
    public static final int STATUS_STUDENT_EXERCISE_ANSWERING = 1;
    public static final int STATUS_STUDENT_EXERCISE_ANSWERED_UPLOADING = 2;
    public static final int STATUS_STUDENT_EXERCISE_ANSWERED_NOT_CORRECT = 3;
    public static final int STATUS_STUDENT_EXERCISE_CORRECTED = 4;

    public int courseId;
    public String kePrefix;
    public long exerciseId;
    public int status; // 0:没有答，1:正在答，2:正在上传中, 3:答题完成，未订正
    /**
     * May be null. writeParcelable stores a null marker and readParcelable returns null for it.
     */
    public InterviewQAQuiz interviewQuiz;

    public int getCourseId() {
        return courseId;
    }

    public long getExerciseId() {
        return exerciseId;
    }

    public InterviewQAQuiz getInterviewQuiz() {
        return interviewQuiz;
    }

    public String getKePrefix() {
        return kePrefix;
    }

    public int getStatus() {
        return status;
    }

    public static class InterviewQAQuiz implements Parcelable {

        /**
         * startTime and endTime are longs and examTimeMils is an int, and this class does no unit
         * conversion on any of them.
         */
        public int id;
        public String title;
        public String backgroundVod;
        public String desc;
        public int totalQuestionNum; // 题数
        public long startTime; // 开始时间
        public long endTime; // 结束时间
        public int examTimeMils; // 题目时间

        public InterviewQAQuiz() {
        }

        public String getBackgroundVod() {
            return backgroundVod;
        }

        public String getDesc() {
            return desc;
        }

        public long getEndTime() {
            return endTime;
        }

        public int getExamTimeMils() {
            return examTimeMils;
        }

        public int getId() {
            return id;
        }

        public long getStartTime() {
            return startTime;
        }

        public String getTitle() {
            return title;
        }

        public int getTotalQuestionNum() {
            return totalQuestionNum;
        }

        /********* Parcelable implements *********/

        public InterviewQAQuiz(Parcel in) {
            // Fields are read in alphabetical name order rather than declaration order, matching
            // writeToParcel. A new field needs its read and write inserted at the same position
            // with the same type. Reading endTime with readInt instead of readLong would shift
            // every later field.
            backgroundVod = in.readString();
            desc = in.readString();
            endTime = in.readLong();
            examTimeMils = in.readInt();
            id = in.readInt();
            startTime = in.readLong();
            title = in.readString();
            totalQuestionNum = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(backgroundVod);
            dest.writeString(desc);
            dest.writeLong(endTime);
            dest.writeInt(examTimeMils);
            dest.writeInt(id);
            dest.writeLong(startTime);
            dest.writeString(title);
            dest.writeInt(totalQuestionNum);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Android uses this CREATOR when the outer class calls readParcelable, and for arrays of
         * quizzes.
         */
        public static final Parcelable.Creator<InterviewQAQuiz> CREATOR =
                new Parcelable.Creator<InterviewQAQuiz>() {
                    public InterviewQAQuiz createFromParcel(Parcel in) {
                        return new InterviewQAQuiz(in);
                    }

                    public InterviewQAQuiz[] newArray(int size) {
                        return new InterviewQAQuiz[size];
                    }
                };
    }

    /********* Parcelable implements *********/

    public InterviewQAInfo() {
    }

    /**
     * Reads exerciseId, status, courseId and kePrefix, then the quiz, the order writeToParcel
     * uses. The quiz needs InterviewQAQuiz's class loader because writeParcelable recorded its
     * class name.
     */
    public InterviewQAInfo(Parcel in) {
        exerciseId = in.readLong();
        status = in.readInt();
        courseId = in.readInt();
        kePrefix = in.readString();
        interviewQuiz = in.readParcelable(InterviewQAQuiz.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(exerciseId);
        dest.writeInt(status);
        dest.writeInt(courseId);
        dest.writeString(kePrefix);
        // The same flags are passed on, so the nested quiz is written under the caller's write
        // flags.
        dest.writeParcelable(interviewQuiz, flags);
    }

    public static final Parcelable.Creator<InterviewQAInfo> CREATOR =
            new Parcelable.Creator<InterviewQAInfo>() {
                public InterviewQAInfo createFromParcel(Parcel in) {
                    return new InterviewQAInfo(in);
                }

                public InterviewQAInfo[] newArray(int size) {
                    return new InterviewQAInfo[size];
                }
            };

    @Override
    public int describeContents() {
        return 0;
    }
}
