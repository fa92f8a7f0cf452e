/*
 * A favorite entry that links a course set, an optional quiz, a live-course config and an icon,
 * which can be carried in a Parcel. Both equals overloads match on the course set id and the quiz
 * id, but they treat a missing quiz differently. getQuizId reports a missing quiz as 0. The parcel
 * write and read order is courseSet, quiz, keCourseSet, icon.
 */
package com.vallenix.android.business.tiku.common.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.vallenix.android.business.common.model.CourseSet;
import com.vallenix.android.business.common.model.KeCourseSet;
import com.vallenix.android.business.common.model.Quiz;
import com.vallenix.android.common.data.BaseData;
import com.google.gson.annotations.SerializedName;

public class FavoriteQuiz extends BaseData implements Parcelable {

    public CourseSet courseSet;
    public Quiz quiz;
    /**
     * Gson fills this field from the JSON key "liveConfig".
     */
    @SerializedName("liveConfig")
    public KeCourseSet keCourseSet;
    public String icon;

    public FavoriteQuiz(CourseSet courseSet, Quiz quiz, KeCourseSet keCourseSet, String icon) {
        this.courseSet = courseSet;
        this.quiz = quiz;
        this.keCourseSet = keCourseSet;
        this.icon = icon;
    }

    /**
     * courseSet must be non-null. A favorite without a quiz matches any quizId, so one for course
     * set 3 matches (3, 17). With a quiz present, both ids must be equal.
     */
    public boolean equals(int courseSetId, int quizId) {
        if (courseSet.getId() != courseSetId) {
            return false;
        }

        if (quiz == null) {
            return true;
        }

        return quiz.getId() == quizId;
    }

    public CourseSet getCourseSet() {
        return courseSet;
    }

    public String getIcon() {
        return icon;
    }

    public KeCourseSet getKeCourseSet() {
        return keCourseSet;
    }

    public Quiz getQuiz() {
        return quiz;
    }

    /**
     * A missing quiz is reported as id 0.
     */
    public int getQuizId() {
        return quiz == null ? 0 : quiz.getId();
    }

    /**
     * The write order must match the Parcel constructor: courseSet, quiz, keCourseSet, then icon.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(courseSet, flags);
        dest.writeParcelable(quiz, flags);
        dest.writeParcelable(keCourseSet, flags);
        dest.writeString(icon);
    }

    public static final Parcelable.Creator<FavoriteQuiz> CREATOR =
            new Parcelable.Creator<FavoriteQuiz>() {
                @Override
                public FavoriteQuiz createFromParcel(Parcel source) {
                    return new FavoriteQuiz(source);
                }

                @Override
                public FavoriteQuiz[] newArray(int size) {
                    return new FavoriteQuiz[size];
                }
            };

    public FavoriteQuiz(Parcel in) {
        this.courseSet = in.readParcelable(CourseSet.class.getClassLoader());
        this.quiz = in.readParcelable(Quiz.class.getClassLoader());
        this.keCourseSet = in.readParcelable(KeCourseSet.class.getClassLoader());
        this.icon = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * This overloads rather than overrides Object.equals, so List.contains and hash-based
     * collections never call it. It returns false when the other entry has no course set. Missing
     * quizzes compare as id 0, so two quiz-less entries for the same course set match.
     */
    public boolean equals(FavoriteQuiz f) {
        return f.courseSet != null
                && f.courseSet.getId() == courseSet.getId()
                && getQuizId() == f.getQuizId();
    }
}
