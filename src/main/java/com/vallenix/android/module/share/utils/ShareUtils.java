/*
 * Share helpers: a coarse channel label for each share type, plus two data classes, a request body
 * of named long ids and a token that carries a shared id.
 */
package com.vallenix.android.module.share.utils;

import com.vallenix.android.common.data.BaseData;

import java.util.HashMap;
import java.util.Map;

public class ShareUtils {

    /**
     * Types 0 and 1 both give the WeChat label and 2 and 3 give QQ; 4 gives Weibo, and any other
     * value gives the generic app label.
     */
    public static String getShareChannelName(int shareType) {
        switch (shareType) {
            case 0:
            case 1:
                return "微信";
            case 2:
            case 3:
                return "QQ";
            case 4:
                return "微博";
            default:
                return "应用";
        }
    }

    public static class RequestBody extends BaseData {
        public final int type;
        public final Map<String, Long> param = new HashMap<>();

        public RequestBody(int type) {
            this.type = type;
        }

        /**
         * Returns this so calls can be chained; adding the same key twice keeps only the last id,
         * because HashMap.put replaces it.
         */
        public RequestBody add(String key, long id) {
            param.put(key, id);
            return this;
        }
    }

    public static class ShareToken extends BaseData {
        public String sharedId;

        public String getSharedId() {
            return sharedId;
        }
    }
}
