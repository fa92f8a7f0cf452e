/*
 * Groups sale guides under one center and shares the center's kePrefix with every guide. Each
 * SaleGuide can carry content and product descriptions and a list of sale centers, of which only
 * the first is exposed.
 */
package com.vallenix.android.business.salecenter.data;

import com.vallenix.android.common.data.BaseData;

import java.util.List;

import lombok.AccessLevel;
import lombok.Getter;
import lombok.Setter;
import unnamed.StringUtils;

@Getter
public class FullGuideCenter extends BaseData {
    
    public int id;
    public String title;
    public String kePrefix;
    @Setter
    public List<SaleGuide> saleGuides;
    
    /**
     * Replaces Lombok's getter and copies the center's kePrefix into every guide on each call,
     * overwriting any prefix a guide held; a null list is returned as null.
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
    @Setter
    public static class SaleGuide extends BaseData {
        
        public int id;
        public String kePrefix;
        public String title;
        public boolean selected;
        public ContentDescription contentDescription;
        @Getter(AccessLevel.NONE)
        public List<GuideCenter.SaleCenter> saleCenters;
        @Setter(AccessLevel.NONE)
        public ProductDescription productDescription;
        public String saleFAQUrl;
        
        /**
         * Returns the first sale center, or null when StringUtils.isEmpty reports the list as
         * empty.
         */
        public GuideCenter.SaleCenter getSaleCenter() {
            return StringUtils.isEmpty(saleCenters) ? null : saleCenters.get(0);
        }
    }
}
