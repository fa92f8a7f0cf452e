/*
 * Pages articles for repeat playback through AudioRepeatPlayManager, handing each loaded list to
 * the page callback. setArticle should run before the first load, since a null key falls back to
 * the stored article. Each position the manager reports is posted to the index LiveData that
 * getIndexLiveData exposes, after the page has been delivered.
 */
package unnamed;

import androidx.lifecycle.LiveData;

import com.vallenix.android.business.moment.auido.AudioRepeatPlayManager;
import com.vallenix.android.business.moment.bean.Article;

import java.util.Collections;
import java.util.List;

public class ArticleRepeatPlayLoader extends BasePageViewModel<Article, Article> {
    public Article article;
    public MutableLiveData<Integer> index = new MutableLiveData<>();

    @Override
    public Article getInitialKey() {
        return null;
    }

    @Override
    public void loadPage(Article key, int pageSize, PageCallback<Article> callback) {
        Article article;
        if (key == null) {
            article = this.article;
        } else {
            article = key;
        }
        // With neither a key nor a stored article there is nothing to page from, so an empty page
        // is delivered and no request is made.
        if (article == null) {
            callback.onSuccess(Collections.emptyList());
            return;
        }
        AudioRepeatPlayManager.getInstance().loadArticlePage(article.getId(), article.getPrimeLectureId(), article.getColumnId(), article.getScore(), 1,
                new AudioRepeatPlayManager.ArticleLoadCallback<Article>() {
                    @Override
                    public void onLoaded(List<Article> previous, List<Article> list, int index) {
                        // 首页时把当前文章放在列表最前
                        if (key == null && ArticleRepeatPlayLoader.this.article != null) {
                            // Prepending shifts every item down by one, so index is bumped to keep
                            // pointing at the same article; for example index 2 becomes 3.
                            list.add(0, ArticleRepeatPlayLoader.this.article);
                            index ++;
                        }
                        callback.onSuccess(list);
                        ArticleRepeatPlayLoader.this.index.postValue(index);
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onFailure(e);
                    }
                }, null);
    }

    @Override
    public Article getNextKey(Article key, List<Article> loadedData) {
        // The last loaded article becomes the key for the next page; an empty page yields null,
        // which stops further paging.
        return !EmptyChecks.isNotEmpty(loadedData) ? null : loadedData.get(loadedData.size() - 1);
    }

    /**
     * Loads items before key without inserting the stored article, and key must be non-null
     * because its fields are read directly; markRenderer is passed through to the manager
     * unchanged.
     */
    public void loadPrevious(Article key, final PageCallback<Article> callback, MarkRenderer markRenderer) {
        AudioRepeatPlayManager.getInstance().loadArticlePage(key.getId(), key.getPrimeLectureId(), key.getColumnId(), key.getScore(), 2,
            new AudioRepeatPlayManager.ArticleLoadCallback<Article>() {
                @Override
                public void onLoaded(List<Article> previous, List<Article> list, int index) {
                    callback.onSuccess(list);
                    ArticleRepeatPlayLoader.this.index.postValue(index);
                }

                @Override
                public void onError(Throwable e) {
                    callback.onFailure(e);
                }
            }, markRenderer);
    }


    /**
     * Exposed read-only so observers cannot post positions themselves.
     */
    public LiveData<Integer> getIndexLiveData() {
        return index;
    }

    public void setArticle(Article article) {
        this.article = article;
    }
}
