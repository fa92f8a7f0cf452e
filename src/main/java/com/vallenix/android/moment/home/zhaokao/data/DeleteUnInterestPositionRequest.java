/*
 * Request fields for deleting positions: a list of ids, a select-all flag and a list of ids to
 * exclude.
 */
package com.vallenix.android.moment.home.zhaokao.data;

import com.vallenix.android.common.data.BaseData;

import java.util.List;

public class DeleteUnInterestPositionRequest extends BaseData {

    public List<Long> positionId;

    public boolean selectAll;


    public List<Long> excludePositionIds;
}
