/*
 * Article content view for the exam feed that chooses its inner layout by card type.
 */
package com.vallenix.android.moment.home.feed.examexperience;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.vallenix.android.business.moment.bean.Article;
import com.vallenix.android.moment.home.feed.viewholder.ArticleContentView;

public class ExamArticleContentView extends ArticleContentView {

    public ExamArticleContentView(Context context) {
        super(context);
    }

    public ExamArticleContentView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExamArticleContentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Only card type 3 gets the card-type-3 view; any other value, such as 1 or 0, falls to the
     * default view. The article must be non-null, since getCardType is called on it directly.
     */
    @Override
    public View createContentView(Article article) {
        return article.getCardType() != 3 ? createDefaultContentView(article) : createCardType3ContentView(article);
    }
}
