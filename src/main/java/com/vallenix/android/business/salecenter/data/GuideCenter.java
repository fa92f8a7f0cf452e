/*
 * Describes a guide center, its sale guides and the SaleCenter records that carry sale mode, price
 * range and SPU summary. As in FullGuideCenter, the center's kePrefix is pushed into each guide
 * whenever the guide list is read.
 */
package com.vallenix.android.business.salecenter.data;

import com.vallenix.android.common.data.BaseData;

import java.util.ArrayList;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

@Getter
public class GuideCenter extends BaseData {
    
    public int id;
    public String title;
    public String kePrefix;
    @Setter
    public List<SaleGuide> saleGuides;
    
    /**
     * Overrides the generated getter; each call overwrites every guide's kePrefix with the
     * center's, and a null list stays null.
     */
    public List<SaleGuide> getSaleGuides() {
        if (saleGuides != null) {
            for (SaleGuide tab : saleGuides) {
                tab.setKePrefix(kePrefix);
            }
        }
        return saleGuides;
    }
    
    @Getter
    public static class SaleCenter extends SaleInfo {
        
        /**
         * Values for priceDisplayType, matching the 0 and 1 noted on that field.
         */
        public final static int TYPE_PRICE_DISPLAY_SINGLE = 0;
        public final static int TYPE_PRICE_DISPLAY_RANGE = 1;
        /**
         * Values for saleMode.
         */
        public final static int SALE_MODE_NORMAL = 10;
        public final static int SALE_MODE_SIMPLE = 1;

        public int saleMode;
        public int id;
        public SaleContentExt saleContent;
        public float topPrice;
        public float floorPrice;
        // 0-单个售卖价  1-区间售卖价
        public int priceDisplayType;
    }

    @Getter
    public static class SaleContentExt extends BaseData {
        
        public int type;
        public GuideCenter.SaleContentExt.ContentSPUSummary contentSPUSummary;
        
        @Getter
        public static class ContentSPUSummary extends BaseData {
            
            public String title;
            public List<SPULabelGroup> labels;
            public ContentSummary defaultContent;
            
            /**
             * Returns a fresh empty ArrayList when labels is null, so callers never get null, but
             * items added to that list are not stored back in labels.
             */
            public List<SPULabelGroup> getLabels() {
                if (labels == null) {
                    return new ArrayList<>();
                }
                return labels;
            }
        }
        
    }
    
    /**
     * Lighter SaleGuide without content, product or sale-center data.
     */
    @Getter
    @Setter
    public static class SaleGuide extends BaseData {
        
        public int id;
        public String kePrefix;
        public String title;
        public boolean selected;
    }
    
}
