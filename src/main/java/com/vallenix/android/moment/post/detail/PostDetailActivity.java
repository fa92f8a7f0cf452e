/*
 * Shows one post fetched by id. A PostLoader fetches the post and then its author's relation on an
 * IO thread. When its LiveData reports success, the activity builds either a web-based rich view
 * (content type 6) or a common view, attaches a paged comment list and wires the bottom bar for
 * reply, comment count, like, favourite and share. Like, favourite, follow and delete each
 * register a fresh observer on a helper LiveData, send the request, and detach after a success or
 * failure state. Comments are written in a separate screen whose result updates the list and
 * count, and finish hands the post's final like, favourite and comment state back to the caller.
 */
package com.vallenix.android.moment.post.detail;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.ActionMode;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.business.moment.bean.ExtendInfo;
import com.vallenix.android.business.moment.bean.Post;
import com.vallenix.android.business.moment.bean.PostContentFrag;
import com.vallenix.android.business.moment.bean.UserRelation;
import com.vallenix.android.common.data.BaseData;
import com.vallenix.android.module.share.ShareInfo;
import com.vallenix.android.moment.R;
import com.vallenix.android.moment.article.ArticleHelper;
import com.vallenix.android.moment.article.scrollweb.ArticleWebView;
import com.vallenix.android.moment.comment.CommentActionsView;
import com.vallenix.android.moment.comment.CommentParam;
import com.vallenix.android.moment.comment.CommentViewHolder;
import com.vallenix.android.moment.comment.data.Comment;
import com.vallenix.android.moment.effect.EffectViewManager;
import com.vallenix.android.moment.home.feed.data.Attribute;
import com.vallenix.android.moment.home.feed.signin.FloatTaskView;
import com.vallenix.android.moment.likedusers.LikedUsersView;
import com.vallenix.android.moment.topic.Topic;
import com.vallenix.android.network.api2.data.ListResponse;
import com.vallenix.android.network.form.BaseForm;
import com.vallenix.android.router.annotation.PathVariable;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;
import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.reflect.TypeToken;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import in.srain.cube.views.ptr.PtrFrameLayout;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import unnamed.BaseViewModel;
import unnamed.ShareListenerAdapter;
import unnamed.LikeResult;
import unnamed.LoginHelper;
import unnamed.AccountManager;
import unnamed.ShareChannel;
import unnamed.CommentCacheEntry;
import unnamed.PostActions;
import unnamed.RouteRequest;
import unnamed.PostContentConverter;
import unnamed.ClickLogger;
import unnamed.Router;
import unnamed.ResultObserver;
import unnamed.CollectionUtils;
import unnamed.CommentListAdapter;
import unnamed.CommentCache;
import unnamed.InteractionHelper;
import unnamed.CommentLoader;
import unnamed.CommonUrlBuilder;
import unnamed.FollowHelper;
import unnamed.RxHelper;
import unnamed.RxRequest;
import unnamed.ActivityUtils;
import unnamed.ArticlePredicate;
import unnamed.CommentLauncher;
import unnamed.BaseItemAdapter;
import unnamed.ApiUrls;
import unnamed.PageController;
import unnamed.ScreenUtils;
import unnamed.MutableLiveData;
import unnamed.PostStatistics;
import unnamed.StringUtils2;
import unnamed.ResultCallback3;
import unnamed.ShareDialog;
import unnamed.RelationHelper;

@Route({"/{device}/post/detail", "/{device}/post/detail/{postId}"})
public class PostDetailActivity extends BaseActivity {
    // Shared by post likes, comment likes and post favourites. Post and comment likes use the same
    // like LiveData, so each toggle removes all earlier observers before adding its own.
    public InteractionHelper actionHelper = new InteractionHelper();

    // Filled from the path segment or, per its annotation, from a request parameter also accepted
    // under the name id, so both route forms give the same post.
    @PathVariable
    @RequestParam(alternate = "id")
    public long postId;

    // When above zero, it is passed to the comment adapter and the first layouts collapse the
    // header and jump the list to its first item once.
    @RequestParam
    public long commentId;

    // Replaces the loaded post's extend info on success; its request id is sent with like,
    // favourite, delete and comment actions, and -1 is sent when it is absent.
    @RequestParam
    public ExtendInfo postExtendInfo;

    @RequestParam
    public String source;

    // Empty falls back to a default in getPageIdOrDefault; only one exact value enables the
    // floating sign-in task.
    @RequestParam
    public String pageId;

    // Its id goes to the comment editor, with 0 when null, and the whole topic is forwarded to the
    // reply detail page.
    @RequestParam
    public Topic topic;

    // Set from the targetId extra of a result with code 10001 and used to refill the input from
    // that target's cached draft.
    public long targetCommentId;

    @BindView(R.id.post_detail)
    public ViewGroup postContainer;
    @BindView(R.id.ptr)
    public PtrFrameLayout ptrFrameLayout;
    @BindView(R.id.appbar)
    public AppBarLayout appbarLayout;
    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;
    @BindView(R.id.comment_container)
    public View commentContainer;
    // Pages comments into the recycler inside commentContainer; it is attached and bound only
    // after the post has loaded.
    public PageController<BaseData, Long, RecyclerView.ViewHolder> pageController = new PageController<>();
    public View postView;
    @BindView(R.id.comment_actions)
    public CommentActionsView commentActionsView;
    @BindView(R.id.float_sign_in)
    public FloatTaskView floatSignInTask;

    public CommentListAdapter commentAdapter;
    public CommentLoader commentProvider;
    // Null means the next comment-editor result is a top-level comment on the post; otherwise it
    // is a child reply under this comment.
    public Comment replyTarget;
    public Post post;
    public RelationHelper relationHelper = new RelationHelper();
    // Created on each post load with the page id; used to follow comment authors and delete
    // comments.
    public FollowHelper commentOps;
    // Built lazily once by getPostActions and reused every time the common view binds.
    public PostActions actionConfig;
    // Becomes true two seconds after the post view is added; only then do app bar offset changes
    // re-check the sign-in task.
    public boolean contentReady;
    // Largest post container height seen; the offset listener only ever raises it.
    public int containerHeight;
    // Absolute app bar offset, which is how far the header has scrolled up, in pixels.
    public int appBarOffset;
    // Monotonic clock reading at creation; onDestroy reports the elapsed difference as view
    // duration.
    public long startTime;

    /** The channels the share dialog offers. */
    public int[] shareSource = {0, 1, 2, 4};
    // Makes the scroll to a targeted comment happen once.
    public boolean commentScrolled = false;
    // Passed unchanged to the comment editor and the reply detail page.
    public boolean addForward = false;
    // Holds the action mode whose menu was cleared, until it finishes.
    public ActionMode actionMode = null;

    @Override
    public String getPageName() {
        return "feeds.detail";
    }

    @Override
    public int getLayoutId() {
        return R.layout.moment_post_detail_activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ClickLogger.log(30040106L);
        // elapsedRealtime is unaffected by wall-clock changes, so the duration stays correct if
        // the user changes the time.
        startTime = SystemClock.elapsedRealtime();

        // The post is fetched on every creation, including recreation from saved state. `post`
        // stays null until the load delivers it.
        loadPost();
    }

    // Each call makes a new PostLoader and observes it with this activity as lifecycle owner, so
    // results arrive only while the activity is active. State 1 takes the post and builds the
    // screen, and state 2 shows the server message or a network error and closes. The initial
    // state 0 is ignored.
    public final void loadPost() {
        new PostLoader(postId).load()
                .observe(this, result -> {
                    switch (result.getState()) {
                        case 1:
                            post = (Post) result.getData();
                            // Extend info from the caller overrides what the server returned, so
                            // its request id travels with later actions.
                            if (postExtendInfo != null) {
                                post.setExtendInfo(postExtendInfo);
                            }
                            initPostDetail(post);
                            break;
                        case 2:
                            ToastUtils.showShort(StringUtils2.isEmpty(result.getMessage()) ?
                                    getResources().getString(R.string.network_error) :
                                    result.getMessage());
                            // finish sets no result here because post is still null.
                            finish();
                            break;
                    }
                });
    }

    // commentOps and commentProvider must exist before the list and post view are built. The post
    // view's ready callback refreshes the provider, and the adapter pages through it.
    public final void initPostDetail(final Post post) {
        commentOps = new FollowHelper(getPageIdOrDefault());
        commentProvider = new CommentLoader(post, post.getId(), 3, commentId);
        setupCommentList(post, commentProvider);
        showPostView(post, commentProvider);
        disablePullRefresh();

        // Layout passes fire repeatedly as content arrives. The listener removes itself only after
        // scrolling for a targeted comment, so with commentId 0 it stays attached but does
        // nothing.
        recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (commentId > 0 && !commentScrolled) {
                    //需要定位到相应的评论
                    recyclerView.post(() -> {
                        scrollToTop();
                        commentScrolled = true;
                        recyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    });
                }
            }
        });
        // Each offset change re-checks the sign-in prompt once content is ready. The inline
        // assignment keeps the largest height: a stored 1200 with a current 1800 becomes 1800,
        // while a current 900 leaves 1200.
        appbarLayout.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, verticalOffset) -> {
            appBarOffset = Math.abs(verticalOffset);
            if (contentReady) {
                maybeShowSignInTask(post, appBarOffset, containerHeight = containerHeight < postContainer.getHeight() ? postContainer.getHeight() : containerHeight);
            }
        });
    }

    // The callback fires once content is ready: at once for common posts, or on the web page's
    // content-ready event for rich posts. Only then are comments loaded and the action bar bound.
    public final void showPostView(Post post, CommentLoader provider) {
        postContainer.removeAllViews();
        postView = createPostView(post, () -> {
            if (post != null) {
                provider.refresh();
                bindActions(commentActionsView, post);
            }
        });
        postContainer.addView(postView);
        //获取正文高度需要延时
        postContainer.postDelayed(() -> {
            containerHeight = postContainer.getHeight();
            contentReady = true;
            maybeShowSignInTask(post, appBarOffset, containerHeight);
        }, 2000);
    }

    // Shows the float only for one page id, only while it is not dismissed and the post's
    // experience status is 0, and only once the header has scrolled close to the end of the post
    // body.
    public final void maybeShowSignInTask(Post post, int offset, int containerHeight) {
        if (!TextUtils.equals("vallenix.feeds.experience", pageId)) {
            return;
        }
        if (!floatSignInTask.isDismissed() && post.getExperienceTaskStatus() == 0) {
            //未签到，展示签到浮窗
            //滑动到正文以下
            if (offset > containerHeight - ScreenUtils.getScreenHeight() && containerHeight > 0) {
                floatSignInTask.setVisibility(View.VISIBLE);
                floatSignInTask.bringToFront();
                // The task is bound only once; later triggers just keep the float visible and on
                // top.
                if (!floatSignInTask.isReady()) {
                    floatSignInTask.bindTask(this, 2);
                }
            }
        }
    }

    // The adapter loads further pages through provider.loadNextPage and receives commentId to
    // single out. Its highlight callback toggles the post like.
    public final void setupCommentList(Post post, CommentLoader provider) {
        pageController.attach(commentContainer);
        // Every paging-data change redraws item 0, the same item toggleLike refreshes after liked
        // users load; the lambda reads the commentAdapter field when each change arrives.
        provider.getPagingData().observe(this, changed -> commentAdapter.notifyItemChanged(0));
        commentAdapter = createCommentAdapter(provider::loadNextPage, createCommentListener(post), commentId, getPageIdOrDefault());
        commentAdapter.setHighlightCallback(() -> toggleLike(post));
        pageController.bind(this, provider, commentAdapter, false);
    }

    public final void disablePullRefresh() {
        ptrFrameLayout.setEnabled(false);
        ptrFrameLayout.setPullToRefresh(false);
    }

    public final String getPageIdOrDefault() {
        if (!TextUtils.isEmpty(pageId)) {
            return pageId;
        }
        return "vallenix.feeds.quanzi.detail";
    }

    // Rebinds all five bar controls from the post's current state. Reply starts with no target, so
    // the hint and editor are for a top-level comment.
    public final void bindActions(CommentActionsView actionsView, Post post) {
        bindReplyAction(actionsView, post, null);
        bindCommentButton(actionsView, post);
        bindLikeButton(actionsView, post);
        bindFavorButton(actionsView, post);
        bindShareButton(actionsView, post);
    }

    // Guests get an unfavoured button that opens login. For signed-in users a click registers a
    // fresh observer and sends the request with the current state. On success the flag flips and
    // this method rebinds, so the next click captures the new state.
    public final void bindFavorButton(CommentActionsView actionsView, Post post) {
        if (AccountManager.getInstance().isGuest()) {
            actionsView.setFavoriteListener(false, view -> {
                LoginHelper.toLogin(getSelf(), false);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            });
            return;
        } else {
            actionsView.setFavoriteListener(post.getFavored(), view -> {
                // Drops observers left by an earlier click, so one result is not handled twice.
                actionHelper.getFavorLiveData(false).removeObservers(this);
                actionHelper.getFavorLiveData(true).observe(this, result -> {
                    switch (result.getState()) {
                        case 1:
                            post.setFavored(!post.getFavored());
                            bindFavorButton(actionsView, post);
                            actionHelper.getFavorLiveData(false).removeObservers(this);
                            break;
                        case 2:
                            String message = result.getMessage();
                            // The flag has not flipped on failure, so true means an unfavourite
                            // attempt failed.
                            if (post.getFavored()) {
                                ToastUtils.showShort(CollectionUtils.isEmpty(message) ? "取消收藏失败" : message);
                            } else {
                                ToastUtils.showShort(CollectionUtils.isEmpty(message) ? "收藏失败" : message);
                            }
                            actionHelper.getFavorLiveData(false).removeObservers(this);
                            break;
                    }
                });
                // -1 means no request id, as in the other actions.
                long reqId = post.getExtendInfo() != null ? post.getExtendInfo().getReqId() : -1L;
                actionHelper.favor(post.getFavored(), post.getId(), 3, reqId, getPageIdOrDefault());
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            });
        }
        // Runs when the button is bound, not on click, and only for signed-in users whose post is
        // not yet favoured; guests return before this.
        if (!post.getFavored()) {
            ClickLogger.log(30040306L);
        }
    }

    public final void bindShareButton(CommentActionsView actionsView, Post post) {
        actionsView.setShareListener(view -> {
            ClickLogger.log(30020021L, "type", "动态");
            shareCurrentPost(post);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
    }

    // Shows the comment count; tapping collapses the header and jumps to the list's first item.
    public final void bindCommentButton(CommentActionsView actionsView, Post post) {
        actionsView.setCommentCount(post.getCommentNum(), view -> {
            scrollToTop();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
    }

    public final void scrollToTop() {
        appbarLayout.setExpanded(false);
        recyclerView.scrollToPosition(0);
    }

    // Storing the target tells onActivityResult whether the new comment is a reply; the hint and
    // the tap action are rebuilt for it.
    public final void bindReplyAction(CommentActionsView actionsView, Post post, Comment target) {
        replyTarget = target;
        actionsView.setInputHint(buildReplyHint(target), () -> {
            if (AccountManager.getInstance().isGuest()) {
                LoginHelper.toLogin(getSelf(), false);
            } else {
                openCommentEditor(post, target);
            }
        });
        ClickLogger.log(30040305L);
    }

    // A null target comments on the post with type 3 and the post id, and a comment target uses
    // type 2 and the comment id. Request code 1995 ties the result to onActivityResult, and the
    // input shows any cached draft for that id.
    public final void openCommentEditor(Post post, Comment target) {
        long reqId = post.getExtendInfo() != null ? post.getExtendInfo().getReqId() : -1L;
        long id;
        int type;
        if (target == null) {
            id = post.getId();
            type = 3;
        } else {
            id = target.getId();
            type = 2;
        }
        int topicId = topic != null ? topic.getId() : 0;
        CommentLauncher.launch(this, new CommentParam(id, type, reqId, buildReplyHint(target), getPageIdOrDefault(), addForward, topicId, getSubjectNameText()), 1995);
        fillCommentInput(id);
    }

    // Only the first mode seen since the last finish has its menu cleared; another mode started
    // while one is held keeps its menu.
    @Override
    public void onActionModeStarted(ActionMode mode) {
        if (actionMode == null) {
            actionMode = mode;
            mode.getMenu().clear();
        }
        super.onActionModeStarted(mode);
    }

    @Override
    public void onActionModeFinished(ActionMode mode) {
        actionMode = null;
        super.onActionModeFinished(mode);
    }

    // Only request code 1995 is handled here; any other code, such as those used for the replies
    // page and the photo viewer, goes to the superclass.
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        if (requestCode != 1995) {
            super.onActivityResult(requestCode, resultCode, data);
            return;
        }
        if (data == null) {
            return;
        }
        // RESULT_OK with a loaded post carries the new Comment under its class name. A top-level
        // comment raises the count by one, is inserted at index 1 and brings the list into view. A
        // reply is added under replyTarget instead.
        if (resultCode == Activity.RESULT_OK && post != null) {
            Comment comment = (Comment) data.getSerializableExtra(Comment.class.getName());
            if (replyTarget == null) {
                post.setCommentNum(post.getCommentNum() + 1);
                commentProvider.addComment(comment, 1);
                bindCommentButton(commentActionsView, post);
                scrollToTop();
            } else {
                commentAdapter.addChildComment(replyTarget, comment);
            }
            // Both cases reset the bar to a top-level comment on the post.
            bindReplyAction(commentActionsView, post, null);
            EffectViewManager.getInstance().checkWordsAndShow(comment.getComment(), "评论");
        } else if (resultCode == 10001) {
            targetCommentId = data.getLongExtra("targetId", 0);
            fillCommentInput(targetCommentId);
        }
    }

    // When the common view was playing a video, back only stops it and the screen stays.
    @Override
    public void onBackPressed() {
        if (postView instanceof PostDetailCommonView && ((PostDetailCommonView) postView).stopVideoIfPlaying()) {
            return;
        }
        super.onBackPressed();
    }

    // Returns the post's latest favourite, like and comment counts as an Attribute so the caller
    // can refresh its copy. No result is set when the post never loaded.
    @Override
    public void finish() {
        if (post != null) {
            Attribute attribute = new Attribute();
            attribute.setType(3);
            attribute.setId(post.getId());
            attribute.setFavorite(post.getFavored());
            attribute.setLike(post.getLiked());
            attribute.setLikeNum(post.getLikeNum());
            attribute.setCommentNum(post.getCommentNum());
            Intent intent = new Intent();
            intent.putExtra(Attribute.class.getName(), (Parcelable) attribute);
            setResult(Activity.RESULT_OK, intent);
        }
        super.finish();
    }

    // Not final, unlike most methods here, so a subclass can supply its own adapter.
    public CommentListAdapter createCommentAdapter(BaseItemAdapter.PageLoader commentLoaded, CommentViewHolder.Callback listener, long targetCommentId, String pageId) {
        return new CommentListAdapter(this, commentLoaded, CommentViewHolder.from(listener), targetCommentId, pageId);
    }

    // Row callbacks: reply, like, delete, pin and follow act through this activity's helpers,
    // while viewing replies and tapping a user navigate away.
    @NonNull
    public final CommentViewHolder.Callback createCommentListener(final Post post) {
        return new CommentViewHolder.Callback() {
            @Override
            public void onReply(Comment comment, int position) {
                if (AccountManager.getInstance().isGuest()) {
                    LoginHelper.toLogin(getSelf(), false);
                } else {
                    // Binding first stores replyTarget, so the editor's result is added as a child
                    // of this comment.
                    bindReplyAction(commentActionsView, post, comment);
                    openCommentEditor(post, comment);
                }
            }

            @Override
            public void onLikeClick(Comment comment, int position) {
                toggleCommentLike(comment, position);
            }

            @Override
            public void onViewReplies(Comment comment, int position) {
                Router router = Router.getInstance();
                BaseActivity activity = getSelf();
                RouteRequest.RouteBuilder builder = new RouteRequest.RouteBuilder();
                builder.url("/moment/comment/detail");
                builder.param("primaryComment", comment);
                builder.param("reqId", post.getExtendInfo() != null ? post.getExtendInfo().getReqId() : -1L);
                builder.param("topic", topic);
                builder.param("addForward", addForward);
                builder.param("subjectName", getSubjectNameText());
                // This request code is not matched in onActivityResult, so the returning result
                // goes to the superclass.
                builder.requestCode(1994);
                router.navigate(activity, builder.build());
            }

            @Override
            public void onDelete(Comment comment, int position) {
                deleteComment(comment);
            }

            // Clears the pinned flag at index 1, then removes this comment and re-adds it pinned
            // at index 1; removing first keeps it from appearing twice.
            @Override
            public void onPin(Comment comment, int position) {
                commentAdapter.clearTopComment(1);
                commentProvider.removeItem(comment);
                comment.setTopComment(true);
                commentProvider.addComment(comment, 1);
            }

            @Override
            public void onUnpin(Comment comment, int position) {
                commentAdapter.clearTopComment(position);
            }

            @Override
            public void onFollowUser(Comment comment, int position) {
                followCommentUser(comment);
            }

            @Override
            public void onUserClick(Comment comment, int position) {
                Router router = Router.getInstance();
                BaseActivity activity = getSelf();
                router.open(activity, "/moment/home/" + comment.getSenderUser().getUserId());
            }

            // A double tap toggles the like exactly as the like button does.
            @Override
            public void onDoubleClick(Comment comment, int position) {
                toggleCommentLike(comment, position);
            }
        };
    }

    // Type 6 loads a web page from the content URL with common params appended and runs owner on
    // content ready. Other types bind synchronously and run owner at once, before the view is
    // attached.
    public final View createPostView(Post post, Runnable owner) {
        if (post.getContentType() == 6) {
            PostDetailRichView richView = new PostDetailRichView(this);
            richView.loadPost(post, CommonUrlBuilder.appendCommonParams(post.getContentUrl()), new ArticleWebView.PageLoadListener() {
                @Override
                public void attachWebView(WebView webView) {
                    // Image taps in the article open the photo viewer with request code 1902.
                    ArticleHelper.addPhotoViewer(PostDetailActivity.this, webView, 1902);
                }

                @Override
                public void onPageStarted() {

                }

                @Override
                public void onContentReady() {
                    owner.run();
                }

                @Override
                public void onFinishLoad() {
                }
            }, false, pageId);
            return richView;
        } else {
            // Built through an overridable factory so subclasses can change the view.
            PostDetailCommonView commonView = createCommonView(this);
            commonView.bindPost(post, getPostActions());
            owner.run();
            return commonView;
        }
    }

    public PostDetailCommonView createCommonView(Context context) {
        return new PostDetailCommonView(context);
    }

    public final String getSubjectNameText() {
        return "帖子";
    }

    // A missing target or sender gives the default hint; a sender displayed as X gives 回复：X.
    public final String buildReplyHint(Comment target) {
        if (target == null || target.getSenderUser() == null) {
            return getString(R.string.comment_add_hint);
        }
        return String.format("回复：%s", target.getSenderUser().getDisplayName());
    }

    /**
     * 填入评论缓存
     */
    public final void fillCommentInput(long targetId) {
        // Drafts are keyed by target id. With no entry or no engine the input is cleared, so text
        // from another target is not carried over.
        CommentCacheEntry entry = CommentCache.getInstance().get(targetId);
        if (entry != null && entry.engine != null) {
            commentActionsView.setInputContent(entry.engine.toText().toString());
        } else {
            commentActionsView.setInputContent("");
        }
    }

    // The provider builds ShareInfo for each channel index when asked. Rich posts take title and
    // digest from the first content fragment. Other posts use their rich text as both title and
    // description. The first picture's large URL is the thumbnail when pictures exist. The share
    // log fires when the dialog opens, not when sharing completes.
    public final void shareCurrentPost(Post post) {
        ArticlePredicate<Integer, ShareChannel.ShareHost> provider = index -> {
            ShareInfo info = new ShareInfo();
            String title, desc;
            if (post.getContentType() == 6) {
                // Rich posts must carry at least one content fragment, since get(0) throws on an
                // empty list.
                PostContentFrag frag = post.getContentFrags().get(0);
                title = frag.getDisplay();
                desc = frag.getDigest();
            } else {
                title = String.valueOf(PostContentConverter.toRichText(post).toText());
                desc = title;
            }
            String thumbUrl = CollectionUtils.isNotEmpty(post.getPics()) ?
                    post.getPics().get(0).getLargeUrl() : null;
            info.setTitle(title);
            info.setText(title + " " + post.getContentUrl());
            info.setDescription(desc);
            info.setJumpUrl(post.getContentUrl());
            info.setThumbUrl(thumbUrl);
            return () -> info;
        };

        new ShareDialog(this, shareSource, provider, post) {
            @Override
            public ShareChannel.ShareCallback createCallback(int platformCode) {
                // The wrapper only delegates to the default callback for the platform.
                ShareChannel.ShareCallback origin = super.createCallback(platformCode);
                return new ShareListenerAdapter(origin) {
                    @Override
                    public void onStart(ShareInfo shareInfo) {
                        super.onStart(shareInfo);
                    }
                };
            }
        }.show(true);

        PostStatistics.logShare(post, getPageIdOrDefault());
    }

    // Follow clicks go to refreshRelation; link clicks report with the page id and the source.
    public final PostActions getPostActions() {
        if (actionConfig == null) {
            PostActions.Builder builder = new PostActions.Builder();
            builder.setOnFollow(this::refreshRelation);
            builder.setOnLinkClick((post, type) -> {
                // Only the source value experience is reported; any other source is sent as empty.
                String from = TextUtils.equals(source, "experience") ? source : "";
                PostStatistics.reportLinkClick(post, type, getPageIdOrDefault(), from);
            });
            actionConfig = builder.build(this);
        }
        return actionConfig;
    }

    // Toggles following the post author, then rebinds the common view's user header from the
    // result. The click log fires only when the relation exists and reads as not followed right
    // after the request starts.
    public final boolean refreshRelation(Post relationPost) {
        relationHelper.toggleFollow(this, relationPost.getUserRelation(), result -> {
            if (postView instanceof PostDetailCommonView) {
                ((PostDetailCommonView) postView).bindUserInfo(relationPost, getPostActions());
            }
            return true;
        });
        if (relationPost.getUserRelation() != null && !relationPost.getUserRelation().isFollow()) {
            ClickLogger.log(30040309L);
        }
        return true;
    }

    /**
     * 点赞更新UI，不改变位置
     */
    public final void toggleLike(Post post) {
        // Success flips the flag and count: unliked with 10 likes becomes liked with 11. It then
        // reloads the liked-users strip and rebinds the button. flag holds the state before the
        // toggle, so true means an unlike.
        actionHelper.getLikeLiveData(false).removeObservers(this);
        actionHelper.getLikeLiveData(true).observe(this, result -> {
            switch (result.getState()) {
                case 1:
                    if (!post.getLiked()) {
                        ClickLogger.log(30040304L);
                    }
                    //取消点赞为true
                    boolean flag = post.getLiked();
                    post.setLiked(!post.getLiked());
                    post.setLikeNum(post.getLikeNum() + (post.getLiked() ? 1 : -1));
                    // Liked users may return after the activity is gone, so liveness is checked
                    // before touching the post or list.
                    LikedUsersView.loadLikedUsers(post.getLikedUsers(), flag, users -> {
                        if (ActivityUtils.isAlive(PostDetailActivity.this)) {
                            post.setLikedUsers(users);
                            commentAdapter.notifyItemChanged(0);
                        }
                    });
                    bindLikeButton(commentActionsView, post);
                    actionHelper.getLikeLiveData(false).removeObservers(this);
                    break;
                case 2:
                    // The state has not flipped on failure, so liked means an unlike failed.
                    ToastUtils.showShort(post.getLiked() ? "取消点赞失败" : "点赞失败");
                    actionHelper.getLikeLiveData(false).removeObservers(this);
                    break;
                default:
                    break;
            }
        });
        long reqId = post.getExtendInfo() != null ? post.getExtendInfo().getReqId() : -1L;
        actionHelper.like(post.getLiked(), post.getId(), 3, reqId, getPageIdOrDefault());
    }

    public final void bindLikeButton(CommentActionsView actionsView, Post post) {
        if (AccountManager.getInstance().isGuest()) {
            actionsView.setLikeListener(false, view -> {
                LoginHelper.toLogin(getSelf(), false);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            });
        } else {
            actionsView.setLikeListener(post.getLiked(), view -> {
                toggleLike(post);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            });
        }
    }

    // Shares the post's like LiveData, so it first removes every observer, including a pending
    // post-like one. Success flips the comment's flag and count and redraws the row at position;
    // the request uses type 2 and no request id.
    public final void toggleCommentLike(Comment comment, int position) {
        actionHelper.getLikeLiveData(false).removeObservers(this);
        actionHelper.getLikeLiveData(true).observe(this, new ResultCallback3<LikeResult>() {
            @Override
            public void onChanged(@Nullable LikeResult result) {
                switch (result.getState()) {
                    case 1:
                        comment.setIsLike(!comment.isLike());
                        comment.setLikeNum(comment.getLikeNum() + (comment.isLike() ? 1 : -1));
                        commentAdapter.notifyItemChanged(position);
                        // Removes only this observer, leaving any registered later.
                        actionHelper.getLikeLiveData(false).removeObserver(this);
                        break;
                    case 2:
                        actionHelper.getLikeLiveData(false).removeObserver(this);
                        break;
                    default:
                        break;
                }
            }
        });
        actionHelper.like(comment.isLike(), comment.getId(), 2, -1L, getPageIdOrDefault());
    }

    // The observer only detaches after success or failure; the list is not updated here.
    public final void followCommentUser(Comment comment) {
        long userId = comment.getSenderUser().getUserId();
        commentOps.followState(false).removeObservers(this);
        commentOps.followState(true).observe(this, new ResultCallback3<LikeResult>() {
            @Override
            public void onChanged(LikeResult result) {
                int state = result.getState();
                if (state == 1 || state == 2) {
                    commentOps.followState(false).removeObserver(this);
                }
            }
        });
        commentOps.follow(userId);
    }

    // On success the comment leaves the list and the count drops by the comment plus its replies:
    // 20 with a comment having 3 replies becomes 16.
    public final void deleteComment(final Comment comment) {
        commentOps.deleteState(false).removeObservers(this);
        commentOps.deleteState(true).observe(this, new ResultCallback3<LikeResult>() {
            @Override
            public void onChanged(@Nullable LikeResult result) {
                switch (result.getState()) {
                    case 1:
                        commentProvider.removeItem(comment);
                        post.setCommentNum(post.getCommentNum() - 1 - comment.getChildCommentNum());
                        bindCommentButton(commentActionsView, post);
                        commentOps.deleteState(false).removeObserver(this);
                        break;
                    case 2:
                        commentOps.deleteState(false).removeObserver(this);
                        break;
                    default:
                        break;
                }
            }
        });
        commentOps.deleteComment(comment.getId(), getPageIdOrDefault(), post.getExtendInfo() != null ? post.getExtendInfo().getReqId() : -1L);
    }

    // Reports the time since onCreate even when the post never loaded, in which case post is null.
    @Override
    public void onDestroy() {
        String from = TextUtils.equals(source, "experience") ? source : "";
        PostStatistics.reportDuration(post, SystemClock.elapsedRealtime() - startTime, 1, getPageIdOrDefault(), from);
        super.onDestroy();
    }

    // Publishes state 0 on load, then state 1 with the post, or the fetch result routed through
    // ResultObserver.
    public static class PostLoader extends BaseViewModel {
        public final long postId;
        public Post post;
        public MutableLiveData<LikeResult> resultLiveData = new MutableLiveData<>();

        public PostLoader(long postId) {
            this.postId = postId;
        }

        public LiveData<LikeResult> load() {
            resultLiveData.setValue(new LikeResult(0));
            // Complete means a relation is attached and the creation time is positive. loadPost
            // creates a new loader each time, so this field is null there and the fetch runs.
            if (isPostReady()) {
                resultLiveData.setValue(new LikeResult(1, "", post));
            } else {
                fetchPostInfo();
            }
            return resultLiveData;
        }

        public final boolean isPostReady() {
            return post != null && post.getUserRelation() != null && post.getCreatedTime() > 0;
        }

        public final void fetchPostInfo() {
            RxHelper.create(() -> {
                BaseForm form = new BaseForm();
                form.addParam("postId", postId);
                // Kept in the field as well as returned, so isPostReady can see it on a later
                // load.
                post = RxRequest.requestByUrl(ApiUrls.build("/post/info"), form, Post.class, true);
                return post;
            }).flatMap(this::fetchUserRelation)
                    .subscribeOn(Schedulers.io())
                    .subscribe(new ResultObserver(resultLiveData));
        }

        /**
         * Asks for the relation of the author's user id and attaches the first entry; an empty or
         * null list leaves it unset.
         */
        public final Observable<Post> fetchUserRelation(final Post post) {
            return RxHelper.create(() -> {
                BaseForm form = new BaseForm();
                form.addParam("userIdList", post.getUserInfo().getUserId());
                ListResponse<UserRelation> relation = RxHelper.syncRequestList(ApiUrls.build("/user/relation"), form, new TypeToken<ListResponse<UserRelation>>() {}.getType(), false);
                // Any error in this step still emits the post without a relation, so the page
                // loads rather than failing.
                if (relation != null && CollectionUtils.isNotEmpty(relation.getDatas())) {
                    post.setUserRelation(relation.getDatas().get(0));
                }
                return post;
            }).onErrorReturnItem(post);
        }
    }
}
