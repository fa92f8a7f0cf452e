/*
 * Extends AnswerSet with an optional flat list of sub-answers. When that list is null or empty,
 * equals, isAnswered and isDone fall back to AnswerSet's detail-based logic. Otherwise they work
 * on the list, matching elements by position and treating the whole as answered or done once any
 * element is. isCorrect first tries equality and then grades element by element using each
 * element's own isCorrect.
 */
package com.vallenix.android.business.question.data.answer;

import androidx.annotation.Nullable;

import java.util.List;

import unnamed.CollectionUtils;

public class ArgumentAnswer extends AnswerSet {

    public List<Answer> answers;

    public ArgumentAnswer() {
        super();
        this.type = PICK_ARGUMENT_TYPE;
    }

    /**
     * The answers list, not the type code, decides which of the two behaviours applies.
     */
    private boolean isSuperType() {
        return CollectionUtils.isEmpty(answers);
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (isSuperType()) {
            return super.equals(obj);
        }
        if (!(obj instanceof ArgumentAnswer)) {
            return false;
        }
        List<Answer> answers = ((ArgumentAnswer) obj).getAnswers();
        List<Answer> myAnswers = this.getAnswers();
        // This is reached only with a non-empty own list, so it returns false whenever the other
        // side's list is null or empty.
        if (!CollectionUtils.isNotEmpty(myAnswers) || !CollectionUtils.isNotEmpty(answers)) {
            return CollectionUtils.isEmpty(myAnswers) && CollectionUtils.isEmpty(answers);
        }
        if (myAnswers.size() != answers.size()) {
            return false;
        }
        for (int i = 0; i < myAnswers.size(); i++) {
            // Two nulls at the same position count as a match.
            if (myAnswers.get(i) == null && answers.get(i) == null) {
                continue;
            }

            if (!myAnswers.get(i).equals(answers.get(i))) {
              return false;
            }
        }
        return true;
    }

    public List<Answer> getAnswers() {
        return answers;
    }

    @Override
    public boolean isAnswered() {
        if (isSuperType()) {
            return super.isAnswered();
        }
        List<Answer> answers = getAnswers();
        if (CollectionUtils.isEmpty(answers)) {
            return false;
        }
        for (Answer answer : answers) {
            if (answer.isAnswered()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean isCorrect(Answer answer) {
        // super.isCorrect calls equals, which dispatches to the override in this class, so an
        // exact match returns here early.
        if (super.isCorrect(answer)) {
            return true;
        }
        if (this.answers == null || !(answer instanceof ArgumentAnswer)) {
            return false;
        }
        List<Answer> correctAnswers = ((ArgumentAnswer) answer).getAnswers();
        // Element grading needs both lists non-empty and the same size; for example, two answers
        // against three fail here. After that, a null own element fails its position.
        if (!CollectionUtils.isNotEmpty(this.answers)
                || !CollectionUtils.isNotEmpty(correctAnswers)
                || this.answers.size() != correctAnswers.size()) {
            return false;
        }
        for (int i = 0; i < this.answers.size(); i++) {
            if (this.answers.get(i) == null
                    || !this.answers.get(i).isCorrect(correctAnswers.get(i))) {
                return false;
            }
        }
        return true;
    }

    @Override
    public boolean isDone() {
        if (isSuperType()) {
            return super.isDone();
        }
        List<Answer> answers = getAnswers();
        if (CollectionUtils.isEmpty(answers)) {
            return false;
        }
        for (Answer answer : answers) {
            if (answer.isDone()) {
                return true;
            }
        }
        return false;
    }

    public void setAnswers(List<Answer> answers) {
        this.answers = answers;
    }
}
