/*
 * Fits offset paging to the base view model's key scheme. The first key is 0, each page is fetched
 * through the subclass's listPage, and the size of each loaded page is added to form the next key.
 */
package unnamed;

import com.vallenix.android.retrofit.data.BaseRsp;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages a list from its first item on, the key being how many have been loaded; subclasses name
 * the request for a page.
 */
public abstract class OffsetPageViewModel<T> extends BasePageViewModel<T, Long> {

    protected abstract ApiObservable<BaseRsp<List<T>>> listPage(long offset, int rows);

    @Override
    public Long getInitialKey() {
        return 0L;
    }

    @Override
    public void loadPage(Long offset, int rows, PageCallback<T> callback) {
        // A null offset is read as 0, so the request starts at the head of the list.
        listPage(offset == null ? 0 : offset, rows)
                .subscribe(new SimpleObserver<BaseRsp<List<T>>>() {
                    @Override
                    public void onNext(BaseRsp<List<T>> rsp) {
                        super.onNext(rsp);
                        // A response without data reaches the callback as an empty list rather
                        // than null.
                        callback.onSuccess(rsp.getData() != null ? rsp.getData() : new ArrayList<>());
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        callback.onError(e);
                    }
                });
    }

    @Override
    public Long getNextKey(Long offset, List<T> items) {
        // Example: offset 20 with 10 items gives 30. A null or empty page leaves the key where it
        // was.
        return (offset == null ? 0 : offset) + (items == null ? 0 : items.size());
    }
}
