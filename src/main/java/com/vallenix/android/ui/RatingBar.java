package com.vallenix.android.ui;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A read-only five-star score bar.
 */
public class RatingBar extends android.widget.RatingBar {

    public RatingBar(Context context) {
        this(context, null);
    }

    public RatingBar(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.ratingBarStyleSmall);
        setNumStars(5);
        setStepSize(0.5f);
        setIsIndicator(true);
    }

    /** Shows a score out of five. */
    public void setScore(float score) {
        setRating(score);
    }
}
