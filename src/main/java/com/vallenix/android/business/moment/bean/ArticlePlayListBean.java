package com.vallenix.android.business.moment.bean;

import com.vallenix.android.common.data.BaseData;

import java.io.Serializable;
import java.util.List;

/**
 * One page of an audio play list (a column's or a prime lecture's articles, or the morning reading):
 * the articles and how many the whole list holds.
 */
public class ArticlePlayListBean extends BaseData implements Serializable {
    private List<Article> articles;
    private int total;

    public List<Article> getArticles() {
        return articles;
    }

    public int getTotal() {
        return total;
    }
}
