/*
 * Opens an article's detail screen by building a route from the article's id and prime lecture id
 * and handing it to the Router singleton.
 */
package unnamed;

import android.content.Context;

import com.vallenix.android.business.moment.bean.Article;

import java.util.Locale;

public class ArticleNavigator {

    public static void openArticleDetail(Context context, Article article) {
        RouteRequest.RouteBuilder builder = new RouteRequest.RouteBuilder();
        builder.setPath(String.format(Locale.getDefault(), "/moment/article/detail/%s",
                article.getId()));
        builder.addParam("source", "member_article_native_list");
        builder.addParam("primeLectureId", article.getPrimeLectureId());
        // The flag is true only when the article has no prime lecture: for example, id 0 gives
        // true and id 7 gives false.
        builder.addParam("actionEnable", article.getPrimeLectureId() == 0);
        final RouteRequest request = builder.build();
        Router.getInstance().open(context, request);
    }
}
