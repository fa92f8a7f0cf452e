/*
 * Holds a user's profile: name, portrait, role, replier statistics, authentication types, teacher
 * booking data and member icon info. It also implements UserSelectable, so users can be picked in
 * a selection list. Selection identity compares userId only, and the selected flag lives on the
 * instance. isAuthUser decides authentication by scanning authTypes for a fixed set of type codes.
 */
package com.vallenix.android.business.moment.bean;

import com.vallenix.android.business.vip.data.MemberIconInfo;
import com.vallenix.android.common.data.BaseData;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.ApiObservable;
import unnamed.CollectionUtils;
import unnamed.UserSelectable;

public class UserInfo extends BaseData implements Serializable, UserSelectable {
    public static final int USER_ROLE_COMMON = 1;
    public static final int USER_ROLE_OFFICIAL = 2;
    public static final int USER_ROLE_TEACHER = 3;
    public static final int USER_ROLE_CORE = 4;
    public int answerLikeNum;
    public String authInfo;
    /**
     * Gson reads these fields from the JSON keys authTypeRets, teacherCanOrder and memberInfoRet
     * instead of the field names.
     */
    @SerializedName("authTypeRets")
    public AuthType[] authTypes;
    public String displayName;
    public long userId;
    public String portraitUrl;
    public int[][] highlights;
    public int userRole;
    public float price;
    public String replierLabel;
    public int replyNum;
    public double score;
    public int isReplier;
    // 是否为1对1老师，1是
    public int isOneByOneTeacher;
    // 老师 id
    public long teacherId;
    @SerializedName("teacherCanOrder")
    public boolean isOneToOneBookingEnable;

    @SerializedName("memberInfoRet")
    public MemberIconInfo memberInfo;

    public boolean selected;
    public ExtendInfo extendInfo;

    public UserInfo() {
    }

    /**
     * Builds a new list of the qualifying auth type codes 1, 2 and 3 each time it is called.
     */
    private List<Integer> getAuthUserValues() {
        List<Integer> ids = new ArrayList<>();
        ids.add(1);
        ids.add(2);
        ids.add(3);
        return ids;
    }

    /**
     * Overrides UserSelectable's equals, not Object.equals, so hash-based collections still use
     * identity equality. Two users match when their userIds are equal. Any other UserSelectable
     * implementation, or null, yields false.
     */
    @Override
    public boolean equals(UserSelectable selectable) {
        if (selectable instanceof UserInfo) {
            UserInfo other = (UserInfo) selectable;
            return getUserId() == other.getUserId();
        }
        return false;
    }

    @Override
    public boolean isExclusive() {
        return false;
    }

    public int getAnswerLikeNum() {
        return answerLikeNum;
    }

    public String getAuthInfo() {
        return authInfo;
    }

    public AuthType[] getAuthTypes() {
        return authTypes;
    }

    public String getDisplayName() {
        return displayName;
    }

    public ExtendInfo getExtendInfo() {
        return extendInfo;
    }

    public int[][] getHighlights() {
        return highlights;
    }

    public MemberIconInfo getMemberInfo() {
        return memberInfo;
    }

    public String getPortraitUrl() {
        return portraitUrl;
    }

    public float getPrice() {
        return price;
    }

    public String getReplierLabel() {
        return replierLabel;
    }

    public int getReplyNum() {
        return replyNum;
    }

    public double getScore() {
        return score;
    }

    public long getUserId() {
        return userId;
    }

    public int getUserRole() {
        return userRole;
    }

    /**
     * Returns false straight away when CollectionUtils.isEmpty reports authTypes empty. Otherwise
     * it checks each entry's code against getAuthUserValues. For example, codes [4, 2] give true
     * because 2 is in {1, 2, 3}, while [4, 5] give false.
     */
    public boolean isAuthUser() {
        if (CollectionUtils.isEmpty(authTypes)) {
            return false;
        }
        // The any result is a single boolean, and blockingFirst reads it synchronously on the
        // calling thread.
        return ApiObservable.fromIterable(Arrays.asList(authTypes))
               .any(authType -> getAuthUserValues().contains(authType.getAuthType()))
               .blockingFirst();
    }

    public boolean isEnable() {
        return true;
    }

    /**
     * True only when the flag is exactly 1.
     */
    public boolean isOneByOneTeacher() {
        return isOneByOneTeacher == 1;
    }

    public boolean isReplier() {
        return isReplier == 1;
    }

    @Override
    public boolean isSelected() {
        return selected;
    }

    /**
     * Returns false when memberInfo is absent, and otherwise defers to memberInfo's own isShowVip.
     */
    public boolean isShowVip() {
        return memberInfo != null && memberInfo.isShowVip();
    }

    public void setPortraitUrl(String url) {
        portraitUrl = url;
    }

    @Override
    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setUserId(long id) {
        userId = id;
    }
}
