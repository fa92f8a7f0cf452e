/*
 * Holds an agreement id plus two id and type-code pairs as a mutable bean built on BaseData, with
 * each field readable and writable both directly and through its getter and setter.
 */
package com.vallenix.android.module.pay.data;

import com.vallenix.android.common.data.BaseData;

public class SignAgreement extends BaseData {

    /**
     * Fields default to zero until assigned, so a zero id or type can mean the value was never
     * set.
     */
    public long agreementId;
    public long contentId;
    public int contentType;
    /**
     * Each setter changes one field only, so updating a pair needs both setters called.
     */
    public long signedContentId;
    public int signedContentType;

    public long getAgreementId() {
        return this.agreementId;
    }

    public long getContentId() {
        return this.contentId;
    }

    public int getContentType() {
        return this.contentType;
    }

    public long getSignedContentId() {
        return this.signedContentId;
    }

    public int getSignedContentType() {
        return this.signedContentType;
    }

    public void setAgreementId(long agreementId) {
        this.agreementId = agreementId;
    }

    public void setContentId(long contentId) {
        this.contentId = contentId;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    public void setSignedContentId(long signedContentId) {
        this.signedContentId = signedContentId;
    }

    public void setSignedContentType(int signedContentType) {
        this.signedContentType = signedContentType;
    }
}
