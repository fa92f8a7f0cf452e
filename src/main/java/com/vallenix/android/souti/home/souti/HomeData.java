/*
 * Holds the two lists the search tab loads together, the icon row entries and the banners. The
 * setters return this so both lists can be filled in one chained expression; each list stays null
 * until it is set.
 */
package com.vallenix.android.souti.home.souti;

import com.vallenix.android.module.souti.temp.banner.Banner;
import com.vallenix.android.souti.home.souti.minibanner.MiniBanner;

import java.util.List;

/**
 * What the search tab loads at once: the icon row and the banners.
 */
public class HomeData {
    public List<MiniBanner> miniBannerList;
    public List<Banner> bannerList;

    public List<MiniBanner> getMiniBannerList() {
        return miniBannerList;
    }

    public HomeData setMiniBannerList(List<MiniBanner> miniBannerList) {
        this.miniBannerList = miniBannerList;
        return this;
    }

    public List<Banner> getBannerList() {
        return bannerList;
    }

    public HomeData setBannerList(List<Banner> bannerList) {
        this.bannerList = bannerList;
        return this;
    }
}
