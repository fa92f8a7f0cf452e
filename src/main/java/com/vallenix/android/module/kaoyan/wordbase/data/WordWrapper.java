/*
 * Pairs a Word with a study panel holding one example sentence and an int word type, the form in
 * which TestWordData lists its words. The wrapper adds no logic. The panel, the word and the type
 * are read through getters; only the panel and the word have setters.
 */
package com.vallenix.android.module.kaoyan.wordbase.data;

import com.vallenix.android.common.data.BaseData;

import java.io.Serializable;

public class WordWrapper extends BaseData implements Serializable {
    /**
     * These values are for wordType. A wrapper whose type was never set keeps the int default 0,
     * which is WORD_TYPE_NONE.
     */
    public static final int WORD_TYPE_NONE = 0;//无类别
    public static final int WORD_TYPE_NEW = 1;//新词
    public static final int WORD_TYPE_LEARNED = 2;//已学词汇

    /**
     * This field is separate from the Word's own sentences list, so it can hold a single sentence
     * chosen apart from that list.
     */
    public WordSentenceWrapper studyPanel;
    public Word wordMetaVO;
    /**
     * wordType has a getter but no setter, unlike the other two fields.
     */
    public int wordType;

    public WordSentenceWrapper getStudyPanel() {
        return studyPanel;
    }

    public Word getWordMetaVO() {
        return wordMetaVO;
    }

    public int getWordType() {
        return wordType;
    }

    public void setStudyPanel(WordSentenceWrapper studyPanel) {
        this.studyPanel = studyPanel;
    }

    public void setWordMetaVO(Word wordMetaVO) {
        this.wordMetaVO = wordMetaVO;
    }

    /**
     * Wraps a single Word.WordSentence. It declares Serializable itself so that a serialized
     * WordWrapper can include its panel.
     */
    public static class WordSentenceWrapper extends BaseData implements Serializable {
        public Word.WordSentence sentenceVO;

        public Word.WordSentence getSentenceVO() {
            return sentenceVO;
        }

        public void setSentenceVO(Word.WordSentence sentenceVO) {
            this.sentenceVO = sentenceVO;
        }
    }
}
