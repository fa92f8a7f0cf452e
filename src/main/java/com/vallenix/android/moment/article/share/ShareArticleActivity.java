package com.vallenix.android.moment.article.share;

import com.vallenix.android.business.moment.bean.Article;
import com.vallenix.android.moment.post.create.PostRequest;
import com.vallenix.android.moment.question.share.ShareQuestionActivity;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;

/**
 * Compose screen for sharing an article as a post: the question share's screen, with the post
 * linked to the article.
 */
@Route("/moment/share/article")
public class ShareArticleActivity extends ShareQuestionActivity {

    @RequestParam
    public Article article;

    @Override
    public void attachSubject(PostRequest request) {
        if (article != null) {
            request.setArticleId(article.getId());
        }
    }
}
