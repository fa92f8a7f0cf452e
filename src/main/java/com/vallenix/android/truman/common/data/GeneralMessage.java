/*
 * Carries a room-level message aimed at a list of user ids, with a type code drawn from the TYPE_
 * constants.
 */
package com.vallenix.android.truman.common.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GeneralMessage {
    public static final int TYPE_POP_NOTICE = 1;
    public static final int TYPE_POP_WARN = 2;
    public static final int TYPE_POP_ERROR = 3;
    public static final int TYPE_CHAT_WARN = 4;
    public static final int TYPE_CHAT_SYS = 5;

    /**
     * Gson reads these fields from snake_case JSON keys, while message and user use their own
     * names.
     */
    @SerializedName("message_type")
    public int messageType;
    @SerializedName("room_id")
    public int roomId;
    public String message;
    @SerializedName("target_user_ids")
    public List<Integer> targetUserIds;
    public UserInfo user;
}
