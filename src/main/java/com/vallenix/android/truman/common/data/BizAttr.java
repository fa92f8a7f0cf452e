/*
 * Holds one keyed attribute entry with its value, timing fields, room, user and an action code.
 * The KEY_ constants name keys, and the ACTION_ constants are the codes compared against action.
 */
package com.vallenix.android.truman.common.data;

public class BizAttr {

    public static final int ACTION_UPDATE = 1;
    public static final int ACTION_DELETE = 2;
    public static final String KEY_ROOM_STAGE = "roomStage";
    public static final String KEY_READY_USER_LIST = "readyUserList";
    public static final String KEY_LARGE_SCREEN_INFO = "largeScreenInfo";

    public int room_id;
    public long create_time;
    public long update_time;
    public String key;
    public String value;
    public long lapsed_time;
    public UserInfo user;
    public int action;

    /**
     * Sets only key, value and the three times. room_id, user and action keep their defaults of 0
     * and null until they are assigned directly.
     */
    public BizAttr(String key, String value, long create_time, long update_time, long lapsed_time) {
        this.key = key;
        this.value = value;
        this.create_time = create_time;
        this.update_time = update_time;
        this.lapsed_time = lapsed_time;
    }

    public int getAction() {
        return action;
    }

    public long getCreateTime() {
        return create_time;
    }

    public String getKey() {
        return key;
    }

    public long getLapsedTime() {
        return lapsed_time;
    }

    public int getRoomId() {
        return room_id;
    }

    public long getUpdateTime() {
        return update_time;
    }

    public UserInfo getUser() {
        return user;
    }

    public String getValue() {
        return value;
    }
}
