/*
 * Sends group-notice create, update and delete requests through a Retrofit service and reports
 * each outcome to the editor view. Each action subscribes with its own Result subclass, which maps
 * a success or a backend refusal to the matching view callback. Neither callback is delivered once
 * the activity is finishing. Update and delete work on the notice passed in, so they need it to be
 * non-null; add uses the presenter's group and republish uses the group it is given.
 */
package unnamed;

import android.app.Activity;

import com.vallenix.android.im.timchat.model.Notice;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.exception.ApiRspContentException;
import com.vallenix.android.retrofit.observer.ApiObserverNew;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * Publishes, edits, republishes and deletes a group notice for the notice editor. The pinned
 * state goes to the backend as 1 (pinned) or 0.
 */
public class ModifyNoticePresenter {

    /**
     * Paths are relative to the "/im/android/" base that api() adds.
     */
    public interface NoticeApi {
        @FormUrlEncoded
        @POST("group/{groupId}/notices/create")
        ApiCall<BaseRsp<Boolean>> addNotice(@Path("groupId") String groupId, @Field("editor") String editor,
                @Field("content") String content, @Field("top") int top);

        @FormUrlEncoded
        @POST("group/{groupId}/notices/{noticeId}/update")
        ApiCall<BaseRsp<Boolean>> updateNotice(@Path("groupId") String groupId, @Path("noticeId") long noticeId,
                @Field("editor") String editor, @Field("content") String content, @Field("top") int top);

        @POST("group/{groupId}/notices/{noticeId}/delete")
        ApiCall<BaseRsp<Boolean>> deleteNotice(@Path("groupId") String groupId, @Path("noticeId") long noticeId);
    }

    public final Activity activity;
    public final ModifyNoticeView view;
    /** Null while a new notice is written. */
    public final Notice notice;
    public final String groupId;

    public ModifyNoticePresenter(Activity activity, ModifyNoticeView view, Notice notice, String groupId) {
        this.activity = activity;
        this.view = view;
        this.notice = notice;
        this.groupId = groupId;
    }

    /**
     * Builds the service through ApiFactory on every call, against the configured base URL.
     */
    public static NoticeApi api() {
        return ApiFactory.getInstance().create(ApiConfig.getBaseUrl() + "/im/android/", NoticeApi.class);
    }

    public void init() {
        view.initViews();
    }

    /**
     * Uses the notice's own IM group id when it has one; otherwise it uses the group the screen
     * was opened for.
     */
    public String noticeGroupId() {
        return notice != null && !StringUtils.isEmpty(notice.getImGroupIdStr()) ? notice.getImGroupIdStr() : groupId;
    }

    public void addNotice(String editor, String content, int top) {
        api().addNotice(groupId, editor, content, top).subscribe(new Result() {
            @Override
            void success() {
                view.onAddNoticeSuccess();
            }

            @Override
            void fail(int code, String msg) {
                view.onAddNoticeFail(code, msg);
            }
        });
    }

    /** Republishing posts the notice again, as a new one, in the group given. */
    public void republishNotice(String groupId, String editor, String content, int top) {
        api().addNotice(groupId, editor, content, top).subscribe(new Result() {
            @Override
            void success() {
                view.onAddNoticeSuccess();
            }

            @Override
            void fail(int code, String msg) {
                view.onAddNoticeFail(code, msg);
            }
        });
    }

    public void updateNotice(String editor, String content, int top) {
        // notice.getId() is read here, so this is only valid when editing an existing notice.
        api().updateNotice(noticeGroupId(), notice.getId(), editor, content, top).subscribe(new Result() {
            @Override
            void success() {
                view.onModifyNoticeSuccess();
            }

            @Override
            void fail(int code, String msg) {
                view.onModifyNoticeFail(code, msg);
            }
        });
    }

    public void deleteNotice() {
        // Like update, this dereferences notice and targets noticeGroupId().
        api().deleteNotice(noticeGroupId(), notice.getId()).subscribe(new Result() {
            @Override
            void success() {
                view.onDeleteNoticeSuccess();
            }

            @Override
            void fail(int code, String msg) {
                view.onDeleteNoticeFail(code, msg);
            }
        });
    }

    /** Sorts an answer into success and failure (a refusal comes as an error); a closed screen hears neither. */
    abstract class Result extends ApiObserverNew<BaseRsp<Boolean>> {
        abstract void success();

        abstract void fail(int code, String msg);

        @Override
        public void onSuccess(BaseRsp<Boolean> rsp) {
            // Once the screen is finishing, a success is dropped and the view hears nothing.
            if (!activity.isFinishing()) {
                success();
            }
        }

        @Override
        public void onFailed(Throwable e) {
            // The base handling runs before the finishing check, so it also runs for a screen that
            // has closed.
            super.onFailed(e);
            if (activity.isFinishing()) {
                return;
            }
            // A refusal from the backend carries its code and message; anything else is the network's.
            if (e instanceof ApiRspContentException) {
                ApiRspContentException refusal = (ApiRspContentException) e;
                // The view gets the backend's own code and message, so it can show the refusal
                // text.
                fail(refusal.getCode(), refusal.message);
            } else {
                // Any other error, such as a timeout, is reported with code -1 and a fixed
                // network-error text.
                fail(-1, "网络错误，请稍后重试");
            }
        }
    }
}
