/*
 * Describes a question answered in steps. Each step has a stepType code from 1007 to 1012 and a
 * tree of options. An option's getOptionType derives the selection mode from its children. It is
 * deserialized for MULTI_STEP_NEST_QUESTION.
 */
package com.vallenix.android.business.question.data.accessory;

import com.vallenix.android.common.data.BaseData;

import java.util.List;

public class MultiStepNestQuestionAccessory extends Accessory {

    public static final int STEP_SINGLE_CHOICE_SHORT = 1007;   // 单项选择题，短
    public static final int STEP_SINGLE_CHOICE_LONG = 1008;    // 单项选择题，长
    public static final int STEP_BLANK_WITH_INDEX = 1009;      // 带序号的填空题
    public static final int STEP_LIGHT_CHOICE_SHORT_INDEX = 1010;   // 带序号的选择，短
    public static final int STEP_LIGHT_CHOICE_LONG_INDEX = 1011;    // 带序号的选择，长
    public static final int STEP_BLANK_WITH_INDEX_REF_PRE = 1012;   // 带序号、引用前一步的填空题

    /**
     * Steps in JSON order; each carries its own option tree and raw optionType.
     */
    public List<Step> stepReadings;
    /**
     * Selection modes returned by Option.getOptionType and stored in Step.optionType.
     */
    public static final int STEP_OPTION_TYPE_SINGLE = 0;
    public static final int STEP_OPTION_TYPE_MULTI = 1;

    /**
     * Node of a step's option tree; its own type field is separate from Accessory.type.
     */
    public static class Option extends BaseData {
        public String name;
        public String desc;
        public int optionType;
        public List<Option> options;
        public int type;
        /**
         * An option whose type is this value has no children of its own.
         */
        public static final int TYPE_NO_CHILD = 0;

        public String getDesc() {
            return desc;
        }

        public String getName() {
            return name;
        }

        /**
         * A single child with a nonzero type forces single selection; otherwise the stored
         * optionType is used. For example, optionType 1 with child types [0, 2] returns 0, while
         * optionType 1 with no children returns 1.
         */
        public int getOptionType() {
            if (options != null) {
                for (Option temp : options) {
                    if (temp.type != TYPE_NO_CHILD) {
                        return STEP_OPTION_TYPE_SINGLE;
                    }
                }
            }
            return optionType;
        }

        public List<Option> getOptions() {
            return options;
        }

        public int getType() {
            return type;
        }
    }

    /**
     * One step. Its optionType is returned as stored, without the child check that Option applies.
     */
    public static class Step extends BaseData {

        public List<Option> options;
        public String stepContent;
        public String stepName;
        public int stepType;
        public int optionType;
        /**
         * Indexes read straight from JSON; null when the member is absent.
         */
        public List<Integer> hiddenSentenceIndexes;

        public List<Integer> getHiddenSentenceIndexes() {
            return hiddenSentenceIndexes;
        }

        public int getOptionType() {
            return optionType;
        }

        public List<Option> getOptions() {
            return options;
        }

        public String getStepContent() {
            return stepContent;
        }

        public String getStepName() {
            return stepName;
        }

        public int getStepType() {
            return stepType;
        }
    }

    public List<Step> getStepReadings() {
        return stepReadings;
    }

    public MultiStepNestQuestionAccessory() {
        setType(MULTI_STEP_NEST_QUESTION);
    }
}
