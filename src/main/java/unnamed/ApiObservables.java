package unnamed;

import java.io.IOException;
import java.util.concurrent.Callable;

import io.reactivex.Single;
import io.reactivex.SingleOnSubscribe;

import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import retrofit2.HttpException;

import com.vallenix.android.network.api.AbstractApi;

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
     * Posts the JSON to the URL and reads the answer as the given type. Blocking: call it off the
     * main thread, e.g. inside {@link #fromCallable}.
     */
    public static <T> T postJson(String url, String json, Class<T> type) throws IOException {
        Request request = new Request.Builder()
                .url(url)
                .post(RequestBody.create(AbstractApi.JSON_MEDIA_TYPE, json))
                .build();
        try (Response response = ApiFactory.getInstance().getClient().newCall(request).execute()) {
            if (!response.isSuccessful()) {
                throw new HttpException(retrofit2.Response.error(response.code(),
                        ResponseBody.create(null, "")));
            }
            ResponseBody body = response.body();
            return JsonUtils2.fromJson(body == null ? "" : body.string(), type);
        }
    }
}
