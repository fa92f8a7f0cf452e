package com.vallenix.android.business.moment.bean;

import com.vallenix.android.common.data.BaseData;

/**
 * An ad shown with a post, as listed in the post's relatedAds.
 */
public class RelatedAd extends BaseData {
    // 广告 id
    public int id;
    // 广告名称
    public String name;
    // 描述
    public String desc;
    // 跳转 url
    public String jumpUrl;
    // 图片 url
    public String picUrl;
}
