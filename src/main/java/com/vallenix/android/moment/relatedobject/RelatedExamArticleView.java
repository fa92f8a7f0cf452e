/*
 * Shows an exam article the way ExamArticleView does, but with no container background and the
 * follow button drawn with the moment_follow_for_gray_40 drawable.
 */
package com.vallenix.android.moment.relatedobject;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.vallenix.android.moment.R;
import com.vallenix.android.moment.home.feed.examexperience.ExamArticleView;

public class RelatedExamArticleView extends ExamArticleView {
    public RelatedExamArticleView(Context context) {
        super(context);
    }

    public RelatedExamArticleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RelatedExamArticleView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void initView(Context context, LayoutInflater inflater, AttributeSet attrs) {
        // The parent's initView runs first, so the two settings below replace whatever background
        // and follow drawable it applied.
        super.initView(context, inflater, attrs);
        setContainerBackground(null);
        setFollowBackgroundResource(R.drawable.moment_follow_for_gray_40);
    }
}
