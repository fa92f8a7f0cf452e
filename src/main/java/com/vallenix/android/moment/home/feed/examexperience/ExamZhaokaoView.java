/*
 * Variant of ZhaokaoView for the exam feed that adjusts its layout each time it is bound.
 */
package com.vallenix.android.moment.home.feed.examexperience;

import android.content.Context;
import android.util.AttributeSet;

import com.vallenix.android.business.moment.bean.Article;
import com.vallenix.android.moment.home.feed.viewholder.ZhaokaoView;

import unnamed.ArticleActionMenu;

public class ExamZhaokaoView extends ZhaokaoView {

    public ExamZhaokaoView(Context context) {
        super(context);
    }

    public ExamZhaokaoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExamZhaokaoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void bind(Article article, ArticleActionMenu listener, boolean showFollow) {
        // updateExamLayout runs after the base bind on every bind, including rebinds of a recycled
        // view, so keep it after the super call.
        super.bind(article, listener, showFollow);

        updateExamLayout();
    }
}
