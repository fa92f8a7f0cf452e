/*
 * Shows one question with its comment list and a bottom action bar for commenting, liking,
 * favoriting and sharing. onCreate records a start time and calls loadQuestionDetail, which
 * fetches the question on a background scheduler and, on the main thread, stores it and calls
 * initViews. The list, loader, adapter and action bar exist only after that call, so handlers that
 * read questionDetail or commentAdapter rely on the fetch having finished. Like, favor, follow and
 * delete each register an observer on a helper's state before sending the request, then remove it
 * once status 1 or 2 arrives. New comments come back through onActivityResult, and finish hands
 * the question's like and comment counts back to the opening screen.
 */
package com.vallenix.android.moment.question.detail;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.os.SystemClock;
import android.view.ViewTreeObserver;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.business.moment.bean.ExtendInfo;
import com.vallenix.android.business.moment.bean.Question;
import com.vallenix.android.common.data.BaseData;
import com.vallenix.android.module.share.ShareInfo;
import com.vallenix.android.moment.R;
import com.vallenix.android.moment.comment.CommentActionsView;
import com.vallenix.android.moment.comment.CommentParam;
import com.vallenix.android.moment.comment.CommentViewHolder;
import com.vallenix.android.moment.comment.data.Comment;
import com.vallenix.android.moment.effect.EffectViewManager;
import com.vallenix.android.moment.home.feed.data.Attribute;
import com.vallenix.android.moment.question.data.QuestionDetail;
import com.vallenix.android.network.api2.exception.ApiFailException;
import com.vallenix.android.network.form.BaseForm;
import com.vallenix.android.router.annotation.PathVariable;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import in.srain.cube.views.ptr.PtrFrameLayout;

import unnamed.ApiClient;
import unnamed.ApiSubscriber;
import unnamed.ApiUrls;
import unnamed.ArticlePredicate;
import unnamed.AccountManager;
import unnamed.BackgroundSchedulers;
import unnamed.ClickLogger;
import unnamed.CollectionHelper;
import unnamed.CommentAdapter;
import unnamed.CommentCache;
import unnamed.CommentCacheEntry;
import unnamed.CommentLoader;
import unnamed.CommentLauncher;
import unnamed.FollowHelper;
import unnamed.InteractionHelper;
import unnamed.LikeResult;
import unnamed.ListConfig;
import unnamed.LoginHelper;
import unnamed.MainScheduler;
import unnamed.PageController;
import unnamed.BroadcastConfig;
import unnamed.PayFocusHelper;
import unnamed.QuestionTracker;
import unnamed.ResultCallback3;
import unnamed.Router;
import unnamed.RouteRequest;
import unnamed.ShareChannel;
import unnamed.ShareDialog;
import unnamed.ShareListenerAdapter;
import unnamed.StringUtils2;

/**
 * Two routes open this screen; only the second carries the question id as a path segment.
 */
@Route({"/{device}/question/detail", "/{device}/question/detail/{questionId}"})
public class QuestionDetailActivity extends BaseActivity {

    @BindView(R.id.pull_refresh_container)
    public PtrFrameLayout ptrFrameLayout;
    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;
    @BindView(R.id.comment_actions_view)
    public CommentActionsView commentActionsView;
    // Sent as the questionId parameter of the /qa/info request.
    @PathVariable
    @RequestParam(alternate = "id")
    public long questionId;
    // When above zero, the list is scrolled once to position 1 after layout; the value is also
    // handed to CommentLoader and CommentAdapter.
    @RequestParam
    public long commentId;
    // Used only when above zero: it is sent as reqId with the detail request and stored in the
    // question's ExtendInfo, from which the like, favor, comment and delete calls read their
    // reqId, falling back to -1.
    @RequestParam
    public long reqIdFromFeed;

    // Null until the first load succeeds; finish and onDestroy check for null, while click
    // handlers and onActivityResult assume it is set.
    public QuestionDetail questionDetail;
    public FollowHelper followHelper;
    public CommentLoader commentLoader;
    public CommentAdapter commentAdapter;

    // Taken from elapsedRealtime in onCreate, so the stay duration computed in onDestroy is not
    // moved by wall-clock changes.
    public long startTime;
    public InteractionHelper interactionHelper = new InteractionHelper();
    // The comment the open editor replies to, or null for a top-level comment; onActivityResult
    // reads it to choose the click log, whether to raise the count, and where the adapter inserts
    // the result.
    public Comment parentComment;
    public PageController<BaseData, Long, RecyclerView.ViewHolder> listHelper = new PageController<>();
    // Filled from the editor's targetId extra when it returns result code 10001, to restore that
    // target's draft.
    public long targetCommentId;
    // Set once the jump to the comments has run, so later layout passes don't scroll again.
    public boolean scrolledToComment = false;
    // Passed to the comment editor and to the comment detail route.
    public boolean addForward = false;
    /** The channels the share dialog offers. */
    public int[] shareType = {0, 1, 2, 4};


    @Override
    public int getLayoutId() {
        return R.layout.moment_question_detail_activity;
    }

    // Builds the loader, adapter and helpers from questionDetail, so it must run only after
    // questionDetail is set; onNext calls it after each successful load, including the reload
    // after a pay-focus broadcast.
    public final void initViews() {
        listHelper.attachContainer(findViewById(R.id.container));
        // 5 is the target type this class passes for the question itself, matching
        // openCommentEditor and finish.
        commentLoader = new CommentLoader(questionDetail, questionDetail.getQuestion().getId(), 5, commentId);
        followHelper = new FollowHelper(getPageId());
        commentAdapter = new CommentAdapter(commentLoader::loadPage, questionDetail, createListConfig(), createCommentListener(), commentId);
        listHelper.bind(this, commentLoader, commentAdapter);
        // Pull-to-refresh is turned off; the container only hosts the list.
        ptrFrameLayout.setEnabled(false);
        bindCommentActions(commentActionsView, questionDetail);

        // When opened for a specific comment, jump to the comment list once it has been laid out.
        recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // At least two children are needed so position 1, the same row the comment-count
                // button scrolls to, exists; the flag blocks a repeat if another layout pass runs
                // first.
                if (commentId > 0 && recyclerView.getChildCount() >= 2 && !scrolledToComment) {
                    // Posting runs the scroll and the listener removal after the current layout
                    // pass; inside the lambda, this is still the listener, since a lambda does not
                    // rebind this.
                    recyclerView.post(() -> {
                        recyclerView.scrollToPosition(1);
                        scrolledToComment = true;
                        recyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    });
                }
            }
        });
    }

    // The form is built inside the deferred block, so it runs on the background scheduler; results
    // arrive on the main scheduler, where views can be touched.
    public final void loadQuestionDetail() {
        ApiClient.observe(() -> {
            BaseForm form = new BaseForm();
            form.addParam("questionId", questionId);
            form.addParam("pageId", getPageId());
            // reqId is only sent when the screen was opened from the feed with one.
            if (reqIdFromFeed > 0) {
                form.addParam("reqId", reqIdFromFeed);
            }
            return ApiClient.request(ApiUrls.build("/qa/info"), form, QuestionDetail.class);
        }).subscribeOn(BackgroundSchedulers.get())
                .observeOn(MainScheduler.get())
                .subscribe(new ApiSubscriber<QuestionDetail>() {
                    @Override
                    public void onNext(QuestionDetail detail) {
                        super.onNext(detail);
                        // A response with no question shows a failure toast and closes the screen;
                        // on the first load questionDetail is still null there, so finish sets no
                        // result.
                        if (detail == null || detail.getQuestion() == null) {
                            ToastUtils.showShort("加载失败");
                            finish();
                            return;
                        }

                        // Stores the feed's reqId on the question, creating ExtendInfo when
                        // missing, so later interaction calls carry it.
                        if (reqIdFromFeed > 0) {
                            ExtendInfo info = detail.getQuestion().getExtendInfo();
                            if (info == null) {
                                info = new ExtendInfo();
                            }
                            info.setReqId(reqIdFromFeed);
                            detail.getQuestion().setExtendInfo(info);
                        }
                        // Must be assigned before initViews, which reads it.
                        questionDetail = detail;
                        initViews();
                    }

                    @Override
                    public void onError(Throwable error) {
                        super.onError(error);
                        // An API failure shows the server's message; any other error shows a
                        // generic failure toast.
                        if (error instanceof ApiFailException) {
                            ToastUtils.showShort(((ApiFailException) error).getMsg());
                        } else {
                            ToastUtils.showShort("加载失败");
                        }
                        finish();
                    }
                });
    }

    // Passing null to bindCommentInput starts the input bar with the default hint and the question
    // as target.
    public final void bindCommentActions(CommentActionsView actionsView, QuestionDetail detail) {
        bindCommentInput(actionsView, detail, null);
        bindCommentCount(actionsView, detail);
        bindLikeAction(actionsView, detail);
        bindFavorAction(actionsView, detail);
        bindShareAction(actionsView, detail);
    }

    // Calling this again replaces the shown count; it runs after a top-level comment is added or a
    // comment is deleted.
    public final void bindCommentCount(CommentActionsView actionsView, QuestionDetail detail) {
        actionsView.setCommentCount(detail.getQuestion().getCommentNum(), v -> {
            recyclerView.scrollToPosition(1);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    public final void bindFavorAction(CommentActionsView actionsView, QuestionDetail detail) {
        // A guest is sent to login when the button is tapped. bindLikeAction and bindShareAction
        // follow the same rule.
        Question question = detail.getQuestion();
        actionsView.setFavoriteListener(detail.isFavored(), v -> {
            if (AccountManager.getInstance().isGuest()) {
                LoginHelper.toLogin(getSelf(), false);
                return;
            }
            // Observers left from an earlier tap are cleared before this one is added, so one
            // response is not handled twice.
            interactionHelper.favorState(false).removeObservers(this);
            interactionHelper.favorState(true).observe(this, r -> {
                switch (r.getStatus()) {
                    // Status 1 flips the local favored flag and rebinds so the button shows the
                    // new state; the click log is written only when the item goes from unfavored
                    // to favored.
                    case 1:
                        if (!detail.isFavored()) {
                            ClickLogger.log(30060020L, "userstastus", detail.getAnswer() != null ? "1" : "2");
                        }

                        detail.setFavored(!detail.isFavored());
                        bindFavorAction(actionsView, detail);
                        interactionHelper.favorState(false).removeObservers(this);
                        break;
                    // Status 2 leaves the flag as it is; the toast wording follows the current
                    // state.
                    case 2:
                        ToastUtils.showShort(detail.isFavored() ? "取消收藏失败" : "收藏失败");
                        interactionHelper.favorState(false).removeObservers(this);
                        break;
                }
            });
            // -1 is sent when the question has no ExtendInfo.
            long reqId = question.getExtendInfo() != null ? question.getExtendInfo().getReqId() : -1;
            // The state before the tap is sent; the local flag changes only after status 1 comes
            // back.
            interactionHelper.favor(detail.isFavored(), question.getId(), 5, reqId, getPageId());
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

    }

    // With comment null the hint is the default one and the editor targets the question; with a
    // comment it targets a reply to that comment.
    public final void bindCommentInput(CommentActionsView actionsView, QuestionDetail detail, Comment comment) {
        Question question = detail.getQuestion();
        actionsView.setInputHint(getCommentHint(comment), () -> {
            if (AccountManager.getInstance().isGuest()) {
                LoginHelper.toLogin(getSelf(), false);
                return;
            }

            openCommentEditor(comment, question);
        });
    }

    public final void bindLikeAction(CommentActionsView actionsView, QuestionDetail detail) {
        Question question = detail.getQuestion();
        // Reads the like flag from the question, not from the detail wrapper as favor does.
        actionsView.setLikeListener(detail.getQuestion().getIsLiked(), v -> {
            if (AccountManager.getInstance().isGuest()) {
                LoginHelper.toLogin(getSelf(), false);
                return;
            }
            interactionHelper.likeState(false).removeObservers(this);
            interactionHelper.likeState(true).observe(this, r -> {
                switch (r.getStatus()) {
                    case 1:
                        if (!question.getIsLiked()) {
                            ClickLogger.log(30060018L, "userstastus", detail.getAnswer() != null ? "1" : "2");
                        }
                        question.setIsLiked(!question.getIsLiked());
                        // The count follows the new flag: from unliked with 10 likes, the flag
                        // turns true and the count becomes 11; unliking from 11 gives 10.
                        question.setLikeNum(question.getLikeNum() + (question.getIsLiked() ? 1 : -1));
                        bindLikeAction(actionsView, detail);
                        interactionHelper.likeState(false).removeObservers(this);
                        break;
                    case 2:
                        // Status 2 keeps the flag and count, and the toast wording follows the
                        // current state.
                        ToastUtils.showShort(question.getIsLiked() ? "取消点赞失败" : "点赞失败");
                        interactionHelper.likeState(false).removeObservers(this);
                        break;
                }
            });
            long reqId = question.getExtendInfo() != null ? question.getExtendInfo().getReqId() : -1;
            interactionHelper.like(question.getIsLiked(), question.getId(), 5, reqId, getPageId());
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

    }

    // Unlike like and favor, sharing sends no request here; it opens the share dialog.
    public final void bindShareAction(CommentActionsView actionsView, QuestionDetail detail) {
        Question question = detail.getQuestion();
        actionsView.setShareListener(v -> {
            if (AccountManager.getInstance().isGuest()) {
                LoginHelper.toLogin(getSelf(), false);
                return;
            }
            shareQuestion(question);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

    }

    // Fills the input bar with the cached draft for targetId, or clears it so text meant for
    // another target is not left showing.
    public final void restoreDraft(long targetId) {
        CommentCacheEntry entry = CommentCache.getInstance().get(targetId);
        if (entry != null && entry.engine != null) {
            commentActionsView.setInputContent(entry.engine.toText().toString());
        } else {
            commentActionsView.setInputContent("");
        }
    }

    // The reply target is saved in parentComment before launching, because onActivityResult needs
    // it once the editor returns.
    public final void openCommentEditor(@Nullable Comment comment, Question question) {
        long reqId = question.getExtendInfo() != null ? question.getExtendInfo().getReqId() : -1;
        parentComment = comment;

        long targetId;
        int targetType;
        // No comment means a top-level comment on the question, type 5; otherwise a reply to the
        // comment, type 2.
        if (comment == null) {
            targetId = question.getId();
            targetType = 5;
        } else {
            targetId = comment.getId();
            targetType = 2;
        }

        // Request code 1995 is the one onActivityResult handles itself.
        CommentLauncher.launch(this, new CommentParam(targetId, targetType, reqId,
                        getCommentHint(comment), getPageId(), addForward, 0, ""),
                1995);

        // Runs after the launch so the bar under the editor shows the same target's draft.
        restoreDraft(targetId);
    }

    // Shares the like state with the question's like button, so the button's observers are cleared
    // first; this observer later removes only itself.
    public final void toggleCommentLike(Comment targetComment) {
        interactionHelper.likeState(false).removeObservers(this);
        interactionHelper.likeState(true).observe(this, new ResultCallback3<LikeResult>() {
            @Override
            public void onChanged(@Nullable LikeResult result) {
                switch (result.getStatus()) {
                    case 1:
                        if (!targetComment.isLike()) {
                            ClickLogger.log(30060022L);
                        }
                        // Example: a liked comment with 4 likes becomes unliked with 3, and the
                        // adapter redraws that row.
                        targetComment.setIsLike(!targetComment.isLike());
                        targetComment.setLikeNum(targetComment.getLikeNum() + (targetComment.isLike() ? 1 : -1));

                        commentAdapter.refreshComment(targetComment);
                        interactionHelper.likeState(false).removeObserver(this);
                        break;
                    case 2:
                        interactionHelper.likeState(false).removeObserver(this);
                        break;
                }
            }
        });

        // Type 2 targets a comment; no reqId is sent, only -1.
        interactionHelper.like(targetComment.isLike(), targetComment.getId(), 2, -1, getPageId());
    }

    // Returns type 5, the question id, the like flag and both counts as a parcelable Attribute
    // keyed by its class name; skipped when the question never loaded.
    @Override
    public void finish() {
        if (questionDetail != null) {
            Question question = questionDetail.getQuestion();
            Attribute attribute = new Attribute();
            attribute.setType(5);
            attribute.setId(question.getId());
            attribute.setLike(question.getIsLiked());
            attribute.setLikeNum(question.getLikeNum());
            attribute.setCommentNum(question.getCommentNum());

            Intent intent = new Intent();
            intent.putExtra(Attribute.class.getName(),
                    (Parcelable) attribute);
            setResult(RESULT_OK, intent);
        }
        super.finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        if (requestCode == 1995) {
            // A null intent ends handling for any result code.
            if (data == null) {
                return;
            }

            if (resultCode == RESULT_OK) {
                Comment commentResult = (Comment) data.getSerializableExtra(Comment.class.getName());
                if (parentComment == null) {
                    ClickLogger.log(30060019L, "userstastus", questionDetail.getAnswer() != null ? "1" : "2");
                } else {
                    ClickLogger.log(30060021L);
                }

                Question question = questionDetail.getQuestion();
                // Only top-level comments raise the question's count; replies leave it unchanged.
                if (parentComment == null) {
                    question.setCommentNum(question.getCommentNum() + 1);
                    bindCommentCount(commentActionsView, questionDetail);
                }

                // addComment returns the adapter position of the new item, which is then scrolled
                // into view.
                int scrollTo = commentAdapter.addComment(parentComment, commentResult);
                recyclerView.scrollToPosition(scrollTo);
                // Resets the hint to the top-level one after a reply.
                bindCommentInput(commentActionsView, questionDetail, null);
                EffectViewManager.getInstance().checkWordsAndShow(commentResult.getComment(), "评论");
            } else if (resultCode == 10001) {
                targetCommentId = data.getLongExtra("targetId", 0);
                restoreDraft(targetCommentId);
            }
        } else {
            // Other request codes, such as 1994 from the comment detail route, go to the base
            // class.
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBroadcast(Intent intent) {
        super.onBroadcast(intent);
        if (intent == null || StringUtils2.isEmpty(intent.getAction())) {
            return;
        }
        // After a pay-focus success, PayFocusHelper runs its follow-up and then the question is
        // fetched again, which rebuilds the views.
        if (intent.getAction().equals("pay_focus_success")) {
            PayFocusHelper.afterFocus(getSelf(), () -> {
                loadQuestionDetail();
            });
        }
    }

    @Override
    public BroadcastConfig createBroadcastConfig() {
        BroadcastConfig filters = super.createBroadcastConfig();
        // Registration here is what lets onBroadcast receive pay_focus_success.
        filters.register("pay_focus_success", this);
        return filters;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startTime = SystemClock.elapsedRealtime();
        // Loading starts here; the views stay unbound until the response arrives.
        loadQuestionDetail();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stay time in milliseconds; it is tracked only when a question was loaded.
        long duration = SystemClock.elapsedRealtime() - startTime;
        if (questionDetail != null && questionDetail.getQuestion() != null) {
            QuestionTracker.trackStay(questionDetail.getQuestion(), duration, 1, getPageId());
        }
    }

    public final void followCommentUser(Comment comment) {
        long userId = comment.getSenderUser().getUserId();
        followHelper.followState(false).removeObservers(this);

        // Both statuses just remove the observer; the list is not changed here.
        followHelper.followState(true).observe(this, new ResultCallback3<LikeResult>() {
            @Override
            public void onChanged(LikeResult result) {
                switch (result.getStatus()) {
                    case 1:
                    case 2:
                        followHelper.followState(false).removeObserver(this);
                        break;
                }
            }
        });

        followHelper.follow(userId);
    }

    public final CommentViewHolder.Listener createCommentListener() {
        return new CommentViewHolder.Listener() {
            @Override
            public void onReplyClick(Comment itemData, int position) {
                if (AccountManager.getInstance().isGuest()) {
                    LoginHelper.toLogin(getSelf(), false);
                    return;
                }

                // Switches the hint to a reply to this comment before opening the editor.
                bindCommentInput(commentActionsView, questionDetail, itemData);
                openCommentEditor(itemData, questionDetail.getQuestion());
            }

            @Override
            public void onLikeClick(Comment itemData, int position) {
                toggleCommentLike(itemData);
            }

            @Override
            public void onRepliesClick(Comment itemData, int position) {
                Question question = questionDetail.getQuestion();
                RouteRequest.Builder builder = new RouteRequest.Builder();
                builder.path("/moment/comment/detail");
                // The clicked comment is passed whole, with request code 1994.
                builder.param("primaryComment", itemData);
                builder.param("reqId", question.getExtendInfo() != null ? question.getExtendInfo().getReqId() : -1L);
                builder.param("addForward", addForward);
                builder.requestCode(1994);
                Router.getInstance().route(getSelf(), builder.build());
            }

            @Override
            public void onDeleteClick(Comment itemData, int position) {
                deleteComment(itemData);
            }

            @Override
            public void onExpandClick(Comment itemData, int position) {
                commentAdapter.expandComment(itemData);
            }

            @Override
            public void onExpandRepliesClick(Comment itemData, int position) {
                commentAdapter.expandReplies(itemData, position);
            }

            @Override
            public void onFollowClick(Comment itemData, int position) {
                followCommentUser(itemData);
            }

            @Override
            public void onUserClick(Comment comment, int position) {
                Router.getInstance().open(getSelf(), "/moment/home/" + comment.getSenderUser().getUserId());
            }

            // A double tap does the same as the like button.
            @Override
            public void onDoubleClick(Comment itemData, int position) {
                toggleCommentLike(itemData);
            }
        };
    }

    public final ListConfig createListConfig() {
        return new ListConfig.Builder()
                .build(getSelf());

    }

    // The delete request goes through followHelper's delete state, not through the adapter.
    public final void deleteComment(Comment target) {
        Question question = this.questionDetail.getQuestion();
        followHelper.deleteState(false).removeObservers(this);
        followHelper.deleteState(true).observe(this, new ResultCallback3<LikeResult>() {
            @Override
            public void onChanged(@Nullable LikeResult result) {
                switch (result.getStatus()) {
                    case 1:
                        commentAdapter.removeComment(target);
                        // The deleted comment and all its replies leave the count: 20 comments
                        // minus one with 3 replies gives 16.
                        question.setCommentNum(question.getCommentNum() - 1 - target.getChildCommentNum());
                        bindCommentCount(commentActionsView, questionDetail);
                        followHelper.deleteState(false).removeObserver(this);
                        break;
                    case 2:
                        followHelper.deleteState(false).removeObserver(this);
                        break;
                }
            }
        });
        followHelper.deleteComment(target.getId(), getPageId(), question.getExtendInfo() != null ? question.getExtendInfo().getReqId() : -1);
    }

    public final void shareQuestion(Question target) {
        ShareInfo info = new ShareInfo();
        String title = target.getTitle();
        info.setTitle(title);
        // The text is the title, a space, then the content link.
        info.setText(title + " " + target.getContentUrl());
        info.setDescription(target.getContent());
        info.setJumpUrl(target.getContentUrl());
        // The first image, if any, becomes the thumbnail.
        if (CollectionHelper.isNotEmpty(target.getImgUrls())) {
            info.setThumbUrl(target.getImgUrls().get(0));
        }

        // Every channel type gets the same ShareInfo.
        ArticlePredicate<Integer, ShareChannel.ShareHost> hostFactory = channelType -> () -> info;
        ShareDialog dialog = new ShareDialog(this, shareType, hostFactory, target) {
            @Override
            public ShareChannel.ShareCallback createCallback(int channelType) {
                return new ShareListenerAdapter(super.createCallback(channelType)) {
                    @Override
                    public void onStart(ShareInfo info) {
                        super.onStart(info);
                    }
                };
            }
        };
        dialog.show(true);
    }

    // Without a sender the default hint is used; otherwise the sender's display name fills the
    // reply format.
    public final String getCommentHint(Comment comment) {
        return (comment == null || comment.getSenderUser() == null) ? getString(R.string.comment_add_hint)
                : String.format("回复：%s", comment.getSenderUser().getDisplayName());
    }

    // Fixed id sent with requests and tracking calls from this screen.
    public final String getPageId() {
        return "vallenix.feeds.qa.detail";
    }
}
