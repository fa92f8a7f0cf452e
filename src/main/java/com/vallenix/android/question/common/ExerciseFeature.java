/*
 * Holds which business an exam page belongs to (JAM or FORCAST); create() returns an instance
 * whose businessType is still null.
 */
package com.vallenix.android.question.common;

/**
 * 描述：考试页面公用变量容器，用于承载一些考试公共信息
 */
public class ExerciseFeature {

    /**
     * 描述：从属于哪个业务
     */
    public BusinessType businessType;

    /**
     * 描述：业务类型
     */
    public enum BusinessType {
        // 密卷
        JAM,
        // 预测
        FORCAST;
    }

    public static ExerciseFeature create() {
        return new ExerciseFeature();
    }
}
