package unnamed;

import java.util.List;

/**
 * Hands a loaded page, or the error that ended its load, to a PagedListViewModel's callback.
 */
public class PagedResultObserver<T> extends SimpleObserver<List<T>> {
    public final PagedListViewModel.PagedCallback<T> callback;

    public PagedResultObserver(PagedListViewModel.PagedCallback<T> callback) {
        this.callback = callback;
    }

    @Override
    public void onNext(List<T> items) {
        super.onNext(items);
        callback.onSuccess(items);
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        callback.onError(e);
    }
}
