/*
 * Holds a question where an argument is picked step by step. Each step has a stepType from 1001 to
 * 1004 and a flat list of option strings. It is deserialized for PICK_ARGUMENT_TYPE.
 */
package com.vallenix.android.business.question.data.accessory;

import com.vallenix.android.common.data.BaseData;

import java.util.List;

/**
 * 挑选论点accessory
 */
public class PickArgumentAccessory extends Accessory {

    /**
     * Step codes compared against Step.stepType; they share one numeric space with the step codes
     * of the other two step accessories.
     */
    public static final int LUN_DIAN = 1001;
    public static final int LUN_JU = 1002;
    public static final int UNCERTAIN_CHOICE_JIAQIAN = 1003;
    public static final int UNCERTAIN_CHOICE_JIANRUO = 1004;

    public List<Step> stepArguments;

    public PickArgumentAccessory() {
        setType(Accessory.PICK_ARGUMENT_TYPE);
    }

    public List<Step> getStepArguments() {
        return stepArguments;
    }

    /**
     * One step; options is a flat string list, not a tree as in the other step accessories.
     */
    public static class Step extends BaseData {
        public String stepName;
        public String stepContent;
        public int stepType;
        public List<String> options;

        public List<String> getOptions() {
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
}
