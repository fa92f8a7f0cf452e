/*
 * Holds one page of textbooks parsed by Gson, with the list and a cursor value exposed through
 * plain getters and setters.
 */
package com.vallenix.android.module.souti.answer.list.textbook;

import com.vallenix.android.common.data.BaseData;
import com.vallenix.android.module.souti.answer.basedata.Textbook;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TextbookListData extends BaseData {
    /**
     * Gson reads this field from the "datas" key, so renaming the field keeps the JSON key.
     */
    @SerializedName("datas")
    public List<Textbook> textbookList;
    /**
     * Stays 0 if the JSON has no "cursor" key.
     */
    public int cursor;

    public int getCursor() {
        return this.cursor;
    }

    public List<Textbook> getTextbookList() {
        return this.textbookList;
    }

    public void setCursor(int cursor) {
        this.cursor = cursor;
    }

    public void setTextbookList(List<Textbook> textbookList) {
        this.textbookList = textbookList;
    }
}
