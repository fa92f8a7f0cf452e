/*
 * Carries a map of annotation entries keyed by string, read unchanged from JSON.
 */
package com.vallenix.android.business.question.data.accessory;

import java.util.Map;

/**
 * 标注accessory，用来描述标注内容
 */
public class AnnAccessory extends Accessory {

    public Map<String, String> annMap;

    public Map<String, String> getAnnMap() {
        return annMap;
    }
}
