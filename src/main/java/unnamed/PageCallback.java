package unnamed;

import java.util.List;

/**
 * Receives one page that a paged view model or loader asked for.
 */
public interface PageCallback<T> {

    void onSuccess(List<T> items);

    void onError(Throwable throwable);

    // The same two answers under the other names the loaders give them.

    default void onLoaded(List<T> items) {
        onSuccess(items);
    }

    default void onPageLoaded(List<T> items) {
        onSuccess(items);
    }

    default void onFailed(Throwable throwable) {
        onError(throwable);
    }

    default void onFail(Throwable throwable) {
        onError(throwable);
    }

    default void onFailure(Throwable throwable) {
        onError(throwable);
    }
}
