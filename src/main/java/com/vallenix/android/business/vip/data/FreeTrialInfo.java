/*
 * Holds remaining trial counts per trial type, read back by type through getTrialCount.
 */
package com.vallenix.android.business.vip.data;

import com.vallenix.android.common.data.BaseData;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import unnamed.CollectionHelper;

/**
 * 免费体验次数
 */
public class FreeTrialInfo extends BaseData {

    @SerializedName("trialTypeSurplus")
    public List<TrialItem> trialItemList;

    /**
     * Returns the count of the first item whose trialType matches, else 0; for example, items
     * [{type 1, count 3}] give 3 for type 1 and 0 for type 2.
     */
    public int getTrialCount(int trialType) {
        if (CollectionHelper.isEmpty(trialItemList))
            return 0;

        for (TrialItem item : trialItemList) {
            if (item.trialType == trialType)
                return item.trialCount;
        }

        return 0;
    }

    public class TrialItem extends BaseData {
        public static final int TRAIL_TYPE_UNKNOWN = 0;
        // 点题视频
        public static final int TRAIL_TYPE_QUESTION_VIDEO = 1;
        public static final int TRAIL_TYPE_MKDS_MEMBER_REPORT = 2;

        public int trialType;

        @SerializedName("surplusCount")
        public int trialCount;
    }
}
