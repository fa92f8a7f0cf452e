/*
 * Fetches one group notice by its id through the shared notice request flow.
 */
package unnamed;

import android.app.Activity;

import com.vallenix.android.im.timchat.model.Notice;
import com.vallenix.android.retrofit.data.BaseRsp;

import retrofit2.http.GET;
import retrofit2.http.Path;

/**
 * Reads one group notice again, with its read counts as they are now.
 */
public class NoticeDetailRequest extends NoticeRequest<Notice> {

    public interface Api {
        /**
         * The relative path resolves against the base from NoticeRequest.api, so it ends in
         * im/android/notices/ followed by the id.
         */
        @GET("notices/{noticeId}")
        ApiCall<BaseRsp<Notice>> getNotice(@Path("noticeId") long noticeId);
    }

    public final long noticeId;

    public NoticeDetailRequest(long noticeId) {
        this.noticeId = noticeId;
    }

    @Override
    public ApiCall<BaseRsp<Notice>> call() {
        return api(Api.class).getNotice(noticeId);
    }
}
