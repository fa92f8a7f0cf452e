package com.vallenix.android.module.kaoyan.reciteword.data;

/**
 * A plan option as plan_options returns it: the same fields as PlanOption.
 */
public class StudyPlanOption extends PlanOption {
}
