/*
 * Requests a group's unread notice count. The URL is built from the group id, and parse turns the
 * JSON response into an ApiResult through the shared Gson instance.
 */
package com.vallenix.android.im.timchat.api;

import com.vallenix.android.common.data.BaseData;
import com.vallenix.android.network.exception.DecodeResponseException;

import unnamed.BaseApi;
import unnamed.GsonUtils;
import unnamed.JsonDecoder;
import unnamed.UrlBuilder;

public class UnreadNoticeInfoApi extends BaseApi {

    public UnreadNoticeInfoApi(String groupId) {
        super(UrlBuilder.build(groupId), JsonDecoder.DEFAULT);
    }

    @Override
    public Object parse(String s) throws DecodeResponseException {
        return parseResult(s);
    }

    public ApiResult parseResult(String s) throws DecodeResponseException {
        return GsonUtils.getGson().fromJson(s, ApiResult.class);
    }

    public class ApiResult extends BaseData {
        /**
         * Stays 0 when the response has no unReadCount value.
         */
        private int unReadCount;

        public int getUnReadCount() {
            return unReadCount;
        }
    }
}
