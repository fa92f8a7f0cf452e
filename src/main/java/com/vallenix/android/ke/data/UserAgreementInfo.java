/*
 * Carries a format string and a redirect URL, both public fields that also have read-only getters.
 */
package com.vallenix.android.ke.data;

import com.vallenix.android.common.data.BaseData;

public class UserAgreementInfo extends BaseData {
    public String format;
    public String redirectUrl;

    public String getFormat() {
        return format;
    }

    public String getRedirectUrl() {
        return redirectUrl;
    }
}
