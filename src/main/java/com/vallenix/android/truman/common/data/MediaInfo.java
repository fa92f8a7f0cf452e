/*
 * Describes one media item by its id and duration, along with the page-turn points recorded for
 * it.
 */
package com.vallenix.android.truman.common.data;

import java.util.List;

public class MediaInfo {
    public int id;
    public int duration;
    public List<ReplayPageToPoint> pageToPoints;

    public MediaInfo(int id, long duration, List<ReplayPageToPoint> pageToPoints) {
        this.id = id;
        // The long argument is narrowed with a plain cast, which keeps only its low 32 bits.
        this.duration = (int) duration;
        this.pageToPoints = pageToPoints;
    }

    public int getDuration() {
        return duration;
    }

    public int getId() {
        return id;
    }

    public List<ReplayPageToPoint> getPageToPoints() {
        return pageToPoints;
    }
}
