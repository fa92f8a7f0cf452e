package unnamed;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.vallenix.android.network.form.BaseForm;
import com.vallenix.android.network.form.BasicNameValuePair;

import java.io.IOException;
import java.util.concurrent.Callable;

import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Blocking requests to the app's API, run inside an observable on a background scheduler.
 */
public final class HttpHelper {

    public static <T> ApiObservable<T> fromCallable(Callable<T> callable) {
        return ApiObservable.fromCallable(callable);
    }

    /**
     * GETs url with the form's parameters and returns the answer's "data" as type. A failed call,
     * or an answer whose code is not success, throws.
     */
    public static <T> T request(String url, BaseForm form, Class<T> type) throws IOException {
        HttpUrl.Builder urlBuilder = HttpUrl.get(url).newBuilder();
        if (form != null) {
            for (BasicNameValuePair pair : form.listParams()) {
                urlBuilder.addQueryParameter(pair.getName(), pair.getValue());
            }
        }
        Request request = new Request.Builder().url(urlBuilder.build()).get().build();
        try (Response response = ApiFactory.getInstance().getClient().newCall(request).execute()) {
            if (!response.isSuccessful() || response.body() == null) {
                throw new IOException("HTTP " + response.code() + " " + url);
            }
            JsonObject json = JsonParser.parseString(response.body().string()).getAsJsonObject();
            if (json.has("code") && json.get("code").getAsInt() != 1) {
                throw new IOException("code " + json.get("code").getAsInt() + " " + url);
            }
            JsonElement data = json.get("data");
            return data == null || data.isJsonNull() ? null : JsonUtils.getGson().fromJson(data, type);
        }
    }
}
