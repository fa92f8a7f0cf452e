/*
 * Shows one group notice with its read statistics and a paged list of members, and lets the user
 * edit the notice, republish it or push it as a message. The notice arrives as a Parcelable intent
 * extra. onCreate closes the screen without it; otherwise it builds the header view, binds the
 * notice and loads the first page of members. Each onResume refetches the notice detail and
 * rebinds the header, while member pages are appended through a load-more listener that tracks
 * nextOffset. MemberAdapter renders each member with a name-card fallback and either an image or a
 * text avatar.
 */
package com.vallenix.android.im.group.notice;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.common.ui.loadmore.ListViewWithLoadMore;
import com.vallenix.android.im.data.group.ImUserBrief;
import com.vallenix.android.im.timchat.model.Notice;
import com.vallenix.android.im.timchat.ui.BaseActivity;
import com.vallenix.android.im.timchat.ui.customview.RoundTextView;

import java.util.List;

import unnamed.AvatarUtils;
import unnamed.BaseListAdapter;
import unnamed.HtmlUtils;
import unnamed.ImageLoader;
import unnamed.ListUtils;
import unnamed.MemberListRequest;
import unnamed.NoticeDetailRequest;
import unnamed.OnLoadMoreListener;
import com.vallenix.android.im.R;
import com.bumptech.glide.request.RequestOptions;
import unnamed.SendNoticeRequest;
import unnamed.StringUtils;
import unnamed.TimeUtils;
import unnamed.ToastUtils;

public class InformNoticeActivity extends BaseActivity {
    private Notice notice;

    private TitleBar titleBar;

    private TextView contentView;
    private TextView infoView;
    private TextView unreadCountView;
    private TextView totalCountView;
    private TextView republishView;
    private TextView msgInformView;

    private ViewGroup listContainer;
    private ListViewWithLoadMore memberList;
    /**
     * Offset of the next member page. It advances by each page's size and resets to zero on an
     * empty page.
     */
    private int nextOffset = 0;
    /**
     * Inflated once in initViews and added to the adapter again by every bindNotice call; it also
     * holds the unread label that is updated after member loads.
     */
    private View headerView;
    private MemberAdapter memberAdapter;

    public static void start(Activity activity, Notice notice) {
        Intent intent = new Intent(activity, InformNoticeActivity.class);
        // The cast selects the Parcelable overload of putExtra, which matches getParcelableExtra
        // in hasNotice.
        intent.putExtra("informNotice", (Parcelable) notice);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_inform_notice;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without a notice, every later call would dereference null, so the screen exits before
        // initViews. Android skips onResume for an activity finished in onCreate, so loadNotice is
        // never reached in that case.
        if (!hasNotice()) {
            ToastUtils.toast(getString(R.string.illegal_operation));
            finish();
            return;
        }
        initViews();
    }

    private boolean hasNotice() {
        // Also stores the extra in the notice field as a side effect, and the rest of the screen
        // reads that field.
        notice = getIntent().getParcelableExtra("informNotice");
        return notice != null;
    }

    private void initViews() {
        titleBar = findViewById(R.id.title_bar);
        titleBar.setTitle(getString(R.string.group_notice));
        titleBar.setRightText(getString(R.string.edit));
        titleBar.setListener(new TitleBar.TitleBarListener() {
            @Override
            public void onRightClick() {
                // Passing false selects plain editing, while the republish button passes true.
                ModifyNoticeActivity.startEdit(InformNoticeActivity.this, notice, false);
            }
        });

        listContainer = (ViewGroup) findViewById(R.id.list_container);
        memberList = (ListViewWithLoadMore) findViewById(R.id.member_list);
        memberAdapter = new MemberAdapter(this);
        memberList.setAdapter(memberAdapter);

        // No parent is passed because the header is attached later through the adapter, not
        // through a layout.
        headerView = LayoutInflater.from(this).inflate(R.layout.view_inform_notice_header, null);
        contentView = (TextView) headerView.findViewById(R.id.notice_content);
        infoView = (TextView) headerView.findViewById(R.id.notice_info);
        unreadCountView = (TextView) headerView.findViewById(R.id.unread_count);
        totalCountView = (TextView) headerView.findViewById(R.id.total_count);
        republishView = (TextView) headerView.findViewById(R.id.republish_notice);
        msgInformView = (TextView) headerView.findViewById(R.id.msg_inform);
        bindNotice();
        loadMembers(0);
    }

    private void bindNotice() {
        contentView.setText(notice.getContent());
        HtmlUtils.apply(contentView, true);

        infoView.setText(notice.getEditor() + "    " + TimeUtils.formatTime(notice.getUpdatedTime()));

        // For example, 3 unread of 20 shows the unread view with 3 and the total view as a slash
        // followed by 20. With 0 unread, the unread view is hidden and the total view switches to
        // the all-read message.
        if (notice.getUnreadUserCount() > 0) {
            unreadCountView.setVisibility(View.VISIBLE);
            unreadCountView.setText(String.format("%s人未阅读", notice.getUnreadUserCount()));
        } else {
            unreadCountView.setVisibility(View.GONE);
        }
        totalCountView.setVisibility(View.VISIBLE);
        totalCountView.setText(notice.getUnreadUserCount() <= 0 ? "学员已全部阅读" : String.format("/%s人", notice.getTotalUserCount()));

        republishView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ModifyNoticeActivity.startEdit(InformNoticeActivity.this, notice, true);
            }
        });
        msgInformView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendNotice();
            }
        });

        // Runs on every bind, including the rebind after each detail reload, so the header is
        // added again right after each clear.
        memberAdapter.clear();
        memberAdapter.addHeader(headerView);
        memberAdapter.notifyDataSetChanged();
    }

    @Override
    public void onResume() {
        super.onResume();

        // onCreate first shows the copy from the intent; this refetch replaces it with the
        // server's current detail each time the screen returns.
        loadNotice();
    }

    private void loadNotice() {
        new NoticeDetailRequest(notice.getId()) {
            @Override
            protected void onSuccess(Notice notice) {
                super.onSuccess(notice);
                // The callback parameter shadows the field, so the outer instance is named
                // explicitly to store the fresh notice.
                InformNoticeActivity.this.notice = notice;
                bindNotice();
            }
        }.execute(self());
    }

    private void loadMembers(int offset) {
        // Marks the list busy until onSuccess or onError clears the flag.
        memberList.setLoading(true);
        // Requests up to 15 members of the notice's group starting at offset. 15 is also the
        // threshold below which the list is marked fully loaded.
        new MemberListRequest(notice.getImGroupIdStr(), notice.getId(), offset, 15) {
            @Override
            protected void onSuccess(List<ImUserBrief> data) {
                super.onSuccess(data);

                memberList.setLoading(false);

                // A page shorter than 15 means there is nothing more to load
                if (ListUtils.isEmpty(data)) {
                    memberList.markAllLoaded();
                    nextOffset = 0;
                } else if (data.size() < 15) {
                    memberList.markAllLoaded();
                    nextOffset += data.size();
                } else {
                    // For example, a full page of 15 from offset 0 moves nextOffset to 15 and
                    // installs a listener that loads from 15. A following page of 7 then moves it
                    // to 22 and marks the list fully loaded.
                    nextOffset += data.size();
                    // The listener is set again after each full page, and it reads nextOffset when
                    // it fires, not when it is created.
                    memberList.setOnLoadMoreListener(new OnLoadMoreListener() {
                        @Override
                        public void onLoadMore() {
                            loadMembers(nextOffset);
                        }
                    });
                }
                if (!ListUtils.isEmpty(data)) {
                    memberAdapter.addAll(data);
                    memberAdapter.notifyDataSetChanged();
                }
                // The label shows the adapter's data count, which is the number of members loaded
                // so far, not the notice's unread total. It is left unchanged while nothing has
                // loaded.
                if (memberAdapter.getDataCount() > 0) {
                    TextView label = (TextView) headerView.findViewById(R.id.unread_label);
                    label.setText(String.format("%s（%s）", getString(R.string.unread_students), memberAdapter.getDataCount()));
                }
            }

            @Override
            public void onError(int errorCode, String msg) {
                super.onError(errorCode, msg);
                // Only the busy flag is reset on error; nextOffset and any installed listener stay
                // as they were, so a later load-more asks for the same offset.
                memberList.setLoading(false);
            }
        }.execute(self());
    }

    private void sendNotice() {
        new SendNoticeRequest(notice.getImGroupIdStr(), notice.getId()) {
            @Override
            protected void onSuccess(Boolean success) {
                super.onSuccess(success);
                ToastUtils.showToast(self(), "发送成功");
            }

            @Override
            public void onError(int errorCode, String msg) {
                super.onError(errorCode, msg);
                // The failure toast appends the server message after a fixed prefix.
                ToastUtils.showToast(self(), "发送失败：" + msg);
            }
        }.execute(self());
    }

    /**
     * Member rows for the notice list; the notice header is supplied separately through addHeader.
     */
    public class MemberAdapter extends BaseListAdapter<ImUserBrief> {
        public MemberAdapter(Context context) {
            super(context);
        }

        @Override
        public int getItemLayoutId() {
            return R.layout.item_profile_summary;
        }

        @Override
        public View createView(LayoutInflater inflater, View convertView, ViewGroup parent) {
            // Inflates a fresh row with no parent on every call and does not use convertView.
            return LayoutInflater.from(context).inflate(R.layout.item_profile_summary, null);
        }

        @Override
        public void bindView(int position, View convertView) {
            // Views are looked up on every bind because no holder is cached.
            View divider = convertView.findViewById(R.id.divider);
            RoundTextView textAvatar = (RoundTextView) convertView.findViewById(R.id.text_avatar);
            ImageView imageAvatar = (ImageView) convertView.findViewById(R.id.image_avatar);
            TextView positionLabel = (TextView) convertView.findViewById(R.id.position_label);
            TextView name = (TextView) convertView.findViewById(R.id.name);
            TextView id = (TextView) convertView.findViewById(R.id.id);
            TextView description = (TextView) convertView.findViewById(R.id.description);

            ImUserBrief item = getItem(position);
            // Hides the divider on the first data row so that no line sits above the first member.
            divider.setVisibility(position == 0 ? View.GONE : View.VISIBLE);

            positionLabel.setVisibility(View.GONE);
            description.setVisibility(View.GONE);

            String nameCard = item.getNameCard();
            // A member without a name card falls back to their identifier, which then serves as
            // both the display name and the text avatar.
            if (StringUtils.isEmpty(nameCard)) {
                nameCard = item.getIdentifier();
            }

            String avatarUrl = AvatarUtils.getAvatarUrl(item.getIdentifier());
            // An empty avatar URL shows the text avatar. Otherwise the image is loaded through
            // ImageLoader with a circle crop and the default avatar placeholder.
            if (StringUtils.isEmpty(avatarUrl)) {
                textAvatar.setVisibility(View.VISIBLE);
                imageAvatar.setVisibility(View.GONE);
                textAvatar.setText(nameCard);
            } else {
                textAvatar.setVisibility(View.GONE);
                imageAvatar.setVisibility(View.VISIBLE);
                ImageLoader.with(imageAvatar)
                        .load(avatarUrl)
                        .apply(new RequestOptions().circleCrop()
                                .placeholder(R.drawable.user_avatar_default))
                        .into(imageAvatar);
            }

            name.setText(nameCard);
            // The identifier is shown in full-width parentheses after the name.
            id.setText(String.format("（ID：%s）", item.getIdentifier()));
        }
    }
}
