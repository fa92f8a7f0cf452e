/*
 * Fetches a JSON list synchronously through the shared OkHttp client, unwrapping the BaseRsp
 * envelope into items of a given class; createObservable wraps such a blocking call as a stream.
 */
package unnamed;

import com.vallenix.android.retrofit.data.BaseRsp;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import okhttp3.HttpUrl;
import okhttp3.Request;

/**
 * Blocking reads of a logistics list from the url an order gives, and a stream around such a read.
 */
public final class LogisticsApis {

    private LogisticsApis() {
    }

    public static <T> ApiObservable<T> createObservable(Callable<T> call) {
        return ApiObservable.fromCallable(call);
    }

    /** The answer's data as a list of type; query parameters (may be null) are added to the url. */
    public static <T> List<T> fetchList(String url, Map<String, String> params, Class<T> type) throws IOException {
        // A url starting with "/" is resolved against the account service prefix, so "/android/x"
        // becomes prefix + "/android/x".
        HttpUrl httpUrl = HttpUrl.parse(url.startsWith("/") ? LoginApi.getApiPrefix() + url : url);
        // HttpUrl.parse gives null for a malformed url, which is reported as an IOException.
        if (httpUrl == null) {
            throw new IOException("bad url " + url);
        }
        HttpUrl.Builder builder = httpUrl.newBuilder();
        if (params != null) {
            for (Map.Entry<String, String> param : params.entrySet()) {
                builder.addQueryParameter(param.getKey(), param.getValue());
            }
        }
        Request request = new Request.Builder().url(builder.build()).get().build();
        // Try-with-resources closes the response, also when an exception is thrown inside.
        try (okhttp3.Response response = ApiFactory.getInstance().getClient().newCall(request).execute()) {
            // A non-2xx status or a missing body fails with the status code in the message.
            if (!response.isSuccessful() || response.body() == null) {
                throw new IOException("HTTP " + response.code() + " " + url);
            }
            // The data is read as a raw JsonElement first, so that each element can then be
            // converted to the runtime class type.
            BaseRsp<JsonElement> rsp = JsonUtils2.fromJson(response.body().string(),
                    new TypeToken<BaseRsp<JsonElement>>() { }.getType());
            List<T> list = new ArrayList<>();
            // A null response, null data or non-array data yields an empty list, not an error.
            if (rsp != null && rsp.getData() != null && rsp.getData().isJsonArray()) {
                for (JsonElement element : rsp.getData().getAsJsonArray()) {
                    list.add(JsonUtils2.getGson().fromJson(element, type));
                }
            }
            return list;
        }
    }
}
