/*
 * Holds a list of marked items for a material-reading subjective question. Each item carries its
 * text, the blank index it maps to and a grading status. isDone only requires a non-empty list,
 * and isCorrect relies on it, then requires every item to report status 1.
 */
package com.vallenix.android.business.question.data.answer;

import com.vallenix.android.common.data.BaseData;

import java.util.List;

import unnamed.CollectionUtils;

/**
 * 材料阅读题——材料主观题答题数据封装
 */
public class GroupAnswer extends Answer {
    public List<MarkedItem> answers;

    public GroupAnswer() {
        this.setType(221);
    }

    public List<MarkedItem> getAnswers() {
        return answers;
    }

    /**
     * The correctAnswer argument is not read; grading comes entirely from the status already
     * stored on each item.
     */
    @Override
    public boolean isCorrect(Answer correctAnswer) {
        // Also keeps the loop away from a null list.
        if (!isDone()) {
            return false;
        }
        for (MarkedItem answer : answers) {
            if (!answer.isCorrect()) {
                return false;
            }
        }
        return true;
    }

    @Override
    public boolean isDone() {
        return CollectionUtils.isNotEmpty(answers);
    }

    public void setAnswers(List<MarkedItem> answers) {
        this.answers = answers;
    }

    /**
     * One marked blank: status 1 makes isCorrect true and 0 makes isWrong true, while any other
     * value makes both false. Only type 0 counts as required.
     */
    public static class MarkedItem extends BaseData {
        public int index; // 判卷时用来定位到具体的 blank

        public String word;

        public int status;  // 判卷时答题对错的标识

        // 是否是必答题
        public int type;

        public int getIndex() {
            return index;
        }

        public int getStatus() {
            return status;
        }

        public String getWord() {
            return word;
        }

        public boolean isCorrect() {
            return status == 1;
        }

        public boolean isRequired() {
            return type == 0;
        }

        public boolean isWrong() {
            return status == 0;
        }

        public void setIndex(int index) {
            this.index = index;
        }

        public void setWord(String word) {
            this.word = word;
        }
    }
}
