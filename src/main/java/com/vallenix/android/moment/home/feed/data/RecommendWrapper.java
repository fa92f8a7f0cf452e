/*
 * Bundles one recommend response: the experience and hot RecommendInfo lists, a single banner plus
 * a list of rolling banners, a refresh text, and the banner and experience type codes. Only
 * isExperienceExpand derives a value; the other methods read or store a field as is.
 */
package com.vallenix.android.moment.home.feed.data;

import com.vallenix.android.business.moment.bean.RecommendInfo;
import com.vallenix.android.common.data.BaseData;

import java.util.List;

public class RecommendWrapper extends BaseData {
    public static final int TYPE_ANNOUNCEMENT = 1;
    public static final int TYPE_TOPIC = 2;

    public List<RecommendInfo> experienceList;
    public List<RecommendInfo> hotList;
    public RecommendBanner recommendBanner;
    public String refreshInfo;

    public int bannerType;
    public int experienceType;
    /**
     * Unlike recommendBanner, which holds one banner, this holds several; like every object field
     * here it stays null until filled.
     */
    public List<RecommendBanner> rollingBanner;

    public int getBannerType() {
        return bannerType;
    }

    public List<RecommendInfo> getExperienceList() {
        return experienceList;
    }

    public int getExperienceType() {
        return experienceType;
    }

    public List<RecommendInfo> getHotList() {
        return hotList;
    }

    public RecommendBanner getRecommendBanner() {
        return recommendBanner;
    }

    public String getRefreshInfo() {
        return refreshInfo;
    }

    public List<RecommendBanner> getRollingBanner() {
        return rollingBanner;
    }

    /**
     * True only when experienceType is exactly 1; 0, which an unset field holds, or any other
     * value such as 2 gives false.
     */
    public boolean isExperienceExpand() {
        return experienceType == 1;
    }

    public void setExperienceList(List<RecommendInfo> experienceList) {
        this.experienceList = experienceList;
    }

    public void setHotList(List<RecommendInfo> hotList) {
        this.hotList = hotList;
    }

    public void setRecommendBanner(RecommendBanner recommendBanner) {
        this.recommendBanner = recommendBanner;
    }

    public void setRefreshInfo(String refreshInfo) {
        this.refreshInfo = refreshInfo;
    }
}
