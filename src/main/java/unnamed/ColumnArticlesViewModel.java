/*
 * Each page request builds a form with the page size, the column's id and, after the first page,
 * the last loaded article's score. The request runs on a background scheduler, and the list is
 * handed to the paging callback on the main thread. getNextKey turns each page's last score into
 * the next key, and retryIfEmpty starts over when nothing is held.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.vallenix.android.business.moment.bean.Article;
import com.vallenix.android.network.form.BaseForm;

import java.util.Arrays;
import java.util.List;

/**
 * Pages the articles of one column, keyed by the score of the last article loaded, as its fans
 * list (FanFollowListViewModel) is.
 */
public class ColumnArticlesViewModel extends BasePageViewModel<Article, Long> {
    public final int columnId;

    /**
     * Lets a ViewModel provider build the model with its column id, which the provider cannot pass
     * to the constructor itself.
     */
    public static class Factory implements ViewModelProviderFactory.ViewModelFactory {
        public final int columnId;

        public Factory(int columnId) {
            this.columnId = columnId;
        }

        @NonNull
        @Override
        @SuppressWarnings("unchecked")
        public <T extends BaseViewModel> T create(@NonNull Class<T> modelClass) {
            return (T) new ColumnArticlesViewModel(columnId);
        }
    }

    public ColumnArticlesViewModel(int columnId) {
        this.columnId = columnId;
    }

    @Override
    public void loadPage(Long score, int num, PageCallback<Article> callback) {
        HttpHelper.fromCallable(() -> {
            BaseForm form = new BaseForm();
            form.addParam("num", num);
            form.addParam("sourceId", columnId);
            // A null score is the initial key, so the first request carries no score parameter.
            if (score != null) {
                form.addParam("score", score.longValue());
            }
            return Arrays.asList(HttpHelper.request(MomentApi.url("/column/article/list"), form, Article[].class));
        }).subscribeOn(RxSchedulers.background())
                .observeOn(MainScheduler.mainThread())
                .subscribe(new ListResultObserver<>(callback));
    }

    @Override
    public Long getInitialKey() {
        return null;
    }

    @Override
    public Long getNextKey(Long score, List<Article> articles) {
        // An empty page gives null, the same as the initial key. A page ending in an article of
        // score 812 makes 812 the next key.
        return StringUtils.isNotEmpty(articles) ? articles.get(articles.size() - 1).getScore() : null;
    }

    /** Loads the first page when nothing has been loaded yet, or the last load came back empty. */
    public void retryIfEmpty() {
        if (getPagingData().getValue() == null || StringUtils.isEmpty(getPagingData().getValue().items)) {
            refresh();
        }
    }
}
