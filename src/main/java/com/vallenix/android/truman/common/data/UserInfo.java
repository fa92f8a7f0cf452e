/*
 * User record with a numeric id, a role code from the USER_TYPE_ constants, a display name, an
 * avatar, a location string and an entry time. Two getters add fallbacks: getName falls back to
 * the id, and getCity pulls the second '|'-separated field out of the location.
 */
package com.vallenix.android.truman.common.data;

import unnamed.StringUtils2;

/**
 * <p>
 * 用户信息。
 * </p>
 */
public class UserInfo {
    public static final int USER_TYPE_UNKNOWN = 0;
    // 老师
    public static final int USER_TYPE_TEACHER = 1;
    // 学生
    public static final int USER_TYPE_STUDENT = 2;
    // 中控
    public static final int USER_TYPE_ADMIN = 3;
    // 助教
    public static final int USER_TYPE_ASSISTANT_GLOBAL = 4;
    // 小组助教
    public static final int USER_TYPE_ASSISTANT_GROUP = 14;
    public static final int USER_TYPE_STUDENT_INTERACTIVE_SCREEN = 15;

    public int id;
    public int type;
    public String name;
    public String avatar;
    public String location;
    public long entryTime;


    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * When name is null or empty the id is returned as text, so id 1024 with name "" yields
     * "1024". The result is never null, because String.valueOf on an int never returns null.
     */
    public String getName() {
        return (name == null || name.isEmpty()) ? String.valueOf(id) : name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getLocation() {
        return location;
    }

    /**
     * If StringUtils2.isEmpty reports the location as empty, "" is returned without splitting.
     * split takes a regex, so the pipe is escaped. For example, "A|B|C" gives "B", while "A" and
     * "A|" give "" because split drops trailing empty fields and leaves only one element.
     */
    public String getCity() {
        if (StringUtils2.isEmpty(getLocation())) {
            return "";
        }
        String[] strs = getLocation().split("\\|");
        return strs.length > 1 ? strs[1] : "";
    }

    public long getEntryTime() {
        return entryTime;
    }

    public void setEntryTime(long entryTime) {
        this.entryTime = entryTime;
    }

    public UserInfo() {}

    /**
     * Delegates to the four-argument constructor with a null avatar.
     */
    public UserInfo(int id, int type, String name) {
        this(id, type, name, null);
    }

    public UserInfo(int id, int type, String name, String avatar) {
        this.id = id;
        this.type = type;
        this.name = name;
        this.avatar = avatar;
    }
}
