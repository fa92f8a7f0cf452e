/*
 * Wraps a Retrofit service for the market host's assistant endpoints behind a lazily created
 * singleton. Callers go through getInstance() and then one of the two pass-through methods. Each
 * method hands back the call or observable without running it, so the caller decides when the
 * request goes out.
 */
package unnamed;

import com.vallenix.android.business.advert.assistant.AssistantEntranceInfo;
import com.vallenix.android.business.advert.assistant.ShowCoursePopup;
import com.vallenix.android.retrofit.data.BaseRsp;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * The market host's assistant entrance: whether an entrance shows, and where it links.
 */
public class AssistantApi {
    /**
     * Created on the first getInstance() call and kept from then on.
     */
    private static AssistantApi instance;

    public interface Service {
        @GET("/android/v1/assistant/entrance/show")
        ApiCall<BaseRsp<AssistantEntranceInfo>> getEntranceInfo(@Query("entranceId") String entranceId,
                @QueryMap Map<String, String> params);

        @GET("/android/v1/assistant/course_popup/show")
        ApiObservable<BaseRsp<ShowCoursePopup>> getShowCoursePopup(@Query("classId") long classId,
                @Query("lectureId") long lectureId, @Query("sourceType") int sourceType, @Query("bizType") int bizType);
    }

    /**
     * Built once per AssistantApi, so the single instance means a single service proxy; the base
     * address starts from ApiConfig's url prefix.
     */
    public final Service service = ApiFactory.getInstance().create(ApiConfig.getUrlPrefix() + "market-api.example", Service.class);

    /**
     * Synchronized so two threads calling at once can't both see null and each create an instance.
     */
    public static synchronized AssistantApi getInstance() {
        if (instance == null) {
            instance = new AssistantApi();
        }
        return instance;
    }

    /**
     * Any pairs in params are sent as extra query parameters next to entranceId.
     */
    public ApiCall<BaseRsp<AssistantEntranceInfo>> getEntranceInfo(String entranceId, Map<String, String> params) {
        return service.getEntranceInfo(entranceId, params);
    }

    /** Whether the course registration popup shows before a lecture's pay page, and its link. */
    public ApiObservable<BaseRsp<ShowCoursePopup>> getShowCoursePopup(long classId, long lectureId, int sourceType, int bizType) {
        return service.getShowCoursePopup(classId, lectureId, sourceType, bizType);
    }
}
