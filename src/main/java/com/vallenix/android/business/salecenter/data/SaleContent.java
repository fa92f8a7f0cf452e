package com.vallenix.android.business.salecenter.data;

import com.vallenix.android.common.data.BaseData;

/**
 * Wraps a content type code and its ContentSPUDetail; only the detail has a setter.
 */
public class SaleContent extends BaseData {
    public int type;
    public ContentSPUDetail contentSPUDetail;

    public ContentSPUDetail getContentSPUDetail() {
        return contentSPUDetail;
    }

    public int getType() {
        return type;
    }

    public void setContentSPUDetail(ContentSPUDetail contentSPUDetail) {
        this.contentSPUDetail = contentSPUDetail;
    }
}
