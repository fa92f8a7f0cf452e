/*
 * Carries a writing answer's score and word count as plain public fields with matching getters.
 */
package com.vallenix.android.business.question.data.accessory;

public class WritingAccessory extends Accessory{
    public double            score;
    public int               wordCount;

    public double getScore() {
        return score;
    }
    public int getWordCount() {
        return wordCount;
    }
}
