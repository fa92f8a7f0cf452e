/*
 * Holds a title, a translation and two parallel word arrays read from JSON. Setters replace whole
 * values, and the arrays are stored and returned as references, so callers share them.
 */
package com.vallenix.android.business.question.data.accessory;

/**
 * 翻译和原文的accessory
 */
public class TranslationAccessory extends Accessory {

    public String title;
    public String translation;
    /**
     * Source-side words; getWords and setWords hand over this array itself, not a copy.
     */
    public String[] words;
    /**
     * Translated words; no check links their length or order to words.
     */
    public String[] transWords;

    public String getTitle() {
        return title;
    }

    public String[] getTransWords() {
        return transWords;
    }

    public String getTranslation() {
        return translation;
    }

    public String[] getWords() {
        return words;
    }

    public void setTransWords(String[] transWords) {
        this.transWords = transWords;
    }

    public void setTranslation(String translation) {
        this.translation = translation;
    }

    public void setWords(String[] words) {
        this.words = words;
    }
}
