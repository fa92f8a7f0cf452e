/*
 * Holds a user's agreement record: the agreement id, the user's agreement id and a sign status.
 */
package com.vallenix.android.ke.data;

import com.vallenix.android.common.data.BaseData;

@SuppressWarnings("unused")
public class AgreementInfo extends BaseData {
    /**
     * Values meant for signStatus; setSignStatus stores any int without checking it against them.
     */
    public static final int NOT_NEED_SIGN = 0;
    public static final int NEED_SIGN_CONTRACT = 1;
    public static final int SIGNED_CONTRACT = 2;

    public long agreementId;
    public long userAgreementId;
    public int signStatus;

    public long getAgreementId() {
        return agreementId;
    }

    public int getSignStatus() {
        return signStatus;
    }

    public long getUserAgreementId() {
        return userAgreementId;
    }

    public void setSignStatus(int signStatus) {
        this.signStatus = signStatus;
    }
}
