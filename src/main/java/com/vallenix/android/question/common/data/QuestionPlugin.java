/*
 * Extra data for one question, holding accessories and a correct answer alongside the question id.
 */
package com.vallenix.android.question.common.data;

import com.vallenix.android.business.question.data.accessory.Accessory;
import com.vallenix.android.business.question.data.answer.Answer;
import com.vallenix.android.common.data.BaseData;

public class QuestionPlugin extends BaseData {
    public long questionId;
    /**
     * Starts as an empty array rather than null, so getAccessories returns null only if something
     * later assigns null.
     */
    public Accessory[] accessories = new Accessory[]{};
    public Answer correctAnswer;

    public Accessory[] getAccessories() {
        return accessories;
    }
    
    public Answer getCorrectAnswer() {
        return correctAnswer;
    }

    public long getQuestionId() {
        return questionId;
    }
}
