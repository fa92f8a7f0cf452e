/*
 * Holds one answer together with three int values, index, count and status, all public fields set
 * once by the constructor; only the answer has a setter.
 */
package unnamed;

import com.vallenix.android.business.question.data.answer.Answer;

public class AnswerSlot {
    public int index;
    public Answer answer;
    public int count;
    public int status;

    /**
     * Takes count before status and the answer last, which differs from the field order, so
     * positional calls must follow this signature.
     */
    public AnswerSlot(int index, int count, int status, Answer answer) {
        this.index = index;
        this.count = count;
        this.status = status;
        this.answer = answer;
    }

    public Answer getAnswer() {
        return answer;
    }

    public void setAnswer(Answer answer) {
        this.answer = answer;
    }

    public int getStatus() {
        return status;
    }

    public int getIndex() {
        return index;
    }

    public int getCount() {
        return count;
    }
}
