package unnamed;

import com.vallenix.android.network.api2.exception.ApiFailException;

import java.io.IOException;
import java.util.concurrent.Callable;

import io.reactivex.Single;
import io.reactivex.SingleOnSubscribe;

/**
 * Ways to make an {@link ApiObservable} from a blocking call, a single-value emitter or a value.
 */
public final class ApiObservables {

    private ApiObservables() {
    }

    /** The callable runs when subscribed, and its result is the one item. */
    public static <T> ApiObservable<T> create(Callable<? extends T> callable) {
        return ApiObservable.fromCallable(callable);
    }

    /** The emitter gives one value (onSuccess) or an error. */
    public static <T> ApiObservable<T> create(SingleOnSubscribe<T> onSubscribe) {
        return new ApiObservable<>(Single.create(onSubscribe).toObservable());
    }

    public static <T> ApiObservable<T> fromCallable(Callable<? extends T> callable) {
        return ApiObservable.fromCallable(callable);
    }

    public static <T> ApiObservable<T> just(T item) {
        return ApiObservable.just(item);
    }

    /**
     * Posts the JSON to the URL and reads the answer's data as the given type (as
     * {@link HttpCalls#postJson} does). Blocking: call it off the main thread, e.g. inside
     * {@link #fromCallable}.
     */
    public static <T> T postJson(String url, String json, Class<T> type) throws IOException, ApiFailException {
        return HttpCalls.postJson(url, json, type);
    }
}
