package unnamed;

import com.vallenix.android.network.form.BaseForm;
import com.vallenix.android.network.form.BasicNameValuePair;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Blocking calls to a full URL of the app's API, whose whole answer is read as the given type.
 */
public final class ApiCalls {

    private ApiCalls() {
    }

    public static <T> ApiObservable<T> create(Supplier<T> supplier) {
        return ApiObservable.fromCallable(supplier::supply);
    }

    /**
     * GETs url with the form as its query when get is true, else POSTs the form; a failed call
     * throws.
     */
    public static <T> T request(String url, BaseForm form, Class<T> type, boolean get) {
        Request.Builder builder = new Request.Builder();
        if (get) {
            HttpUrl.Builder urlBuilder = HttpUrl.get(url).newBuilder();
            if (form != null) {
                for (BasicNameValuePair pair : form.listParams()) {
                    urlBuilder.addQueryParameter(pair.getName(), pair.getValue());
                }
            }
            builder.url(urlBuilder.build()).get();
        } else {
            FormBody.Builder body = new FormBody.Builder();
            if (form != null) {
                for (BasicNameValuePair pair : form.listParams()) {
                    body.add(pair.getName(), pair.getValue());
                }
            }
            builder.url(url).post(body.build());
        }
        try (Response response = ApiFactory.getInstance().getClient().newCall(builder.build()).execute()) {
            if (!response.isSuccessful() || response.body() == null) {
                throw new IllegalStateException("HTTP " + response.code() + " " + url);
            }
            return JsonUtils.fromJson(response.body().string(), type);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
