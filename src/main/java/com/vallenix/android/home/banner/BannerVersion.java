/*
 * Plain data holder for a banner version number, a list of latestWeek strings and a
 * weekReportVersion string, exposed through getters only.
 */
package com.vallenix.android.home.banner;

import com.vallenix.android.common.data.BaseData;

import java.util.List;

public class BannerVersion extends BaseData {
    public int bannerVersion;
    public List<String> latestWeek;
    public String weekReportVersion;

    public int getBannerVersion() {
        return bannerVersion;
    }

    public List<String> getLatestWeek() {
        return latestWeek;
    }

    public String getWeekReportVersion() {
        return weekReportVersion;
    }
}
