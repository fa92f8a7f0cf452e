/*
 * Lecture data bean. The liked flag is stored as an int and is read and written as a boolean
 * through getLiked and setLiked.
 */
package com.vallenix.android.business.moment.bean;

import com.vallenix.android.common.data.BaseData;

import java.io.Serializable;

public class Lecture extends BaseData implements Serializable{
    public String brief;
    public long classEndTime;
    public long classStartTime;
    public int forwardNum;
    public long id;
    public int likeNum;
    public String kePrefix;
    public int liked;
    public long score;
    public String title;
    public int readNum;

    /**
     * Only the value 1 counts as liked, so 0 and any other stored number read as false.
     */
    public boolean getLiked() {
        return liked == 1;
    }

    public void setLiked(boolean isLiked) {
        this.liked = isLiked ? 1 : 0;
    }
}
