/*
 * Holds a hot-search banner slot: its position and display type, plus a list of inner banners,
 * each with text, picture, jump link, its own position and optional post and read counts in
 * TopicInfoRet. The classes only hold data.
 */
package com.vallenix.android.moment.home.feed.data;

import com.vallenix.android.common.data.BaseData;

import java.util.List;

public class HotSearchBanner extends BaseData {

    public int bannerPos;
    public int displayType;
    public List<InnerBanner> innerBanners;

    public static class InnerBanner extends BaseData {

        public int bannerId;
        public String desc;
        public int inBannerPos;
        public String picUrl;
        public String jumpUrl;
        public String subDesc;
        public TopicInfoRet topicInfoRet;
    }

    public static class TopicInfoRet extends BaseData {

        public int postNum;
        public int readNum;
    }
}
