/*
 * Holds one paper of a course set as public fields, nesting a PaperMeta and a CoursesetExercise
 * that stay null unless assigned. Getters return fields unchanged. viewCount is the only field
 * with a setter, though every field is public and can be written directly.
 */
package com.vallenix.android.module.souti.courseset.data;

import com.vallenix.android.business.tiku.common.paper.data.PaperMeta;
import com.vallenix.android.common.data.BaseData;

public class CourseSetPaper extends BaseData {
    public String name;
    public String coursePrefix;
    public int id;
    public String date;
    public int type;
    public int hasVideo;
    public PaperMeta paperMeta;
    public CoursesetExercise exercise;
    public int viewCount;
    public int status;
    public long createdTime;
    public int courseId;

    public int getCourseId() {
        return courseId;
    }

    public String getCoursePrefix() {
        return coursePrefix;
    }

    public long getCreatedTime() {
        return createdTime;
    }

    public String getDate() {
        return date;
    }

    public CoursesetExercise getExercise() {
        return exercise;
    }

    /**
     * hasVideo is stored as an int, not a boolean, and this getter returns it as stored without
     * mapping it to true or false.
     */
    public int getHasVideo() {
        return hasVideo;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public PaperMeta getPaperMeta() {
        return paperMeta;
    }

    public int getStatus() {
        return status;
    }

    public int getType() {
        return type;
    }

    public int getViewCount() {
        return viewCount;
    }

    /**
     * Overwrites the stored count as given, with no range check, so a negative value is kept.
     */
    public void setViewCount(int viewCount) {
        this.viewCount = viewCount;
    }
}
