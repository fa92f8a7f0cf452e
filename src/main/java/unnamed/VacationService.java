package unnamed;

import com.vallenix.android.im.vacation.TeacherVacation;
import com.vallenix.android.im.vacation.VacationType;
import com.vallenix.android.retrofit.data.BaseRsp;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * The teacher's vacations on the im host: types, creating (single range or weekly repeat),
 * history and cancelling.
 */
public class VacationService {

    public interface Api {
        @GET("oa/user_vacation/vacation_types")
        ApiObservable<BaseRsp<List<VacationType>>> getVacationTypes();

        @POST("oa/user_vacation")
        ApiObservable<BaseRsp<Boolean>> submitVacation(@Query("event_type") int eventType,
                @Query("start_time") long startTime, @Query("end_time") long endTime, @Query("reason") String reason);

        @POST("oa/user_vacation")
        ApiObservable<BaseRsp<Boolean>> addVacation(@Query("event_type") int eventType,
                @Query("start_time") long startTime, @Query("end_time") long endTime, @Query("reason") String reason,
                @Query("repeat_week_day") int repeatWeekDay);

        @GET("oa/user_vacation/history")
        ApiObservable<BaseRsp<List<TeacherVacation>>> getTeacherVacationHistory(@Query("start") int start,
                @Query("len") int len);

        @POST("oa/user_vacation/{id}/cancel")
        ApiObservable<BaseRsp<Boolean>> cancelVacation(@Path("id") long id);
    }

    private static final VacationService INSTANCE = new VacationService();

    public static VacationService getInstance() {
        return INSTANCE;
    }

    public static String getBaseUrl() {
        return ApiConfig.getUrlPrefix() + "api.app.example/im/android/";
    }

    public Api getApi() {
        return ApiFactory.getInstance().create(getBaseUrl(), Api.class);
    }

    public ApiObservable<BaseRsp<List<VacationType>>> listVacationTypes() {
        return getApi().getVacationTypes();
    }

    public ApiObservable<BaseRsp<Boolean>> createVacation(int type, long startTime, long endTime, String reason) {
        return getApi().submitVacation(type, startTime, endTime, reason);
    }

    /**
     * repeatWeekDay: 1 for Monday through 7 for Sunday.
     */
    public ApiObservable<BaseRsp<Boolean>> createRepeatVacation(int type, long startTime, long endTime, String reason,
            int repeatWeekDay) {
        return getApi().addVacation(type, startTime, endTime, reason, repeatWeekDay);
    }

    public ApiObservable<BaseRsp<List<TeacherVacation>>> listVacations(int start, int len) {
        return getApi().getTeacherVacationHistory(start, len);
    }

    public ApiObservable<BaseRsp<Boolean>> cancelVacation(long id) {
        return getApi().cancelVacation(id);
    }
}
