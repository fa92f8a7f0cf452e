/*
 * Shows a recommendation feed for one home tab. The tab id and page id come from the fragment
 * arguments. A RecommendViewModel loads the pages and reports tip messages and load state. The
 * RecommendAdapter is built with action handlers for posts, articles, lectures, questions and
 * topics, and those handlers update or remove items in place. Results from opened screens come
 * back through request codes in onActivityResult, which patch the feed and then redraw it.
 * Pull-to-refresh is controlled from outside through PullRefreshControl, and loading starts
 * through loadOnce or reloadWithMode.
 */
package com.vallenix.android.moment.home.feed;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.vallenix.android.business.moment.bean.Article;
import com.vallenix.android.business.moment.bean.Post;
import com.vallenix.android.business.moment.bean.Question;
import com.vallenix.android.business.moment.utils.PostImageUtil;
import com.vallenix.android.common.data.BaseData;
import com.vallenix.android.common.fragment.FbFragment;
import com.vallenix.android.moment.R;
import com.vallenix.android.moment.effect.EffectViewManager;
import com.vallenix.android.moment.home.feed.data.Attribute;
import com.vallenix.android.moment.home.feed.viewholder.TopicViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.Locale;

import unnamed.AccountManager;
import unnamed.ActionSheet;
import unnamed.ActivityManager2;
import unnamed.ArticleActionController;
import unnamed.ArticleActionMenu;
import unnamed.ArticlePredicate;
import unnamed.BannerTracker;
import unnamed.BaseItemAdapter;
import unnamed.ClickLogger;
import unnamed.EventTracker;
import unnamed.ImpressionTracker;
import unnamed.InteractionHelper;
import unnamed.JsonUtils2;
import unnamed.LectureActionHelper;
import unnamed.LectureActionRouter;
import unnamed.LoginHelper;
import unnamed.PagingDelegate;
import unnamed.PostActionHelper;
import unnamed.PostActions;
import unnamed.PostViewTimer;
import unnamed.PullRefreshTip;
import unnamed.QuestionActions;
import unnamed.QuestionLogger;
import unnamed.RecommendAdapter;
import unnamed.RecommendFragmentFunction;
import unnamed.PullRefreshControl;
import unnamed.RouteRequest;
import unnamed.Router;
import unnamed.StringUtils;
import unnamed.TopicLogger;

public class RecommendFragment extends FbFragment implements PullRefreshControl {

    @BindView(R.id.pull_refresh_container)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.list_view)
    public RecyclerView recyclerView;

    /**
     * Read from the arguments in onActivityCreated, so it stays 0 until then.
     */
    public int tabId;
    /**
     * Read from the arguments in onActivityCreated and passed to the action helpers, loggers and
     * impression tracking.
     */
    public String pageId;

    public RecommendAdapter feedAdapter;
    public PullRefreshTip pullRefreshTip;
    public RecommendViewModel viewModel;

    /**
     * Carries the like requests for questions; see likeQuestion.
     */
    public InteractionHelper likeHelper = new InteractionHelper();
    /**
     * Inflates the root layout and is later bound to the view model and adapter; reloadWithMode
     * refreshes it.
     */
    public PagingDelegate<BaseData, Integer, RecyclerView.ViewHolder> exposureTracker = new PagingDelegate<>();
    public ImpressionTracker impressionTracker = new ImpressionTracker();
    /**
     * Started when a post callback reports feedback, and its report method runs when request 1902
     * returns.
     */
    public PostViewTimer postHelper = new PostViewTimer();
    /**
     * Set only after a load has really been asked for; loadOnce checks it so the first page loads
     * once.
     */
    public boolean hasRequested = false;

    /**
     * The keys "tabId" and "pageId" must match the ones read in onActivityCreated.
     */
    public static RecommendFragment newInstance(int tab, String pageId) {
        RecommendFragment fragment = new RecommendFragment();
        Bundle args = new Bundle();
        args.putInt("tabId", tab);
        args.putString("pageId", pageId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Shows a short toast in the middle of the screen, using the context from ActivityManager2
     * rather than this fragment's context.
     */
    public static void showToast(String message){
        Toast toast = Toast.makeText(ActivityManager2.getInstance().getContext(), message, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = exposureTracker.inflateView(inflater, container, R.layout.moment_recommend_fragment);
        // The tip view comes from the inflated root, so the tip helper exists before
        // observeViewModel subscribes to tips.
        pullRefreshTip = new PullRefreshTip((TextView) rootView.findViewById(R.id.home_pull_refresh_tip));
        return rootView;
    }

    /**
     * Creates the view model for the current tabId. Every load state except INIT_LOADING ends the
     * pull-refresh animation, so both a finished load and a failed one stop the spinner.
     */
    public final void observeViewModel() {
        viewModel = createViewModel(tabId);
        viewModel.getTipLiveData().observe(this, tip -> pullRefreshTip.show(tip));
        viewModel.getLoadState().observe(this, loadStatus -> {
            switch (loadStatus) {
                case INIT_LOADING:
                    break;
                default:
                    refreshLayout.finishRefresh();
                    break;
            }
        });
    }

    /**
     * An overridable factory, so a subclass can supply its own view model.
     */
    public RecommendViewModel createViewModel(int tabId) {
        return new RecommendViewModel(tabId);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The arguments must be read first, because observeViewModel builds the view model from
        // tabId. The view model must exist before initAdapter, which takes a reference to
        // viewModel::loadNextPage.
        Bundle args = getArguments();
        if (args != null) {
            tabId = args.getInt("tabId");
            pageId = args.getString("pageId");
        }
        observeViewModel();
        initAdapter();
        exposureTracker.bind(this, viewModel, feedAdapter, false);
        impressionTracker.attach(recyclerView, pageId);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // When PostImageUtil reports a screen change, every item is rebound so image sizes get
        // worked out again.
        if (PostImageUtil.isScreenChanged(getContext())){
            if (feedAdapter != null) {
                feedAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Builds the post handlers. They redraw, update or remove feed items in place instead of
     * reloading the whole feed.
     */
    public PostActions createPostHelper() {
        return new PostActionHelper(this, pageId)
                .buildActions(new PostActionHelper.PostActionListener() {
                    @Override
                    public void onRelationChanged() {
                        feedAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onPostFeedback(Post post) {
                        // Posts marked as local recommend experience are timed with source
                        // "experience"; all other posts get an empty source.
                        String source = post.isLocalRecommendExperience() ? "experience" : "";
                        postHelper.start(post, pageId, source);
                    }

                    @Override
                    public void onPostLiked(Post post) {
                        // Show type 1 posts are also counted as banner clicks for this tab.
                        if(post.getShowType() == 1){
                            BannerTracker.trackPost("fb_banner_click",tabId,post);
                        }
                        ClickLogger.logEvent(30050012L, "type", "动态");
                    }

                    @Override
                    public void onPostClicked(Post post) {
                        feedAdapter.updateItem(post);
                    }

                    @Override
                    public void onUserBlocked(long uid) {
                        feedAdapter.removeUserPosts(uid);
                    }

                    @Override
                    public void onPostRemoved(Post post) {
                        feedAdapter.removePost(post);
                    }
                }, refreshLayout, true);
    }

    /**
     * Builds the article handlers. On a failed action the item is rebound, so its view shows the
     * article's current state.
     */
    public ArticleActionMenu createBannerHelper() {
        return new ArticleActionController(this, pageId)
                .createArticleActions(new ArticleActionController.ArticleActionListener() {
                    @Override
                    public void onInterestChanged() {
                        feedAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onArticleClicked(Article article) {
                        // Share tracking only fires on tab 1; see trackArticleShare.
                        trackArticleShare(article, tabId);
                        if(article.getShowType() == 1){
                            BannerTracker.trackArticle("fb_banner_click",tabId,article);
                        }
                    }

                    @Override
                    public void onDisliked(Article article) {
                        feedAdapter.removeArticle(article);
                    }

                    @Override
                    public void onActionFailed(Article article) {
                        feedAdapter.updateItem(article);
                    }
                }, refreshLayout, true);
    }

    /**
     * Each lecture change rebinds just that lecture's item.
     */
    public LectureActionRouter createLectureHelper() {
        return new LectureActionHelper(this, pageId)
                .createLectureActions(lecture -> feedAdapter.updateItem(lecture));
    }

    /**
     * Every handler returns true except the question click, which returns the router's result. Its
     * request code 1993 brings a returned Attribute back through onActivityResult.
     */
    public QuestionActions createFeedActions() {
        QuestionActions.Builder feedActionsBuilder = new QuestionActions.Builder();
        feedActionsBuilder.setHomeClick(lectureId -> {
            RouteRequest.RouteBuilder routeBuilder = new RouteRequest.RouteBuilder();
            // Opens the lecture home on tab type 3 with request code 2002, which onActivityResult
            // leaves to the default branch.
            routeBuilder.path("/moment/home/" + String.valueOf(lectureId));
            routeBuilder.putExtra("initTabType", 3);
            routeBuilder.requestCode(2002);
            RouteRequest route = routeBuilder.build();
            Router.getInstance().open(this, route);
            ClickLogger.log(30060005L);
            return true;
        });
        feedActionsBuilder.setDislikeClick(question -> {
            showDislikeDialog(question, feedAdapter);
            return true;
        });
        feedActionsBuilder.setLikeClick(question -> {
            ClickLogger.log(30060007L);
            likeQuestion(question, feedAdapter);
            return true;
        });
        feedActionsBuilder.setQuestionClick(question -> {
            ClickLogger.log(30060006L);
            if (question.isFree()) {
                ClickLogger.log(30060008L);
            }
            QuestionLogger.logClick(question, 1, pageId);
            // Falls back to -1 when the question has no extend info. likeQuestion uses the same
            // rule.
            long reqId = question.getExtendInfo() != null ? question.getExtendInfo().getReqId() : -1;
            RouteRequest.RouteBuilder routeBuilder = new RouteRequest.RouteBuilder();
            routeBuilder.path(String.format(Locale.ROOT, "/moment/question/detail/%d", question.getId()));
            routeBuilder.putExtra("reqIdFromFeed", reqId);
            routeBuilder.requestCode(1993);
            RouteRequest route = routeBuilder.build();
            // Opened from getPageHost rather than always from this fragment.
            return Router.getInstance().open(getPageHost(), route);
        });
        return feedActionsBuilder.build(this);
    }

    /**
     * Returns the parent fragment when there is one, and this fragment otherwise.
     */
    public final Fragment getPageHost() {
        Fragment parent = getParentFragment();
        return parent == null ? this : parent;
    }

    /**
     * An overridable factory, so a subclass can plug in another adapter with the same handlers.
     */
    public RecommendAdapter createFeedAdapter(int tab, BaseItemAdapter.PageLoader pageLoader,
                                    ArticleActionMenu bannerHelper, PostActions postHelper,
                                    LectureActionRouter lectureHelper, QuestionActions feedActions,
                                    ArticlePredicate<Integer, Boolean> predicate,
                                    TopicViewHolder.TopicActions topicViewActions) {
        return new RecommendAdapter(this, tab, pageLoader, bannerHelper, postHelper, lectureHelper, feedActions, predicate, topicViewActions);
    }

    public final void initAdapter() {
        // viewModel::loadNextPage binds the current view model right away. viewModel must
        // therefore be set before this runs, or a NullPointerException is thrown.
        feedAdapter = createFeedAdapter(tabId, viewModel::loadNextPage,
                createBannerHelper(), createPostHelper(),
                createLectureHelper(), createFeedActions(),
                new RecommendFragmentFunction(this),
                new TopicViewHolder.TopicActions(topic -> {
                    // Topics pinned to the top are also counted as banner clicks before the normal
                    // topic log.
                    if(topic.getIsStickTop()){
                        BannerTracker.trackTopic("fb_banner_click",tabId,topic);
                    }
                    TopicLogger.log(topic,1,pageId);
                }));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Each branch patches the feed for its own request code. After the switch the whole
        // adapter is redrawn in every case, including the default one.
        switch (requestCode) {
            case 1902:
                if(postHelper != null){
                    postHelper.report();
                }
                break;
            case 1970:
                if (resultCode == Activity.RESULT_OK && data != null && feedAdapter != null) {
                    // The forwarded post comes back as JSON under "FORWARD_TARGET_POST" and
                    // replaces its item. The result then also goes through the new-post path, but
                    // without scrolling.
                    Post post = JsonUtils2.fromJson(data.getStringExtra("FORWARD_TARGET_POST"),
                            Post.class);
                    feedAdapter.updateItem(post);
                }
                handlePostResult(resultCode, data, false);
                break;
            case 1982:
                // Request 1982 inserts the returned post and scrolls the list to the top.
                handlePostResult(resultCode, data, true);
                break;
            case 6001:
                if (resultCode == Activity.RESULT_OK) {
                    // Only the id is set on this post, so removePost here depends on matching by
                    // id. The id is -1 when no extra is present.
                    Post post = new Post();
                    post.setId(data.getLongExtra("postId", -1L));
                    feedAdapter.removePost(post);
                }
                break;
            case 1991:
            case 1992:
            case 1993:
                if (data != null && feedAdapter != null) {
                    // The returned Attribute is read under its class name and applied to the item
                    // it belongs to.
                    Attribute attribute = data.getParcelableExtra(Attribute.class.getName());
                    if (attribute != null) {
                        feedAdapter.updateAttribute(attribute);
                    }
                }
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
                break;
        }
        if (feedAdapter != null) {
            feedAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Reads the post from JSON stored under Post's class name and stops if the parse gives null. A
     * negative index from insertPostIntoFeed means the post was not inserted, so no insert is
     * announced. The post's text is then checked for words that trigger an effect.
     */
    public void handlePostResult(int resultCode, Intent data, boolean scrollToTop) {
        if (resultCode == Activity.RESULT_OK && data != null) {
            Post post = JsonUtils2.fromJson(data.getStringExtra(Post.class.getName()),
                    Post.class);

            if (post == null) {
                return;
            }

            if (viewModel != null && feedAdapter != null) {
                int postIndex = viewModel.insertPostIntoFeed(post);
                if (postIndex >= 0) {
                    feedAdapter.notifyItemInserted(postIndex);
                }
            }
            if (recyclerView != null && scrollToTop) {
                recyclerView.scrollToPosition(0);
            }
            EffectViewManager.getInstance().checkWordsAndShow(post.getContent(), "编辑");
        }
    }

    public boolean useButterKnife() {
        return true;
    }

    /**
     * The flag is set only when a view model exists. A call that comes before onActivityCreated
     * therefore leaves the first load for a later call.
     */
    public void loadOnce() {
        if (hasRequested) {
            return;
        }
        if (viewModel != null) {
            viewModel.loadNext();
            hasRequested = true;
        }
    }

    public void refreshFeed() {
        // Reloads with load status 2.
        reloadWithMode(2);
    }

    /**
     * Always returns true. It sets the load status, jumps to the top, turns pull-refresh back on
     * and refreshes the exposure tracker.
     */
    public boolean reloadWithMode(int targetMode) {
        if (viewModel != null) {
            viewModel.setLoadStatus(targetMode);
        }
        recyclerView.scrollToPosition(0);
        refreshLayout.setEnabled(true);
        exposureTracker.refresh(true);
        return true;
    }

    @Override
    public void onDestroy() {
        if (impressionTracker != null) {
            // The tracker is detached before the base class tears the fragment down.
            impressionTracker.detach();
        }
        super.onDestroy();
    }

    @Override
    public void setPullRefreshEnabled(boolean interactEnable) {
        if (refreshLayout == null) {
            return;
        }
        // A refresh that is already running keeps the layout enabled. For example, a call with
        // false during a refresh leaves it on, so that refresh can finish.
        boolean allowFind = interactEnable || refreshLayout.isRefreshing();
        refreshLayout.setEnabled(allowFind);
    }

    /**
     * Removes earlier observers before observing again, so each like sees only its own result. The
     * request carries the liked state from before the toggle. The local state changes only on
     * success, which is status 1.
     */
    public final void likeQuestion(Question question, RecommendAdapter adapter) {
        likeHelper.getLikeLiveData(false).removeObservers(this);
        likeHelper.getLikeLiveData(true).observe(this, result -> {
            // status 1: success, 2: failure
            switch (result.getStatus()) {
                case 2:
                    String errorMsg = result.getMessage();
                    // Shows the server's message, or a default text when the message is empty. The
                    // item is then rebound to its state before the tap.
                    errorMsg = StringUtils.isEmpty(errorMsg) ? "点赞失败" : errorMsg;
                    ToastUtils.showShort(errorMsg);
                    adapter.updateItem(question);
                    likeHelper.getLikeLiveData(false).removeObservers(this);
                    break;
                case 1:
                    // Turns the like state over and moves the count by one. For example, not liked
                    // with 10 likes becomes liked with 11.
                    question.setIsLiked(!question.getIsLiked());
                    int change = question.getIsLiked() ? 1 : -1;
                    question.setLikeNum(question.getLikeNum() + change);
                    likeHelper.getLikeLiveData(false).removeObservers(this);
                    break;
                default:
                    break;
            }
        });
        long reqId = question.getExtendInfo() != null ? question.getExtendInfo().getReqId() : -1;
        likeHelper.toggleLike(question.getIsLiked(), question.getId(), 5, reqId, pageId);
    }

    /**
     * Users who are logged out are sent to login instead of seeing the sheet.
     */
    public final void showDislikeDialog(Question question, RecommendAdapter adapter) {
        if (AccountManager.getInstance().isLoggedOut()) {
            LoginHelper.toLogin(getHostActivity(), false);
            return;
        }
        ActionSheet actionSheet = new ActionSheet();
        actionSheet.setCancelText(getString(R.string.cancel));
        actionSheet.addItem("不想看到本条问答");
        actionSheet.addItem("不想看到该用户的问答");
        actionSheet.setOnItemClickListener((idx, item) -> {
            // The first item maps to type 3, the second to type 5, and any other index to 2. The
            // question is taken out of the feed right away, whichever item was chosen.
            int type = idx == 0 ? 3 : idx == 1 ? 5 : 2;
            adapter.removeQuestion(question);
            QuestionLogger.logDislike(question, type);
        });
        actionSheet.show(refreshLayout);
    }

    /**
     * Does nothing unless the tab id is 1. Card types 1, 2, 3, 5 and 6 map to one label, while 4,
     * 7 and 8 each get their own. Any other card type sends a null type.
     */
    public static void trackArticleShare(Article article, int currentTabId) {
        if (currentTabId == 1) {
            String type = null;
            switch (article.getCardType()) {
                case 1:
                case 2:
                case 3:
                case 5:
                case 6:
                    type = "图片";
                    break;
                case 4:
                    type = "文字";
                    break;
                case 7:
                    type = "视频";
                    break;
                case 8:
                    type = "语音";
                    break;
                default:
                    break;
            }
            EventTracker tracker = EventTracker.getInstance();
            tracker.addParam("sharing_title", article.getTitle());
            tracker.addParam("sharing_type", type);
            // The publisher is the name from the source info when that is present, and the plain
            // source field otherwise.
            tracker.addParam("publisher", article.getSourceInfo() != null ? article.getSourceInfo().getName() : article.getSource());
            tracker.addCommonParams();
            tracker.track("fb_excellent_sharing");
        }
    }
}
