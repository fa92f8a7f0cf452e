/*
 * Describes one follow-list entry as plain data: an int type, a user block, a source block, a fan
 * count, labels, a checked value and a local view type. Each is a public field with a getter and
 * setter that neither checks nor copies its value. The nested UserBean, SourceBean and AuthTypeRet
 * follow the same pattern, and UserBean refers to AuthTypeRet and the empty ExtendInfo2. Nothing
 * here ties the type value to whether user or source is filled, so readers must check both for
 * null.
 */
package com.vallenix.android.moment.home.collects.data;

import com.vallenix.android.common.data.BaseData;

import java.util.List;

public class DefaultFollowItemData extends BaseData {

    /**
     * The LVT_ values 0, 1 and 2 sit beside localViewType, whose default 0 equals LVT_ITEM;
     * setLocalViewType stores any int without a range check.
     */
    public static final int LVT_ITEM = 0;
    public static final int LVT_HEADER = 1;
    public static final int LVT_FOOTER = 2;
    /**
     * checked starts at 0, equal to CHECK_DISABLE, and setChecked stores any int, so a value such
     * as 2 is kept as is and matches neither constant.
     */
    public static final int CHECK_DISABLE = 0;
    public static final int CHECK_ENABLE = 1;

    public static final int TYPE_USER = 1;// 用户
    public static final int TYPE_ZHUAN_LAN = 2;// 专栏

    /**
     * Starts at 0, which matches neither TYPE_USER (1) nor TYPE_ZHUAN_LAN (2), so an entry whose
     * type was never set falls outside both named cases.
     */
    public int type;
    /**
     * user and source both start null and are set independently, so either, both or neither may be
     * present.
     */
    public UserBean user;
    public SourceBean source;
    public int fanNum;
    /**
     * getLabels and setLabels pass the same list reference along, so edits made through a returned
     * list show up in this object too; the field may be null.
     */
    public List<String> labels;
    public int checked;

    /**
     * transient keeps this field out of Java serialization, so a copy restored that way reads the
     * default 0 (LVT_ITEM) rather than any value set earlier.
     */
    public transient int localViewType = 0;

    public int getChecked() {
        return checked;
    }

    public int getFanNum() {
        return fanNum;
    }

    public List<String> getLabels() {
        return labels;
    }

    public int getLocalViewType() {
        return localViewType;
    }

    public SourceBean getSource() {
        return source;
    }

    public int getType() {
        return type;
    }

    public UserBean getUser() {
        return user;
    }

    public void setChecked(int checked) {
        this.checked = checked;
    }

    public void setFanNum(int fanNum) {
        this.fanNum = fanNum;
    }

    public void setLabels(List<String> labels) {
        this.labels = labels;
    }

    public void setLocalViewType(int localViewType) {
        this.localViewType = localViewType;
    }

    public void setSource(SourceBean source) {
        this.source = source;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    /**
     * User part of an entry. Its flags mix types: hasLayOff and teacherCanOrder are booleans while
     * isOneByOneTeacher is an int, and userId is a long while teacherId is an int.
     */
    public static class UserBean extends BaseData {

        public boolean hasLayOff;
        public int isOneByOneTeacher;
        public long userId;
        public String displayName;
        public String portraitUrl;
        public int userRole;
        public int teacherId;
        public boolean teacherCanOrder;
        /**
         * authInfo, highlights and authHighlights are untyped (Object and List<?>), so any reader
         * must cast their contents.
         */
        public Object authInfo;
        public ExtendInfo2 extendInfo;
        public List<?> highlights;
        public List<?> authHighlights;
        /**
         * Each AuthTypeRet pairs an int authType with a description string and an icon string; the
         * list may be null.
         */
        public List<AuthTypeRet> authTypeRets;

        public List<?> getAuthHighlights() {
            return authHighlights;
        }

        public Object getAuthInfo() {
            return authInfo;
        }

        public List<AuthTypeRet> getAuthTypeRets() {
            return authTypeRets;
        }

        public String getDisplayName() {
            return displayName;
        }

        public ExtendInfo2 getExtendInfo() {
            return extendInfo;
        }

        public List<?> getHighlights() {
            return highlights;
        }

        public int getIsOneByOneTeacher() {
            return isOneByOneTeacher;
        }

        public String getPortraitUrl() {
            return portraitUrl;
        }

        public int getTeacherId() {
            return teacherId;
        }

        public long getUserId() {
            return userId;
        }

        public int getUserRole() {
            return userRole;
        }

        public boolean isHasLayOff() {
            return hasLayOff;
        }

        public boolean isTeacherCanOrder() {
            return teacherCanOrder;
        }

        public void setAuthHighlights(List<?> authHighlights) {
            this.authHighlights = authHighlights;
        }

        public void setAuthInfo(Object authInfo) {
            this.authInfo = authInfo;
        }

        public void setAuthTypeRets(List<AuthTypeRet> authTypeRets) {
            this.authTypeRets = authTypeRets;
        }

        public void setDisplayName(String displayName) {
            this.displayName = displayName;
        }

        public void setExtendInfo(ExtendInfo2 extendInfo) {
            this.extendInfo = extendInfo;
        }

        public void setHasLayOff(boolean hasLayOff) {
            this.hasLayOff = hasLayOff;
        }

        public void setHighlights(List<?> highlights) {
            this.highlights = highlights;
        }

        public void setIsOneByOneTeacher(int isOneByOneTeacher) {
            this.isOneByOneTeacher = isOneByOneTeacher;
        }

        public void setPortraitUrl(String portraitUrl) {
            this.portraitUrl = portraitUrl;
        }

        public void setTeacherCanOrder(boolean teacherCanOrder) {
            this.teacherCanOrder = teacherCanOrder;
        }

        public void setTeacherId(int teacherId) {
            this.teacherId = teacherId;
        }

        public void setUserId(long userId) {
            this.userId = userId;
        }

        public void setUserRole(int userRole) {
            this.userRole = userRole;
        }

        /**
         * ExtendInfo2 has no fields and, unlike the other nested types, does not extend BaseData.
         */
        public static class ExtendInfo2 {
        }
    }

    /**
     * Source part of an entry: id and score are longs, interestNum and articleNum are ints, and
     * interest is a plain boolean flag.
     */
    public static class SourceBean extends BaseData {

        public long score;
        public boolean interest;
        public long id;
        public String icon;
        public String name;
        public int interestNum;
        public int articleNum;

        public int getArticleNum() {
            return articleNum;
        }

        public String getIcon() {
            return icon;
        }

        public long getId() {
            return id;
        }

        public int getInterestNum() {
            return interestNum;
        }

        public String getName() {
            return name;
        }

        public long getScore() {
            return score;
        }

        public boolean isInterest() {
            return interest;
        }

        public void setArticleNum(int articleNum) {
            this.articleNum = articleNum;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public void setId(long id) {
            this.id = id;
        }

        public void setInterest(boolean interest) {
            this.interest = interest;
        }

        public void setInterestNum(int interestNum) {
            this.interestNum = interestNum;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setScore(long score) {
            this.score = score;
        }
    }

    public static class AuthTypeRet extends BaseData {
        public String authDesc;
        public String authIcon;
        public int authType;

        public String getAuthDesc() {
            return authDesc;
        }

        public String getAuthIcon() {
            return authIcon;
        }

        public int getAuthType() {
            return authType;
        }

        public void setAuthDesc(String authDesc) {
            this.authDesc = authDesc;
        }

        public void setAuthIcon(String authIcon) {
            this.authIcon = authIcon;
        }

        public void setAuthType(int authType) {
            this.authType = authType;
        }
    }
}
