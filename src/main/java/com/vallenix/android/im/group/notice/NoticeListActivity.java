/*
 * Shows a group's notices as a paged list in which a pinned notice is lifted into a header view
 * above the rows. Extras give the group, the caller's admin status and editor name, and an unread
 * count. The presenter loads pages and reports back through onNoticesLoaded, enableLoadMore and
 * onNoticesRead. Every resume clears the list and reloads it from page 0, so changes made on other
 * screens appear on return. Tapping an item sends admins to editing or to the unread-readers
 * screen, and other members to the read-only detail screen.
 */
package com.vallenix.android.im.group.notice;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.common.ui.loadmore.ListViewWithLoadMore;
import com.vallenix.android.im.timchat.model.Notice;
import com.vallenix.android.im.timchat.ui.BaseActivity;

import java.util.List;

import unnamed.BaseListAdapter;
import unnamed.LoadMoreListener;
import unnamed.ToastUtils;
import com.vallenix.android.im.R;
import unnamed.NoticeListPresenter;
import unnamed.NoticeListView;
import unnamed.LinkUtils;
import unnamed.TimeUtils;
import unnamed.ListUtils;
import unnamed.StringUtils;

public class NoticeListActivity extends BaseActivity implements NoticeListView {

    private NoticeListPresenter presenter;
    private NoticeListAdapter adapter;

    private TitleBar titleBar;
    private ViewGroup listContainer;
    private ListViewWithLoadMore listView;

    private String groupId;
    private String editor;
    private boolean isOwnerOrAdmin = false;
    private int currentPage;
    /**
     * Unread count from the launching screen; onNoticesRead zeroes it so that later pages do not
     * mark the notices read again.
     */
    private int unreadCount;

    public static void start(Activity activity,
                             String groupId,
                             boolean isOwnerOrAdmin,
                             String editor,
                             int unreadNoticeCount) {
        Intent intent = new Intent(activity, NoticeListActivity.class);
        intent.putExtra("groupId", groupId);
        intent.putExtra("isOwnerOrAdmin", isOwnerOrAdmin);
        intent.putExtra("editor", editor);
        intent.putExtra("unreadNoticeCount", unreadNoticeCount);
        activity.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notice_list);
        if (!readIntentExtras()) {
            ToastUtils.toast(getString(R.string.illegal_operation));
            finish();
            return;
        }

        initViews();
    }

    private boolean readIntentExtras() {
        groupId = getIntent().getStringExtra("groupId");
        if (StringUtils.isEmpty(groupId)) {
            return false;
        }
        isOwnerOrAdmin = getIntent().getBooleanExtra("isOwnerOrAdmin", false);
        editor = getIntent().getStringExtra("editor");
        // Admins can create notices, which needs an editor name. A member may come without one,
        // but an admin with an empty editor is rejected.
        if (isOwnerOrAdmin && StringUtils.isEmpty(editor)) {
            return false;
        }
        unreadCount = getIntent().getIntExtra("unreadNoticeCount", 0);
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        reloadNotices();
    }

    private void initViews() {
        titleBar = (TitleBar) findViewById(R.id.title_bar);
        titleBar.setTitle(getString(R.string.group_notice));
        if (isOwnerOrAdmin) {
            titleBar.setRightImage(R.drawable.title_bar_edit);
            titleBar.setListener(new TitleBar.TitleBarListener() {
                @Override
                public void onRightClick() {
                    // A null notice opens the editor in create mode for this group.
                    ModifyNoticeActivity.startWithGroup(NoticeListActivity.this, null, groupId, editor, false);
                }
            });
        }
        listContainer = (ViewGroup) findViewById(R.id.list_container);

        listView = (ListViewWithLoadMore) findViewById(R.id.list);
        adapter = new NoticeListAdapter(this);
        listView.setAdapter(adapter);

        presenter = new NoticeListPresenter(this, this, groupId);
        presenter.loadNotices(0);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // the row's position counts the pinned notice's header above the data
                Notice notice = adapter.getItem(position - adapter.getHeaderCount());
                // Admins edit a notice only when nobody still has it unread; otherwise they see
                // who has not read it. The header click in showTopNotice repeats this rule.
                if (isOwnerOrAdmin) {
                    if (notice.getUnreadUserCount() <= 0) {
                        ModifyNoticeActivity.startEdit(NoticeListActivity.this, notice, false);
                    } else {
                        InformNoticeActivity.start(NoticeListActivity.this, notice);
                    }
                } else {
                    NoticeDetailActivity.start(NoticeListActivity.this, notice);
                }
            }
        });
    }

    /**
     * Cancels pending requests, resets the presenter, and empties both the header and the items
     * before asking for page 0, so the list is rebuilt from scratch.
     */
    private void reloadNotices() {
        presenter.cancelRequests();
        currentPage = 0;
        presenter.reset();
        adapter.clearHeaderViews();
        adapter.clearItems();
        adapter.notifyDataSetChanged();
        presenter.loadNotices(currentPage);
    }

    @Override
    public void onNoticesLoaded(List<Notice> noticeList) {
        if (!ListUtils.isEmpty(noticeList)) {
            adapter.addItems(noticeList);
        }
        if (adapter.getDataCount() == 0) {
            ToastUtils.showEmptyTip(listContainer, getString(R.string.notice_none));
        } else {
            // a pinned notice is moved out of the list into the header
            if (adapter.getHeaderCount() == 0 && adapter.getItem(0).isTop()) {
                showTopNotice(adapter.getItem(0));
                adapter.removeItem(0);
            }
            ToastUtils.hideEmptyTip(listContainer);
            adapter.notifyDataSetChanged();
        }
        // Header and items are both checked because a lone pinned notice leaves the data empty
        // once it has been lifted.
        if (unreadCount > 0 && (adapter.getDataCount() > 0 || adapter.getHeaderCount() > 0)) {
            presenter.markNoticesRead();
        }
    }

    @Override
    public void onNoticesRead() {
        unreadCount = 0;
    }

    @Override
    public void showLoading(boolean loading) {
        listView.setLoading(loading);
    }

    @Override
    public void enableLoadMore(final int page) {
        this.listView.setOnLoadMoreListener(new LoadMoreListener() {
            @Override
            public void onLoadMore() {
                presenter.loadNotices(page);
            }
        });
    }

    @Override
    public void onNoMoreNotices() {
        listView.setLoadFinished();
    }

    public void showTopNotice(final Notice notice) {
        // Drops any earlier header, so at most one pinned notice is shown.
        adapter.clearHeaderViews();
        ViewGroup topNoticeView = (ViewGroup) LayoutInflater.from(this).inflate(R.layout.view_top_notice, null);
        TextView noticeTitle = (TextView) topNoticeView.findViewById(R.id.top_notice_title);
        noticeTitle.setText(notice.getContent());
        LinkUtils.linkifyWithOption(noticeTitle, false);
        ((TextView) topNoticeView.findViewById(R.id.notice_info)).setText(
                notice.getEditor() + "    " + TimeUtils.formatTime(notice.getUpdatedTime()));
        adapter.addHeaderView(topNoticeView);
        adapter.notifyDataSetChanged();
        topNoticeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isOwnerOrAdmin) {
                    if (notice.getUnreadUserCount() <= 0) {
                        ModifyNoticeActivity.startEdit(NoticeListActivity.this, notice, false);
                    } else {
                        InformNoticeActivity.start(NoticeListActivity.this, notice);
                    }
                } else {
                    NoticeDetailActivity.start(NoticeListActivity.this, notice);
                }
            }
        });
    }

    /**
     * Renders one notice per row. Admins also see reading progress, and other members see only the
     * content and the editor line.
     */
    public class NoticeListAdapter extends BaseListAdapter<Notice> {

        public NoticeListAdapter(Context context) {
            super(context);
        }

        @Override
        public int getItemLayoutId() {
            return R.layout.item_notice;
        }

        @Override
        public View createView(LayoutInflater inflater, View convertView, ViewGroup parent) {
            return LayoutInflater.from(context).inflate(R.layout.item_notice, null);
        }

        @Override
        public void bindView(int position, View view) {
            TextView noticeName = (TextView) view.findViewById(R.id.notice_content);
            TextView noticeInfo = (TextView) view.findViewById(R.id.notice_info);
            TextView unreadCountText = (TextView) view.findViewById(R.id.unread_count);
            TextView infoUserCount = (TextView) view.findViewById(R.id.total_count);

            final Notice notice = getItem(position);
            noticeName.setText(notice.getContent());
            LinkUtils.linkifyWithOption(noticeName, false);
            noticeInfo.setText(notice.getEditor() + "    " + TimeUtils.formatTime(notice.getUpdatedTime()));
            if (isOwnerOrAdmin) {
                // With 3 unread out of 20, the row shows the unread-count text built from 3 and
                // "/20人"; with 0 unread, the count is hidden and the all-read text replaces the
                // total.
                if (notice.getUnreadUserCount() > 0) {
                    unreadCountText.setVisibility(View.VISIBLE);
                    unreadCountText.setText(String.format("%s人未阅读", notice.getUnreadUserCount()));
                } else {
                    unreadCountText.setVisibility(View.GONE);
                }
                infoUserCount.setVisibility(View.VISIBLE);
                infoUserCount.setText(notice.getUnreadUserCount() <= 0 ?
                        "学员已全部阅读" : String.format("/%s人", notice.getTotalUserCount()));
            } else {
                unreadCountText.setVisibility(View.GONE);
                infoUserCount.setVisibility(View.GONE);
            }
        }
    }
}
