/*
 * Holds a sort-choice answer as one string, either passed in directly or joined from an int array
 * by ChoiceUtils.join. Both of those constructors chain to the no-arg one so that the answer type
 * is always 211. Completion, equality and hashing all depend on that string alone.
 */
package com.vallenix.android.business.question.data.answer.cet;

import com.vallenix.android.business.question.data.answer.Answer;

import unnamed.ChoiceUtils;
import unnamed.TextUtils;

public class SortChoiceAnswer extends Answer {
    public String choice;

    public SortChoiceAnswer() {
        this.type = 211;
    }

    public SortChoiceAnswer(int[] answer) {
        this();
        choice = ChoiceUtils.join(answer);
    }

    public SortChoiceAnswer(String choice) {
        this();
        this.choice = choice;
    }

    public String getChoice() {
        return choice;
    }

    public void setChoice(String choice) {
        this.choice = choice;
    }

    @Override
    public boolean isDone() {
        // The answer counts as done once the string is neither null nor empty according to
        // TextUtils.
        return !TextUtils.isEmpty(choice);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof SortChoiceAnswer)) return false;

        SortChoiceAnswer that = (SortChoiceAnswer) o;

        // This comparison handles null, so two answers with null choices are equal, which matches
        // hashCode returning 0 for null.
        return choice != null ? choice.equals(that.choice) : that.choice == null;

    }

    @Override
    public int hashCode() {
        return choice != null ? choice.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "choice : " + choice;
    }
}
