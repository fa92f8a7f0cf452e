/*
 * Holds two public lists side by side, the Material entries and the ShenlunQuestion solutions,
 * with no logic of its own.
 */
package com.vallenix.android.question.common.data.shenlun.question;

import com.vallenix.android.business.question.data.Material;
import com.vallenix.android.common.data.BaseData;

import java.util.List;

/**
 * 申论解析中同时返回参考答案和材料的包装类
 */
public class ShenlunMaterialSolutionWrapper extends BaseData {
    public List<Material> materials;
    public List<ShenlunQuestion> solutions;
}
