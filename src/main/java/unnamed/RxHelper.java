package unnamed;

import com.vallenix.android.network.form.BaseForm;
import com.vallenix.android.network.form.BasicNameValuePair;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.concurrent.Callable;

import io.reactivex.Observable;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Blocking requests to the app's API, and the observables that run such a call when subscribed.
 */
public final class RxHelper {

    private RxHelper() {
    }

    public static <T> Observable<T> create(Callable<T> callable) {
        return Observable.fromCallable(callable);
    }

    /**
     * GETs url with the form as its query when get is true, else POSTs the form; the whole answer
     * (a list response) is read as type. A failed call throws.
     */
    public static <T> T syncRequestList(String url, BaseForm form, Type type, boolean get) throws IOException {
        Request.Builder builder = new Request.Builder();
        if (get) {
            HttpUrl.Builder urlBuilder = HttpUrl.get(url).newBuilder();
            for (BasicNameValuePair pair : form.listParams()) {
                urlBuilder.addQueryParameter(pair.getName(), pair.getValue());
            }
            builder.url(urlBuilder.build()).get();
        } else {
            FormBody.Builder body = new FormBody.Builder();
            for (BasicNameValuePair pair : form.listParams()) {
                body.add(pair.getName(), pair.getValue());
            }
            builder.url(url).post(body.build());
        }
        try (Response response = ApiFactory.getInstance().getClient().newCall(builder.build()).execute()) {
            if (!response.isSuccessful() || response.body() == null) {
                throw new IOException("HTTP " + response.code() + " " + url);
            }
            return JsonUtils.fromJson(response.body().string(), type);
        }
    }
}
