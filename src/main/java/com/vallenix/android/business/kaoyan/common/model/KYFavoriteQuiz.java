/*
 * Extends the favorite-quiz record with a CourseWithConfig. The course travels through Android
 * Parcels after the fields the parent writes. The course field is final and is set once by either
 * constructor.
 */
package com.vallenix.android.business.kaoyan.common.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.vallenix.android.business.common.model.CourseSet;
import com.vallenix.android.business.common.model.KeCourseSet;
import com.vallenix.android.business.common.model.Quiz;
import com.vallenix.android.business.tiku.common.model.Course;
import com.vallenix.android.business.tiku.common.model.CourseWithConfig;
import com.vallenix.android.business.tiku.common.model.FavoriteQuiz;

public class KYFavoriteQuiz extends FavoriteQuiz {

    public final CourseWithConfig course;

    public KYFavoriteQuiz(CourseSet courseSet, CourseWithConfig course, Quiz quiz,
                          KeCourseSet keCourseSet, String titleIcon) {
        super(courseSet, quiz, keCourseSet, titleIcon);
        this.course = course;
    }

    public CourseWithConfig getCourse() {
        return course;
    }

    /**
     * super(in) must run first, because the parent's fields come before the course in the parcel.
     * The class loader given for reading the course comes from Course.
     */
    public KYFavoriteQuiz(Parcel in) {
        super(in);
        this.course = in.readParcelable(Course.class.getClassLoader());
    }

    public static final Parcelable.Creator<KYFavoriteQuiz> CREATOR = new Parcelable.Creator<KYFavoriteQuiz>() {
        @Override
        public KYFavoriteQuiz createFromParcel(Parcel source) {
            return new KYFavoriteQuiz(source);
        }

        @Override
        public KYFavoriteQuiz[] newArray(int size) {
            return new KYFavoriteQuiz[size];
        }
    };

    /**
     * The parent writes first and the course last, matching the read order in the Parcel
     * constructor. flags are passed on to the nested parcelable.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(this.course, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
