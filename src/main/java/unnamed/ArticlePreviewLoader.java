/*
 * Loads pages of article previews, subscribing on RxSchedulers.background and delivering on
 * MainScheduler.mainThread. The page key is a running count of articles loaded so far. fitTime
 * holds the update time of the last article received and is sent as updateTime on later requests.
 * Loading the initial key 0 clears it, so the first page is fetched without it.
 */
package unnamed;

import com.vallenix.android.business.moment.bean.Article;
import com.vallenix.android.network.form.BaseForm;

import java.util.Arrays;
import java.util.List;

public class ArticlePreviewLoader extends BasePageViewModel<Article, Integer> {

    /**
     * Shared across loadPage calls and written in onNext; zero means no updateTime parameter is
     * sent.
     */
    public long fitTime;

    @Override
    public Integer getInitialKey() {
        return 0;
    }

    @Override
    public void loadPage(Integer prePageMark, int num, PageCallback<Article> callback) {
        if (getInitialKey().equals(prePageMark)) {
            fitTime = 0;
        }
        BaseForm form = new BaseForm();
        form.addParam("num", num);
        if (fitTime > 0) {
            form.addParam("updateTime", fitTime);
        }
        HttpHelper.fromCallable(() -> Arrays.asList(HttpHelper.request(
                MomentApi.url("/article/preview/list"),
                form,
                Article[].class)))
                .subscribeOn(RxSchedulers.background())
                .observeOn(MainScheduler.mainThread())
                .subscribe(new ApiObserver<List<Article>>() {

                    @Override
                    public void onNext(List<Article> articles) {
                        super.onNext(articles);
                        if (!CollectionUtils.isEmpty(articles)) {
                            // An empty or null page leaves the previous cursor in place.
                            fitTime =
                                    articles.get(articles.size() - 1).getUpdateTime();
                        }
                        callback.onLoaded(articles);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        callback.onFailed(e);
                    }
                });
    }

    @Override
    public Integer getNextKey(Integer prePageMark, List<Article> articles) {
        // Offset arithmetic: key 0 with 20 articles gives 20, then 35 after a page of 15; an empty
        // page returns the same key.
        return prePageMark +  articles.size();
    }
}
