package unnamed;

import com.vallenix.android.business.vip.data.UserMemberState;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Retrofit service for a user's membership, looked up by user id.
 */
public interface MemberService {

    static MemberService getInstance() {
        return ApiFactory.getInstance().create(ApiConfig.getHost(), MemberService.class);
    }

    @GET("/android/members/member_status")
    ApiObservable<UserMemberState> getMemberState(@Query("user_id") String userId);
}
