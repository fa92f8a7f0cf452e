package com.vallenix.android.module.souti.search.search;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * The text search screen's field for the question's words.
 */
public class TextSeachEditView extends AppCompatEditText {

    public TextSeachEditView(Context context) {
        super(context);
    }

    public TextSeachEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
