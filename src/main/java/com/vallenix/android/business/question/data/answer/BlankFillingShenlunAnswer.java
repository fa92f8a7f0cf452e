/*
 * Fill-in-the-blank answer with all behaviour inherited; only the type code set by the constructor
 * differs.
 */
package com.vallenix.android.business.question.data.answer;

@Deprecated
public class BlankFillingShenlunAnswer extends BlankFillingAnswer {

    public BlankFillingShenlunAnswer() {
        this.type = 210;
    }

    public BlankFillingShenlunAnswer(String[] blanks) {
        this();

        setBlanks(blanks);
    }
}
