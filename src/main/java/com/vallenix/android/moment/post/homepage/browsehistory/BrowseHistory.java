/*
 * One browse-history record: a type code plus a raw JSON payload that is parsed on demand into an
 * Article, Post or Invisible. Each getter parses objectInfo once and caches the result in its
 * public field, so a field that is already set skips parsing. getScore picks the parser by type,
 * and its value serves both as the paging cursor and as the day used for grouping.
 */
package com.vallenix.android.moment.post.homepage.browsehistory;

import com.vallenix.android.business.moment.bean.Article;
import com.vallenix.android.business.moment.bean.Post;
import com.vallenix.android.common.data.BaseData;
import com.vallenix.android.moment.invisible.Invisible;
import com.google.gson.JsonElement;

import unnamed.JsonUtils2;

/**
 * 分页数据
 */
public class BrowseHistory extends BaseData {
    public int type;
    public JsonElement objectInfo;
    public Post post;
    public Article article;
    public Invisible invisible;

    public Article getArticle() {
        if (null == article) {
            article = JsonUtils2.fromJson(objectInfo.toString(), Article.class);
        }

        return article;
    }

    public Invisible getInvisible() {
        if (null == invisible) {
            invisible = JsonUtils2.fromJson(objectInfo.toString(), Invisible.class);
        }
        return invisible;
    }

    public Post getPost() {
        if (null == post) {
            post = JsonUtils2.fromJson(objectInfo.toString(), Post.class);
        }

        return post;
    }

    /**
     * {@link BasePageViewModel}需要的分页标记
     */
    public long getScore() {
        // Type 1 reads an article, 3 a post and 100 an invisible item; any other type scores 0.
        switch (type) {
            case 1: {
                return getArticle().getScore();
            }
            case 3: {
                return getPost().getScore();
            }
            case 100: {
                return getInvisible().score;
            }
            default: {
                return 0;
            }
        }

    }

    public int getType() {
        return type;
    }
}
