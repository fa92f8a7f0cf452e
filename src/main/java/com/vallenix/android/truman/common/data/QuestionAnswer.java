/*
 * Pairs a question id with the option values a user selected, kept as a list of boxed integers.
 */
package com.vallenix.android.truman.common.data;

import java.util.List;

public class QuestionAnswer {
    public long questionId;
    public List<Integer> selectedOptions;

    public long getQuestionId() {
        return questionId;
    }

    public List<Integer> getSelectedOptions() {
        return selectedOptions;
    }
}
