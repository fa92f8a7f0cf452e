/*
 * Result of an answer-sheet OCR call, holding a success flag, a message and int arrays keyed by
 * string.
 */
package com.vallenix.android.question.common.data;

import com.vallenix.android.common.data.BaseData;

import java.util.Map;

public class OcrAnswerSheetResult extends BaseData {

    public String message;
    public boolean success;
    public Map<String, int[]> answers;
}
