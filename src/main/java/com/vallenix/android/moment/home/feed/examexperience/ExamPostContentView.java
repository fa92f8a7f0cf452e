/*
 * Post content view for the exam feed that reports exam style and supplies its own text size, line
 * spacing, colour and line limit to PostContentView. Size and spacing come from PostContentStyles
 * for this view; colour and line limit come from the two public fields, set through the setters.
 */
package com.vallenix.android.moment.home.feed.examexperience;

import android.content.Context;
import android.util.AttributeSet;

import com.vallenix.android.moment.home.feed.viewholder.PostContentView;

import unnamed.PostContentStyles;

public class ExamPostContentView extends PostContentView {
    public int maxContentLines;
    /**
     * Stays 0 until setContentColor is called, and getContentColor returns it unchanged.
     */
    public int contentColor;

    public ExamPostContentView(Context context) {
        super(context);
    }

    public ExamPostContentView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExamPostContentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getContentSize() {
        return PostContentStyles.size(this);
    }

    @Override
    public int getContentLineSpacing() {
        return PostContentStyles.lineSpacing(this);
    }

    @Override
    public int getContentColor() {
        return contentColor;
    }

    /**
     * For example, a limit of 5 returns 5, while 0 or -1 returns 3.
     */
    @Override
    public int getMaxContentLines() {
        // Falls back to three lines when no positive limit was set
        return maxContentLines <= 0 ? 3 : maxContentLines;
    }

    @Override
    public boolean isExamStyle() {
        return true;
    }

    public void setMaxContentLines(int maxContentLines) {
        this.maxContentLines = maxContentLines;
    }

    public void setContentColor(int contentColor) {
        this.contentColor = contentColor;
    }
}
