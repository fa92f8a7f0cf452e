package com.dalrilor.bpen.network;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Posts a JSON body to the pen maker's firmware service and hands back the JSON answer.
 */
public class NetworkRequest {
    /**
     * Address of the firmware version service; the SDK ships without one, the host app sets it.
     */
    public static String url;

    public static OkHttpClient client = new OkHttpClient();

    /**
     * Answers on OkHttp's thread; a failure gives a JSON object with "code" and "message".
     */
    public static void request(JsonObject json, final JsonResponseCallback callback) throws Exception {
        if (url == null) {
            throw new IllegalStateException("firmware service url not set");
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json.toString());
        Request request = new Request.Builder().url(url).post(body).build();
        client.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callback.onFailure(failure(-1, String.valueOf(e.getMessage())));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String text = response.body() != null ? response.body().string() : "";
                if (!response.isSuccessful()) {
                    callback.onFailure(failure(response.code(), text));
                    return;
                }
                JsonObject data;
                try {
                    data = JsonParser.parseString(text).getAsJsonObject();
                } catch (RuntimeException e) {
                    callback.onFailure(failure(response.code(), "bad json: " + text));
                    return;
                }
                callback.onResponse(data);
            }
        });
    }

    public static JsonObject failure(int code, String message) {
        JsonObject json = new JsonObject();
        json.addProperty("code", code);
        json.addProperty("message", message);
        return json;
    }
}
