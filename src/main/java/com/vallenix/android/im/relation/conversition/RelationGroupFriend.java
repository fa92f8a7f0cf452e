/*
 * Holds one member of a relation group: the invite source, add time, avatar, id, nickname, remark,
 * group list and relation types, each exposed through a getter. Only the attached Conversation has
 * a setter, so every other field is assigned directly.
 */
package com.vallenix.android.im.relation.conversition;

import com.vallenix.android.common.data.BaseData;
import com.vallenix.android.im.data.conversation.Conversation;
import com.vallenix.android.im.relation.group.RelationGroup;

import java.util.List;

/**
 * 分组中的人
 */
public class RelationGroupFriend extends BaseData {
    // 邀请来源
    public String addSource;
    // 添加的时间戳
    public long addTime;
    // 用户头像
    public String avatarUrl;
    // 用户id
    public String userId;
    // 用户昵称
    public String nickName;
    // 用户备注
    public String remark;
    // 分组信息
    public List<RelationGroup> groupVOs;
    // 关系类型
    public List<String> relationTypes;
    /**
     * Has no Chinese comment like the fields above; it is the only field with a setter.
     */
    public Conversation conversation;

    public String getAddSource() {
        return addSource;
    }

    public long getAddTime() {
        return addTime;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public Conversation getConversation() {
        return conversation;
    }

    public List<RelationGroup> getGroupVOs() {
        return groupVOs;
    }

    public String getNickName() {
        return nickName;
    }

    public List<String> getRelationTypes() {
        return relationTypes;
    }

    public String getRemark() {
        return remark;
    }

    public String getUserId() {
        return userId;
    }

    public void setConversation(Conversation conversation) {
        this.conversation = conversation;
    }
}
