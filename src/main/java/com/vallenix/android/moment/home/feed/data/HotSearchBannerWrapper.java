/*
 * Holds the list of HotSearchBanner slots as one BaseData.
 */
package com.vallenix.android.moment.home.feed.data;

import com.vallenix.android.common.data.BaseData;

import java.util.List;

public class HotSearchBannerWrapper extends BaseData {
    public List<HotSearchBanner> banners;
}
