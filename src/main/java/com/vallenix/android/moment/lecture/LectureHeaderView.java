/*
 * Static header for the lecture list, with no fields or data binding. Each constructor calls the
 * next one with a null AttributeSet or zero style, so the three-argument constructor does the
 * inflation.
 */
package com.vallenix.android.moment.lecture;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.vallenix.android.moment.R;

public class LectureHeaderView extends LinearLayout {
    public LectureHeaderView(Context context) {
        this(context, null);
    }

    public LectureHeaderView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LectureHeaderView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Attaches the header layout directly to this view.
        LayoutInflater.from(context).inflate(R.layout.moment_lecture_item_header_view, this);
    }
}
