/*
 * Holds one group member's display data, built from a TIMGroupMemberInfo, plus the sort key and
 * index letter that the member list and its side index use. The key puts admins and owners first,
 * then members by the first pinyin letter of their name, then everyone else. Equality and hashing
 * go by user id alone.
 */
package com.vallenix.android.im.group.memberlist;

import android.content.Context;

import com.vallenix.android.im.R;
import com.tencent.imsdk.TIMGroupMemberInfo;

import java.io.Serializable;

import unnamed.ImUserUtils;
import unnamed.PinyinUtils;
import unnamed.StringUtil;

public class GroupMemberProfile implements Serializable, Comparable<GroupMemberProfile> {
    public static final long serialVersionUID = -8921349823300804884L;

    public String id;
    public long quietTime;
    public String name;

    public String compareSign;
    public char firstChar;
    public int roleType;
    public long silenceSeconds;

    public static final String KEY_STU_NUMBER = "student_number";
    public String stuNumber;

    /**
     * roleType must be assigned before setFirstCharAndCompareSign runs, because the key depends on
     * the role. quietTime and silenceSeconds both hold the silence seconds.
     */
    public GroupMemberProfile(TIMGroupMemberInfo info) {
        this.name = info.getNameCard();
        this.id = info.getUser();
        this.quietTime = info.getSilenceSeconds();
        this.roleType = info.getRole();
        this.silenceSeconds = info.getSilenceSeconds();
        // The student_number custom bytes are decoded with the platform default charset; stuNumber
        // stays null when they are absent or empty.
        byte[] stuBytes = info.getCustomInfo().get(KEY_STU_NUMBER);
        if (stuBytes != null && stuBytes.length != 0) {
            this.stuNumber = new String(stuBytes);
        }
        setFirstCharAndCompareSign(getName());
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof GroupMemberProfile) {
            return id.equals(((GroupMemberProfile) o).id);
        } else {
            return super.equals(o);
        }
    }

    @Override
    public int hashCode() {
        return id == null ? 0 : id.hashCode();
    }

    public String getIdentify() {
        return id;
    }

    public int getAvatarRes() {
        return R.drawable.head_other;
    }

    public String getAvatarUrl() {
        return ImUserUtils.getAvatarUrl(id);
    }

    public String getName() {
        // An empty name card falls back to a default name derived from the id.
        return !name.equals("") ? name : ImUserUtils.getDefaultName(id);
    }

    public String getNameCard() {
        return null == name ? "" : name;
    }

    public String getDescription() {
        return null;
    }

    public String getStuNumber() {
        return stuNumber;
    }

    public void setId(String id) {
        this.id = id;
    }

    public long getQuietTime() {
        return quietTime;
    }

    public void setQuietTime(long quietTime) {
        this.quietTime = quietTime;
    }

    public void setName(String name) {
        this.name = name;
    }

    public char getFirstChar() {
        return firstChar;
    }

    public void setFirstCharAndCompareSign(String name) {
        // Only the first character of the converted name is examined. A blank name gives an empty
        // string, which falls to the '#' branch unless the role is admin or owner.
        String pinyin = StringUtil.isBlank(name) ? "" : PinyinUtils.toPinyin(name).substring(0, 1);
        // 300 admin and 400 owner are listed first
        switch (roleType) {
            case 300:
            case 400:
                firstChar = '@';
                compareSign = String.valueOf('@');
                break;
            default:
                // '@' sorts just below 'A' and '{' just above 'Z' in character order. So the keys
                // '@', 'Z' and '{' order an owner, then a Z member, then non-letter names, while
                // firstChar '#' matches the side index's last entry.
                if (pinyin.matches("[A-Za-z]")) {
                    firstChar = pinyin.toUpperCase().charAt(0);
                    compareSign = String.valueOf(firstChar);
                } else {
                    firstChar = '#';
                    compareSign = String.valueOf('{');
                }
                break;
        }
    }

    public int getRole() {
        return roleType;
    }

    public long getSilenceSeconds() {
        return silenceSeconds;
    }

    /**
     * Changing the role does not recompute the sort key; setFirstCharAndCompareSign must be called
     * again afterwards.
     */
    public void setRoleType(int roleType) {
        this.roleType = roleType;
    }

    public void onClick(Context context){

    }

    @Override
    public int compareTo(GroupMemberProfile another) {
        return compareSign.compareTo(another.compareSign);
    }
}
