/*
 * Records one user's answer to one question: the question id and index, time, bit flags and an
 * Answer object. The three-argument constructor picks the Answer subclass from a question type
 * code, so that constructor never leaves answer null, while the empty one does. equals compares
 * id, index, time and answer but not flag. clone gives the copy its own answer through
 * Answer.clone().
 */
package com.vallenix.android.business.question.data;

import androidx.annotation.Nullable;

import com.vallenix.android.business.question.data.answer.Answer;
import com.vallenix.android.business.question.data.answer.BlankFillingAnswer;
import com.vallenix.android.business.question.data.answer.BlankFillingShenlunAnswer;
import com.vallenix.android.business.question.data.answer.ChoiceAnswer;
import com.vallenix.android.business.question.data.answer.FillingCommutativeAnswer;
import com.vallenix.android.business.question.data.answer.RichTextAnswer;
import com.vallenix.android.business.question.data.answer.WritingAnswer;
import com.vallenix.android.common.data.BaseData;

import unnamed.QuestionTypeChecker;

public class UserAnswer extends BaseData implements Cloneable {

    public static final int FLAG_OVERTIME = 2;
    public long questionId;
    public long questionIndex;
    public int time;
    public int flag;
    public Answer answer;

    /**
     * Copies only questionId and the answer reference. questionIndex, time and flag start at 0,
     * and both objects share one Answer, unlike with clone().
     */
    public UserAnswer(UserAnswer userAnswer){
        this.questionId = userAnswer.getQuestionId();
        this.answer = userAnswer.getAnswer();
    }

    public UserAnswer(){}

    /**
     * Codes 202, 214, 215 and 210 are matched before QuestionTypeChecker is asked, so they win
     * even if a checker method would also accept them. Other codes try choice, then rich text,
     * then writing, and end in UnknownTypeAnswer.
     */
    public UserAnswer(int caseType, long id, int index) {
        questionId = id;
        questionIndex = index;
        // question type decides which answer implementation is created
        switch (caseType) {
            case 202:
                answer = new BlankFillingAnswer();
                break;
            case 214:
            case 215:
                answer = new FillingCommutativeAnswer();
                break;
            case 210:
                answer = new BlankFillingShenlunAnswer();
                break;
            default:
                if (QuestionTypeChecker.isChoiceType(caseType)) {
                    answer = new ChoiceAnswer();
                } else if (QuestionTypeChecker.isRichTextType(caseType)) {
                    answer = new RichTextAnswer();
                } else if (QuestionTypeChecker.isWritingType(caseType)) {
                    answer = new WritingAnswer();
                } else {
                    answer = new Answer.UnknownTypeAnswer();
                }
                break;
        }
    }

    /**
     * Two answers that differ only in flag, for example one marked overtime, compare equal. When
     * both answers are null the result is true, and when only this one is null it is false;
     * otherwise Answer.equals decides.
     */
    @Override
    public boolean equals(@Nullable Object obj) {
        if (obj == null) {
            return false;
        }
        if (this == obj) {
            return true;
        }
        if (obj instanceof UserAnswer) {
            UserAnswer uaObj = (UserAnswer) obj;
            if (questionId != uaObj.questionId) {
                return false;
            }
            if (questionIndex != uaObj.questionIndex) {
                return false;
            }
            if (time != uaObj.time) {
                return false;
            }
            if (answer == null && uaObj.answer == null) {
                return true;
            } else if (answer == null) {
                return false;
            } else {
                return answer.equals(uaObj.answer);
            }
        }
        return false;
    }

    public Answer getAnswer() {
        return answer;
    }

    public long getQuestionId() {
        return questionId;
    }

    /**
     * questionIndex is a long but is returned as an int. The constructor fills it from an int,
     * while setQuestionIndex accepts any long.
     */
    public int getQuestionIndex() {
        return (int) questionIndex;
    }

    public int getTime() {
        return time;
    }

    /**
     * False when no Answer is set; otherwise the Answer decides.
     */
    public boolean isDone() {
        return answer != null && answer.isDone();
    }

    public void setAnswer(Answer answer) {
        this.answer = answer;
    }

    /**
     * Touches only the FLAG_OVERTIME bit (value 2): flag 1 becomes 3 when set, and flag 3 becomes
     * 1 when cleared. Other bits stay as they were.
     */
    public void setOverTime(boolean overTime) {
        if (overTime) {
            flag |= FLAG_OVERTIME;
        } else {
            flag = flag & ~FLAG_OVERTIME;
        }
    }

    public void setQuestionId(long questionId) {
        this.questionId = questionId;
    }

    public void setQuestionIndex(long questionIndex) {
        this.questionIndex = questionIndex;
    }

    public void setTime(int time) {
        this.time = time;
    }

    /**
     * When an answer is present, it is replaced by answer.clone(), so the copy holds a different
     * Answer object from the original; a null answer stays null.
     */
    @Override
    public UserAnswer clone() throws CloneNotSupportedException {
        UserAnswer userAnswer = (UserAnswer) super.clone();
        if (userAnswer.answer != null) {
            userAnswer.setAnswer(userAnswer.answer.clone());
        }
        return userAnswer;
    }
}
