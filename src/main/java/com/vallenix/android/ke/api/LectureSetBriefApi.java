/*
 * Requests a lecture set's introduction. The URL is built from the four constructor arguments by
 * ApiUrls2 and sent with the empty form. decodeResponse turns the whole response body into
 * ApiResult with Gson, and the introduction arrives as a CourseNav.Banner in its data field.
 */
package com.vallenix.android.ke.api;

import com.vallenix.android.business.ke.data.CourseNav;
import com.vallenix.android.business.ke.data.DataInfo;
import com.vallenix.android.network.exception.DecodeResponseException;
import com.vallenix.android.network.form.BaseForm;

import unnamed.BaseFormApi;
import unnamed.JsonUtils;
import unnamed.ApiUrls2;

public class LectureSetBriefApi extends BaseFormApi<BaseForm.EMPTY_FORM, LectureSetBriefApi.ApiResult> {

    // 获取课程介绍
    public LectureSetBriefApi(String labKePrefix, long classId, int videoClickBuyForTry, int fr) {
        super(ApiUrls2.buildLectureSetBriefUrl(labKePrefix, classId, videoClickBuyForTry, fr), BaseForm.EMPTY_FORM_INSTANCE);
    }

    @Override
    public ApiResult decodeResponse(String s) throws DecodeResponseException {
        // Gson reports malformed JSON with its own unchecked exception, not
        // DecodeResponseException. An empty body yields null instead of an ApiResult.
        return JsonUtils.getGson().fromJson(s, LectureSetBriefApi.ApiResult.class);
    }

    public static class ApiResult extends DataInfo {
        public CourseNav.Banner data;

        public CourseNav.Banner getData() {
            return data;
        }
    }
}
