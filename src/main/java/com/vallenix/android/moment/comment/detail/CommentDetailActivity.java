/*
 * Screen that shows one primary comment with its replies in a paged list and turns row actions
 * into requests. onCreate needs the routed primaryComment and then initPage wires a data source
 * for target type 2, a moderation model and the adapter into the page controller. Like, delete and
 * block each register a result observer before sending their request, and each observer removes
 * itself on code 1 or 2. Replies go through a separate editor opened with request code 1995, and
 * onActivityResult scrolls to the new comment or restores a saved draft.
 */
package com.vallenix.android.moment.comment.detail;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.common.data.BaseData;
import com.vallenix.android.moment.R;
import com.vallenix.android.moment.comment.CommentParam;
import com.vallenix.android.moment.comment.CommentViewHolder;
import com.vallenix.android.moment.comment.data.Comment;
import com.vallenix.android.moment.effect.EffectViewManager;
import com.vallenix.android.moment.topic.Topic;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import in.srain.cube.views.ptr.PtrFrameLayout;

import unnamed.ArticlePredicate;
import unnamed.CommentCache;
import unnamed.CommentCacheEntry;
import unnamed.CommentLauncher;
import unnamed.CommentListAdapter;
import unnamed.AccountManager;
import unnamed.ClickLogger;
import unnamed.InteractionHelper;
import unnamed.LikeResult;
import unnamed.LoginHelper;
import unnamed.ModerationViewModel;
import unnamed.PageController;
import unnamed.OnResultObserver;
import unnamed.Router;

@Route("/moment/comment/detail")
public class CommentDetailActivity extends BaseActivity {
    @BindView(R.id.pull_refresh_container)
    public PtrFrameLayout ptrFrameLayout;
    @BindView(R.id.list_view)
    public RecyclerView recyclerView;
    @BindView(R.id.input)
    public TextView inputView;
    /**
     * Stays -1 when the route does not supply it, and is passed along with every like, delete and
     * editor request.
     */
    @RequestParam
    public long reqId = -1;
    @RequestParam
    public Comment primaryComment;
    @RequestParam
    public String subjectName;
    @RequestParam
    public Topic topic;
    @RequestParam
    public boolean addForward = false;

    /**
     * Holds the target id that the editor sent back with result code 10001, and is used to look up
     * that draft.
     */
    public long selectedTargetId;
    public ModerationViewModel moderationViewModel;
    public CommentDataSource commentDataSource;
    public InteractionHelper likeViewModel = new InteractionHelper();
    public PageController<BaseData, Long, RecyclerView.ViewHolder> listHelper = new PageController<>();
    public CommentListAdapter commentListAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.moment_comment_detail_activity;
    }

    public String getPageName() {
        return "vallenix.feeds.comment.detail";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // With no primary comment there is nothing to list or reply to, so the screen shows a
        // short toast and closes.
        if (primaryComment == null) {
            ToastUtils.showShort("加载失败");
            finish();
            return;
        }

        ClickLogger.log(30020010L);
        initPage();
    }

    public final void initPage() {
        // The data source is keyed by the primary comment id with target type 2, the same type
        // used for likes and replies below.
        commentDataSource = new CommentDataSource(primaryComment, primaryComment.getId(), 2);
        moderationViewModel = new ModerationViewModel(getPageName());

        listHelper.init(findViewById(R.id.container));
        commentListAdapter = new CommentListAdapter(commentDataSource::loadPage,
                createCommentItemListener(),
                createFinishCallback());
        commentListAdapter.setPrimaryComment(primaryComment);
        listHelper.attach(this, commentDataSource, commentListAdapter);
        // Pull-to-refresh is turned off here, so the list only loads through the adapter's paging
        // callback.
        ptrFrameLayout.setEnabled(false);

        // Starts with the default hint, so a tap on the input replies to the primary comment.
        updateInputHint(null);
    }

    @NonNull
    public final CommentViewHolder.ActionListener createCommentItemListener() {
        return new CommentViewHolder.ActionListener() {
            @Override
            public void onReply(Comment c, int pos) {
                // Guests are sent to log in; otherwise the hint changes to this comment's sender
                // and the editor opens for it.
                if (AccountManager.getInstance().isGuest()) {
                    LoginHelper.toLogin(getSelf(), false);
                } else {
                    updateInputHint(c);
                    openReplyEditor(c);
                }
            }

            @Override
            public void onLike(Comment c, int pos) {
                toggleLike(c);
            }

            @Override
            public void onCommentClick(Comment c, int pos) {

            }

            @Override
            public void onDelete(Comment c, int pos) {
                deleteComment(c);
            }

            @Override
            public void onPin(Comment c, int pos) {
                commentListAdapter.pinComment(c);
            }

            @Override
            public void onHide(Comment c, int pos) {
                commentListAdapter.hideComment(c, pos);
            }

            @Override
            public void onBlockSender(Comment c, int pos) {
                blockSender(c);
            }

            @Override
            public void onAvatarClick(Comment c, int pos) {
                // 跳转个人主页
                Router.getInstance().open(getSelf(), "/moment/home/" + c.getSenderUser().getUserId());
            }

            @Override
            public void onLikeIcon(Comment c, int pos) {
                toggleLike(c);
            }
        };
    }

    public final ArticlePredicate<Comment, Boolean> createFinishCallback() {
        // Closes the screen, logs the click and returns true to the adapter.
        return c -> {
            finish();
            ClickLogger.log(30030022L);
            return true;
        };
    }

    public final void deleteComment(Comment c) {
        // Observers this screen added earlier are removed first, so the result of an earlier
        // delete cannot also be handled by this one.
        moderationViewModel.deleteState(false).removeObservers(this);
        moderationViewModel.deleteState(true).observe(this,
                new OnResultObserver<LikeResult>() {
                    @Override
                    public void onResult(@Nullable LikeResult likeResult) {
                        // Code 1 is success and code 2 is failure. Any other code leaves the
                        // observer registered, so it still waits for a later result.
                        switch (likeResult.getCode()) {
                            case 1:
                                commentListAdapter.removeComment(c);
                                moderationViewModel.deleteState(false).removeObserver(this);
                                ToastUtils.showShort("删除成功");
                                // When the deleted comment is the primary comment, the screen has
                                // nothing left to show, so it closes.
                                if (c.getId() == primaryComment.getId()) {
                                    CommentDetailActivity.this.finish();
                                }
                                break;
                            case 2:
                                moderationViewModel.deleteState(false).removeObserver(this);
                                ToastUtils.showShort("删除失败");
                                break;
                            default:
                                break;
                        }
                    }
                });
        moderationViewModel.requestDelete(c.getId(), getPageName(), reqId);
    }

    public final void blockSender(Comment c) {
        long userId = c.getSenderUser().getUserId();
        moderationViewModel.blockState(false).removeObservers(this);
        moderationViewModel.blockState(true).observe(this,
                new OnResultObserver<LikeResult>() {
                    @Override
                    public void onResult(LikeResult likeResult) {
                        // Both code 1 and code 2 simply stop listening; neither one changes the
                        // list.
                        switch (likeResult.getCode()) {
                            case 1:
                            case 2:
                                moderationViewModel.blockState(false).removeObserver(this);
                                break;
                            default:
                                break;
                        }
                    }
                });
        moderationViewModel.requestBlock(userId);
    }

    public final String getReplyHint(Comment targetComment) {
        // Falls back to the default hint when there is no target, or when the target has no sender
        // to name.
        if (targetComment == null || targetComment.getSenderUser() == null) {
            return getString(R.string.comment_add_hint);
        }
        return String.format("回复：%s", targetComment.getSenderUser().getDisplayName());
    }

    public final void updateInputHint(Comment secondaryComment) {
        String hint = getReplyHint(secondaryComment);
        inputView.setHint(hint);
        // The listener captures this comment, so every later tap on the input replies to the same
        // target until the hint is reset with null.
        inputView.setOnClickListener(view -> {
            if (AccountManager.getInstance().isGuest()) {
                LoginHelper.toLogin(getSelf(), false);
            } else {
                openReplyEditor(secondaryComment);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
    }

    public final void restoreDraft(long targetId) {
        CommentCacheEntry commentCacheEntry = CommentCache.getInstance().get(targetId);
        if (commentCacheEntry != null && commentCacheEntry.engine != null) {
            inputView.setText(commentCacheEntry.engine.toText().toString());
        } else {
            inputView.setText("");
        }
    }

    public final void openReplyEditor(Comment secondaryComment) {
        long commentId = primaryComment.getId();
        // A reply id is sent only for a comment other than the primary one. Passing null or the
        // primary comment gives -1, which means a direct comment on the primary comment.
        boolean isReply = secondaryComment != null && secondaryComment.getId() != primaryComment.getId();
        long replyCommentId = isReply ? secondaryComment.getId() : -1;
        // Topic id 0 is used when the screen was opened without a topic.
        int topicID = topic != null ? topic.getId() : 0;
        CommentParam param = new CommentParam(commentId, 2, reqId,
                getReplyHint(secondaryComment), getPageName(), addForward, topicID, subjectName, replyCommentId);
        CommentLauncher.launch(this, param, 1995);
        // Fills the input with any draft cached under the primary comment id, or clears it when
        // there is none.
        restoreDraft(commentId);
    }

    public final void toggleLike(Comment c) {
        likeViewModel.likeState(false).removeObservers(this);
        likeViewModel.likeState(true).observe(this,
                new OnResultObserver<LikeResult>() {
                    @Override
                    public void onResult(@Nullable LikeResult likeResult) {
                        switch (likeResult.getCode()) {
                            case 1:
                                // The flag is flipped first, so the count moves toward the new
                                // state. For example, liked with 5 likes becomes not liked with 4,
                                // and not liked with 5 becomes liked with 6.
                                c.setIsLike(!c.isLike());
                                c.setLikeNum(c.getLikeNum() + (!c.isLike() ? -1 : 1));
                                commentListAdapter.updateLike(c);
                                likeViewModel.likeState(false).removeObserver(this);
                                break;
                            case 2:
                                likeViewModel.likeState(false).removeObserver(this);
                                break;
                            default:
                                break;
                        }
                    }
                });

        // The current liked state is sent before any flip, so the request says whether to like or
        // to unlike.
        likeViewModel.requestLike(c.isLike(), c.getId(), 2, reqId,
                getPageName());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode,
            @Nullable Intent data) {
        // Other request codes go to the base class; only the reply editor's results are handled
        // here.
        if (requestCode != 1995) {
            super.onActivityResult(requestCode, resultCode, data);
            return;
        }
        if (data == null) {
            return;
        }
        if (resultCode == Activity.RESULT_OK) {
            // The new comment comes back under the Comment class name as its extra key. The list
            // scrolls to it, and the hint resets to reply to the primary comment.
            Comment comment = (Comment) data.getSerializableExtra(Comment.class.getName());
            int pos = commentListAdapter.indexOf(comment);
            recyclerView.scrollToPosition(pos);
            updateInputHint(null);
            EffectViewManager.getInstance().checkWordsAndShow(comment.getComment(), "评论");
        } else if (resultCode == 10001) {
            selectedTargetId = data.getLongExtra("targetId", 0);
            restoreDraft(selectedTargetId);
        }
    }
}
