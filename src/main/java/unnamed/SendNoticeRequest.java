package unnamed;

import com.vallenix.android.retrofit.data.BaseRsp;

import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * Reminds the members who have not read a notice yet, by a chat message in the group.
 */
public class SendNoticeRequest extends NoticeRequest<Boolean> {

    public interface Api {
        @POST("group/{groupId}/notices/{noticeId}/inform")
        ApiCall<BaseRsp<Boolean>> inform(@Path("groupId") String groupId, @Path("noticeId") long noticeId);
    }

    public final String groupId;
    public final long noticeId;

    public SendNoticeRequest(String groupId, long noticeId) {
        this.groupId = groupId;
        this.noticeId = noticeId;
    }

    @Override
    public ApiCall<BaseRsp<Boolean>> call() {
        return api(Api.class).inform(groupId, noticeId);
    }
}
