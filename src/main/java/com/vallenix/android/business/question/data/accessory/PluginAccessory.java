/*
 * Supplies a description, material content and a maximum length read from JSON, deserialized for
 * PLUGIN_TYPE.
 */
package com.vallenix.android.business.question.data.accessory;

/**
 * 插件accessory，提供素材内容
 */
public class PluginAccessory extends Accessory {

    /**
     * 描述内容
     */
    public String desc;
    /**
     * 素材内容
     */
    public String content;
    /**
     * 字数最大值
     */
    public int maxLength;

    /**
     * Presets the code for objects built in code; Gson overwrites it from JSON.
     */
    public PluginAccessory() {
        setType(PLUGIN_TYPE);
    }

    public String getContent() {
        return content;
    }

    public String getDesc() {
        return desc;
    }

    public int getMaxLength() {
        return maxLength;
    }
}
