/*
 * Each method builds an Api through ApiFactory and returns that endpoint's ApiCall as it is. The
 * service keeps no fields, so its methods can be called in any order.
 */
package unnamed;

import com.vallenix.android.im.vacation.TeacherVacation;
import com.vallenix.android.im.vacation.VacationType;
import com.vallenix.android.retrofit.data.BaseRsp;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * A teacher's vacations (time off from answering chats): the kinds there are, setting one (once,
 * or repeated on a weekday), the history, and cancelling one.
 */
public class VacationService {

    public interface Api {
        @GET("oa/user_vacation/vacation_types")
        ApiCall<BaseRsp<List<VacationType>>> listVacationTypes();

        /**
         * This shares its path with createRepeatVacation; the two requests differ only by the
         * repeatWeekday field, which this one leaves out.
         */
        @FormUrlEncoded
        @POST("oa/user_vacation")
        ApiCall<BaseRsp<Boolean>> createVacation(@Field("teacherTimetableEventType") int type, @Field("startTime") long startTime,
                                                 @Field("endTime") long endTime, @Field("reason") String reason);

        /** weekday: 1 (Monday) to 7 (Sunday). */
        @FormUrlEncoded
        @POST("oa/user_vacation")
        ApiCall<BaseRsp<Boolean>> createRepeatVacation(@Field("teacherTimetableEventType") int type, @Field("startTime") long startTime,
                                                       @Field("endTime") long endTime, @Field("reason") String reason,
                                                       @Field("repeatWeekday") int weekday);

        @GET("oa/user_vacation/history")
        ApiCall<BaseRsp<List<TeacherVacation>>> listVacations(@Query("start") int start, @Query("len") int len);

        /**
         * The vacation's id goes into the path, and the request has no form fields.
         */
        @POST("oa/user_vacation/{id}/cancel")
        ApiCall<BaseRsp<Boolean>> cancelVacation(@Path("id") long id);
    }

    /**
     * The one shared instance, which getInstance returns.
     */
    public static final VacationService instance = new VacationService();

    public static VacationService getInstance() {
        return instance;
    }

    /**
     * This asks ApiFactory for the Api on every call and reads the base URL from ApiConfig each
     * time. The trailing slash matters: the paths above have no leading slash, so Retrofit
     * resolves them under /im/android/.
     */
    public Api api() {
        return ApiFactory.getInstance().create(ApiConfig.getBaseUrl() + "/im/android/", Api.class);
    }

    public ApiCall<BaseRsp<List<VacationType>>> listVacationTypes() {
        return api().listVacationTypes();
    }

    public ApiCall<BaseRsp<Boolean>> createVacation(int type, long startTime, long endTime, String reason) {
        return api().createVacation(type, startTime, endTime, reason);
    }

    /**
     * The weekday is passed on unchecked; the range 1 to 7 is stated only on the Api method.
     */
    public ApiCall<BaseRsp<Boolean>> createRepeatVacation(int type, long startTime, long endTime, String reason, int weekday) {
        return api().createRepeatVacation(type, startTime, endTime, reason, weekday);
    }

    public ApiCall<BaseRsp<List<TeacherVacation>>> listVacations(int start, int len) {
        return api().listVacations(start, len);
    }

    public ApiCall<BaseRsp<Boolean>> cancelVacation(long id) {
        return api().cancelVacation(id);
    }
}
