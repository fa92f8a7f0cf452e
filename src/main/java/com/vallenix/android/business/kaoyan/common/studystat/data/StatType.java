/*
 * Enumerates study statistic categories, each with a numeric code, display name, unit, action
 * label and ARGB theme color. The @SerializedName values let Gson map the JSON values "0" to "6"
 * onto the constants.
 */
package com.vallenix.android.business.kaoyan.common.studystat.data;

import com.google.gson.annotations.SerializedName;

/**
 * Description: 考研统计类型
 */
public enum StatType {

    /**
     * TOTAL and OTHERS carry empty unit and action labels; only the other five constants have
     * them.
     */
    @SerializedName("0")
    TOTAL(0, "总时长", "", "", 0xFFC9CFDB),

    @SerializedName("1")
    OTHERS(1, "其他", "", "", 0xFF4DD5BA),

    @SerializedName("2")
    LECTURE(2, "听课", "节", "课程", 0xFF3C7CFC),

    @SerializedName("3")
    QUESTION(3, "刷题", "道", "完成刷题", 0xFFFE6440),

    @SerializedName("4")
    WORD(4, "单词", "词", "单词背诵", 0xFFF13A4D),

    @SerializedName("5")
    RECITE(5, "背诵", "册", "必背考点", 0xFFFFD640),

    @SerializedName("6")
    LD_SENTENCE(6, "长难句", "句", "长难句学习", 0xFF9A3CFF);

    /**
     * Numeric code; for each constant it matches the serialized name.
     */
    public final int type;

    public final String typeName;

    public final String typeUnit;

    public final String typeActionName;

    /**
     * Every color has 0xFF in its alpha byte, so each is fully opaque.
     */
    public final int themeColor;

    StatType(int type, String typeName, String typeUnit, String typeActionName, int themeColor) {
        this.type = type;
        this.typeName = typeName;
        this.typeUnit = typeUnit;
        this.typeActionName = typeActionName;
        this.themeColor = themeColor;
    }

    public int getThemeColor() {
        return themeColor;
    }

    public int getType() {
        return type;
    }

    public String getTypeActionName() {
        return typeActionName;
    }

    public String getTypeName() {
        return typeName;
    }

    public String getTypeUnit() {
        return typeUnit;
    }
}
