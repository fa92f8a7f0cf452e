/*
 * Holder of two read-only flags telling the reciting flow which popups to skip.
 */
package com.vallenix.android.module.kaoyan.reciteword.data;

import com.vallenix.android.common.data.BaseData;

import lombok.Getter;

@Getter
public class HintConfigData extends BaseData {
    public boolean beginWithoutSettingPop;  // 一键背词不显示单词类型弹窗
    public boolean midSkipPop;  // 中途跳过不显示弹窗
}
