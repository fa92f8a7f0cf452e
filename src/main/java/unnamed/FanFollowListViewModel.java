/*
 * Loads a follow list from the server page by page. Each page request sends a page size, the
 * source id given at construction and, after the first page, the score of the last item already
 * loaded. The parsed items are delivered back on the main thread. Paging keys are scores, and a
 * null key means the first page. The nested Factory lets a provider build the view model with its
 * source id.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.vallenix.android.moment.post.homepage.fansfollow.follow.data.FollowItem;
import com.vallenix.android.network.form.BaseForm;

import java.util.Arrays;
import java.util.List;

public class FanFollowListViewModel extends BasePageViewModel<FollowItem, Long> {
    public final int sourceId;

    /**
     * Carries the source id into the view model, since the constructor needs an argument.
     */
    public static class Factory implements ViewModelProviderFactory.ViewModelFactory {
        public final int sourceId;

        public Factory(int i) {
            this.sourceId = i;
        }

        @Override
        @NonNull
        public <T extends BaseViewModel> T create(@NonNull Class<T> cls) {
            // Ignores the requested class and always builds this type, with an unchecked cast to
            // T.
            return (T) new FanFollowListViewModel(this.sourceId);
        }
    }

    public FanFollowListViewModel(int i) {
        this.sourceId = i;
    }

    @Override
    public void loadPage(final Long l, final int i, final PageCallback<FollowItem> pageCallback) {
        // The form is built and the request sent on a background scheduler; results and errors
        // reach pageCallback through ListResultObserver on the main thread.
        HttpHelper.fromCallable(() -> {
            BaseForm baseForm = new BaseForm();
            baseForm.addParam("num", i);
            baseForm.addParam("sourceId", this.sourceId);
            // The first page sends no score, since getInitialKey returns null.
            if (l != null) {
                baseForm.addParam("score", l.longValue());
            }
            return Arrays.asList(HttpHelper.request(MomentApi.url(getListUrl()), baseForm, FollowItem[].class));
        }).subscribeOn(RxSchedulers.background())
                .observeOn(MainScheduler.mainThread())
                .subscribe(new ListResultObserver<>(pageCallback));
    }

    public String getListUrl() {
        return "/column/fan/list";
    }

    @Override
    public Long getInitialKey() {
        return null;
    }

    // The next page starts after the score of the last loaded item.
    @Override
    public Long getNextKey(Long l, List<FollowItem> list) {
        // For example, loaded items with scores 90, 75 and 60 give next key 60.
        if (StringUtils.isNotEmpty(list)) {
            return Long.valueOf(list.get(list.size() - 1).getScore());
        }
        return null;
    }

    /**
     * Refreshes only when no paging data, no value or no items have loaded yet; a list that
     * already has items is left alone.
     */
    public void retryIfEmpty() {
        if (getPagingData() == null || getPagingData().getValue() == null || StringUtils.isEmpty(getPagingData().getValue().items)) {
            refresh();
        }
    }
}
