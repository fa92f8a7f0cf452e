package unnamed;

import com.vallenix.android.network.api.AbstractApi;
import com.vallenix.android.network.api2.data.Response;
import com.vallenix.android.network.api2.exception.ApiFailException;

import java.io.IOException;
import java.util.concurrent.Callable;

import io.reactivex.Observable;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * Plain blocking calls to the backend, for code that builds its own stream around them: create
 * wraps a call as a stream, postJson sends JSON and unwraps the answer's data.
 */
public final class HttpCalls {

    private HttpCalls() {
    }

    public static <T> ApiObservable<T> create(Callable<T> call) {
        return new ApiObservable<>(Observable.fromCallable(call));
    }

    /** A failure code in the answer comes out as ApiFailException carrying the answer. */
    public static <T> T postJson(String url, String json, Class<T> type) throws IOException, ApiFailException {
        Request request = new Request.Builder().url(url)
                .post(RequestBody.create(AbstractApi.JSON_MEDIA_TYPE, json)).build();
        try (okhttp3.Response response = ApiFactory.getInstance().getClient().newCall(request).execute()) {
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code() + " " + url);
            }
            String body = response.body() != null ? response.body().string() : "";
            Response rsp = JsonUtils2.fromJson(body, Response.class);
            if (rsp == null || !rsp.isSuccess()) {
                throw new ApiFailException(rsp);
            }
            return JsonUtils2.fromJson(JsonUtils2.toJson(rsp.getData()), type);
        }
    }
}
