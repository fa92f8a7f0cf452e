/*
 * Sends create, modify and delete requests for a group notice through API call objects run against
 * the activity, and reports each outcome to the InterviewCallback view. Each request defines
 * onFailed and onSuccess inline, runs the base handler first, and then calls a view method
 * specific to that operation. closeView only tells the view to cancel.
 */
package unnamed;

import com.vallenix.android.im.base.ImBaseActivity;
import com.vallenix.android.im.group.notice.Notice;
import com.vallenix.android.im.group.notice.modify.NoticePost;

public class NoticeModifyPresenter {

    public ImBaseActivity activity;
    public InterviewCallback view;
    public Notice notice;
    public String groupId;

    public NoticeModifyPresenter(ImBaseActivity activity, InterviewCallback view, Notice notice, String groupId) {
        this.activity = activity;
        this.view = view;
        this.notice = notice;
        this.groupId = groupId;
    }

    public void postNotice(String title, String content, int pinned) {
        // Creates the notice under the current groupId. A failure passes its code and message to
        // onItemRemoved, and a success calls onRetry.
        new CreateNoticeApi(groupId, new NoticePost(title, content, pinned)) {
            @Override//提示
            public void onFailed(int i, String s) {
                super.onFailed(i, s);
                view.onItemRemoved(i, s);
            }

            @Override//成功
            public void onSuccess(Void data) {
                super.onSuccess(data);
                view.onRetry();
            }
        }.call(activity);
    }

    public void updateAndPostNotice(String groupId, String title, String content, int pinned) {
        // Replaces the stored group, so later postNotice calls also post to this groupId.
        this.groupId = groupId;
        postNotice(title, content, pinned);
    }

    public void deleteNotice() {
        // Delete and modify both read notice's id, so these need a non-null notice. A delete
        // failure goes to onItemChanged, and a success calls onFinish.
        new DeleteNoticeApi(notice.getId()) {
            @Override//提示
            public void onFailed(int i, String s) {
                super.onFailed(i, s);
                view.onItemChanged(i, s);
            }

            @Override//成功
            public void onSuccess(Boolean data) {
                super.onSuccess(data);
                view.onFinish();
            }
        }.call(activity);
    }

    public void modifyNotice(String title, String content, int pinned) {
        // A modify failure passes its code and message to onItemSelected, and a success calls
        // onDismiss.
        new ModifyNoticeApi(notice.getId(), new NoticePost(title, content, pinned)) {
            @Override//提示
            public void onFailed(int i, String s) {
                super.onFailed(i, s);
                view.onItemSelected(i, s);
            }

            @Override//成功
            public void onSuccess(Void data) {
                super.onSuccess(data);
                view.onDismiss();
            }
        }.call(activity);
    }

    public void closeView() {
        view.onCancel();
    }
}
