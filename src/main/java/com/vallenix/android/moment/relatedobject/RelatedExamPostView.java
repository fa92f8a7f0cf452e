/*
 * Shows an exam post the way ExamPostView does, but lighter: no container background, the gray
 * follow drawable, content cut to two lines in color moment_8a9095, and the time hidden.
 */
package com.vallenix.android.moment.relatedobject;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.vallenix.android.moment.R;
import com.vallenix.android.moment.home.feed.examexperience.ExamPostView;

public class RelatedExamPostView extends ExamPostView {
    public RelatedExamPostView(Context context) {
        super(context);
    }

    public RelatedExamPostView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RelatedExamPostView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void initView(Context context, LayoutInflater inflater, AttributeSet attrs) {
        // The parent's setup runs first, so each setter below replaces the value the parent set.
        super.initView(context, inflater, attrs);
        setContainerBackground(null);
        setFollowBackgroundResource(R.drawable.moment_follow_for_gray_40);
        setMaxContentLines(2);
        setContentColor(getResources().getColor(R.color.moment_8a9095));
        // GONE rather than INVISIBLE, so the time also takes up no space in the layout.
        setTimeVisibility(View.GONE);
    }
}
