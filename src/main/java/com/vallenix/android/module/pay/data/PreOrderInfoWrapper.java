package com.vallenix.android.module.pay.data;

import com.vallenix.android.common.data.BaseData;

import java.util.List;

/**
 * What the server asks for before an order is placed, one entry a kind (preOrderInfoType), e.g.
 * an agreement to sign for the ordered content.
 */
public class PreOrderInfoWrapper extends BaseData {

    public List<PreOrderInfo> preOrderInfos;

    public List<PreOrderInfo> getPreOrderInfos() {
        return preOrderInfos;
    }

    public static class PreOrderInfo extends BaseData {
        public int preOrderInfoType;
        public long agreementId;
        public OrderContent primaryOrderContent;
        public OrderContent signedOrderContent;

        public int getPreOrderInfoType() {
            return preOrderInfoType;
        }

        public long getAgreementId() {
            return agreementId;
        }

        public OrderContent getPrimaryOrderContent() {
            return primaryOrderContent;
        }

        public OrderContent getSignedOrderContent() {
            return signedOrderContent;
        }
    }

    /** A content of the order, by id and type. */
    public static class OrderContent extends BaseData {
        public long contentId;
        public int contentType;

        public long getContentId() {
            return contentId;
        }

        public int getContentType() {
            return contentType;
        }
    }
}
