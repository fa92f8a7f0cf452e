package com.vallenix.android.business.question.data;

import com.vallenix.android.common.data.BaseData;

/** A chapter of an exercise sheet: its name, description and how many questions it holds. */
public class Chapter extends BaseData implements Cloneable {
    public String name;
    public String desc;
    public int questionCount;

    public String getName() {
        return name;
    }

    public String getDesc() {
        return desc;
    }

    public int getQuestionCount() {
        return questionCount;
    }

    @Override
    public Chapter clone() {
        try {
            return (Chapter) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
