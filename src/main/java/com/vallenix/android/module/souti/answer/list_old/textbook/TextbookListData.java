/*
 * Holds one page of a textbook list response: the rows, read from the JSON key "datas", and an
 * integer cursor.
 */
package com.vallenix.android.module.souti.answer.list_old.textbook;

import com.vallenix.android.common.data.BaseData;
import com.vallenix.android.module.souti.answer.basedata.Textbook;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TextbookListData extends BaseData {

    /**
     * Server-given position that TextbookViewModel reads and sends back as the key for the next
     * page.
     */
    public int cursor;

    @SerializedName("datas")
    public List<Textbook> textbookList;

    public int getCursor() {
        return cursor;
    }

    public List<Textbook> getTextbookList() {
        return textbookList;
    }

    public void setCursor(int cursor) {
        this.cursor = cursor;
    }

    public void setTextbookList(List<Textbook> textbookList) {
        this.textbookList = textbookList;
    }

}
