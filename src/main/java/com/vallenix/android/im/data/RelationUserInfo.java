/*
 * Describes a link from one user to another: the fromUserId side, and the other user's id,
 * nickname, avatar URL, remark and student number, plus a canUpdateRemark flag. All fields are
 * public. Getters read them, and setToUserRemark is the only setter.
 */
package com.vallenix.android.im.data;

import com.vallenix.android.common.data.BaseData;

public class RelationUserInfo extends BaseData {

    public String fromUserId;
    public boolean canUpdateRemark;
    public String toUserAvatarUrl;
    public String toUserId;
    public String toUserNickName;
    public String toUserRemark;
    public String toUserStudentNumber;

    public String getFromUserId() {
        return fromUserId;
    }

    public String getToUserAvatarUrl() {
        return toUserAvatarUrl;
    }

    public String getToUserId() {
        return toUserId;
    }

    public String getToUserNickName() {
        return toUserNickName;
    }

    public String getToUserRemark() {
        return toUserRemark;
    }

    public String getToUserStudentNumber() {
        return toUserStudentNumber;
    }

    public boolean isCanUpdateRemark() {
        return canUpdateRemark;
    }

    /**
     * Overwrites the remark without reading canUpdateRemark, so any permission check has to happen
     * in the caller before this is called.
     */
    public void setToUserRemark(String toUserRemark){
        this.toUserRemark = toUserRemark;
    }
}
