/*
 * Holds a multi-step argument-analysis question. A list of steps, each tagged with a stepType
 * code, is shown against a shared tree of options. Objects come from Accessory's deserializer when
 * the JSON type is ANALYSIS_ARGUMENT_TYPE.
 */
package com.vallenix.android.business.question.data.accessory;

import com.vallenix.android.common.data.BaseData;

import java.util.List;

/**
 * 分析论点accessory
 */
public class AnalysisArgumentAccessory extends Accessory {

    /**
     * These stepType codes live in the same numeric space as PickArgumentAccessory's and
     * MultiStepNestQuestionAccessory's step codes; with them they run 1000–1012 without overlap.
     */
    public static final int NO_CHOICE = 1000;
    public static final int MULTI_STAGE_OPTION = 1005;
    public static final int SOURCE_SINGLE_CHOICE = 1006;

    /**
     * Steps in JSON order; each one's stepType is compared against the codes above.
     */
    public List<Step> stepStrengths;

    /**
     * Top level of a recursive option tree shared by the steps; each Options node can hold its own
     * child list.
     */
    public List<Options> options;

    public AnalysisArgumentAccessory() {
        setType(ANALYSIS_ARGUMENT_TYPE);
    }

    public List<Options> getOptions() {
        return options;
    }

    public List<Step> getStepStrengths() {
        return stepStrengths;
    }

    /**
     * One analysis step; all fields are read straight from JSON, and absent ints stay 0.
     */
    public static class Step extends BaseData {
        public String depict;
        public String stepContent;
        public String stepName;
        public int stepType;
        public int sourceHighMultiStage;

        public String getDepict() {
            return depict;
        }

        public int getSourceHighMultiStage() {
            return sourceHighMultiStage;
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

    /**
     * Node of the option tree. A node whose options list is absent in the JSON has null children,
     * so walkers must check for null before recursing.
     */
    public static class Options extends BaseData {

        public String desc;
        public String name;
        public List<Options> options;

        public String getDesc() {
            return desc;
        }

        public String getName() {
            return name;
        }

        public List<Options> getOptions() {
            return options;
        }
    }
}
