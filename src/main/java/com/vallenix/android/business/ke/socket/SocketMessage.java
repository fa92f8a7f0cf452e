/*
 * A socket message is a type string plus an unparsed JSON payload, and the constants name the
 * known type values. encode builds the outgoing form by putting type and payload into a map and
 * serializing that map to JSON through JsonUtils2.
 */
package com.vallenix.android.business.ke.socket;

import com.vallenix.android.common.data.BaseData;
import com.google.gson.JsonElement;

import java.util.HashMap;
import java.util.Map;

import unnamed.JsonUtils2;

public class SocketMessage extends BaseData {
    public static final String TYPE_INTERVIEW_JAM = "INTERVIEW_JAM";
    public static final String TYPE_MNMS_EXERCISE = "EXERCISE";
    public static final String TYPE_SMART_PEN_EXERCISE = "TIKU_EXERCISE";
    public static final String TYPE_SMART_PEN_QUICK_QUESTION = "QUICK_QUESTION";
    public static final String TYPE_COIN_GET = "POINTS";

    public String type;
    public JsonElement payload;

    public static String encode(String type, Object payload) {
        Map<String, Object> map = new HashMap<>();
        map.put("type", type);
        map.put("payload", payload);
        return JsonUtils2.toJson(map);
    }
}
