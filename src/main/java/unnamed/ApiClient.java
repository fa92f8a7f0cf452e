package unnamed;

import com.vallenix.android.business.salecenter.SaleCenterApi;
import com.vallenix.android.business.salecenter.data.Customer;
import com.vallenix.android.business.salecenter.data.CustomerRequest;
import com.vallenix.android.ke.data.UserAgreementInfo;
import com.vallenix.android.ke.lecture.exercise.LectureExercise;
import com.vallenix.android.network.form.BaseForm;
import com.vallenix.android.retrofit.data.BaseRsp;

import java.io.IOException;
import java.util.concurrent.Callable;

/**
 * Blocking GETs of the app's API whose answer's data is read as a type (HttpHelper.request), the
 * observable that runs such a call when subscribed, and the lecture and customer-service calls
 * that the course screens make through one instance.
 */
public class ApiClient {

    private static final ApiClient INSTANCE = new ApiClient();

    public static ApiClient getInstance() {
        return INSTANCE;
    }

    public static <T> ApiObservable<T> defer(Callable<T> call) {
        return ApiObservable.fromCallable(call);
    }

    public static <T> ApiObservable<T> observe(Callable<T> call) {
        return ApiObservable.fromCallable(call);
    }

    public static <T> T execute(String url, BaseForm form, Class<T> type) throws IOException {
        return HttpHelper.request(url, form, type);
    }

    public static <T> T request(String url, BaseForm form, Class<T> type) throws IOException {
        return HttpHelper.request(url, form, type);
    }

    /** The customer-service contacts for a product (SaleCenterApi.chooseService). */
    public ApiObservable<BaseRsp<Customer>> request(CustomerRequest request) {
        return ApiFactory.getInstance().create(ApiConfig.getHost(), SaleCenterApi.class).chooseService(request);
    }

    public ApiObservable<BaseRsp<LectureExercise.TikuExercise>> createLectureExercise(String kePrefix, long lectureExerciseTaskId) {
        return LectureApi.getInstance().createExercise(kePrefix, lectureExerciseTaskId);
    }

    public ApiObservable<BaseRsp<UserAgreementInfo>> getUserAgreement(String kePrefix, long agreementId, long userAgreementId) {
        return LectureApi.getInstance().getUserAgreementSignInfo(kePrefix, agreementId, userAgreementId);
    }
}
