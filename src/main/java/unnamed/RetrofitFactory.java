/*
 * Builds a Retrofit client for the image upload API and uses it to upload a single file as a
 * multipart request.
 */
package unnamed;

import com.vallenix.android.common.FbAppConfig;
import com.vallenix.android.gwy.question.exercise.solution.note.UploadImageApi;

import java.io.File;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class RetrofitFactory {
    /**
     * Creates a new Retrofit instance and HTTP client on every call. The host is chosen by the
     * dev-server flag, and connect, read and write timeouts are each 100 seconds to allow slow
     * uploads. Calls are adapted with the IO scheduler and the main-thread scheduler.
     */
    public static UploadImageApi createService() {
        String apiBase = ApiConfig.getUrlPrefix() + (FbAppConfig.getInstance().isDevServer() ?
                "dev-api.example" : "api.example");

        return new Retrofit.Builder()
                .baseUrl(apiBase)
                .addConverterFactory(GsonConverterFactory.create(JsonUtils.getGson()))
                .client(ApiFactory.newClientBuilder()
                        .connectTimeout(100, TimeUnit.SECONDS)
                        .readTimeout(100, TimeUnit.SECONDS)
                        .writeTimeout(100, TimeUnit.SECONDS)
                        .build())
                .addCallAdapterFactory(new SchedulerCallAdapterFactory(
                        Schedulers.io(),
                        MainScheduler.get()
                ))
                .build().create(UploadImageApi.class);
    }

    public static ApiObservable<List<String>> uploadImages(String image, File file, String keypath) {
        // The file is sent as one octet-stream part under the form field "images[]", with keypath
        // as its file name. The image string is passed unchanged as the first argument of upload.
        MultipartBody.Part part = MultipartBody.Part.createFormData("images[]", keypath,
                RequestBody.create(MediaType.parse("application/octet-stream"), file));
        return createService().upload(image, part);
    }
}
