/*
 * Holds the same four word strings as WordAccessory plus an audio string. It extends Accessory
 * directly rather than WordAccessory, so code typed for one class does not accept the other.
 */
package com.vallenix.android.business.question.data.accessory.cet;

import com.vallenix.android.business.question.data.accessory.Accessory;

public class WordFullAccessory extends Accessory {

    public String word;
    public String audio;
    public String phonetic;
    public String paraphrases;
    public String property;

    public String getAudio() {
        return audio;
    }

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
