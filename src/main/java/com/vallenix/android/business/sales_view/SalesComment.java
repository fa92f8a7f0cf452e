package com.vallenix.android.business.sales_view;

import com.vallenix.android.business.vip.data.MemberIconInfo;
import com.vallenix.android.common.data.BaseData;

/**
 * One buyer's comment on a sales page's content: who wrote it, the score out of five and when.
 */
public class SalesComment extends BaseData {
    public long id;
    public String nickName;
    public String avatar;
    public String comment;
    public float fiveGradeScore;
    public long createdTime;
    public MemberIconInfo memberInfo;

    public long getId() {
        return id;
    }

    public String getNickName() {
        return nickName;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getComment() {
        return comment;
    }

    public float getFiveGradeScore() {
        return fiveGradeScore;
    }

    public long getCreatedTime() {
        return createdTime;
    }

    public MemberIconInfo getMemberInfo() {
        return memberInfo;
    }
}
