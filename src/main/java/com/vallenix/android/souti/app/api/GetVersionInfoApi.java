/*
 * Defines a JSON request for the app's version info. It sends an empty form to a URL built from
 * the base URL and the app key, and maps the JSON reply straight onto VersionInfo. The class is
 * abstract, so a subclass supplies whatever JsonApi still needs. The overrides here fix the decode
 * step, the API name and how long a cached reply lasts.
 */
package com.vallenix.android.souti.app.api;

import com.vallenix.android.common.FbAppConfig;
import com.vallenix.android.common.data.BaseData;
import com.vallenix.android.network.exception.DecodeResponseException;
import com.vallenix.android.network.form.BaseForm;

import org.json.JSONObject;

import unnamed.JsonApi;
import unnamed.JsonUtils;
import unnamed.UrlConfig;

public abstract class GetVersionInfoApi extends JsonApi<BaseForm.EMPTY_FORM, GetVersionInfoApi.VersionInfo> {
    public static class VersionInfo extends BaseData {
        public String currentVersion;
        /**
         * Starts true, so an instance counts as supported until something sets it false.
         */
        public boolean isSupported = true;
        public String changeLog;
        public String url;

        public String getChangeLog() {
            return changeLog;
        }

        public String getCurrentVersion() {
            return currentVersion;
        }

        public String getUrl() {
            return url;
        }

        public boolean isSupported() {
            return isSupported;
        }

        public void setChangeLog(String changeLog) {
            this.changeLog = changeLog;
        }

        public void setCurrentVersion(String currentVersion) {
            this.currentVersion = currentVersion;
        }

        public void setSupported(boolean isSupported) {
            this.isSupported = isSupported;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    public GetVersionInfoApi() {
        super(buildVersionsUrl(), BaseForm.EMPTY_FORM_INSTANCE);
    }

    /**
     * Static so it can be called inside the super(...) argument, before the instance exists; with
     * base "B" and app key "k" it yields "B/k/versions".
     */
    public static String buildVersionsUrl() {
        return String.format("%s/%s/versions", UrlConfig.getBaseUrl(), FbAppConfig.getInstance().getAppKey());
    }

    @Override
    public VersionInfo decodeResponse(JSONObject jSONObject) throws DecodeResponseException {
        return JsonUtils.fromJson(jSONObject, VersionInfo.class);
    }

    @Override
    public String getApiName() {
        return GetVersionInfoApi.class.getSimpleName();
    }

    @Override
    public int getCacheExpireSeconds() {
        // 14400 seconds is four hours.
        return 14400;
    }
}
