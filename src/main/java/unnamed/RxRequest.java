package unnamed;

import com.vallenix.android.network.form.BaseForm;
import com.vallenix.android.network.form.BasicNameValuePair;

import java.io.IOException;
import java.util.concurrent.Callable;

import io.reactivex.Observable;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;

/**
 * A blocking request to a full URL, run inside an observable: a call that answers nothing (null)
 * completes without an item.
 */
public final class RxRequest {

    public static <T> ApiObservable<T> fromCall(Callable<T> callable) {
        return ApiObservable.defer(() -> {
            T value = callable.call();
            return value == null ? Observable.<T>empty() : Observable.just(value);
        });
    }

    /**
     * GETs url with the form's parameters. With parse, the answer's "data" is returned as type (see
     * {@link HttpHelper#request}); without it, the request only has to succeed, and null is returned.
     */
    public static <T> T requestByUrl(String url, BaseForm form, Class<T> type, boolean parse) throws IOException {
        if (parse) {
            return HttpHelper.request(url, form, type);
        }
        HttpUrl.Builder urlBuilder = HttpUrl.get(url).newBuilder();
        if (form != null) {
            for (BasicNameValuePair pair : form.listParams()) {
                urlBuilder.addQueryParameter(pair.getName(), pair.getValue());
            }
        }
        Request request = new Request.Builder().url(urlBuilder.build()).get().build();
        try (Response response = ApiFactory.getInstance().getClient().newCall(request).execute()) {
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code() + " " + url);
            }
        }
        return null;
    }
}
