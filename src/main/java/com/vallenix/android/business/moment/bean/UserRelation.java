/*
 * Describes the follow relationship to one target user, with the JSON key toUserId filling
 * targetId and 0/1 ints for the follow and fan flags. setIsFollow keeps FollowStateCache in step
 * under the current targetId, so the target id should be set first.
 */
package com.vallenix.android.business.moment.bean;

import com.vallenix.android.common.data.BaseData;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import unnamed.FollowStateCache;

public class UserRelation extends BaseData implements Serializable {
    @SerializedName("toUserId")
    public long targetId;
    public int isFollow;
    public int isFan;

    public long getTargetId() {
        return targetId;
    }

    public boolean isFan() {
        return isFan == 1;
    }

    public boolean isFollow() {
        return isFollow == 1;
    }

    public void setIsFan(boolean isFan) {
        this.isFan = isFan ? 1 : 0;
    }

    public void setIsFollow(boolean follow) {
        isFollow = follow ? 1 : 0;
        // Calling this before targetId is set records or removes id 0 in the cache.
        if (follow) {
            FollowStateCache.addFollowing(targetId);
        } else {
            FollowStateCache.removeFollowing(targetId);
        }

    }

    /**
     * Writes once while the id is zero. For example, setTargetId(42) on 0 gives 42, and a later
     * setTargetId(7) leaves it at 42.
     */
    public void setTargetId(long targetId) {
        if (this.targetId == 0) {
            this.targetId = targetId;
        }
    }
}
