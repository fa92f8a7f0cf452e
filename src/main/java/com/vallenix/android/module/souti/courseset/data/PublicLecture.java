/*
 * Extends Episode with a lecture id and a hasJoin flag. hasJoin is the only field here with a
 * setter, and it is false until set.
 */
package com.vallenix.android.module.souti.courseset.data;

import com.vallenix.android.business.ke.data.Episode;

public class PublicLecture extends Episode {
    public boolean hasJoin;
    public int lectureId;

    public int getLectureId() {
        return lectureId;
    }

    public boolean isHasJoin() {
        return hasJoin;
    }
    public void setHasJoin(boolean hasJoin) {
        this.hasJoin = hasJoin;
    }
}
