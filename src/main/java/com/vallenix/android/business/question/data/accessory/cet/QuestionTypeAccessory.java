/*
 * Tags a question with an integer category and a free-form module string. The CATEGORY_ constants
 * run from 1 to 7, but nothing here checks that category holds one of them. Both getters return
 * the stored value unchanged.
 */
package com.vallenix.android.business.question.data.accessory.cet;

import com.vallenix.android.business.question.data.accessory.Accessory;

public class QuestionTypeAccessory extends Accessory {
    //题目类型
    public static final int CATEGORY_LISTEN             = 1; //听力
    public static final int CATEGORY_FILL_WORD          = 2; //完型填空
    public static final int CATEGORY_LONG_READIND       = 3;
    public static final int CATEGORY_CAREFUL_READING    = 4;
    public static final int CATEGORY_TRANSLATE          = 5; //段落翻译
    public static final int CATEGORY_WRITE              = 6; //作文
    public static final int CATEGORY_LISTEN_FILL_WORD   = 7; //听力填词

    public int category;
    public String module;

    public int getCategory() {
        return category;
    }

    public String getModule() {
        return module;
    }
}
