/*
 * Holds one sellable product as bound from JSON by Gson, adding to the price, sales and support
 * fields it inherits from SaleInfo the agreement, form, address, quantity and purchasability
 * flags, plus a ProductDescription for the detail view. The selected teacher has no field here: it
 * is read from and written to the nested ProductDescription. Choosing a teacher also rewrites
 * bizContext, so the two stay in step only when the teacher is set through setSelectedTeacher. The
 * invite-code accessors do not have a boolean field of their own and work through dealPlanId.
 */
package com.vallenix.android.business.salecenter.data;

import com.vallenix.android.business.sales_view.group.subpage.select_teacher.SelectTeacherResult;
import com.vallenix.android.common.data.BaseData;
import com.google.gson.annotations.SerializedName;

public class Product extends SaleInfo {
    /**
     * Gson fills this from whichever of the productId, id or contentId keys the JSON carries, and
     * writes it back under productId.
     */
    @SerializedName(value = "productId", alternate = {"id", "contentId"})
    public long productId;
    public boolean needAgreement;
    public String agreementUrl;
    /**
     * Read as a flag by isInviteCodeEnable: any value above zero counts as enabled, and zero or a
     * negative value as disabled.
     */
    public int dealPlanId;
    /**
     * Gson accepts either a contentType or a type key here.
     */
    @SerializedName(value = "contentType", alternate = "type")
    public int contentType;
    public boolean hasUserFormBeforeOrder;
    public boolean hasUserFormAfterOrder;
    public String bizContext;
    public boolean hasAddress;
    public ProductDescription productDescription;
    /**
     * Starts as true, so a product built through the no-argument constructor stays buyable when
     * the JSON has no canBuy key.
     */
    public boolean canBuy = true;
    public int itemQuantity;
    public String canBuyHint;
    public UseInfo useInfo;
    public ContentDescription contentDescription;
    public boolean canChooseTeacher;

    public long getProductId() {
        return productId;
    }

    public void setProductId(long productId) {
        this.productId = productId;
    }

    public boolean isNeedAgreement() {
        return needAgreement;
    }

    public void setNeedAgreement(boolean needAgreement) {
        this.needAgreement = needAgreement;
    }

    public String getAgreementUrl() {
        return agreementUrl;
    }

    public void setAgreementUrl(String agreementUrl) {
        this.agreementUrl = agreementUrl;
    }

    public boolean isInviteCodeEnable() {
        return dealPlanId > 0;
    }

    /**
     * Stores 1 for true and 0 for false, so any earlier dealPlanId is replaced: 37 becomes 1,
     * which still reads as enabled, but the 37 is lost.
     */
    public void setInviteCodeEnable(boolean inviteCodeEnable) {
        this.dealPlanId = inviteCodeEnable ? 1 : 0;
    }

    public int getContentType() {
        return contentType;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    public boolean isHasUserFormBeforeOrder() {
        return hasUserFormBeforeOrder;
    }

    public void setHasUserFormBeforeOrder(boolean hasUserFormBeforeOrder) {
        this.hasUserFormBeforeOrder = hasUserFormBeforeOrder;
    }

    public boolean isHasUserFormAfterOrder() {
        return hasUserFormAfterOrder;
    }

    public void setHasUserFormAfterOrder(boolean hasUserFormAfterOrder) {
        this.hasUserFormAfterOrder = hasUserFormAfterOrder;
    }

    public String getBizContext() {
        return bizContext;
    }

    public void setBizContext(String bizContext) {
        this.bizContext = bizContext;
    }

    public boolean isHasAddress() {
        return hasAddress;
    }

    public void setHasAddress(boolean hasAddress) {
        this.hasAddress = hasAddress;
    }

    public ProductDescription getProductDescription() {
        return productDescription;
    }

    public boolean isCanBuy() {
        return canBuy;
    }

    public int getItemQuantity() {
        return itemQuantity;
    }

    public void setItemQuantity(int itemQuantity) {
        this.itemQuantity = itemQuantity;
    }

    public String getCanBuyHint() {
        return canBuyHint;
    }

    public UseInfo getUseInfo() {
        return useInfo;
    }

    public void setUseInfo(UseInfo useInfo) {
        this.useInfo = useInfo;
    }

    public ContentDescription getContentDescription() {
        return contentDescription;
    }

    public boolean isCanChooseTeacher() {
        return canChooseTeacher;
    }

    /**
     * Returns null whenever productDescription is null, even if a teacher was passed to
     * setSelectedTeacher before.
     */
    public SelectTeacherResult getSelectedTeacher() {
        return productDescription != null ? productDescription.getSelectedTeacher() : null;
    }

    /**
     * With no productDescription the teacher is dropped, but bizContext is still updated from it.
     */
    public void setSelectedTeacher(SelectTeacherResult selectedTeacher) {
        if (productDescription != null) {
            productDescription.setSelectedTeacher(selectedTeacher);
        }
        // Always overwritten: a null teacher clears bizContext to an empty string instead of
        // leaving the old value.
        bizContext = selectedTeacher != null ? selectedTeacher.getBizContext() : "";
    }

    /**
     * Has only a four-argument constructor, and every field is public and has no setter.
     */
    public static class UseInfo extends BaseData {
        public String serviceLife;
        public String usePeriod;
        public String applicableArea;
        public String useHint;

        public UseInfo(String serviceLife, String usePeriod, String applicableArea, String useHint) {
            this.serviceLife = serviceLife;
            this.usePeriod = usePeriod;
            this.applicableArea = applicableArea;
            this.useHint = useHint;
        }

        public String getApplicableArea() {
            return applicableArea;
        }

        public String getServiceLife() {
            return serviceLife;
        }

        public String getUseHint() {
            return useHint;
        }

        public String getUsePeriod() {
            return usePeriod;
        }
    }
}
