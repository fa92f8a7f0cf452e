/*
 * Pairs an acting user with a target user in a room. Gson maps the snake_case keys room_id and
 * target_user onto these fields.
 */
package com.vallenix.android.truman.common.data;

import com.google.gson.annotations.SerializedName;

public class KickUserMessage {

    @SerializedName("room_id")
    public int roomId;
    public UserInfo user;
    @SerializedName("target_user")
    public UserInfo targetUser;
}
