package com.vallenix.android.business.question.ocr;

import com.vallenix.android.common.data.BaseData;

/** The text that the recognition service read from an answer photo. */
public class ShenlunRecognitionResult extends BaseData {
    public String text;

    public String getText() {
        return text;
    }
}
