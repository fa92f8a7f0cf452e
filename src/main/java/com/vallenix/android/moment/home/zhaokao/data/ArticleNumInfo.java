package com.vallenix.android.moment.home.zhaokao.data;

import com.vallenix.android.common.data.BaseData;

/**
 * Holds three counts for the article summary; each is a plain int, so a field missing from the
 * payload reads as 0.
 */
public class ArticleNumInfo extends BaseData {

    // 今日新增 了解
    public int todayIssueNum;
    // 正在报名 了解
    public int onGoingNum;
    // 即将结束 了解
    public int aboutToEndNum;

}
