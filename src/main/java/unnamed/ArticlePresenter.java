package unnamed;

import androidx.annotation.NonNull;

import com.vallenix.android.business.moment.bean.Article;
import com.vallenix.android.business.moment.bean.RecommendInfo;
import com.vallenix.android.retrofit.observer.BaseRspObserver;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages through the articles that match the search keyword; the page key is an item offset.
 */
public class ArticlePresenter extends BasePageViewModel<Article, Integer> {

    public final int sourceType;
    public final String pageId;
    public String keyword;
    // Number of search results the server returned for the last loaded page, before filtering.
    private int lastConsumed;

    public ArticlePresenter(int sourceType, String pageId) {
        this.sourceType = sourceType;
        this.pageId = pageId;
    }

    @Override
    public Integer getInitialKey() {
        return 0;
    }

    @Override
    public Integer getNextKey(Integer offset, List<Article> articles) {
        return offset + lastConsumed;
    }

    /** Drops the results of the last keyword and loads the first page of the new one. */
    public void search(String keyword) {
        this.keyword = keyword;
        reset();
        refresh();
    }

    @Override
    public void loadPage(Integer offset, int rows, PageCallback<Article> callback) {
        if (StringUtils.isEmpty(keyword)) {
            lastConsumed = 0;
            callback.onSuccess(new ArrayList<>());
            return;
        }
        MomentApi.getInstance().search(keyword, 1, offset, rows, pageId)
                .subscribe(new BaseRspObserver<List<RecommendInfo>>() {
                    @Override
                    public void onValue(@NonNull List<RecommendInfo> results) {
                        // Only article results (type 1) of this list's source are listed here:
                        // source 1 holds the 招考 (zhaokao category) articles, source 0 the rest.
                        List<Article> articles = new ArrayList<>();
                        for (RecommendInfo result : results) {
                            if (result.getType() == 1 && Article.isZhaoKao(result.getArticle().getCategory()) == (sourceType == 1)) {
                                articles.add(result.getArticle());
                            }
                        }
                        lastConsumed = results.size();
                        callback.onSuccess(articles);
                    }

                    @Override
                    public void onHttpError(int code, Throwable throwable) {
                        callback.onError(throwable);
                    }
                });
    }
}
