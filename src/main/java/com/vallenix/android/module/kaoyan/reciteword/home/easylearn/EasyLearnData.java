package com.vallenix.android.module.kaoyan.reciteword.home.easylearn;

import com.vallenix.android.common.data.BaseData;

import unnamed.Callback;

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
     * One card: the server gives its texts, the home its background and what a tap does.
     */
    public static class Entry extends BaseData {
        public String title;
        public String hint;
        public transient int entryBg;
        public transient Callback<Entry> clickConsumer;

        public String getTitle() {
            return title;
        }

        public String getHint() {
            return hint;
        }

        public Entry setEntryBg(int entryBg) {
            this.entryBg = entryBg;
            return this;
        }

        public Entry setClickConsumer(Callback<Entry> clickConsumer) {
            this.clickConsumer = clickConsumer;
            return this;
        }
    }
}
