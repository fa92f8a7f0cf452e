/*
 * Adapts an Rx list result to a PageCallback: SimpleObserver handles each event first, then the
 * list goes to onSuccess or the error goes to onFailure.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.List;

public class ListResultObserver<T> extends SimpleObserver<List<T>> {
    public final PageCallback<T> callback;

    public ListResultObserver(@NonNull PageCallback<T> callback) {
        this.callback = callback;
    }

    @Override
    public void onNext(List<T> ts) {
        super.onNext(ts);
        callback.onSuccess(ts);
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        callback.onFailure(e);
    }
}
