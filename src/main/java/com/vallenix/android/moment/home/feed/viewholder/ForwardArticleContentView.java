package com.vallenix.android.moment.home.feed.viewholder;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The body of an article that a post forwards: the same title, preface and pictures as an article
 * card's body.
 */
public class ForwardArticleContentView extends ArticleContentView {

    public ForwardArticleContentView(Context context) {
        super(context);
    }

    public ForwardArticleContentView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ForwardArticleContentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
