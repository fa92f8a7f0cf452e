/*
 * A single- or multi-choice question with its correct options, status and answer summary. The
 * checks compare a submitted choice, or a set of choices, against correctOptions.
 */
package com.vallenix.android.truman.common.data;

import java.util.Arrays;

import unnamed.ArrayUtils2;

public class Question {
    public static final int TYPE_SINGLE = 1;
    public static final int TYPE_MULTI = 2;
    public static final int STATUS_ANSWERING = 1;
    public static final int STATUS_ANSWER_END = 2;

    public QuestionSummary.AnswerSummary answerSummary;
    public int[] correctOptions;
    public int optionNum;
    public long questionId;
    /**
     * A new question counts as answering until status is set to STATUS_ANSWER_END.
     */
    public int status = STATUS_ANSWERING;
    public int type;

    public QuestionSummary.AnswerSummary getAnswerSummary() {
        return answerSummary;
    }

    public boolean isAnswerEnd() {
        return STATUS_ANSWER_END == status;
    }

    public boolean isAnswering() {
        return STATUS_ANSWERING == status;
    }

    /**
     * Compares the two arrays as unordered sets of equal length. For example, correct {3,1} and
     * submitted {1,3} both sort to {1,3} and match. Both arrays are sorted in place, so the
     * caller's array comes back reordered.
     */
    public boolean isCorrectAnswer(int[] options) {
        if (ArrayUtils2.isEmpty(options)) {
            return false;
        }
        if (correctOptions.length != options.length) {
            return false;
        }
        Arrays.sort(correctOptions);
        Arrays.sort(options);
        for (int i = 0; i < correctOptions.length; ++i) {
            if (correctOptions[i] != options[i]) {
                return false;
            }
        }
        return true;
    }

    public boolean isCorrectOption(int option){
        for (int item : correctOptions) {
            if (option == item) {
                return true;
            }
        }
        return false;
    }

    /**
     * Any type other than TYPE_SINGLE, including 0, reads as not single.
     */
    public boolean isSingleOption() {
        return TYPE_SINGLE == type;
    }

    public void setAnswerSummary(QuestionSummary.AnswerSummary answerSummary) {
        this.answerSummary = answerSummary;
    }
}
