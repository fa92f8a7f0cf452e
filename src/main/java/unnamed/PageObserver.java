package unnamed;

import java.util.List;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Hands one page of items, or its failure, to the list's page callback.
 */
public class PageObserver<T> implements Observer<List<T>> {

    public final PageCallback<T> callback;

    public PageObserver(PageCallback<T> callback) {
        this.callback = callback;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(List<T> items) {
        callback.onSuccess(items);
    }

    @Override
    public void onError(Throwable e) {
        callback.onError(e);
    }

    @Override
    public void onComplete() {
    }
}
