/*
 * Pairs a content type with a content id; both are set through the constructor and read through
 * Lombok getters.
 */
package com.vallenix.android.business.salecenter.data;

import com.vallenix.android.common.data.BaseData;

import lombok.Getter;

@Getter
public class ContentSummary extends BaseData {
    
    public long type;
    public long contentId;
    
    public ContentSummary(long type, long contentId) {
        this.type = type;
        this.contentId = contentId;
    }
}
