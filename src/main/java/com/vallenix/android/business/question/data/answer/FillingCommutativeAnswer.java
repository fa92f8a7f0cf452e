/*
 * Fill-in-the-blank answer whose grading comes from a per-blank results array instead of string
 * comparison. isCorrect passes only when results and blanks are both non-empty, have the same
 * length and every result equals 1. The factory of builds one from a BlankFillingAnswer by
 * assigning that answer's blanks array reference. equals looks only at backendCorrectAnswer.
 */
package com.vallenix.android.business.question.data.answer;

import androidx.annotation.Nullable;

import java.util.Arrays;

import unnamed.BlankUtils;
import unnamed.CollectionUtils;

/**
 * 填空交换律答案
 * 数据格式
 * <p>
 * blanks             用户答案
 * backendCorrectAnswer    后台指定的正确答案
 * results            test case 校对正确答案
 */
public class FillingCommutativeAnswer extends Answer {
    /**
     * 用户答案
     */
    public String[] blanks;

    /**
     * 校对正确答案
     */
    public int[] results;

    /**
     * 后台指定的正确答案
     */
    public String[] backendCorrectAnswer;

    public FillingCommutativeAnswer() {
        this.type = 214;
    }

    public String[] getBlanks() {
        return blanks;
    }

    public int[] getResults() {
        return results;
    }

    public String[] getCorrectAnswer() {
        return backendCorrectAnswer;
    }

    public static FillingCommutativeAnswer of(BlankFillingAnswer blankFillingAnswer) {
        FillingCommutativeAnswer fillingCommutativeAnswer = new FillingCommutativeAnswer();
        // If the source blanks are empty or null, the new answer's blanks stay null.
        if (CollectionUtils.isNotEmptyArray(blankFillingAnswer.getBlanks())) {
            fillingCommutativeAnswer.blanks = blankFillingAnswer.getBlanks();
        }
        return fillingCommutativeAnswer;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (!(obj instanceof FillingCommutativeAnswer)) {
            return false;
        }
        FillingCommutativeAnswer fillingCommutativeAnswer = (FillingCommutativeAnswer) obj;
        // 只比较后台指定的正确答案
        return Arrays.equals(backendCorrectAnswer, fillingCommutativeAnswer.backendCorrectAnswer);
    }

    @Override
    public boolean isAnswered() {
        return BlankUtils.isAnyFilled(blanks);
    }

    /**
     * The correctAnswer argument is never read. Example: two blanks with results [1,1] are
     * correct, while [1,0] or results of length 1 are not.
     */
    @Override
    public boolean isCorrect(Answer correctAnswer) {
        if (CollectionUtils.isEmptyArray(results) || CollectionUtils.isEmptyArray(blanks)) {
            return false;
        }
        if (results.length != blanks.length) {
            return false;
        }
        for (int result : results) {
            if (result != 1) {
                return false;
            }
        }
        return true;
    }

    @Override
    public boolean isDone() {
        return BlankUtils.isAllFilled(blanks);
    }
}
