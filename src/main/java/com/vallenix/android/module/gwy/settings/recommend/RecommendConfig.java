/*
 * Holds the user's four personal recommendation switches as booleans that are read from and
 * written to JSON.
 */
package com.vallenix.android.module.gwy.settings.recommend;

import com.vallenix.android.common.data.BaseData;
import com.google.gson.annotations.SerializedName;

/**
 * The field names differ from the JSON keys. RecommendSwitchActivity reads and writes these fields
 * by name through reflection, so renaming one breaks its switch.
 */
public class RecommendConfig extends BaseData {

    /**
     * "allowDiscountRecommend": true, //是否允许优惠信息推荐
     *     "allowLectureRecommend": true, // 是否允许课程推荐
     *     "allowNotify": true, // 是否允许通知
     *     "allowCommunityRecommend": true // 是否允许社区内容推荐
     */

    @SerializedName("allowDiscountRecommend")
    public boolean discount;
    @SerializedName("allowLectureRecommend")
    public boolean lecture;
    @SerializedName("allowNotify")
    public boolean notify;
    @SerializedName("allowCommunityRecommend")
    public boolean community;
}
