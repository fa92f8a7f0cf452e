/*
 * Holds a list of material texts and converts them into Material objects tied to a question id.
 */
package com.vallenix.android.business.question.data.accessory;

import com.vallenix.android.business.question.data.Material;

import java.util.LinkedList;
import java.util.List;

import unnamed.CollectionUtils;

/**
 * 资料accessory，用来描述资料内容
 */
public class MaterialAccessory extends Accessory {
    public List<String> contents;

    /**
     * Builds one Material per content string in list order; a null or empty contents list yields
     * an empty list, never null.
     */
    public List<Material> convertToMaterials(long questionId) {
        List<Material> materials = new LinkedList<Material>();
        if (CollectionUtils.isEmpty(contents)) {
            return materials;
        }

        for (int i = 0; i < contents.size(); i++) {
            Material material = new Material();
            String content = contents.get(i);
            material.setContent(content);
            // 资料 id = 题目 id * 100 + 序号
            material.setId(questionId  * 100 + i);
            materials.add(material);
        }
        return materials;
    }

    public List<String> getContents() {
        return contents;
    }
}
