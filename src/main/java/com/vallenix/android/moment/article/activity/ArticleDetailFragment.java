/*
 * Shows one article in a web view together with its comment list, the comment, like and share
 * actions, a floating audio player and analytics events. The arguments built by newInstance or
 * createArguments are read back in onCreate. onViewCreated then picks the detail view by category
 * and asks the member API whether the user holds a member type listed on the article. With that
 * answer, onArticleLoaded loads the page (locking content when needed) and wires up the comment
 * loader, adapter and actions. When the page hands over its WebView, JavaScript bridges are added
 * so the page can drive audio and open lectures. The scroll, load and audio callbacks share the
 * fields scrollY, webHeight, webLoaded and floatingVisible.
 */
package com.vallenix.android.moment.article.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.base.activity.BaseFragment;
import com.vallenix.android.business.moment.auido.AudioRepeatPlayManager;
import com.vallenix.android.business.moment.auido.FloatingAudioViewManager;
import com.vallenix.android.business.moment.auido.playlist.AudioPlayListDialog;
import com.vallenix.android.business.moment.auido.timerclose.TimerCloseDialog;
import com.vallenix.android.business.moment.bean.Article;
import com.vallenix.android.business.moment.bean.Audio;
import com.vallenix.android.business.vip.data.UserMemberState;
import com.vallenix.android.common.data.BaseData;
import com.vallenix.android.moment.R;
import com.vallenix.android.moment.article.ArticleHelper;
import com.vallenix.android.moment.article.scrollweb.ArticleWebView;
import com.vallenix.android.moment.article.view.ArticleDetailView;
import com.vallenix.android.moment.article.view.ArticleZhaokaoDetailView;
import com.vallenix.android.moment.article.view.BaseArticleDetailView;
import com.vallenix.android.moment.comment.CommentActionsView;
import com.vallenix.android.moment.comment.CommentViewHolder;
import com.vallenix.android.moment.comment.data.Comment;
import com.vallenix.android.moment.databinding.MomentArticleDetailFragmentBinding;
import com.vallenix.android.moment.likedusers.LikedUsersView;
import com.vallenix.android.moment.topic.Topic;
import com.vallenix.android.retrofit.observer.ApiObserver;
import com.vallenix.android.retrofit.observer.ApiObserverNew;
import com.vallenix.android.viewbinding.ViewBinding;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import unnamed.LikeResult;
import unnamed.LoginHelper;
import unnamed.AccountManager;
import unnamed.Callback;
import unnamed.RouteRequest;
import unnamed.MemberApi;
import unnamed.BaseDialog;
import unnamed.JsonUtils;
import unnamed.ClickLogger;
import unnamed.Router;
import unnamed.ViewHelper;
import unnamed.ArticleActions;
import unnamed.AudioPlaybackManager;
import unnamed.StateView;
import unnamed.AudioController;
import unnamed.CommentListAdapter;
import unnamed.CommentLoader;
import unnamed.CommonUrlBuilder;
import unnamed.FollowHelper;
import unnamed.RxRequest;
import com.blankj.utilcode.util.NetworkUtils;
import unnamed.ArticlePushTracker;
import unnamed.PageController;
import unnamed.ScreenUtils;
import unnamed.RecommendHelper;
import unnamed.StringUtils2;
import unnamed.ResultCallback3;
import unnamed.EventTracker;

/**
 * Lifecycle order matters here. readArguments runs in onCreate, so article and the flags are
 * already set when onViewCreated, the tracking calls and the bridges read them.
 */
public class ArticleDetailFragment extends BaseFragment {

    /**
     * createArguments writes these Bundle keys and readArguments reads them back. Changing a key
     * on one side only makes that value come back as the Bundle default (null, 0 or false).
     */
    public static String articleKey = "article";
    public static String commentIdKey = "comment_id";
    public static String favoriteEnableKey = "favorite_enable";
    public static String actionEnableKey = "action_enable";
    public static String shareEnableKey = "share_enable";
    public static String sourceKey = "source";
    public static String clickChannelKey = "click_channel";
    public static String memberTypeKey = "member_type";
    public static String topicKey = "topic";
    public static String pageIdKey = "page_id";
    public static String primeLectureIdKey = "prime_lecture_id";

    /**
     * Nothing in this class assigns this binding. Every view reference from onViewCreated onward
     * goes through it.
     */
    @ViewBinding
    public MomentArticleDetailFragmentBinding binding;

    /**
     * Created in initCommentActions. The comment listener, the like highlight callback and
     * onContentReady all use it.
     */
    public ArticleActions commentActionsHelper;
    public BaseArticleDetailView articleDetailView;
    /**
     * The true defaults only last until onCreate. readArguments then overwrites all three flags
     * with the Bundle values, which are false if the key is missing.
     */
    public boolean actionEnable = true;
    public boolean favoriteEnable = true;
    public boolean shareEnable = true;
    public Article article;
    public Topic topic;
    public String sourceFrom;
    public String clickChannel;
    /**
     * A value of 0 or less makes trackVipState send nothing, so entry and listen VIP events depend
     * on this argument.
     */
    public int memberType;
    public String pageId;
    /**
     * Built in onArticleLoaded from the article and commentId. It feeds the comment list, is reset
     * when the page content is ready, and takes new and pinned comments at position 1.
     */
    public CommentLoader commentPresenter;
    public CommentListAdapter commentAdapter;
    /**
     * Runs the follow and delete requests. Its followState and deleteState observables carry the
     * result statuses that the callbacks below react to.
     */
    public FollowHelper commentRepository;
    /**
     * The comment to position on. It goes to setPendingPosition on the detail view, to
     * CommentLoader and to CommentListAdapter.
     */
    public long commentId;
    /**
     * Runs after a top-level comment is posted and after the comment button is tapped, in both
     * cases after the view has scrolled to the top.
     */
    public Runnable postActionCallback;
    /**
     * Ties the detail view, its StateView, the comment loader and the comment adapter together.
     * onArticleLoaded binds it once the member check has answered.
     */
    public PageController<BaseData, Long, RecyclerView.ViewHolder> adapter = new PageController<>();
    /**
     * No code in this class changes this from false. It is passed to the comment actions setup and
     * to the comment detail route.
     */
    public boolean addForward = false;
    /**
     * When nonzero, content is never locked and the floating audio manager is bound with source
     * type 1 instead of 0.
     */
    public long primeLectureId;

    /**
     * The floating audio manager's visibility listener sets this flag. It is combined with scrollY
     * to decide whether the floating player shows.
     */
    public boolean floatingVisible;
    public FloatingAudioViewManager floatingAudioViewManager;
    public int scrollY;
    /**
     * The largest web content height seen since webLoaded became true. It is the bottom edge used
     * by showTaskHint.
     */
    public float webHeight;
    /**
     * Set 2000 ms after onContentReady. Until then, scrolling does not update webHeight or
     * evaluate the task hint.
     */
    public boolean webLoaded;

    /**
     * AudioBridge.domReady stores this listener after registering it with the player. onDestroy
     * unregisters it.
     */
    public AudioPlaybackManager.PlaybackListener playListener;
    /**
     * PlayStateListener.onProgress uses these timestamps and millisecond intervals to throttle its
     * syncs. With progress callbacks every 200 ms and a 1000 ms interval, each sync runs about
     * once per second.
     */
    public long lastSyncTime = 0L;
    public int syncInterval = 1000;
    public long lastProgressTime = 0L;
    public int progressInterval = 1000;

    public static ArticleDetailFragment newInstance(Article article,
                                                    long commentId,
                                                    boolean actionEnable,
                                                    boolean favoriteEnable,
                                                    boolean shareEnable,
                                                    String sourceFrom,
                                                    String clickChannel,
                                                    int memberType,
                                                    Topic topic,
                                                    String pageId,
                                                    long primeLectureId) {
        // The arguments come from createArguments, so the fragment can be rebuilt by the system
        // with the same values.
        Bundle arguments = createArguments(article,
                commentId,
                actionEnable,
                favoriteEnable,
                shareEnable,
                sourceFrom,
                clickChannel,
                memberType,
                topic,
                pageId,
                primeLectureId);
        ArticleDetailFragment fragment = new ArticleDetailFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    /**
     * Serializes the article to a JSON string and stores the topic as a Serializable.
     * readArguments undoes both with the same keys.
     */
    @NonNull
    public static Bundle createArguments(Article article,
                                         long commentId,
                                         boolean actionEnable,
                                         boolean favoriteEnable,
                                         boolean shareEnable,
                                         String sourceFrom,
                                         String clickChannel,
                                         int memberType,
                                         Topic topic,
                                         String pageId,
                                         long primeLectureId) {
        Bundle bundle = new Bundle();
        bundle.putString(articleKey, JsonUtils.toJson(article));
        bundle.putLong(commentIdKey, commentId);
        bundle.putBoolean(favoriteEnableKey, favoriteEnable);
        bundle.putBoolean(actionEnableKey, actionEnable);
        bundle.putBoolean(shareEnableKey, shareEnable);
        bundle.putString(sourceKey, sourceFrom);
        bundle.putString(clickChannelKey, clickChannel);
        bundle.putInt(memberTypeKey, memberType);
        bundle.putSerializable(topicKey, topic);
        bundle.putString(pageIdKey, pageId);
        bundle.putLong(primeLectureIdKey, primeLectureId);
        return bundle;
    }

    /**
     * The related type falls back to 0 when the article has no related object. Together with the
     * related ads it picks the recommend_page value. current_page carries the category name from
     * getCategoryName.
     */
    public final void trackPageView(Article article) {
        int relatedType = article.getRelatedObject() != null ? article.getRelatedObject().getType() : 0;
        String recommendPage = RecommendHelper.getRecommendPage(relatedType, article.getRelatedAds());
        EventTracker tracker = EventTracker.newEvent();
        tracker.put("current_page", getCategoryName(article));
        tracker.put("recommend_page", recommendPage);
        tracker.send("fb_feeds_detail");
    }

    /**
     * Sends the entry events. The push tracker fires only when clickChannel equals push. The VIP
     * event depends on memberType. The click log source is set only for the two known sourceFrom
     * values, and nothing is logged for any other value. The page view event is always sent.
     */
    public final void trackEntry() {
        if (StringUtils2.contentEquals(clickChannel, "push")) {
            ArticlePushTracker.track(article, pageId);
        }
        trackVipState("fb_vip_morningread_detail");
        if ("member_article_push".equals(sourceFrom)) {
            ClickLogger.log(40011702L, "sourse", "push");
        } else if ("member_article_native_list".equals(sourceFrom)) {
            ClickLogger.log(40011702L, "sourse", "我的会员");
        }

        trackPageView(article);
    }

    /**
     * The event is sent asynchronously, only after the member state request succeeds. It combines
     * the activity's intent extras, the user's member type, status and expiry, and the article's
     * id, title and update time. Nothing is sent when memberType is 0 or below, which includes a
     * missing argument.
     */
    public final void trackVipState(String eventName) {
        if (memberType <= 0) {
            return;
        }
        MemberApi.getInstance()
                .getUserMemberState(memberType)
                .subscribe(new ApiObserver<UserMemberState>(getActivity()) {
                    @Override
                    public void onSuccess(UserMemberState vipPrivilege) {
                        EventTracker writer = EventTracker.newEvent();
                        writer.putIntent(ArticleDetailFragment.this.getActivity().getIntent());
                        writer.putNumber("vip_type", vipPrivilege.getMemberType());
                        writer.put("vip_status", vipPrivilege.isMember() ? "会员" : "非会员");
                        writer.putLong("vip_enddate", vipPrivilege.getExpireTime());
                        writer.put("vip_rights_module", "每日晨读");
                        writer.put("current_page", "文章详情页");
                        writer.putNumber("reading_id", article.getId());
                        if (article != null) {
                            writer.put("reading_name", article.getTitle());
                            writer.putLong("reading_publish_time", article.getUpdateTime());
                        }
                        writer.send(eventName);
                    }
                });
    }

    public void setPostActionCallback(Runnable postActionCallback) {
        this.postActionCallback = postActionCallback;
    }

    /**
     * The parameter is the member check result from checkMemberAccess. Content is locked only if
     * this is not a prime lecture, the article is member-only and the check answered false. For
     * example, primeLectureId 0, a member article and false gives a locked page, while a nonzero
     * primeLectureId never locks.
     */
    public final void setupArticleView(boolean isMemberArticle) {
        articleDetailView.setPendingPosition(commentId);
        // On each scroll, the listener stores the offset and re-evaluates the floating player.
        // After load it keeps the maximum web height seen: with a stored 3000 and a current 2800,
        // webHeight stays 3000 before the task hint check.
        articleDetailView.setOnScrollListener(y -> {
            scrollY = y;
            updateFloatingAudioVisibility();
            float currentWebHeight = articleDetailView.getArticleWebView().getWebHeight();
            if (webLoaded) {
                webHeight = webHeight < currentWebHeight ? currentWebHeight : webHeight;
                showTaskHint(article, y, webHeight);
            }
        });
        // Gives the detail view the content container and the full-screen view so embedded video
        // can switch between them.
        articleDetailView.setupVideoContainer(getFbActivity(), binding.contentContainer, binding.fullScreenView);

        String contentURL = article.getContentURL();
        // Common query parameters are appended before the URL goes to loadArticle. webViewCallback
        // receives the page events for this load.
        contentURL = CommonUrlBuilder.appendCommonParams(contentURL);
        boolean needLockContent = primeLectureId == 0 && article.isMemberArticle() && !isMemberArticle;
        articleDetailView.loadArticle(getFbActivity(), article, contentURL, webViewCallback, needLockContent);
    }

    /**
     * Builds a dismiss-on-outside-touch dialog showing the given text. Its more button dismisses
     * the dialog and routes to /member/rights, and a tap anywhere else on the root view just
     * dismisses. The dialog manager is passed only when the activity is a BaseActivity; otherwise
     * it is null.
     */
    public final void showMemberDialog(Activity activity, String text) {
        BaseDialog dialog = new BaseDialog(activity, activity instanceof BaseActivity ? ((BaseActivity) activity).getDialogManager() : null, null) {
            @Override
            public void onCreate(Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);
                View v = getLayoutInflater().inflate(R.layout.moment_more_about_member, null);
                ViewHelper viewHelper = new ViewHelper(v);
                viewHelper.setText(R.id.text, text);
                viewHelper.setOnClickListener(R.id.more, view -> {
                    dismiss();
                    RouteRequest.RouteBuilder builder = new RouteRequest.RouteBuilder();
                    builder.path("/member/rights");
                    RouteRequest request = builder.build();
                    Router.get().open(activity, request);
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                });
                ImageView top = v.findViewById(R.id.top);
                int imgResId = R.drawable.moment_more_about_member_top_article;
                top.setImageResource(imgResId);
                v.setOnClickListener(view -> {
                    dismiss();
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                });
                setContentView(v);
                setCanceledOnTouchOutside(true);
                setCancelable(true);
            }
        };
        dialog.show();
    }


    /**
     * First drops every observer this fragment has on followState(false), so repeated taps don't
     * stack callbacks, then observes followState(true) before starting the follow request. The
     * observer removes itself on status 1 or 2 and stays for any other status.
     */
    public final void followCommentSender(Comment comment) {
        long senderUserId = comment.getSenderUser().getUserId();
        commentRepository.followState(false).removeObservers(this);
        commentRepository.followState(true).observe(this, new ResultCallback3<LikeResult>() {
            @Override
            public void onChanged(LikeResult likeResult) {
                switch (likeResult.getStatus()) {
                    case 1:
                        commentRepository.followState(false).removeObserver(this);
                        break;
                    case 2:
                        commentRepository.followState(false).removeObserver(this);
                        break;
                    default:
                        break;
                }
            }
        });
        commentRepository.follow(senderUserId);
    }

    /**
     * The floating player shows only when its manager reports it visible and the page has scrolled
     * at least a third of the screen height. For example, on a 1920 px tall screen the threshold
     * is 640, so scrollY 639 hides the player and 640 shows it.
     */
    public final void updateFloatingAudioVisibility() {
        if (floatingVisible && scrollY >= 1 * ScreenUtils.getScreenHeight() / 3) {
            binding.floatingAudioView.setVisibility(View.VISIBLE);
        } else {
            binding.floatingAudioView.setVisibility(View.GONE);
        }
    }

    /**
     * Bridges are added only for an article with content type 4 that has audio. Methods called
     * from JavaScript arrive off the main thread, so each handler below posts its UI and player
     * work to the WebView's thread.
     */
    public final void addAudioBridge(WebView webView) {
        if (webView == null) {
            return;
        }
        if (article == null || article.getContentType() != 4 || article.getAudio() == null) {
            return;
        }
        // AudioBridge receives domReady under the name hybridDom. The anonymous bridge below is
        // exposed to the page as hybridAudio.
        webView.addJavascriptInterface(new AudioBridge(this, webView), "hybridDom");
        webView.addJavascriptInterface(new ArticleWebView.AudioPlayerBridge() {
            @Override
            @JavascriptInterface
            public void playList(long currentTime, long duration) {
                webView.post(() -> {
                    // The playlist opens for the article the player holds, or for this page's
                    // article when the player has none.
                    Article currentArticle = AudioPlaybackManager.getInstance().getArticle();
                    new AudioPlayListDialog(getFbActivity(), currentArticle == null ? article : currentArticle).show();
                });
                ClickLogger.log(40012003L);
            }

            @Override
            @JavascriptInterface
            public void prev(long currentTime, long duration) {
                webView.post(() -> {
                    Article currentArticle = AudioPlaybackManager.getInstance().getArticle();
                    if (currentArticle != null) {
                        // Does nothing when the player holds no article. At the start of the list
                        // the callback shows a toast instead.
                        AudioRepeatPlayManager.getInstance().playPrevious(currentArticle,
                                () -> ToastUtils.showShort("已经到顶了"));
                    }
                });
            }

            @Override
            @JavascriptInterface
            public void next(long currentTime, long duration) {
                webView.post(() -> {
                    Article currentArticle = AudioPlaybackManager.getInstance().getArticle();
                    if (currentArticle != null) {
                        AudioRepeatPlayManager.getInstance().playArticleThen(
                                currentArticle, () -> ToastUtils.showShort("已经到底了"));
                    }
                });
            }

            @Override
            @JavascriptInterface
            public void play() {
                // If this article's audio is already the player's current audio it is resumed.
                // Otherwise playback of this article starts and a listen VIP event is sent, which
                // again depends on memberType.
                if (article == null || article.getAudio() == null) {
                    return;
                }
                webView.post(() -> {
                    if (isAudioPlaying(article.getAudio())) {
                        AudioController.get().resume();
                    } else {
                        AudioController.get().play(getActivity(), article);
                        trackVipState("fb_vip_morningread_listen");
                    }
                });

            }


            @Override
            @JavascriptInterface
            public void pause() {
                webView.post(() -> {
                    // Pause and seek requests act only when this article's audio is the player's
                    // current one, so the page cannot control another article's playback.
                    if (!isAudioPlaying(article.getAudio())) {
                        return;
                    }
                    AudioController.get().pause();
                });
            }

            @Override
            @JavascriptInterface
            public void setProgress(int progress) {
                webView.post(() -> {
                    if (!isAudioPlaying(article.getAudio())) {
                        return;
                    }
                    AudioPlaybackManager.getInstance().seekTo(progress);
                });
            }

            @Override
            @JavascriptInterface
            public void setPlayRate(float rate) {
                webView.post(() -> {
                    // The player's speed changes only when it holds an article. The floating view
                    // shows the new rate either way.
                    if (AudioPlaybackManager.getInstance().getArticle() != null) {
                        AudioPlaybackManager.getInstance().setSpeed(rate);
                    }
                    binding.floatingAudioView.setSpeed(rate);
                });
            }

            @Override
            @JavascriptInterface
            public void setPlayMode(int mode) {
            }

            @Override
            @JavascriptInterface
            public void toastVIP() {
                webView.post(() -> showMemberDialog(getFbActivity(), "每日晨读为会员专享权益，成为会员享多项会员权益"));
                ClickLogger.log(40012006L);
            }

            @Override
            @JavascriptInterface
            public void toastTimerList() {
                webView.post(() -> {
                    // The sleep timer dialog opens only when the player holds an article.
                    if (AudioPlaybackManager.getInstance().getArticle() != null) {
                        new TimerCloseDialog(getFbActivity()).show();
                    }
                });

            }
        }, "hybridAudio");
    }

    /**
     * Answers false without a request when the article lists no member types, and false when the
     * request fails. Otherwise it answers with the server's result. The callback runs
     * asynchronously in both request cases.
     */
    public final void checkMemberAccess(Article article, Callback<Boolean> callback) {
        Article.MemberArticleInfo memberArticleInfoRet = article.getMemberArticleInfoRet();
        if (memberArticleInfoRet == null || memberArticleInfoRet.memberTypes == null || memberArticleInfoRet.memberTypes.size() == 0) {
            callback.accept(false);
            return;
        }
        List<Integer> memberTypes = memberArticleInfoRet.memberTypes;
        MemberApi.getInstance()
                .checkMemberTypes(memberTypes)
                .subscribe(new ApiObserverNew<Boolean>(this) {
                    @Override
                    public void onFailed(Throwable error) {
                        super.onFailed(error);
                        callback.accept(false);
                    }

                    @Override
                    public void onSuccess(Boolean isMember) {
                        callback.accept(isMember);
                    }
                });
    }

    /**
     * The sign-in task float appears only if it was not dismissed, the article's task status is 0,
     * the web height is positive, and the scroll offset passes the web height minus the action bar
     * height. For example, with webHeight 3000 and an action bar of 168, y must exceed 2832.
     * bindTask runs only while the float is not yet ready.
     */
    public final void showTaskHint(Article article, int y, float webHeight) {
        if (!binding.floatSignInTask.isDismissed()
                && article.getArticleTaskStatus() == 0
                && y > (webHeight - ScreenUtils.getActionBarHeight())
                && webHeight > 0) {
            binding.floatSignInTask.setVisibility(View.VISIBLE);
            binding.floatSignInTask.bringToFront();
            if (!binding.floatSignInTask.isReady()) {
                binding.floatSignInTask.bindTask(this.getFbActivity(), 1);
            }
        }
    }

    @NonNull
    public final CommentViewHolder.ActionListener createCommentListener(Article article) {
        return new CommentViewHolder.ActionListener() {
            @Override
            public void onAvatarClick(Comment comment, int pos) {
                // Opens the sender's profile by routing to the home path with the sender's user id
                // appended.
                Router.get().openUrl(getActivity(), "/moment/home/" + comment.getSenderUser().getUserId());
            }

            @Override
            public void onLike(Comment comment, int pos) {
                // Toggles the like and refreshes only that row once the toggle's callback runs.
                // onLikeIcon below does the same.
                commentActionsHelper.toggleCommentLike(comment, () -> commentAdapter.notifyItemChanged(pos));
            }

            @Override
            public void onReply(Comment comment, int pos) {
                // Logged-out users are sent to login instead. Otherwise the input is bound to the
                // comment and the reply is sent.
                if (AccountManager.getInstance().isLoggedOut()) {
                    LoginHelper.toLogin(getFbActivity(), false);
                    return;
                }
                commentActionsHelper.bindCommentInput(article, comment);
                commentActionsHelper.sendComment(article, comment);
            }

            @Override
            public void onLikeIcon(Comment comment, int pos) {
                commentActionsHelper.toggleCommentLike(comment, () -> commentAdapter.notifyItemChanged(pos));
            }

            @Override
            public void onOpenDetail(Comment comment, int pos) {
                RouteRequest.RouteBuilder builder = new RouteRequest.RouteBuilder();
                builder.path("/moment/comment/detail");
                builder.param("primaryComment", comment);
                // The request id falls back to -1 when the article has no extend info. Request
                // code 1994 tags the result of this screen.
                builder.param("reqId", article.getExtendInfo() != null ? article.getExtendInfo().getReqId() : -1L);
                builder.param("topic", topic);
                builder.param("addForward", addForward);
                builder.param("subjectName", getCategoryName(article));
                builder.requestCode(1994);
                Router.get().open(getActivity(), builder.build());
            }

            @Override
            public void onDelete(Comment comment, int pos) {
                deleteComment(comment);
            }

            @Override
            public void onTop(Comment comment, int pos) {
                // Pinning clears the existing top comment at position 1, then removes this
                // comment, flags it as top and re-inserts it at position 1, so it moves to the
                // head of the list.
                commentAdapter.clearTopComment(1);
                commentPresenter.removeItem(comment);
                comment.setTopComment(true);
                commentPresenter.addComment(comment, 1);
            }

            @Override
            public void onFold(Comment comment, int pos) {
                commentAdapter.clearTopComment(pos);
            }

            @Override
            public void onFollow(Comment comment, int pos) {
                followCommentSender(comment);
            }
        };
    }

    /**
     * Uses the same observer pattern as followCommentSender, on deleteState. On status 1 the
     * comment leaves the list and the count drops by the comment plus its children: a count of 10
     * with 3 child comments becomes 6. The action bar is then rebound.
     */
    public final void deleteComment(Comment comment) {
        commentRepository.deleteState(false).removeObservers(this);
        commentRepository.deleteState(true).observe(this, new ResultCallback3<LikeResult>() {
            @Override
            public void onChanged(@Nullable LikeResult likeResult) {
                switch (likeResult.getStatus()) {
                    case 1:
                        commentPresenter.removeItem(comment);
                        // 更新 comment 数量显示
                        article.setCommentNum(article.getCommentNum() - 1 - comment.getChildCommentNum());
                        commentActionsHelper.bindCommentButton(article.getCommentNum());
                        commentRepository.deleteState(false).removeObserver(this);
                        break;
                    case 2:
                        commentRepository.deleteState(false).removeObserver(this);
                        break;
                    default:
                        break;
                }
            }
        });
        commentRepository.deleteComment(comment.getId(), pageId, article.getExtendInfo() != null ? article.getExtendInfo().getReqId() : -1);
    }

    /**
     * Category 1 gets the ArticleZhaokaoDetailView. Every other category gets ArticleDetailView.
     */
    public final BaseArticleDetailView createArticleView() {
        if (article.getCategory() == 1) {
            return new ArticleZhaokaoDetailView(getContext());
        } else {
            return new ArticleDetailView(getContext());
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Clears any child left in the container so that only the view created below is attached.
        binding.articleDetailContainer.removeAllViews();
        articleDetailView = createArticleView();
        binding.articleDetailContainer.addView(articleDetailView);
        // The member check is asynchronous, so the page load and all comment wiring wait for
        // onArticleLoaded. The floating audio and entry tracking set up immediately.
        checkMemberAccess(article, this::onArticleLoaded);
        initFloatingAudio();
        trackEntry();
    }

    public CommentActionsView getCommentActionsView() {
        return binding.commentActionsView;
    }

    /**
     * actionEnable controls only the visibility of the action bar; the helper is still created and
     * configured. A posted top-level comment (reply null) goes in at position 1 and the view
     * scrolls to the top. A reply is attached under its parent comment instead.
     */
    public final void initCommentActions() {
        getCommentActionsView().setVisibility(actionEnable ? View.VISIBLE : View.GONE);
        commentActionsHelper = new ArticleActions(getFbActivity(), getCommentActionsView());
        commentActionsHelper.setup(topic, addForward, favoriteEnable, shareEnable, pageId, getCategoryName(article));
        commentActionsHelper.setCommentCallback((input, reply) -> {
            if (reply == null) {
                commentPresenter.addComment(input, 1);
                articleDetailView.scrollToTop();
                if (postActionCallback != null) {
                    postActionCallback.run();
                }
            } else {
                commentAdapter.addChildComment(reply, input);
            }
        });
        // After a like toggle, the liked-users list is reloaded. The result is dropped while
        // offline; otherwise it is stored on the article and row 0 is redrawn.
        commentActionsHelper.setLikeCallback(fav -> {
            LikedUsersView.loadLikedUsers(article.getLikedUsers(), fav, users -> {
                if (!NetworkUtils.isConnected()) {
                    return;
                }
                article.setLikedUsers(users);
                commentAdapter.notifyItemChanged(0);
            });
        });
        commentActionsHelper.setCommentClickListener(v -> {
            articleDetailView.scrollToTop();
            if (postActionCallback != null) {
                postActionCallback.run();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    public final String getCategoryName(Article article) {
        // Article.isZhaoKao decides between the two category labels used in tracking events, in
        // the action setup and in the comment detail route.
        return Article.isZhaoKao(article.getCategory()) ? "招考" : "干货";
    }

    public final void initFloatingAudio() {
        floatingAudioViewManager = new FloatingAudioViewManager();
        // Source type is 0 for a normal article and 1 when primeLectureId is nonzero. The manager
        // follows this fragment's lifecycle.
        floatingAudioViewManager.bindWithSourceType(getFbActivity(), this.getLifecycle(), binding.floatingAudioView, primeLectureId == 0 ? 0 : 1);
        floatingAudioViewManager.setVisibilityListener(visible -> {
            this.floatingVisible = visible;
            updateFloatingAudioVisibility();
        });
        floatingAudioViewManager.addListener(new FloatingAudioViewManager.PlayStateListener() {
            @Override
            public void onClosed() {

            }

            @Override
            public void onPlayed() {

            }

            @Override
            public void onPaused() {

            }

            @Override
            public void onSpeedChanged(float newSpeed) {
                // Speed changes made in the floating player are pushed to the page so its audio
                // controls show the same rate.
                articleDetailView.setPlayRate(newSpeed);
            }
        });
    }

    /**
     * This needs the Bundle from createArguments. Without arguments, getArguments() returns null
     * and the first line throws. The article is rebuilt from its JSON string.
     */
    public final void readArguments() {
        article = JsonUtils.fromJson(getArguments().getString(articleKey), Article.class);
        commentId = getArguments().getLong(commentIdKey);
        actionEnable = getArguments().getBoolean(actionEnableKey);
        favoriteEnable = getArguments().getBoolean(favoriteEnableKey);
        shareEnable = getArguments().getBoolean(shareEnableKey);
        sourceFrom = getArguments().getString(sourceKey);
        clickChannel = getArguments().getString(clickChannelKey);
        memberType = getArguments().getInt(memberTypeKey);
        topic = (Topic) getArguments().getSerializable(topicKey);
        pageId = getArguments().getString(pageIdKey);
        primeLectureId = getArguments().getLong(primeLectureIdKey);
    }

    /**
     * onContentReady assumes commentPresenter and commentActionsHelper exist. Both are created in
     * the same onArticleLoaded call that starts the page load.
     */
    public ArticleWebView.PageLoadListener webViewCallback = new ArticleWebView.PageLoadListener() {

        @Override
        public void onPageStarted() {
        }

        @Override
        public void onContentReady() {
            if (ArticleDetailFragment.this.article != null) {
                // Resets the comment loader and binds the action bar to the article once the page
                // content is ready.
                commentPresenter.reset();
                commentActionsHelper.bind(ArticleDetailFragment.this.article);
                // re-read the web height after a delay
                articleDetailView.postDelayed(() -> {
                    webHeight = articleDetailView.getArticleWebView().getWebHeight();
                    webLoaded = true;
                    showTaskHint(article, scrollY, webHeight);
                }, 2000);
            }
        }

        @Override
        public void onFinishLoad() {
        }

        @Override
        public void attachWebView(WebView webView) {
            // Adds the photo viewer, then the audio bridges (only for audio articles), then the
            // lecture bridge. All are added on every WebView the view hands over.
            attachArticleHelper(webView);
            addAudioBridge(webView);
            addRecLectureBridge(webView);
        }
    };

    public final void attachArticleHelper(WebView webView) {
        if (article == null) {
            return;
        }
        ArticleHelper.addPhotoViewer(getFbActivity(), webView, 1902);
    }

    /**
     * Exposed to the page as recLecture. A non-empty router string is navigated from this
     * fragment. A non-empty report URL is requested on the io scheduler, and its result and errors
     * are not handled.
     */
    public final void addRecLectureBridge(WebView webView) {
        webView.addJavascriptInterface(new ArticleWebView.LectureBridge() {

            @Override
            @JavascriptInterface
            public void jumpToLecture(String router, String reportUrl) {
                webView.post(() -> {
                    if (!StringUtils2.isEmpty(router)) {
                        Router.get().navigateFor(ArticleDetailFragment.this, router);
                    }
                    if (!StringUtils2.isEmpty(reportUrl)) {
                        RxRequest.fromCall(() -> RxRequest.requestByUrl(reportUrl, null, Void.class, false))
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe();
                    }
                });
            }
        }, "recLecture");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Results for request code 1995 are not passed to the superclass; every other code is.
        if (requestCode != 1995) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    public final boolean isAudioPlaying(Audio audio) {
        // Delegates to isCurrentAudio. Callers use it to tell whether this article's audio is the
        // one loaded in the shared player.
        return AudioPlaybackManager.getInstance().isCurrentAudio(audio);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        readArguments();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters the listener AudioBridge.domReady registered, so the shared player stops
        // calling back into this fragment.
        if (playListener != null) {
            AudioPlaybackManager.getInstance().removeListener(playListener);
        }
    }

    /**
     * Runs once the member check answers. The article view loads first. Then the comment loader
     * and follow helper are created, the page controller and its state view are bound, the actions
     * are set up, and the adapter is built and bound. The comment listener and highlight callback
     * use commentActionsHelper, so initCommentActions comes before them.
     */
    public final void onArticleLoaded(boolean suc) {
        setupArticleView(suc);
        if (articleDetailView instanceof ArticleDetailView) {
            ((ArticleDetailView) articleDetailView).setCommentViewVisibility(actionEnable);
        }

        commentPresenter = new CommentLoader(article, article.getId(), 1, commentId);
        // Each paging update redraws row 0, the article header row whose liked users the like
        // callback also refreshes.
        commentPresenter.getPagingData().observe(getViewLifecycleOwner(), state -> {
            commentAdapter.notifyItemChanged(0);
        });
        commentRepository = new FollowHelper(pageId);
        adapter.bindView(articleDetailView);
        adapter.setStateView(new StateView(
                articleDetailView.findViewById(R.id.pull_refresh_container),
                articleDetailView.findViewById(R.id.loading),
                articleDetailView.findViewById(R.id.hint)) {
            @Override
            public void showLoading(View refreshContainer) {
                // Clears the hint text and shows the loading view on top of the base loading
                // state.
                super.showLoading(refreshContainer);
                renderHint(refreshContainer, "", 0);
                loadingView.setVisibility(View.VISIBLE);
            }
        });
        initCommentActions();
        CommentViewHolder.ActionListener listener = createCommentListener(article);
        commentAdapter = new CommentListAdapter(getFbActivity(), commentPresenter::loadNextPage, listener, commentId, pageId);
        commentAdapter.setHighlightCallback(() -> commentActionsHelper.toggleLike(article));
        adapter.bind(this, commentPresenter, commentAdapter, false);
        // Comments load by paging through loadNextPage, with pull-to-refresh turned off.
        articleDetailView.disablePullToRefresh();
    }

}
