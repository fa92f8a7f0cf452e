/*
 * Fetches share content for a report. The request goes to "<prefix>/report/share/info" with a form
 * naming the report type and, for most types, an id, and the JSON response is parsed into a
 * ShareInfo. The static factories pick the report type code, so callers only supply the prefix and
 * id.
 */
package com.vallenix.android.module.share;

import com.vallenix.android.network.exception.DecodeResponseException;
import com.vallenix.android.network.form.BaseForm;

import org.json.JSONObject;

import unnamed.BaseFormApi;
import unnamed.JsonUtils;
import unnamed.UrlUtils;

public class GetShareInfoApi extends BaseFormApi<GetShareInfoApi.GetShareInfoForm, ShareInfo> {

    /**
     * Paper reports use type code 2; forQuickReport below uses 3.
     */
    public static GetShareInfoApi forPaperReport(String prefix, long id) {
        return new GetShareInfoApi(prefix, 0,
                GetShareInfoForm.newGetPaperReportShareInfoForm(id));
    }

    public static GetShareInfoApi forQuickReport(String prefix, long id) {
        return new GetShareInfoApi(prefix, 0,
                GetShareInfoForm.newGetQuickReportShareInfoForm(id));
    }

    public GetShareInfoApi(String prefix, int key, GetShareInfoForm form) {
        super(buildUrl(prefix), form);
    }

    /**
     * For a prefix of "exam" the path becomes "exam/report/share/info", which is then passed
     * through UrlUtils.getUrlPrefix.
     */
    public static String buildUrl(String prefix) {
        return UrlUtils.getUrlPrefix(prefix + "/report/share/info");
    }

    @Override
    public ShareInfo parseResponse(JSONObject jsonObject) throws DecodeResponseException {
        // The response object is serialized back to text and mapped onto ShareInfo by JsonUtils.
        return JsonUtils.fromJson(jsonObject.toString(), ShareInfo.class);
    }

    /**
     * Type codes used by the factories: 1 user report, 2 paper report, 3 quick report, 5 rank
     * report. The general form sends no parameters at all.
     */
    public static class GetShareInfoForm extends BaseForm {
        public static final String PARAM_TYPE = "type";
        public static final String PARAM_ID = "id";
        public static final String AWARD_ID = "awardId";

        public static GetShareInfoForm newGeneralShareInfoForm() {
            return new GetShareInfoForm();
        }

        public static GetShareInfoForm newGetUserReportShareInfoForm() {
            return new GetShareInfoForm(1);
        }

        public static GetShareInfoForm newGetPaperReportShareInfoForm(long id) {
            return new GetShareInfoForm(2, id);
        }

        public static GetShareInfoForm newGetQuickReportShareInfoForm(long id) {
            return new GetShareInfoForm(3, id);
        }

        /**
         * The int id widens to long through the two-argument constructor.
         */
        public static GetShareInfoForm newGetRankReportShareInfoForm(int id) {
            return new GetShareInfoForm(5, id);
        }

        public GetShareInfoForm() {
        }

        /**
         * Parameters are added in the constructor, so each form holds its type and id from
         * creation.
         */
        public GetShareInfoForm(int type, long id) {
            addParam(PARAM_TYPE, type);
            addParam(PARAM_ID, id);
        }

        public GetShareInfoForm(int type) {
            addParam(PARAM_TYPE, type);
        }
    }
}
