/*
 * A plain View with only the three standard constructors and no drawing or measuring of its own,
 * so it appears as an empty View sized by its layout parameters.
 */
package com.vallenix.android.question.common.view.argument;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The step indicator under an argument page.
 */
public class StepProgressView extends View {

    public StepProgressView(Context context) {
        super(context);
    }

    public StepProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StepProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
