/*
 * Holds a room's extra payload, whose JSON data string is decoded on demand into a map from
 * integer keys to long values.
 */
package com.vallenix.android.truman.common.data;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.vallenix.android.truman.common.utils.JsonUtil;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.util.Collections;
import java.util.Map;

public class RoomExtraInfo {
    @SerializedName("room_id")
    public int roomId;
    public int type;
    public String data;
    public Map<Integer, Long> userDurationMap;

    @Nullable
    public Map<Integer, Long> getUserDurationMap() {
        // Null or empty data gives an immutable empty map; otherwise JsonUtil parses it, and each
        // call overwrites the userDurationMap field.
        if (TextUtils.isEmpty(data)) {
            userDurationMap = Collections.emptyMap();
        } else {
            userDurationMap = JsonUtil.fromJson(data, new TypeToken<Map<Integer, Long>>() {
            }.getType());
        }

        return userDurationMap;
    }
}
