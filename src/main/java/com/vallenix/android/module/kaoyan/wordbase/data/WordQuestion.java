/*
 * Models a test question as a Word that also carries question data: the stem text, highlight
 * ranges, a remark, a source, a correct-option id and a list of answer options. Because it extends
 * Word, the question also has every word field and getParaphraseStr, and it is Serializable.
 */
package com.vallenix.android.module.kaoyan.wordbase.data;

import com.vallenix.android.common.data.BaseData;

import java.io.Serializable;
import java.util.List;

/**
 * Highlight below resolves to Word.Highlight, because static nested classes are inherited as
 * members.
 */
public class WordQuestion extends Word {
    /**
     * TYPE_SENTENCE_TRANSLATE is the only type value declared here. A type left unset is 0, which
     * equals this constant.
     */
    public static final int TYPE_SENTENCE_TRANSLATE = 0;//同占位句子选词意
    public long questionId;//题目id
    public int type;
    public int wordId;
    public String questionStem;//题干
    public int surplusSecond;
    /**
     * This list belongs to the question itself and is separate from the highlightRanges inside
     * each WordSentence of the inherited sentences.
     */
    public List<Highlight> highlightRanges;
    public String remark;
    public int rightOptionId;//正确选项id
    public List<Option> questionOptions;//答案选项
    /**
     * This source belongs to the question and is separate from WordSentence.source.
     */
    public String source;//句子来源

    public List<Highlight> getHighlightRanges() {
        return highlightRanges;
    }

    public long getQuestionId() {
        return questionId;
    }

    public List<Option> getQuestionOptions() {
        return questionOptions;
    }

    public String getQuestionStem() {
        return questionStem;
    }

    public String getRemark() {
        return remark;
    }

    public int getRightOptionId() {
        return rightOptionId;
    }

    public String getSource() {
        return source;
    }

    public int getSurplusSecond() {
        return surplusSecond;
    }

    public int getType() {
        return type;
    }

    public int getWordId() {
        return wordId;
    }

    /**
     * Option declares Serializable itself, because a nested class does not inherit it from the
     * enclosing WordQuestion.
     */
    public static class Option extends BaseData implements Serializable {
        public int id;//单词id
        public String value;//选项值，中文单词

        public int getId() {
            return id;
        }

        public String getValue() {
            return value;
        }
    }
}
