/*
 * Connects an article's action bar (comment input, comment count, like, favorite and share
 * buttons) to the shared InteractionHelper and to the comment input and share screens it opens.
 * bind pushes the article's current state into the CommentActionsView. Each like or favorite click
 * registers an observer on the helper's result before it sends the request, and on success flips
 * the article's flag and count locally and rebinds the button. setup should run before bind,
 * because the enabled flags, topic and page source it stores decide which listeners are attached
 * and what each request carries.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.vallenix.android.business.moment.bean.Article;
import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.module.share.ShareInfo;
import com.vallenix.android.module.share.utils.ShareHelper;
import com.vallenix.android.moment.R;
import com.vallenix.android.moment.comment.CommentActionsView;
import com.vallenix.android.moment.comment.CommentParam;
import com.vallenix.android.moment.comment.data.Comment;
import com.vallenix.android.moment.effect.EffectViewManager;
import com.vallenix.android.moment.topic.Topic;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.HashMap;

public class ArticleActions {
    /**
     * One helper serves article likes, comment likes and favorites, so its like result is shared
     * between toggleLike and toggleCommentLike.
     */
    public InteractionHelper actionHelper = new InteractionHelper();
    public FbActivity activity;
    public CommentActionsView actionsView;
    /**
     * Receives the newly sent comment and the comment it replies to, which is null for a top-level
     * comment.
     */
    public BiConsumerLauncher<Comment, Comment> commentCallback;
    /**
     * Receives the like state the article had before the successful toggle.
     */
    public Callback<Boolean> likeCallback;
    public String pageSource;
    public String pageSourceExtra;
    public boolean commentEnabled;
    public boolean favorEnabled;
    public boolean shareEnabled;
    /**
     * Written only when the comment input screen returns result code 10001, holding the target
     * whose draft is then reloaded.
     */
    public long targetId;
    public Topic topic;
    public View.OnClickListener commentClickListener;

    public ArticleActions(FbActivity activity, CommentActionsView actionsView) {
        this.activity = activity;
        this.actionsView = actionsView;
    }

    /**
     * 取消或执行点赞操作
     *
     * @param article 点赞对象
     */
    public void toggleLike(final Article article) {
        // Dropping earlier observers stops taps from stacking them; with two observers, one
        // success would flip the like twice and leave the state unchanged.
        actionHelper.getLikeResult(false).removeObservers(activity);
        actionHelper.getLikeResult(true).observe(activity, result -> {
            // status 1: request succeeded, 2: request failed
            switch (result.getStatus()) {
                case 1: {
                    boolean wasLiked = article.isLike();
                    article.setLike(!article.isLike());
                    // Example: liked with 10 likes becomes not liked with 9; not liked with 10
                    // becomes liked with 11.
                    article.setLikeNum(article.getLikeNum() + (article.isLike() ? 1 : -1));
                    bindLikeButton(article);
                    if (likeCallback != null) {
                        // wasLiked is captured before the flip, so the callback gets the
                        // pre-toggle state.
                        likeCallback.accept(wasLiked);
                    }
                    // Removed after handling so a later result from another toggle is not applied
                    // to this article again.
                    actionHelper.getLikeResult(false).removeObservers(activity);
                }
                break;
                case 2: {
                    // The server message is shown when present, otherwise a fixed fallback text.
                    String message = result.getMessage();
                    if (article.isLike()) {
                        ToastUtils.showShort(StringUtils.isEmpty(message) ? "点赞失败" : message);
                    } else {
                        ToastUtils.showShort(StringUtils.isEmpty(message) ? "取消点赞失败" : message);
                    }
                    actionHelper.getLikeResult(false).removeObservers(activity);
                }
                break;
            }
        });

        // reqId is -1 when the article has no extend info; the favorite and comment requests use
        // the same rule.
        long reqId = article.getExtendInfo() != null ? article.getExtendInfo().getReqId() : -1;
        // The current, not yet flipped, state goes out so the helper knows which direction to
        // toggle. Target type 1 here and 2 in toggleCommentLike separate articles from comments.
        actionHelper.toggleLike(article.isLike(), article.getId(), 1, reqId, pageSource);
    }

    private void share(Article article) {
        if (article == null) {
            return;
        }
        // The keyboard is hidden before the share dialog opens over the screen.
        KeyboardUtils.hideSoftInput(activity);

        // The predicate builds a fresh ShareInfo for the platform the user picks, and ShareHelper
        // adapts it to that platform.
        ArticleTask shareTask = new ArticleTask(this, activity, (ArticlePredicate<Integer, ShareChannel.ShareHost>) sharePlatform -> {
            ShareInfo shareInfo = new ShareInfo();
            String title = article.getTitle();
            String contentURL = article.getContentURL();
            shareInfo.setTitle(title);
            // The share text is the title, a space, then the content URL.
            shareInfo.setText(title + " " + contentURL);
            shareInfo.setJumpUrl(contentURL);
            // A thumbnail is set only when the article has at least one image; the first image is
            // used.
            if (article.getImgURLs().size() > 0) {
                shareInfo.setThumbUrl(article.getImgURLs().get(0));
            }
            shareInfo.setDescription(article.getPreface());
            return ShareHelper.wrapShareInfo(shareInfo, sharePlatform);
        }, article, new int[]{5, 0, 1, 2, 3, 4, 6}, topic);
        shareTask.show(true);
        // This logs that the dialog was opened; the result of the share itself is logged by
        // ShareCallback.
        ArticleLogger.logShare(article, pageSource);
    }

    /**
     * Returns the default hint when there is no reply target or it has no sender, otherwise the
     * reply prefix followed by the sender's display name.
     */
    private String getReplyHint(Comment replyComment) {
        if (replyComment == null || replyComment.getSenderUser() == null) {
            return activity.getString(R.string.comment_add_hint);
        } else {
            return String.format("回复：%s", replyComment.getSenderUser().getDisplayName());
        }
    }

    public void bind(Article article) {
        // Binding resets the input to comment on the article itself, not to reply.
        bindCommentInput(article, null);
        bindCommentButton(article.getCommentNum());
        bindLikeButton(article);
        bindFavorButton(article);
        bindShareButton(article);
    }

    public void bindCommentButton(int commentNum) {
        // The tap is forwarded to commentClickListener only when one is set; sendComment updates
        // the count after each top-level comment.
        actionsView.setCommentCount(commentNum, view -> {
            if (commentClickListener != null) {
                commentClickListener.onClick(view);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
    }

    private void bindFavorButton(Article article) {
        // Guests always see the button as not favorited, and a tap sends them to login instead of
        // sending a request.
        if (AccountManager.getInstance().isGuest()) {
            actionsView.setFavoriteListener(false, view -> {
                LoginHelper.toLogin(activity, false);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            });
        } else if (!favorEnabled) {
            // With favorites disabled the real state is still shown, but the button gets no
            // listener.
            actionsView.setFavoriteListener(article.isFavor(), null);
        } else {
            actionsView.setFavoriteListener(article.isFavor(), view -> {
                // Same observer reset as toggleLike, so repeated taps cannot flip the favorite
                // state twice.
                actionHelper.getFavorResult(false).removeObservers(activity);
                actionHelper.getFavorResult(true).observe(activity, result -> {
                    // status 1: request succeeded, 2: request failed
                    switch (result.getStatus()) {
                        case 1: {
                            // The click is logged only when adding a favorite, checked before the
                            // flip.
                            if (!article.isFavor()) {
                                ClickLogger.log(30040306L);
                            }
                            article.setFavor(!article.isFavor());
                            // Rebinding refreshes the icon and attaches a new listener that works
                            // on the same article.
                            bindFavorButton(article);
                            actionHelper.getFavorResult(false).removeObservers(activity);
                        }
                        break;
                        case 2: {
                            String message = result.getMessage();
                            // On failure isFavor still holds the pre-request state, so true means
                            // removing the favorite failed.
                            if (article.isFavor()) {
                                ToastUtils.showShort(StringUtils.isEmpty(message) ? "取消收藏失败" : message);
                            } else {
                                ToastUtils.showShort(StringUtils.isEmpty(message) ? "收藏失败" : message);
                            }
                            actionHelper.getFavorResult(false).removeObservers(activity);
                        }
                        break;
                    }
                });

                long reqId = article.getExtendInfo() != null ? article.getExtendInfo().getReqId() : -1;
                actionHelper.toggleFavor(article.isFavor(), article.getId(), 1, reqId, pageSource);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            });
        }
    }

    /**
     * Tapping the input sends guests to login; other users open the comment screen for the article
     * or for replyComment. The event is logged on every bind, including the rebind after each sent
     * comment.
     */
    public void bindCommentInput(Article article, Comment replyComment) {
        String hint = getReplyHint(replyComment);
        actionsView.setInputHint(hint, () -> {
            if (AccountManager.getInstance().isGuest()) {
                LoginHelper.toLogin(activity, false);
            } else {
                sendComment(article, replyComment);
            }
        });

        ClickLogger.log(30040305L);
    }

    private void bindLikeButton(Article article) {
        // Unlike the favorite button, likes have no guest check here.
        actionsView.setLikeListener(article.isLike(), view -> {
            toggleLike(article);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
    }

    private void bindShareButton(Article article) {
        View.OnClickListener listener = null;
        // When sharing is disabled, a null listener is passed to the view.
        if (shareEnabled) {
            listener = view -> {
                ClickLogger.log(30020021L, "type", "资讯文章");
                share(article);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            };
        }
        actionsView.setShareListener(listener);
    }

    private void loadInputContent(long targetId) {
        // Drafts are cached per target id; when there is no entry or it has no engine, the input
        // is cleared.
        CommentCacheEntry entry = CommentCache.getInstance().get(targetId);
        if (entry != null && entry.engine != null) {
            actionsView.setInputContent(entry.engine.toText().toString());
        } else {
            actionsView.setInputContent("");
        }
    }

    public void setCommentCallback(BiConsumerLauncher<Comment, Comment> commentCallback) {
        this.commentCallback = commentCallback;
    }

    public void setCommentClickListener(View.OnClickListener commentClickListener) {
        this.commentClickListener = commentClickListener;
    }

    public void setLikeCallback(Callback<Boolean> likeCallback) {
        this.likeCallback = likeCallback;
    }

    public void setup(Topic topic, boolean commentEnabled, boolean favorEnabled, boolean shareEnabled, String pageSource, String pageSourceExtra) {
        this.topic = topic;
        this.commentEnabled = commentEnabled;
        this.favorEnabled = favorEnabled;
        this.shareEnabled = shareEnabled;
        this.pageSource = pageSource;
        this.pageSourceExtra = pageSourceExtra;
    }

    public void sendComment(Article article, Comment replyComment) {
        CommentParam param;
        long reqId = article.getExtendInfo() != null ? article.getExtendInfo().getReqId() : -1;
        long entryGid;
        int entryType;
        // A top-level comment targets the article id with type 1; a reply targets the replied
        // comment's id with type 2.
        if (replyComment == null) {
            entryGid = article.getId();
            entryType = 1;
        } else {
            entryGid = replyComment.getId();
            entryType = 2;
        }
        // topicId is 0 when no topic was set in setup.
        int topicId = this.topic != null ? this.topic.getId() : 0;
        param = new CommentParam(entryGid, entryType, reqId, getReplyHint(replyComment), pageSource, commentEnabled, topicId, pageSourceExtra);

        CommentLauncher.launch(activity, param, r -> {
            Intent data = r.getData();
            // A result without data is ignored whatever its code, including RESULT_OK.
            if (data == null) {
                return;
            }

            if (r.getResultCode() == Activity.RESULT_OK) {
                Comment comment = (Comment) data.getSerializableExtra(Comment.class.getName());
                // Only top-level comments raise the article's count; replies leave it unchanged.
                if (replyComment == null) {
                    article.setCommentNum(article.getCommentNum() + 1);
                    bindCommentButton(article.getCommentNum());
                }

                if (commentCallback != null) {
                    commentCallback.accept(comment, replyComment);
                }
                // After sending, the input goes back to commenting on the article instead of the
                // reply target.
                bindCommentInput(article, null);
                // The sent text is checked for words that trigger an on-screen effect.
                EffectViewManager.getInstance().checkWordsAndShow(comment.getComment(), "评论");
            } else if (r.getResultCode() == 10001) {
                // input closed without sending: restore the cached draft of the returned target
                targetId = data.getLongExtra("targetId", 0);
                loadInputContent(targetId);
            }
        });

        // The draft for the target is loaded into the action bar right after the input screen is
        // launched.
        loadInputContent(entryGid);
    }

    /**
     * Works like toggleLike for a comment, but the observer removes only itself, a failure shows
     * no toast, and likeCallback runs only on success.
     */
    public void toggleCommentLike(Comment comment, Runnable likeCallback) {
        actionHelper.getLikeResult(false).removeObservers(activity);
        actionHelper.getLikeResult(true).observe(activity, new OnResultObserver<LikeResult>() {
            @Override
            public void onResult(@Nullable LikeResult result) {
                switch (result.getStatus()) {
                    case 1: {
                        comment.setIsLike(!comment.isLike());
                        // The count moves by one in the direction of the new state.
                        comment.setLikeNum(comment.getLikeNum() + (comment.isLike() ? 1 : -1));
                        likeCallback.run();
                        getActionHelper(ArticleActions.this).getLikeResult(false).removeObserver(this);
                    }
                    break;
                    case 2: {
                        getActionHelper(ArticleActions.this).getLikeResult(false).removeObserver(this);
                    }
                    break;
                }
            }
        });
        // Comment likes send no request id (-1) and target type 2.
        actionHelper.toggleLike(comment.isLike(), comment.getId(), 2, -1L, pageSource);
    }

    public static InteractionHelper getActionHelper(ArticleActions actions) {
        return actions.actionHelper;
    }

    /**
     * A share dialog that wraps each channel's callback so that both success and failure are
     * logged with the channel name.
     */
    public static class ArticleTask extends ShareDialog {
        public ArticleTask(ArticleActions articleActions, FbActivity activity, ArticlePredicate predicate, Article article, int[] shareTypes, Topic topic) {
            super(activity, shareTypes, predicate, article);
        }

        @Override
        public ShareChannel.ShareCallback createCallback(int shareType) {
            // The default callback stays downstream, so its behaviour runs first and logging is
            // added after it.
            return new ShareCallback(this, super.createCallback(shareType), shareType);
        }

        private class ShareCallback extends ShareListenerAdapter {
            private final int shareType;
            private final ArticleTask shareTask;

            private ShareCallback(ArticleTask shareTask, ShareChannel.ShareCallback downstream, int shareType) {
                super(downstream);
                this.shareTask = shareTask;
                this.shareType = shareType;
            }

            @Override
            public void onSuccess(ShareInfo shareInfo) {
                super.onSuccess(shareInfo);

                HashMap<String, Object> properties = new HashMap<>();
                // The channel name is looked up by shareType; a missing entry puts null into the
                // event.
                properties.put("share way", ShareHelper.shareTypeNames.get(shareType));
                ClickLogger.logEvent(40012005L, properties);
            }

            @Override
            public void onFailure(ShareInfo shareInfo, Throwable error) {
                super.onFailure(shareInfo, error);
                HashMap<String, Object> properties = new HashMap<>();
                properties.put("share way", ShareHelper.shareTypeNames.get(shareType));
                // Failures are logged as a separate event from successes.
                ClickLogger.logEvent(40012004L, properties);
            }
        }
    }
}
