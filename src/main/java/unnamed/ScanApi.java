package unnamed;

import com.vallenix.android.module.kaoyan.english.scan.RecognizedResult;
import com.vallenix.android.retrofit.data.BaseRsp;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The camera input's text recognition: a photo goes up as a multipart form, its text comes back.
 */
public interface ScanApi {

    static ScanApi getInstance() {
        return ApiFactory.getInstance().create(ApiConfig.getHost(), ScanApi.class);
    }

    @POST("/android/ocr/images/recognize")
    ApiObservable<BaseRsp<RecognizedResult>> recognize(@Body MultipartBody body);
}
