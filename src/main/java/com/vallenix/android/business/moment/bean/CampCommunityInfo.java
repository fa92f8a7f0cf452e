package com.vallenix.android.business.moment.bean;

import com.vallenix.android.common.data.BaseData;

import java.io.Serializable;

/**
 * A training camp community that a post belongs to; tiCourse is the course whose camp home it opens.
 */
public class CampCommunityInfo extends BaseData implements Serializable {
    private long id;
    private String name;
    private String tiCourse;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getTiCourse() {
        return tiCourse;
    }
}
