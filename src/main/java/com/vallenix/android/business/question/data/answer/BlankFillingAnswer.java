/*
 * Holds a fill-in-the-blank answer as an array of strings, one per blank, and grades it against
 * another answer of the same class. isCorrect and isWrong both first require that the reference
 * answer has every blank filled and this answer has at least one. They then compare blank by
 * blank, where each reference blank may list several accepted strings joined by SPLIT_CHAR. equals
 * and hashCode use only the contents of the blanks array. clone replaces the clone's array with
 * the result of ArrayCopyUtils.copy.
 */
package com.vallenix.android.business.question.data.answer;

import java.util.Arrays;

import unnamed.ArrayCopyUtils;
import unnamed.ArrayUtils;
import unnamed.BlankUtils;
import unnamed.ErrorReporter;

/**
 * 填空题答案, 格式为 string [],
 * 增加了获取需要填空数的功能
 */
@Deprecated
public class BlankFillingAnswer extends Answer {
    /**
     * Separator between the accepted alternatives inside one reference blank; String.split reads
     * it as a regex, and "/" matches literally.
     */
    public static final String SPLIT_CHAR = "/";

    public String[] blanks;

    public BlankFillingAnswer() {
        this.type = 202;
    }

    public BlankFillingAnswer(String[] blanks) {
        this();

        setBlanks(blanks);
    }

    /**
     * The lengths must match, and then blank i passes only if ArrayUtils.contains finds it among
     * the alternatives of reference blank i. Example: reference "3/three" splits to {"3","three"},
     * and the user's blank is checked against both.
     */
    private boolean isAnswerCorrect(BlankFillingAnswer correctAnswer) {
        if (blanks.length != correctAnswer.blanks.length) {
            return false;
        }

        for (int i = 0; i < blanks.length; i++) {
            String[] correctSet = correctAnswer.blanks[i].split(SPLIT_CHAR);
            if (!ArrayUtils.contains(correctSet, blanks[i])) {
                return false;
            }
        }

        return true;
    }

    @Override
    public boolean equals(Object object) {
        if (object == null) {
            return false;
        }
        if (this == object) {
            return true;
        }
        if (!(object instanceof BlankFillingAnswer)) {
            return false;
        }
        BlankFillingAnswer rhs = (BlankFillingAnswer) object;
        return Arrays.equals(blanks, rhs.blanks);
    }

    /**
     * Returns 0 instead of throwing when blanks was never set.
     */
    public int getBlankCount() {
        if (blanks == null) {
            return 0;
        }

        return blanks.length;
    }

    public String[] getBlanks() {
        return blanks;
    }

    @Override
    public int hashCode() {
        int hashCode = 0;
        if (blanks != null) {
            hashCode = Arrays.hashCode(blanks);
        }
        return hashCode;
    }

    @Override
    public boolean isAnswered() {
        // Needs at least one filled blank, while isDone needs all of them, so a partly filled
        // answer is answered but not done.
        return BlankUtils.isAnyFilled(blanks);
    }

    @Override
    public boolean isCorrect(Answer correctAnswer) {
        if (!(correctAnswer instanceof BlankFillingAnswer)) {
            ErrorReporter.report(this, new Exception("correct answer type error!"));
            return true;
        }

        BlankFillingAnswer correctBlank = (BlankFillingAnswer) correctAnswer;
        return isAnswered(correctBlank) && isAnswerCorrect(correctBlank);
    }

    @Override
    public boolean isDone() {
        return BlankUtils.isAllFilled(blanks);
    }

    @Override
    public boolean isWrong(Answer answer) {
        BlankFillingAnswer correctAnswer = (BlankFillingAnswer) answer;
        return isAnswered(correctAnswer) && !isAnswerCorrect(correctAnswer);
    }

    /**
     * Writes only the first slot. A missing array is created with length one, but an existing
     * longer array keeps its other blanks.
     */
    public void setBlank(String blank) {
        if (blanks == null) {
            blanks = new String[1];
        }
        blanks[0] = blank;
    }

    public void setBlanks(String[] blanks) {
        this.blanks = blanks;
    }

    /**
     * Shared gate for isCorrect and isWrong: with no filled blank here, or any unfilled reference
     * blank, the answer is neither correct nor wrong.
     */
    private boolean isAnswered(BlankFillingAnswer correctAnswer) {
        return correctAnswer != null && correctAnswer.isDone() && isAnswered();
    }

    @Override
    public Answer clone() throws CloneNotSupportedException {
        // super.clone gives the clone the same array reference, so the array is swapped for the
        // ArrayCopyUtils result.
        BlankFillingAnswer clone = (BlankFillingAnswer) super.clone();
        clone.setBlanks(
                ArrayCopyUtils.copy(clone.getBlanks())
        );
        return clone;
    }
}
