package com.vallenix.android.moment.search.zhaokao;

import com.vallenix.android.moment.search.article.SearchArticlesFragment;

/**
 * The 招考 tab of the search: the articles of the zhaokao category (source 1) that match the
 * keyword, listed as the article tab lists its own.
 */
public class SearchZhaokaoFragment extends SearchArticlesFragment {

    @Override
    public String getArticleFeedsTag() {
        return "vallenix.feeds.search.zhaokao";
    }

    @Override
    public int getSourceType() {
        return 1;
    }
}
