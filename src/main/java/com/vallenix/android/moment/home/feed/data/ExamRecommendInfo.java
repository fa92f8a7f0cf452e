/*
 * Wraps one RecommendInfo in a BaseData so it can travel as its own feed item; the constructor
 * stores the reference as given.
 */
package com.vallenix.android.moment.home.feed.data;

import com.vallenix.android.business.moment.bean.RecommendInfo;
import com.vallenix.android.common.data.BaseData;

public class ExamRecommendInfo extends BaseData {

    public RecommendInfo recommendInfo;

    public ExamRecommendInfo(RecommendInfo recommendInfo) {
        this.recommendInfo = recommendInfo;
    }
}
