/*
 * Shows one episode's comments as a paged list and, when allowed, a comment bar that starts the
 * comment flow. onCreate stops at once if no Episode was passed. Otherwise it builds an
 * EpisodeCommentsViewModel whose count LiveData drives the title, and hands it with an
 * EpisodeCommentAdapter to a PageController. It also adds an item decoration that spaces the rows
 * and paints a background and dividers. When canComment is set, a lookup of the user's own comment
 * decides whether the bar shows. A successful return through onActivityResult fetches the user's
 * comment with profile data, inserts it below the header, bumps the count and hides the bar.
 */
package com.vallenix.android.ke.comment.list;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.business.ke.data.Episode;
import com.vallenix.android.ke.R;
import com.vallenix.android.ke.data.EpisodeComment;
import com.vallenix.android.ke.data.UserVisibleInfo;
import com.vallenix.android.ke.databinding.KeEpisodeCommentListActivityBinding;
import com.vallenix.android.log.logback.ExternalMarker;
import com.vallenix.android.network.exception.HttpStatusException;
import com.vallenix.android.retrofit.observer.BaseApiObserver;
import com.vallenix.android.retrofit.observer.BaseRspObserver;
import com.vallenix.android.router.annotation.PathVariable;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;
import com.vallenix.android.viewbinding.ViewBinding;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.HashMap;
import java.util.Map;

import unnamed.AppLog;
import unnamed.ApiObservable;
import unnamed.ClickLogger;
import unnamed.DensityUtils2;
import unnamed.EpisodeCommentAdapter;
import unnamed.LectureApi;
import unnamed.PageController;
import unnamed.TeacherClickTracker;

@Route(priority = 1, value = "/{kePrefix}/episode/comment/list/{episodeId}")
public class EpisodeCommentListActivity extends BaseActivity {

    @ViewBinding
    public KeEpisodeCommentListActivityBinding binding;

    /**
     * Required: onCreate finishes the activity when it is null, and every API call here takes its
     * id from episode.getId() rather than episodeId.
     */
    @RequestParam
    public Episode episode;

    @PathVariable
    public String kePrefix;
    /**
     * Filled from the route path, but used only in the log extras in onCreate.
     */
    @PathVariable
    public long episodeId;

    /**
     * Created in onCreate after the episode check; it holds the paged items and the total count
     * shown in the title.
     */
    public EpisodeCommentsViewModel commentsViewModel;

    public EpisodeCommentAdapter commentAdapter;

    /**
     * When false, the comment bar stays hidden and gets no click listener.
     */
    @RequestParam
    public boolean canComment;
    /**
     * Only chooses the channel label sent with the page-show event.
     */
    @RequestParam
    public boolean isLectureEpisode;

    /**
     * Setting the margin to 60dp while the bar is visible, and to 0 when hidden, reserves room
     * below the content for the bar; setLayoutParams is what applies the changed margin.
     */
    public final void updateCommentBar(boolean show) {
        binding.commentBar.setVisibility(show ? View.VISIBLE : View.GONE);
        ViewGroup.MarginLayoutParams lp =
                (ViewGroup.MarginLayoutParams) binding.contentContainer.getLayoutParams();
        lp.bottomMargin = show ? DensityUtils2.dp2px(60) : 0;
        binding.contentContainer.setLayoutParams(lp);
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, @Nullable final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes, or any non-OK result, only reach super.
        if (requestCode == 101 && resultCode == Activity.RESULT_OK) {
            // The comment returned in the intent goes to the adapter first; the network refresh
            // below runs even when there is no intent data.
            if (data != null && commentAdapter != null) {
                EpisodeComment episodeComment = data.getParcelableExtra("episode_comment");
                commentAdapter.onCommentAdded(episodeComment);
            }
            // Zip waits for both the user's own comment and the user's visible profile, then
            // copies nickname, avatar and member info onto the comment before emitting it.
            ApiObservable.zip(
                    LectureApi.getInstance().getMyEpisodeComment(kePrefix, episode.getId()),
                    LectureApi.getInstance().getUserVisibleInfo(),
                    (listEpisodeCommentRspBaseRsp, userInfoBaseRsp) -> {
                        EpisodeComment episodeComment = listEpisodeCommentRspBaseRsp.getData();
                        UserVisibleInfo userVisibleInfo = userInfoBaseRsp.getData();

                        episodeComment.setNickName(userVisibleInfo.nickName);
                        episodeComment.setAvatar(userVisibleInfo.avatarUrl);
                        episodeComment.setMemberInfo(userVisibleInfo.memberInfo);
                        return episodeComment;
                    }
            ).subscribe(new BaseApiObserver<EpisodeComment>(this) {
                @Override
                public void onSuccess(final EpisodeComment comment) {
                    // Position 1 puts the comment just under the placeholder header that the first
                    // page carries at index 0; addItem clamps, so an empty list gets it at the
                    // end.
                    commentsViewModel.addItem(comment, 1);
                    // The count is only bumped once a first page has set it; e.g. 12 becomes 13,
                    // and the observer retitles the page.
                    if (commentsViewModel.getCommentCountData().getValue() != null) {
                        int size = commentsViewModel.getCommentCountData().getValue() + 1;
                        commentsViewModel.getCommentCountData().updateValue(size);
                    }
                }
            });
            // Runs straight away, without waiting for the requests above.
            updateCommentBar(false);
        }
    }

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // With no episode, it logs the prefix and id under the episode_comment marker, shows a
        // short toast and finishes; the return skips all further setup.
        if (episode == null) {
            Map<String, String> baseExtra = new HashMap<>();
            baseExtra.put("ke_prefix", kePrefix);
            baseExtra.put("episode_id", String.valueOf(episodeId));
            AppLog.errorLogger.debug(ExternalMarker.create("episode_comment", baseExtra), "episode_comment_list_is_null");
            ToastUtils.showShort("课时信息不能为空");
            finish();
            return;
        }

        // The same extras are logged with the success message once the episode is present.
        Map<String, String> baseExtra = new HashMap<>();
        baseExtra.put("ke_prefix", kePrefix);
        baseExtra.put("episode_id", String.valueOf(episodeId));
        AppLog.errorLogger.debug(ExternalMarker.create("episode_comment", baseExtra), "episode_comment_list_is_ok");

        // 评价列表页入口
        ClickLogger.getInstance().logEvent(getActivity(), "fb_episode_evaluate_pageshow");
        // The channel value depends only on isLectureEpisode.
        ClickLogger.logEvent(10013276L,
                "渠道", isLectureEpisode ? "视频课程评论" : "题目视频解析评论");

        PageController pageController = new PageController();
        commentsViewModel = new EpisodeCommentsViewModel(kePrefix, episode.getId());
        // Bound to this activity's lifecycle; each count update rewrites the title with the new
        // number.
        commentsViewModel.getCommentCountData().observe(this, integer -> {
            binding.titleBar.setTitle(String.format("评价（%s人）", integer));
        });
        // The adapter calls back into loadNextPage when it needs the next page.
        commentAdapter = new EpisodeCommentAdapter(commentsViewModel::loadNextPage, episode);
        // The controller is bound to the activity's root content view before init connects it to
        // the view model and adapter.
        pageController.bindView(findViewById(android.R.id.content));
        pageController.init(this, commentsViewModel, commentAdapter);
        RecyclerView recyclerView = findViewById(R.id.list_view);
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {

            // One Paint is reused for every onDraw call, with its colour switched between the fill
            // and the dividers.
            private final Paint paint = new Paint();

            @Override
            public void getItemOffsets(@NonNull final Rect outRect, @NonNull final View view, @NonNull final RecyclerView parent, @NonNull final RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Without an adapter the item count is unknown, so the offsets set by super are
                // left unchanged.
                if (parent.getAdapter() == null) {
                    return;
                }

                // Offsets by adapter position: 0 (header) gets 15dp on top; the last item gets
                // nothing; position 1 gets 20dp on top; later positions get 30dp. Each middle item
                // also gets 20dp on both sides, e.g. position 3 of 10 gets top 30dp and sides
                // 20dp.
                int childAdapterPosition = parent.getChildAdapterPosition(view);
                if (childAdapterPosition == 0) {
                    outRect.top = DensityUtils2.dp2px(15);
                } else if (childAdapterPosition == parent.getAdapter().getItemCount() - 1) {

                } else {
                    if (childAdapterPosition == 1) {
                        outRect.top = DensityUtils2.dp2px(20);
                    } else {
                        outRect.top = DensityUtils2.dp2px(30);
                    }
                    outRect.left = outRect.right = DensityUtils2.dp2px(20);
                }
            }

            @Override
            public void onDraw(
                    @NonNull final Canvas c,
                    @NonNull final RecyclerView parent,
                    @NonNull final RecyclerView.State state) {
                super.onDrawOver(c, parent, state);
                // Both are required, since the item count is read and the layout manager is cast
                // to LinearLayoutManager below.
                if (parent.getAdapter() == null || parent.getLayoutManager() == null) {
                    return;
                }

                paint.setStyle(Paint.Style.FILL);

                int adapterCount = parent.getAdapter().getItemCount();
                int maxT = 0;
                // When the header is the first visible item, the white fill starts at the bottom
                // of the first child, so the header area is not painted; otherwise the fill covers
                // the whole list from the top.
                int firstPosition = ((LinearLayoutManager) parent.getLayoutManager()).findFirstVisibleItemPosition();
                if (firstPosition == 0) {
                    maxT = parent.getChildAt(0).getBottom();
                }


                // Drawn in onDraw, so the fill and dividers sit beneath the item views.
                paint.setColor(Color.WHITE);
                c.drawRect(0, maxT, parent.getWidth(), parent.getHeight(), paint);
                paint.setColor(0xFFF2F2F5);

                // For each attached child past position 1 and not last, it draws a 1dp-tall line
                // from 15.5dp to 14.5dp above the child's top, inset 20dp plus left padding. With
                // the 30dp top offset, that line sits centred in the gap.
                for (int i = 0; i < parent.getChildCount(); i++) {
                    View child = parent.getChildAt(i);
                    int adapterIndex = parent.getChildAdapterPosition(child);
                    // skip the first two items and the last one
                    if (adapterIndex > 1 && adapterIndex != adapterCount - 1) {
                        c.drawRect(
                                parent.getPaddingLeft() + DensityUtils2.dp2px(20f),
                                child.getTop() - DensityUtils2.dp2px(15.5f),
                                parent.getWidth() - DensityUtils2.dp2px(20),
                                child.getTop() - DensityUtils2.dp2px(14.5f),
                                paint);
                    }
                }
            }
        });

        // The bar starts hidden; it appears only if canComment is set and the lookup below finds
        // no comment from this user.
        updateCommentBar(false);
        if (canComment) {
            LectureApi.getInstance().getMyEpisodeComment(kePrefix, episode.getId()).subscribe(new BaseRspObserver<EpisodeComment>(this) {
                // A 404 on the user's own comment is taken as "not commented yet" and shows the
                // bar; any other failure leaves it hidden.
                @Override
                public void onFailed(final int code, final Throwable error) {
                    super.onFailed(code, error);
                    if (error instanceof HttpStatusException &&
                            ((HttpStatusException) error).getStatusCode() == 404) {
                        updateCommentBar(true);
                    }
                }

                @Override
                public void onData(@NonNull final EpisodeComment data) {
                    // A null result likewise shows the bar; an existing comment keeps it hidden.
                    if (data == null) {
                        updateCommentBar(true);
                    }
                }
            });

            // A click logs the access event, starts the comment flow with the source tag
            // episode_comment_list, and then reports the click to the Sensors analytics helper.
            binding.commentBar.setOnClickListener(v -> {
                ClickLogger.getInstance().logEvent(getBaseContext(), "fb_episode_access_evaluate");
                TeacherClickTracker.startComment(getActivity(), episode, "episode_comment_list", null);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }
    }
}
