/*
 * Requests a lecture set's contents. It uses the same four URL inputs as the brief request but a
 * different ApiUrls2 builder, and sends the empty form. The body is decoded with Gson into
 * ApiResult, whose datas field holds the set's Goods list.
 */
package com.vallenix.android.ke.api;

import com.vallenix.android.business.ke.data.DataInfo;
import com.vallenix.android.business.ke.data.Goods;
import com.vallenix.android.network.exception.DecodeResponseException;
import com.vallenix.android.network.form.BaseForm;

import java.util.List;

import unnamed.BaseFormApi;
import unnamed.JsonUtils;
import unnamed.ApiUrls2;

public class LectureSetListApi extends BaseFormApi<BaseForm.EMPTY_FORM, LectureSetListApi.ApiResult> {

    public LectureSetListApi(String labKePrefix, long classId, int videoClickBuyForTry, int fr) {
        super(ApiUrls2.buildLectureSetContentsUrl(labKePrefix, classId, videoClickBuyForTry, fr), BaseForm.EMPTY_FORM_INSTANCE);
    }

    @Override
    public ApiResult decodeResponse(String s) throws DecodeResponseException {
        // Malformed JSON makes Gson throw its own unchecked exception rather than
        // DecodeResponseException, and an empty body gives null.
        return JsonUtils.getGson().fromJson(s, LectureSetListApi.ApiResult.class);
    }

    public static class ApiResult extends DataInfo {
        public List<Goods> datas;

        public List<Goods> getDatas() {
            return datas;
        }
    }
}
