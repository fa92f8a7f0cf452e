/*
 * Holds four recommendation switches that Gson reads from and writes to JSON under the annotated
 * key names. RecommendSwitchActivity reads and writes these fields by their Java names through
 * reflection.
 */
package com.vallenix.android.setting.base.recommend;

import com.vallenix.android.common.data.BaseData;
import com.google.gson.annotations.SerializedName;

public class RecommendConfig extends BaseData {

    @SerializedName("allowDiscountRecommend")
    public boolean discount;

    @SerializedName("allowNotify")
    public boolean notify;

    @SerializedName("allowCommunityRecommend")
    public boolean community;

    @SerializedName("allowLectureRecommend")
    public boolean lecture;
}
