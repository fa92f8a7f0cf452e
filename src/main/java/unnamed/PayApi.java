package unnamed;

import com.vallenix.android.retrofit.data.BaseRsp;

import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Red packets shared after a purchase: opening one answers the link to share it by.
 */
public class PayApi {

    public interface Service {
        @POST("/android/v3/red_packet_share/activities/{activityId}/open")
        ApiObservable<BaseRsp<String>> openRedPacket(@Path("activityId") long activityId,
                                                     @Query("sharer_user_id") String sharerUserId);
    }

    private static final PayApi INSTANCE = new PayApi();

    public static PayApi getInstance() {
        return INSTANCE;
    }

    public ApiObservable<BaseRsp<String>> openRedPacket(long activityId, String sharerUserId) {
        return ApiFactory.getInstance().create(LoginApi.getApiPrefix(), Service.class).openRedPacket(activityId, sharerUserId);
    }
}
