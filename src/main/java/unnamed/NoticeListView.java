package unnamed;

import com.vallenix.android.im.timchat.model.Notice;

import java.util.List;

/**
 * What the group notice list shows as its pages come.
 */
public interface NoticeListView {

    void onNoticesLoaded(List<Notice> notices);

    void onNoticesRead();

    void showLoading(boolean loading);

    /** There is a page after this one: the list loads it, numbered page, when scrolled to its end. */
    void enableLoadMore(int page);

    void onNoMoreNotices();
}
