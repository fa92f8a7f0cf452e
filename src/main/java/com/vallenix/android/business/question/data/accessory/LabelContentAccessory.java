/*
 * Pairs a label key with content text and maps label keys to display names. The static map is
 * filled once when the class loads. getLabelName reads it so callers can show a name for any key.
 * Keys with no entry fall back to the raw key. Instances always report type 181 through the
 * getType override, whether they were deserialized or built with the two-argument constructor.
 */
package com.vallenix.android.business.question.data.accessory;

import java.util.HashMap;

public class LabelContentAccessory extends Accessory {

    /**
     * Same value as Accessory.LABELCONTENT_TYPE; returned by getType regardless of the inherited
     * field.
     */
    public static final int TYPE = 181;

    /**
     * Label keys as they appear in the JSON "label" member; each constant below has an entry in
     * LABLE_MAPS.
     */
    public static final String LABEL_DEMONSTRATE = "demonstrate";
    public static final String LABEL_TRANSLATE = "translate";
    public static final String LABEL_EXPAND = "expand";
    public static final String LABEL_EXPLAIN = "explain";
    public static final String LABEL_QUICK_SOLUTION = "quickSolution";
    public static final String LABEL_TRICK = "trick";
    public static final String LABEL_THOUGHT = "thought";
    public static final String LABEL_PROCESS = "process";
    public static final String LABEL_REFERENCE = "reference";
    public static final String LABEL_STZD = "stzd";
    public static final String LABEL_ZSTZ = "zstz";
    public static final String LABEL_MATERIAL_EXPLAIN = "materialExplain";
    public static final String LABEL_TRANSCRIPT = "transcript";
    public static final String LABEL_WJLJ = "wjlj";
    public static final String LABEL_KCNL = "kcnl";
    public static final String LABEL_SWDT = "swdt";
    public static final String LABEL_SFDT = "sfdt";
    public static final String LABEL_DTLD = "dtld";
    public static final String LABEL_SDJD = "sdjd";
    public static final String LABEL_JJJL = "jjjl";
    public static final String LABEL_SLZJ = "slzj";
    public static final String LABEL_ZSQY = "zsqy";
    public static final String LABEL_TZYS = "tzys";
    public static final String LABEL_XGZT = "xgzt";
    public static final String LABEL_DPHY = "dphy";
    public static final String LABEL_GRCS = "grcs";
    public static final String LABEL_ZYTL = "zytl";

    /**
     * Public, static and mutable: anything that puts into it changes what getLabelName returns for
     * all instances.
     */
    public static HashMap<String, String> LABLE_MAPS = new HashMap<>();

    static {
        LABLE_MAPS.put(LABEL_TRANSLATE, "翻译");
        LABLE_MAPS.put(LABEL_EXPAND, "扩展");
        LABLE_MAPS.put(LABEL_EXPLAIN, "解读");
        LABLE_MAPS.put(LABEL_QUICK_SOLUTION, "速解");
        LABLE_MAPS.put(LABEL_TRICK, "秒杀计");
        LABLE_MAPS.put(LABEL_THOUGHT, "答题思路");
        LABLE_MAPS.put(LABEL_PROCESS, "答题过程");
        LABLE_MAPS.put(LABEL_REFERENCE, "参考答案");
        LABLE_MAPS.put(LABEL_DEMONSTRATE, "答题演示");
        LABLE_MAPS.put(LABEL_ZSTZ, "知识拓展");
        LABLE_MAPS.put(LABEL_MATERIAL_EXPLAIN, "材料解读");
        LABLE_MAPS.put(LABEL_TRANSCRIPT, "听力原文");
        LABLE_MAPS.put(LABEL_WJLJ, "文件链接");
        LABLE_MAPS.put(LABEL_KCNL, "考察能力");
        LABLE_MAPS.put(LABEL_STZD, "蓝桥审题");
        LABLE_MAPS.put(LABEL_SWDT, "蓝桥思维");
        LABLE_MAPS.put(LABEL_SFDT, "蓝桥示例");
        LABLE_MAPS.put(LABEL_DTLD, "答题亮点");
        LABLE_MAPS.put(LABEL_SDJD, "深度解读");
        LABLE_MAPS.put(LABEL_JJJL, "金句积累");
        LABLE_MAPS.put(LABEL_SLZJ, "实例总结");
        LABLE_MAPS.put(LABEL_ZSQY, "知识迁移");
        LABLE_MAPS.put(LABEL_TZYS, "拓展引申");
        LABLE_MAPS.put(LABEL_XGZT, "相关试卷");
        LABLE_MAPS.put(LABEL_DPHY, "点评与回应");
        LABLE_MAPS.put(LABEL_GRCS, "个人陈述");
        LABLE_MAPS.put(LABEL_ZYTL, "自由讨论");
    }

    /**
     * Looks up the display name for a key. Unknown keys come back unchanged: for example, "trick"
     * yields its mapped name, while "other" yields "other". A null key is not in the map, so null
     * is returned.
     */
    public static String getLabelName(String label) {
        if (!LABLE_MAPS.containsKey(label)) {
            return label;
        }
        return LABLE_MAPS.get(label);
    }

    public String label;

    public String content;

    /**
     * Used by Gson; it leaves the inherited type field at 0, which getType ignores.
     */
    public LabelContentAccessory() {
    }

    /**
     * Builds a label entry in code without JSON; the type still reads as 181 through the override.
     */
    public LabelContentAccessory(String label, String content) {
        this.label = label;
        this.content = content;
    }

    public String getContent() {
        return content;
    }

    public String getLabel() {
        return label;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    /**
     * Fixed code, so the type is correct even when the object was never given one by the
     * deserializer.
     */
    @Override
    public int getType() {
        return TYPE;
    }
}
