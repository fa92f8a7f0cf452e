/*
 * Holds one vocabulary entry as four strings: the word, its phonetic transcription, its
 * paraphrases and its property. Each getter returns its field unchanged.
 */
package com.vallenix.android.business.question.data.accessory.cet;

import com.vallenix.android.business.question.data.accessory.Accessory;

public class WordAccessory extends Accessory {

    public String word;
    public String phonetic;
    public String paraphrases;
    public String property;

    public String getParaphrases() {
        return paraphrases;
    }

    public String getPhonetic() {
        return phonetic;
    }

    public String getProperty() {
        return property;
    }

    public String getWord() {
        return word;
    }

}
