package unnamed;

import com.vallenix.android.business.vip.data.EssayMemberWithCount;
import com.vallenix.android.business.vip.data.TrailMember;
import com.vallenix.android.business.vip.data.UserMemberState;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Retrofit service for the user's membership of a question-bank course.
 */
public interface MemberApi {

    static MemberApi getInstance() {
        return ApiFactory.getInstance().create(ApiConfig.getHost(), MemberApi.class);
    }

    @GET("/android/{tiCourse}/members/member_status")
    ApiObservable<UserMemberState> getMemberState(@Path("tiCourse") String tiCourse);

    /** The user's membership states of every course. */
    @GET("/android/members/member_states")
    ApiObservable<List<UserMemberState>> getMemberStates();

    /** The trial membership that the user may claim for the course. */
    @GET("/android/{tiCourse}/members/trial_member")
    ApiObservable<TrailMember> getTrailMember(@Path("tiCourse") String tiCourse);

    /** The user's membership state of one member type (the article detail tracks it). */
    @GET("/android/members/member_state")
    ApiObservable<UserMemberState> getUserMemberState(@Query("member_type") int memberType);

    /** Whether the user is a member of any of the given member types (a member article's access). */
    @GET("/android/members/check_member_types")
    ApiObservable<Boolean> checkMemberTypes(@Query("member_types") List<Integer> memberTypes);

    /** Whether the user is an essay (shenlun) member, with the user's correction counts left. */
    @GET("/android/shenlun/members/essay_member_with_count")
    ApiObservable<EssayMemberWithCount> getEssayMemberWithCount();
}
