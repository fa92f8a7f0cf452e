/*
 * Adapts PagedListViewModel's abstract steps to a second set of names: each override passes its
 * arguments straight to initialKey, nextKey or the Callback form of loadPage, so subclasses
 * implement only those three.
 */
package unnamed;

import com.vallenix.android.paging2.LoadType;

import java.util.List;

/**
 * PagedListViewModel under the names its other view models give the steps: initialKey, nextKey
 * and loadPage with a Callback.
 */
public abstract class PagingViewModel<T, Key> extends PagedListViewModel<T, Key> {

    public interface Callback<T> extends PagedCallback<T> {
    }

    public abstract Key initialKey();

    public abstract Key nextKey(Key key, List<T> data);

    public abstract void loadPage(LoadType loadType, Key key, int pageSize, Callback<T> callback);

    @Override
    public Key createInitialKey() {
        return initialKey();
    }

    @Override
    public Key computeNextKey(Key currentKey, List<T> pageItems) {
        return nextKey(currentKey, pageItems);
    }

    @Override
    public void loadPage(LoadType loadType, Key key, int pageSize, PagedCallback<T> callback) {
        // Both overloads accept this anonymous Callback, and Java picks the more specific one, so
        // this calls the subclass's loadPage rather than itself; both outcomes are passed on
        // unchanged.
        loadPage(loadType, key, pageSize, new Callback<T>() {
            @Override
            public void onSuccess(List<T> items) {
                callback.onSuccess(items);
            }

            @Override
            public void onError(Throwable throwable) {
                callback.onError(throwable);
            }
        });
    }
}
