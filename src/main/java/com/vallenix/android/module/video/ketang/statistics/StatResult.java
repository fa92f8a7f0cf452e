/*
 * Bundles the per-sheet statistics of one result. Gson fills each field from the JSON key in its
 * SerializedName, so the Java names can differ from the wire names.
 */
package com.vallenix.android.module.video.ketang.statistics;

import com.vallenix.android.common.data.BaseData;
import com.google.gson.annotations.SerializedName;

public class StatResult extends BaseData {

    @SerializedName("userNormalSheetStat")
    public Statistics statistics;

    @SerializedName("userOutlineSheetStat")
    public WordRatio wordRatios;

    @SerializedName("userLiveGroupSheetStat")
    public LiveGroupStat liveGroupStat;

    @SerializedName("userKeywordSheetStat")
    public KeyWordSheet keyWordSheet;

    @SerializedName("userShenlunKeywordSheetStat")
    public TikuKeyWordSheet tikuKeyWordSheet;

}
