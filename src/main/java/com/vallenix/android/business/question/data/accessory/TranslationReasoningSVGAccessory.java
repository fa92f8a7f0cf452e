/*
 * Holds two lists of SVG items and a per-option count, and hands the items out only as URL
 * strings. Each list getter builds a new LinkedList from its field in the field's order, so
 * callers can change the result without touching this object. A null or empty field gives an empty
 * list, not null.
 */
package com.vallenix.android.business.question.data.accessory;

import java.util.LinkedList;
import java.util.List;

import unnamed.CollectionUtils;

public class TranslationReasoningSVGAccessory extends Accessory {
    public int                                  eachOptionCounts;
    public List<SingleSVGAccessory.SVGItem>     fillingSvgs;
    public List<SingleSVGAccessory.SVGItem>     mainSvgs;

    public List<String> getFillingSvgs() {
        List<String> svgList = new LinkedList<>();
        if (CollectionUtils.isNotEmpty(fillingSvgs)) {
            for (SingleSVGAccessory.SVGItem svgItem : fillingSvgs) {
                svgList.add(svgItem.getUrl());
            }
        }
        return svgList;
    }

    public List<String> getMainSvgs() {
        List<String> svgList = new LinkedList<>();
        if (CollectionUtils.isNotEmpty(mainSvgs)) {
            for (SingleSVGAccessory.SVGItem svgItem : mainSvgs) {
                svgList.add(svgItem.getUrl());
            }
        }
        return svgList;
    }

    public int getOptionCount() {
        return eachOptionCounts;
    }
}
