package com.vallenix.android.question.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * One answer (the user's or the correct one) of a multi-stage question in its solution: the
 * stages' options in a row.
 */
public class MultiStageOptionView extends LinearLayout {

    public MultiStageOptionView(Context context) {
        super(context);
    }

    public MultiStageOptionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MultiStageOptionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
