/*
 * Detail data for one question: the question, its answer, related items, a focus price, and two
 * integer flags. The flags are exposed as booleans, each true only when the stored value is
 * exactly 1.
 */
package com.vallenix.android.moment.question.data;

import com.vallenix.android.business.moment.bean.Question;
import com.vallenix.android.business.moment.bean.RecommendInfo;
import com.vallenix.android.common.data.BaseData;

import java.util.List;

public class QuestionDetail extends BaseData {
    public Question question;
    public Answer answer;
    public int favored;
    public int showAnswer;
    public double focusPrice;
    public List<RecommendInfo> relatedObjects;

    public Answer getAnswer() {
        return this.answer;
    }

    public double getFocusPrice() {
        return this.focusPrice;
    }

    public Question getQuestion() {
        return this.question;
    }

    public List<RecommendInfo> getRelatedObjects() {
        return this.relatedObjects;
    }

    public boolean isFavored() {
        return this.favored == 1;
    }

    /**
     * Writes 1 or 0, so isFavored always reads back the boolean that was set.
     */
    public void setFavored(boolean favored) {
        this.favored = favored? 1 : 0;
    }

    /**
     * Any value other than 1, including the default 0, means the answer is not shown.
     */
    public boolean showAnswer() {
        return this.showAnswer == 1;
    }
}
