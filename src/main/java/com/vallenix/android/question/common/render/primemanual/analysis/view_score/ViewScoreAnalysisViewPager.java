package com.vallenix.android.question.common.render.primemanual.analysis.view_score;

import android.content.Context;
import android.util.AttributeSet;

import com.vallenix.android.question.common.view.graphics.WrapContentViewPager;

/**
 * The pager of the score-analysis popup: as tall as its tallest page, since the popup wraps its
 * content.
 */
public class ViewScoreAnalysisViewPager extends WrapContentViewPager {

    public ViewScoreAnalysisViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
