/*
 * Holds one emoticon's identifiers, image URL and optional resource key. It derives a key for
 * caching the image and writes its four fields into a Gson JsonObject.
 */
package com.vallenix.android.im.chat.input.emoticon;

import android.text.TextUtils;

import com.vallenix.android.common.data.BaseData;
import com.google.gson.JsonObject;

/**
 * 表情item
 */

public class Emoticon extends BaseData {
    // 唯一标识符 和resourceGroupIdentifier做组合 唯一确定一个表情
    public String resourceIdentifier;
    public String resourceGroupIdentifier;
    public String url;
    public String resourceKey;

    /**
     * Uses resourceKey when it is non-empty; otherwise it joins group and resource identifiers
     * with no separator, so group "g1" with identifier "5" gives "g15".
     */
    public String getCacheKey() {
        return TextUtils.isEmpty(this.resourceKey) ? resourceGroupIdentifier + resourceIdentifier : resourceKey;
    }

    public String getResourceGroupIdentifier() {
        return resourceGroupIdentifier;
    }

    public String getResourceIdentifier() {
        return resourceIdentifier;
    }

    public String getUrl() {
        return url;
    }

    /**
     * Property names match the field names; Gson's addProperty stores a null field as JSON null.
     */
    public JsonObject toJsonObject() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("resourceGroupIdentifier", resourceGroupIdentifier);
        jsonObject.addProperty("resourceIdentifier", resourceIdentifier);
        jsonObject.addProperty("resourceKey", resourceKey);
        jsonObject.addProperty("url", url);
        return jsonObject;
    }
}
