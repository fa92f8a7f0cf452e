/*
 * Models a matching question as a list of string rows, where row 0 holds the materials and each
 * later row is one group of options. The getters shift by one to skip the materials row, and they
 * return 0, an empty list or "" instead of failing on a missing list or an out-of-range group.
 * isValid checks the overall shape.
 */
package com.vallenix.android.business.question.data.accessory.kaoyan;

import com.vallenix.android.business.question.data.accessory.Accessory;

import java.util.ArrayList;
import java.util.List;

import unnamed.CollectionUtils;

public class MatchAccessory extends Accessory {

    public List<List<String>> elements;

    /**
     * 第一组为待匹配材料，之后每一组为一组选项
     */
    public List<List<String>> getElements() {
        return elements;
    }


    /**
     * Counts the option groups. For example, three rows give 2, and a lone materials row gives 0.
     */
    public int getMatchCount() {
        return CollectionUtils.isEmpty(elements) ? 0 : elements.size() - 1;
    }

    public List<String> getMatchMaterials() {
        return CollectionUtils.isEmpty(elements) ? new ArrayList<>() : elements.get(0);
    }

    public int getMatchMaterialsCount() {
        return !CollectionUtils.isEmpty(elements) ? elements.get(0).size() : 0;
    }

    public List<String> getMatchOptions(int matchIndex) {
        // Group matchIndex lives at row matchIndex + 1. With three rows, indexes 0 and 1 return
        // rows 1 and 2, while 2 returns a new empty list.
        return !CollectionUtils.isEmpty(elements) && elements.size() > matchIndex + 1 ? elements.get(matchIndex + 1) : new ArrayList<>();
    }

    public String getOption(int matchIndex, int optionIndex) {
        // Gives "" when optionIndex falls outside the chosen group, including when that group does
        // not exist.
        return optionIndex >= 0 && optionIndex < getMatchOptions(matchIndex).size() ? getMatchOptions(matchIndex).get(optionIndex) : "";
    }

    @Override
    public boolean isValid() {
        // 有材料和对应的选项
        if (CollectionUtils.isEmpty(elements) || elements.size() <= 1) {
            return false;
        }

        if (CollectionUtils.isEmpty(elements.get(0))) {
            return false;
        }
        // With 3 materials, option groups of sizes 4 and 2 fail at the second group.
        int matchCount = elements.get(0).size();
        // 每个选项的个数必须不小于材料个数
        for (int i = 1; i < elements.size(); i++) {
            if (CollectionUtils.isEmpty(elements.get(i))) {
                return false;
            }

            if (elements.get(i).size() < matchCount) {
                return false;
            }
        }
        return true;
    }
}
