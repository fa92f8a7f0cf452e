/*
 * Holds a stem description, a word list and a recursive option tree used for a multi-level word
 * choice. It is deserialized for MULTI_STAGE_OPTION_TYPE.
 */
package com.vallenix.android.business.question.data.accessory;

import com.vallenix.android.common.data.BaseData;

import java.util.List;

/**
 * 多级选项的词语选择使用的accessory
 */
public class MultiStageOptionAccessory extends Accessory {

    /**
     * Root of the option tree; unlike the other accessories here it is a single node, not a list.
     */
    public Option option;

    public List<String> words;

    /**
     * 题干
     */
    public String desc;

    public MultiStageOptionAccessory() {
        setType(MULTI_STAGE_OPTION_TYPE);
    }

    public String getDesc() {
        return desc;
    }

    public Option getOption() {
        return option;
    }

    public List<String> getWords() {
        return words;
    }

    /**
     * Tree node; children are held in options, which is null where the JSON omits it.
     */
    public static class Option extends BaseData {

        public String name;

        public String desc;

        public List<Option> options;

        public String getDesc() {
            return desc;
        }

        public String getName() {
            return name;
        }

        public List<Option> getOptions() {
            return options;
        }

    }
}
