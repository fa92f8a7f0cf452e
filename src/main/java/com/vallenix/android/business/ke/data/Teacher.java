/*
 * Holds a teacher's profile and optional rating statistics, and both can travel through Android
 * Parcels. The nested stats are written as a nested Parcelable, so a teacher parcel carries its
 * stats with it. getAvatarUrl turns the stored avatar either into an absolute link or into an
 * image-service URL with a requested size. getScore reads the five-grade average from the stats,
 * or 0 when there are none.
 */
package com.vallenix.android.business.ke.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.vallenix.android.common.data.BaseData;

import unnamed.ApiConfig;

/**
 * 老师信息
 */
public class Teacher extends BaseData implements Parcelable {

    public int id;

    public int userId;

    public String name;

    public String brief;

    public String desc;

    public String avatar;

    /**
     * May be null; getScore treats a null value as a score of 0.
     */
    public TeacherStat teacherStat;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeInt(this.userId);
        dest.writeString(this.name);
        dest.writeString(this.brief);
        dest.writeString(this.desc);
        dest.writeString(this.avatar);
        // writeParcelable records the class name before the content, and writes a null marker when
        // teacherStat is null. The constructor's readParcelable relies on that marker.
        dest.writeParcelable(this.teacherStat, flags);
    }

    public Teacher() {
    }

    public Teacher(Parcel in) {
        this.id = in.readInt();
        this.userId = in.readInt();
        this.name = in.readString();
        this.brief = in.readString();
        this.desc = in.readString();
        this.avatar = in.readString();
        // The TeacherStat class loader lets readParcelable resolve the class name written by
        // writeParcelable. A null marker gives back null stats.
        this.teacherStat = in.readParcelable(TeacherStat.class.getClassLoader());
    }

    public static final Parcelable.Creator<Teacher> CREATOR = new Parcelable.Creator<Teacher>() {
        @Override
        public Teacher createFromParcel(Parcel source) {
            return new Teacher(source);
        }

        @Override
        public Teacher[] newArray(int size) {
            return new Teacher[size];
        }
    };

    public String getAvatar() {
        return avatar;
    }

    /**
     * Requests a square image by using the same value for width and height.
     */
    public String getAvatarUrl(int size) {
        return getAvatarUrl(size, size);
    }

    /**
     * Absolute http or https avatars are returned unchanged and the size is ignored. Otherwise the
     * avatar is treated as an image key: for example, key a1 with 80 by 60 gives base URL +
     * /api/images/a1?width=80&height=60. A null avatar also takes this branch, and String.format
     * writes it as null in the path.
     */
    public String getAvatarUrl(int width, int height) {
        if (avatar != null && (avatar.startsWith("http://") || avatar.startsWith("https://"))) {
            return avatar;
        } else {
            return String.format("%s/api/images/%s?width=%d&height=%d", ApiConfig.getBaseUrl(), avatar, width,
                    height);
        }
    }

    public String getBrief() {
        return brief;
    }

    public String getDesc() {
        return desc;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /**
     * Uses the five-grade average, not avgScore. It falls back to 0f when no stats were loaded.
     */
    public float getScore(){
        return teacherStat == null ? 0f : teacherStat.getFiveGradeAvgScore();
    }

    public int getUserId() {
        return userId;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setBrief(String brief) {
        this.brief = brief;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }


    /**
     * 老师统计信息
     */
    public static class TeacherStat extends BaseData implements Parcelable {
        public int teacherId;

        public int episodeCount;

        public int scoreCount;

        public float avgScore;

        /**
         * This is the value Teacher.getScore shows, while avgScore is kept separately.
         */
        public float fiveGradeAvgScore;

        public long updateTime;

        @Override
        public int describeContents() {
            return 0;
        }

        public TeacherStat() {
        }

        public float getAvgScore() {
            return avgScore;
        }

        public int getEpisodeCount() {
            return episodeCount;
        }

        public float getFiveGradeAvgScore() {
            return fiveGradeAvgScore;
        }

        public int getScoreCount() {
            return scoreCount;
        }

        public int getTeacherId() {
            return teacherId;
        }

        public long getUpdateTime() {
            return updateTime;
        }

        public void setAvgScore(float avgScore) {
            this.avgScore = avgScore;
        }

        public void setEpisodeCount(int episodeCount) {
            this.episodeCount = episodeCount;
        }

        public void setFiveGradeAvgScore(float fiveGradeAvgScore) {
            this.fiveGradeAvgScore = fiveGradeAvgScore;
        }

        public void setScoreCount(int scoreCount) {
            this.scoreCount = scoreCount;
        }

        public void setTeacherId(int teacherId) {
            this.teacherId = teacherId;
        }

        public void setUpdateTime(long updateTime) {
            this.updateTime = updateTime;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes three ints, two floats, then one long. The Parcel constructor below must read
            // the same sequence.
            dest.writeInt(this.teacherId);
            dest.writeInt(this.episodeCount);
            dest.writeInt(this.scoreCount);
            dest.writeFloat(this.avgScore);
            dest.writeFloat(this.fiveGradeAvgScore);
            dest.writeLong(this.updateTime);
        }

        /**
         * Reads the fields in the order writeToParcel writes them.
         */
        public TeacherStat(Parcel in) {
            this.teacherId = in.readInt();
            this.episodeCount = in.readInt();
            this.scoreCount = in.readInt();
            this.avgScore = in.readFloat();
            this.fiveGradeAvgScore = in.readFloat();
            this.updateTime = in.readLong();
        }

        public static final Creator<TeacherStat> CREATOR = new Creator<TeacherStat>() {
            @Override
            public TeacherStat createFromParcel(Parcel source) {
                return new TeacherStat(source);
            }

            @Override
            public TeacherStat[] newArray(int size) {
                return new TeacherStat[size];
            }
        };
    }
}
