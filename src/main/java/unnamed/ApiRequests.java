package unnamed;

import com.vallenix.android.network.api2.exception.ApiFailException;
import com.vallenix.android.network.form.BaseForm;
import com.vallenix.android.network.form.BasicNameValuePair;

import java.io.IOException;
import java.util.concurrent.Callable;

import okhttp3.HttpUrl;

/**
 * Blocking requests to the backend and the stream that runs one off the main thread.
 */
public final class ApiRequests {

    private ApiRequests() {
    }

    /** Runs the call on the io scheduler when subscribed; its result arrives on the main thread. */
    public static <T> ApiObservable<T> defer(Callable<T> call) {
        return ApiObservable.fromCallable(call).subscribeOn(RxSchedulers.io()).observeOn(MainScheduler.mainThread());
    }

    /**
     * Posts the JSON body to the URL with the form's parameters in its query, and reads the
     * answer's data as the given type; a failure code comes out as ApiFailException.
     */
    public static <T> T postForm(String url, BaseForm form, String json, Class<T> type) throws IOException, ApiFailException {
        HttpUrl.Builder builder = HttpUrl.get(url).newBuilder();
        if (form != null) {
            for (BasicNameValuePair param : form.listParams()) {
                builder.addQueryParameter(param.getName(), param.getValue());
            }
        }
        return HttpCalls.postJson(builder.build().toString(), json, type);
    }
}
