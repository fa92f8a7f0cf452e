/*
 * Requests one page of a group notice's readers who haven't read it yet. The group, the notice and
 * the window (start offset and len count) are fixed at construction, and call() turns them into a
 * request through the Api interface.
 */
package unnamed;

import com.vallenix.android.im.data.group.ImUserBrief;
import com.vallenix.android.retrofit.data.BaseRsp;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * A page of the group members who have not read a notice yet.
 */
public class MemberListRequest extends NoticeRequest<List<ImUserBrief>> {

    public interface Api {
        @GET("group/{groupId}/notices/{noticeId}/unread_users")
        ApiCall<BaseRsp<List<ImUserBrief>>> getUnreadUsers(@Path("groupId") String groupId, @Path("noticeId") long noticeId,
                @Query("start") int start, @Query("len") int len);
    }

    public final String groupId;
    public final long noticeId;
    public final int start;
    public final int len;

    public MemberListRequest(String groupId, long noticeId, int start, int len) {
        this.groupId = groupId;
        this.noticeId = noticeId;
        this.start = start;
        this.len = len;
    }

    @Override
    public ApiCall<BaseRsp<List<ImUserBrief>>> call() {
        // Each call() asks with the same four fields, so repeating it fetches the same page; the
        // next page needs a new request with start moved on by len.
        return api(Api.class).getUnreadUsers(groupId, noticeId, start, len);
    }
}
