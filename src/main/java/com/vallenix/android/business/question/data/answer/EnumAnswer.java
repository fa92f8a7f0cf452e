/*
 * Blank answer graded without regard to order. isCorrect requires equal blank counts, then checks
 * that every distinct reference blank appears among this answer's blanks. Example: ["x","y"]
 * against reference ["y","x"] passes.
 */
package com.vallenix.android.business.question.data.answer;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public class EnumAnswer extends BlankFillingAnswer {
    public EnumAnswer() {
        this.type = 213;
    }

    @Override
    public boolean isCorrect(Answer correctAnswer) {
        if (!(correctAnswer instanceof EnumAnswer)) {
            return false;
        }
        EnumAnswer another = (EnumAnswer) correctAnswer;

        // Two answers with no blanks, or with null arrays, count as correct because both counts
        // are zero.
        if (this.getBlankCount() != another.getBlankCount()) {
            return false;
        } else if (another.getBlankCount() == 0) {
            return true;
        }

        Set<String> myBlankSet = new HashSet<String>(Arrays.asList(this.getBlanks()));
        Set<String> anotherSet = new HashSet<String>(Arrays.asList(another.getBlanks()));

        return myBlankSet.containsAll(anotherSet);
    }
}
