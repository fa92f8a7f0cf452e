package unnamed;

import android.app.Activity;

import com.vallenix.android.im.group.notice.Notice;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.ApiObserverNew;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads a group's notices a page at a time for the notice list, and tells the backend once that
 * the user has read them.
 */
public class NoticeListPresenter {

    public static final int PAGE_SIZE = 15;

    public final Activity activity;
    public final NoticeListView view;
    public final String groupId;
    /** Bumped by cancelRequests: an answer to an older request is dropped. */
    public int generation;
    /** The newest notice loaded since the last reset, the one that marks all as read. */
    public long newestNoticeId;

    public NoticeListPresenter(Activity activity, NoticeListView view, String groupId) {
        this.activity = activity;
        this.view = view;
        this.groupId = groupId;
    }

    public void cancelRequests() {
        generation++;
    }

    public void reset() {
        newestNoticeId = 0;
    }

    public void loadNotices(final int page) {
        final int requestGeneration = generation;
        view.showLoading(true);
        ChatApiFactory.getApi().getGroupNotices(groupId, page * PAGE_SIZE, PAGE_SIZE)
                .subscribe(new ApiObserverNew<BaseRsp<List<Notice>>>() {
                    @Override
                    public void onSuccess(BaseRsp<List<Notice>> rsp) {
                        if (requestGeneration != generation || activity.isFinishing()) {
                            return;
                        }
                        view.showLoading(false);
                        List<Notice> notices = rsp.getData() == null ? new ArrayList<>() : rsp.getData();
                        if (page == 0 && !notices.isEmpty()) {
                            newestNoticeId = notices.get(0).getId();
                        }
                        view.onNoticesLoaded(new ArrayList<>(notices));
                        if (notices.size() >= PAGE_SIZE) {
                            view.enableLoadMore(page + 1);
                        } else {
                            view.onNoMoreNotices();
                        }
                    }

                    @Override
                    public void onFailed(Throwable e) {
                        super.onFailed(e);
                        if (requestGeneration == generation && !activity.isFinishing()) {
                            view.showLoading(false);
                            // The same page loads again when the list is next scrolled to its end.
                            view.enableLoadMore(page);
                        }
                    }
                });
    }

    public void markNoticesRead() {
        if (newestNoticeId == 0) {
            return;
        }
        ChatApiFactory.getApi().readNotice(groupId, newestNoticeId)
                .subscribe(new ApiObserverNew<BaseRsp<Boolean>>() {
                    @Override
                    public void onSuccess(BaseRsp<Boolean> rsp) {
                        view.onNoticesRead();
                    }
                });
    }
}
