/*
 * Pairs an npt value with a target page number; MediaInfo holds a list of these.
 */
package com.vallenix.android.truman.common.data;

public class ReplayPageToPoint {
    public long npt;
    public int pageTo;

    public ReplayPageToPoint(long npt, int pageTo) {
        this.npt = npt;
        this.pageTo = pageTo;
    }

    public long getNpt() {
        return npt;
    }

    public int getPageTo() {
        return pageTo;
    }
}
