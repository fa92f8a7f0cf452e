package com.vallenix.android.moment.home.collects.data;

import com.vallenix.android.common.data.BaseData;

import java.util.List;

/**
 * The users and columns chosen in the default-follow list, followed in one request.
 */
public class BatchFollowReqData extends BaseData {

    public List<FollowReq> followList;

    public void setFollowList(List<FollowReq> followList) {
        this.followList = followList;
    }

    /** One chosen row: its type (DefaultFollowItemData.TYPE_USER or TYPE_ZHUAN_LAN) and the user's or column's id. */
    public static class FollowReq extends BaseData {
        public int type;
        public long id;

        public FollowReq(int type, long id) {
            this.type = type;
            this.id = id;
        }
    }
}
