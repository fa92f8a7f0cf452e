/*
 * Maps string keys to arrays of OptionTranslateItem, and each item pairs a label with its
 * translation text.
 */
package com.vallenix.android.business.question.data.accessory.cet;

import com.vallenix.android.business.question.data.accessory.Accessory;
import com.vallenix.android.common.data.BaseData;

import java.util.Map;

public class ChoiceTranslationAccessory extends Accessory {

    public Map<String, OptionTranslateItem[]> choiceTranslations;

    /**
     * Returns the map field itself, so it is null when nothing was assigned, and changes made
     * through it reach this object.
     */
    public Map<String, OptionTranslateItem[]> getChoiceTranslations() {
        return choiceTranslations;
    }

    public static class OptionTranslateItem extends BaseData {
        public String label;
        public String translation;

        public String getLabel() {
            return label;
        }

        public String getTranslation() {
            return translation;
        }
    }

}
