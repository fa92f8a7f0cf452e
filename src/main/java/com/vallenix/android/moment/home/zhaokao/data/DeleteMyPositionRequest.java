/*
 * Request fields for deleting positions: a list of ids, an exam-type filter, a select-all flag and
 * a list of ids to exclude.
 */
package com.vallenix.android.moment.home.zhaokao.data;

import com.vallenix.android.common.data.BaseData;

import java.util.List;

public class DeleteMyPositionRequest extends BaseData {

    public List<Long> positionId;
    public int examType; //筛选，考试类别

    public boolean selectAll;


    public List<Long> excludePositionIds;
}
