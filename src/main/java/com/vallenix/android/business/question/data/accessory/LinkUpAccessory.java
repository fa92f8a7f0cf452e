/*
 * Holds the left and right columns of a match-by-line question as two string lists. Accessory's
 * deserializer builds it for both LINK_UP_TYPE and UBB_LINK_UP_TYPE.
 */
package com.vallenix.android.business.question.data.accessory;

import java.util.List;

/**
 * 左右连线的选项的accessory
 */
public class LinkUpAccessory extends Accessory {

    public List<String> leftElements;
    public List<String> rightElements;

    /**
     * Presets 112 for objects built in code; the deserializer overwrites it with 116 when the JSON
     * says so.
     */
    public LinkUpAccessory() {
        setType(LINK_UP_TYPE);
    }

    public List<String> getLeftElements() {
        return leftElements;
    }

    public List<String> getRightElements() {
        return rightElements;
    }

    public void setLeftElements(List<String> leftElements) {
        this.leftElements = leftElements;
    }

    public void setRightElements(List<String> rightElements) {
        this.rightElements = rightElements;
    }
}
