/*
 * Describes a popup returned with a template id, popup text, rule id and callback URL.
 * getUpdateText yields the text only for the privacy template with popup info present, so callers
 * can treat a null or empty result as nothing to show.
 */
package com.vallenix.android.module.account.privacy;

import android.text.TextUtils;

import com.vallenix.android.common.data.BaseData;

public class PrivacyData extends BaseData {
    public static final String TEMPLATE_PRIVACY = "privacy";
    public String templateId;
    public Data popupInfo;
    public long ruleId;
    public String popupCallbackUrl;

    public String getUpdateText() {
        if (TextUtils.equals(templateId, TEMPLATE_PRIVACY) && popupInfo != null) {
            return popupInfo.text;
        }
        return null;
    }

    public String getPopupCallbackUrl() {
        return popupCallbackUrl;
    }

    public void setRuleId(long ruleId) {
        this.ruleId = ruleId;
    }


    public long getRuleId() {
        return ruleId;
    }

    public static class Data extends BaseData {
        public String text;
    }
}
