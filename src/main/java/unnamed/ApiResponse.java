/*
 * Reads a response body as JSON into an object holding only a message, taken from a "msg" or
 * "message" key; a null body, an SDK level below 19 or any failure gives null.
 */
package unnamed;

import android.os.Build;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.nio.charset.StandardCharsets;

import okhttp3.ResponseBody;

public class ApiResponse {
    @SerializedName(value = "msg", alternate = "message")
    public String message;

    @Nullable
    public static ApiResponse parseResponse(ResponseBody body) {
        if (body == null) {
            return null;
        }
        try {
            if (Build.VERSION.SDK_INT >= 19) {
                body.source().request(Long.MAX_VALUE);
                // Reading from a clone of the buffer leaves the body's own bytes in place for
                // whoever reads it next.
                String json = body.source().buffer().clone().readString(StandardCharsets.UTF_8);
                return JsonUtils.fromJson(json, ApiResponse.class);
            }
        } catch (Exception e) {
            // ignore
        }
        return null;
    }
}
