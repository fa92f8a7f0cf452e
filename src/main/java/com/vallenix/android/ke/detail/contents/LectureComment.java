/*
 * Plain data holder for one lecture comment, with the author's avatar and nickname, the text, the
 * creation time as a raw long, a five-grade float score, an IP location string and member icon
 * info. Each getter returns its field as stored.
 */
package com.vallenix.android.ke.detail.contents;

import com.vallenix.android.business.vip.data.MemberIconInfo;
import com.vallenix.android.common.data.BaseData;

public class LectureComment extends BaseData {

    /** 用户头像 */
    public String avatar;
    /** 评论内容 */
    public String comment;
    /** 创建时间 */
    public long createdTime;
    /** 5星评分 */
    public float fiveGradeScore;
    /** IP归属地 */
    public String ipLocation;
    /** 会员信息 */
    public MemberIconInfo memberInfo;
    /** 用户昵称 */
    public String nickName;

    public String getAvatar() {
        return avatar;
    }

    public String getComment() {
        return comment;
    }

    public long getCreatedTime() {
        // Returned as stored; this class does not convert it or attach a unit.
        return createdTime;
    }

    public float getFiveGradeScore() {
        return fiveGradeScore;
    }

    public String getIpLocation() {
        return ipLocation;
    }

    public MemberIconInfo getMemberInfo() {
        return memberInfo;
    }

    public String getNickName() {
        return nickName;
    }
}
