/*
 * Carries a teacher together with an optional audition episode across Android Parcels. The Parcel
 * constructor, which CREATOR calls, reads the Teacher fields through super and then the episode,
 * in the same order writeToParcel writes them. The nested TeacherAuditionVideo is itself
 * Parcelable, so the outer class can store it with writeParcelable and restore it with that
 * class's loader.
 */
package com.vallenix.android.ke.teacher;

import android.os.Parcel;
import android.os.Parcelable;

import com.vallenix.android.business.ke.data.Teacher;
import com.vallenix.android.common.data.BaseData;

/**
 * A teacher as the teacher's page shows it: the teacher and, when there is one, the audition
 * episode whose video plays on the description tab.
 */
public class TeacherWithAuditionVideo extends Teacher {

    /** Null when the teacher has no audition episode. */
    public TeacherAuditionVideo auditionEpisode;

    public TeacherWithAuditionVideo() {
    }

    /**
     * Reads must follow writeToParcel's order exactly: the Teacher fields through super first,
     * then the episode; reading them in any other order would misread every later value.
     */
    public TeacherWithAuditionVideo(Parcel in) {
        super(in);
        // readParcelable returns null when writeParcelable wrote a null episode, so a teacher
        // without an audition survives the round trip with a null field.
        this.auditionEpisode = in.readParcelable(TeacherAuditionVideo.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Written last, after all the Teacher fields, to match the read order in the Parcel
        // constructor.
        dest.writeParcelable(this.auditionEpisode, flags);
    }

    public TeacherAuditionVideo getAuditionEpisode() {
        return auditionEpisode;
    }

    /**
     * Android uses this to rebuild instances and arrays from a Parcel, for example when one is
     * passed in an Intent extra.
     */
    public static final Parcelable.Creator<TeacherWithAuditionVideo> CREATOR = new Parcelable.Creator<TeacherWithAuditionVideo>() {
        @Override
        public TeacherWithAuditionVideo createFromParcel(Parcel source) {
            return new TeacherWithAuditionVideo(source);
        }

        @Override
        public TeacherWithAuditionVideo[] newArray(int size) {
            return new TeacherWithAuditionVideo[size];
        }
    };

    public static class TeacherAuditionVideo extends BaseData implements Parcelable {
        public String episodeTitle;
        public String episodeVideoUrl;

        public TeacherAuditionVideo() {
        }

        /**
         * Reads the title and then the URL, the same order writeToParcel uses; either string may
         * be null.
         */
        public TeacherAuditionVideo(Parcel in) {
            this.episodeTitle = in.readString();
            this.episodeVideoUrl = in.readString();
        }

        public String getEpisodeTitle() {
            return episodeTitle;
        }

        public String getEpisodeVideoUrl() {
            return episodeVideoUrl;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.episodeTitle);
            dest.writeString(this.episodeVideoUrl);
        }

        public static final Parcelable.Creator<TeacherAuditionVideo> CREATOR = new Parcelable.Creator<TeacherAuditionVideo>() {
            @Override
            public TeacherAuditionVideo createFromParcel(Parcel source) {
                return new TeacherAuditionVideo(source);
            }

            @Override
            public TeacherAuditionVideo[] newArray(int size) {
                return new TeacherAuditionVideo[size];
            }
        };
    }
}
