/*
 * Decodes a JSON response body into a UserInfo object through the shared Gson instance.
 * decodeResponse delegates to parseUserInfo, which is protected so a subclass can replace the
 * parsing while keeping the decode entry point.
 */
package com.vallenix.android.business.common.api;

import com.vallenix.android.common.data.BaseData;
import com.vallenix.android.network.exception.DecodeResponseException;

import unnamed.BaseJsonApi;
import unnamed.GsonProvider;

public class UserInfoApi extends BaseJsonApi {
    protected UserInfoApi() {
        super(null, null);
    }

    @Override
    public Object decodeResponse(String s) throws DecodeResponseException {
        return parseUserInfo(s);
    }

    /**
     * Gson signals malformed JSON with its unchecked JsonSyntaxException, which passes through
     * here rather than being wrapped as DecodeResponseException.
     */
    protected UserInfo parseUserInfo(String s) throws DecodeResponseException {
        return GsonProvider.getGson().fromJson(s, UserInfo.class);
    }

    /**
     * Only picName has a getter; Gson fills all the private fields reflectively.
     */
    public static class UserInfo extends BaseData {

        private String email;
        private String headUrl;
        private String nickName;
        private String picName;
        private String phone;
        private int userId;
        private String identity;
        private long createdTime;

        public String getPicName() {
            return picName;
        }
    }
}
