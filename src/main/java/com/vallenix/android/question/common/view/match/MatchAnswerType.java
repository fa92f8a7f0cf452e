/*
 * Display modes for match views: answering, graded solution, or answer key.
 */
package com.vallenix.android.question.common.view.match;

public enum MatchAnswerType {
    /**
     * 作答
     */
    ANSWER,
    /**
     * 解析
     */
    SOLUTION,
    /**
     * 正确答案
     */
    CORRECT_ANSWER
}
