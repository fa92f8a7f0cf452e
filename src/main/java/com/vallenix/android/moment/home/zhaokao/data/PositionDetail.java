/*
 * Detail of one position: whether it is already in the user's list, its article id and exam type,
 * three lists of name/content pairs, its basic record and a count.
 */
package com.vallenix.android.moment.home.zhaokao.data;

import com.vallenix.android.common.data.BaseData;

import java.util.List;

public class PositionDetail extends BaseData {

    //是否已了解
    public boolean inMyPositionList;

    public long articleId;
    public int examType;

    public List<KvInfo> positionDetailList; //岗位详情

    public List<KvInfo> positionInfoList; //岗位相关信息

    public List<KvInfo> jobRequirementList; //职位要求

    public Position.PositionBasicInfo positionBasicInfo;

    public int myPositionNum; //我感兴趣的职位数量

    public long positionId;


    /**
     * A plain name/content string pair, also wrapped by PositionItem as a single display row.
     */
    public static class KvInfo extends BaseData {
        public String infoName;
        public String infoContent;
    }

}
