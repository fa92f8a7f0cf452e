package com.vallenix.android.module.kaoyan.reciteword.home.easylearn;

import com.vallenix.android.common.data.BaseData;

/**
 * The easy-learn cards of the recite-word home (recitation/test/home); a card the server leaves
 * out stays null and is not shown.
 */
public class EasyLearnData extends BaseData {
    // 单词测试卡
    public Entry test;
    // 单词pk卡
    public Entry pk;
    // 生词本卡
    public Entry collect;

    public Entry getTest() {
        return test;
    }

    public Entry getPk() {
        return pk;
    }

    public Entry getCollect() {
        return collect;
    }

    /**
     * One card.
     */
    public static class Entry extends BaseData {
    }
}
