package com.vallenix.android.moment.post.homepage.fansfollow.follow.data;

import com.vallenix.android.business.moment.bean.UserInfo;
import com.vallenix.android.business.moment.bean.UserRelation;
import com.vallenix.android.common.data.BaseData;

/**
 * A user in a follows or fans list: who they are, how they relate to the viewer, and their post
 * count.
 */
public class FollowItem extends BaseData {
    private UserInfo userInfo;
    private UserRelation userRelation;
    private int postNum;
    private long score;

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public UserRelation getUserRelation() {
        return userRelation;
    }

    public int getPostNum() {
        return postNum;
    }

    public long getScore() {
        return score;
    }
}
