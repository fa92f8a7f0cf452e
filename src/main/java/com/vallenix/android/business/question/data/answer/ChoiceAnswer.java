/*
 * Stores a choice answer as one string, which ChoiceUtils builds from an int array of selected
 * options and parses back into one. equals and hashCode compare that raw string, so answers are
 * equal only when their text matches exactly. isDone needs only the string to be non-empty.
 */
package com.vallenix.android.business.question.data.answer;

import unnamed.ChoiceUtils;
import unnamed.CollectionUtils;
import unnamed.StringHelper;

public class ChoiceAnswer extends Answer {
    public String choice;

    public ChoiceAnswer() {
        this.type = 201;
    }

    public ChoiceAnswer(String choice) {
        this();

        this.choice = choice;
    }

    /**
     * Formats the selected option values into the stored string form.
     */
    public ChoiceAnswer(int[] choiceArr) {
        this();

        choice = ChoiceUtils.formatChoices(choiceArr);
    }

    @Override
    public boolean equals(Object object) {
        if (object == null) {
            return false;
        }

        if (this == object) {
            return true;
        }
        if (!(object instanceof ChoiceAnswer)) {
            return false;
        }
        ChoiceAnswer rhs = (ChoiceAnswer) object;
        // Two null choices count as equal, and a null only on this side is unequal; choice.equals
        // handles a null on the other side.
        if (choice == null && rhs.choice == null) {
            return true;
        } else if (choice == null) {
            return false;
        } else {
            return choice.equals(rhs.choice);
        }
    }

    public String getChoice() {
        return choice;
    }

    /**
     * Empty or null text returns an empty array without calling the parser.
     */
    public int[] getChoiceArr() {
        if (CollectionUtils.isEmptyText(choice)) {
            return new int[0];
        }

        return ChoiceUtils.parseChoices(choice);
    }

    @Override
    public int hashCode() {
        return (choice != null ? choice.hashCode() : 0);
    }

    @Override
    public boolean isDone() {
        return !StringHelper.isEmpty(choice);
    }

    /**
     * Parses the string again on every call. Unlike getChoiceArr, it passes the string to the
     * parser without the empty-text check.
     */
    public boolean isSelected(int choiceValue) {
        int[] choiceArr = ChoiceUtils.parseChoices(choice);

        for (int i = 0; i < choiceArr.length; ++i) {
            if (choiceArr[i] == choiceValue) {
                return true;
            }
        }

        return false;
    }

    public void setChoice(String choice) {
        this.choice = choice;
    }

    @Override
    public String toString() {
        return "choice : " + choice;
    }
}
