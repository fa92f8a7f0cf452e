package com.vallenix.android.business.question.data.accessory.kaoyan;

import com.vallenix.android.business.question.data.accessory.Accessory;

public class ModuleAccessory extends Accessory {

    public static final int SECTION_I_USE_OF_ENGLISH                                    = 1; // Section I Use of English
    public static final int SECTION_II_READING_COMPREHENSION_PART_A                     = 2; // Section II Part A
    public static final int SECTION_II_READING_COMPREHENSION_PART_B_SUBHEADINGS         = 3; // Section II Part B 给文章段加标题
    public static final int SECTION_II_READING_COMPREHENSION_PART_B_MATCHING_INFOMATION = 4; // Section II Part B 信息匹配（同一个选项有多个）
    public static final int SECTION_II_READING_COMPREHENSION_PART_B_FILLING_SENTENCES   = 5; // Section II Part B 分段填空
    public static final int SECTION_II_READING_COMPREHENSION_PART_B_REORGANIZING_PARAGRAHS = 6; // Section II Part B 段落重排序 a~d
    public static final int SECTION_II_READING_COMPREHENSION_PART_C                     = 7; // Section II Part C (新题型)
    public static final int SECTION_III_TRANSLATION                                     = 8; // Section III Translation
    public static final int SECTION_III_WRITING_PART_A                                  = 9;  // Section III Writing Part A
    public static final int SECTION_III_WRITING_PART_B                                  = 10; // Section III Writing Part B
    public static final int SECTION_IV_WRITING_PART_A                                   = 11; // Section IV Writing Part A
    public static final int SECTION_IV_WRITING_PART_B                                   = 12; // Section IV Writing Part B

    public static final int MODULE_UNKOWN                                               = 0;  // 未识别的题

    public int module;

    public int getModule() {
        return module;
    }
}
