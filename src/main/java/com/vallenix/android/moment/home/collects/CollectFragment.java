/*
 * Shows a paged feed of posts and articles, together with a follow list that has a submit panel
 * and an empty or retry hint. onActivityCreated sets up the follow list, gets
 * FollowRecommendViewModel, builds the feed adapter through setupAdapters and binds paging, then
 * observes the follow data to choose between the follow panel and the empty hint. Action handlers
 * on the feed adapter send like, favor and follow requests through the helper services, open
 * action sheets, or open routed screens with request codes. onActivityResult then matches those
 * codes and brings the affected feed rows up to date.
 */
package com.vallenix.android.moment.home.collects;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.vallenix.android.business.moment.bean.Article;
import com.vallenix.android.business.moment.bean.Post;
import com.vallenix.android.business.moment.utils.PostImageUtil;
import com.vallenix.android.common.data.BaseData;
import com.vallenix.android.common.fragment.FbFragment;
import com.vallenix.android.moment.R;
import com.vallenix.android.moment.home.collects.data.BatchFollowReqData;
import com.vallenix.android.moment.home.feed.data.Attribute;
import com.vallenix.android.moment.post.data.CancelCollectionBean;
import com.vallenix.android.network.api2.exception.ApiFailException;
import com.vallenix.android.pickimage.Image;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.ApiObserver;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import unnamed.ArticleActionMenu;
import unnamed.ArticleLogger;
import unnamed.BasePageViewModel;
import unnamed.ClickLogger;
import unnamed.DefaultFollowAdapter;
import unnamed.FeedAdapter;
import unnamed.FollowController;
import unnamed.FollowRecommendViewModel;
import unnamed.InteractionHelper;
import unnamed.JsonUtils2;
import unnamed.LoginHelper;
import unnamed.MomentApi;
import unnamed.PagingDelegate;
import unnamed.PostActionRouter;
import unnamed.PostStatistics;
import unnamed.PostViewTimer;
import unnamed.PullRefreshControl;
import unnamed.Router;
import unnamed.RouteRequest;
import unnamed.ActionSheet;
import unnamed.ShareHelper;
import unnamed.StringUtils;
import unnamed.ViewModelProviderFactory;

public class CollectFragment extends FbFragment implements PullRefreshControl {

    @BindView(R.id.pull_refresh_container)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.list_view)
    public RecyclerView recyclerView;
    @BindView(R.id.default_follow_list)
    public RecyclerView defaultFollowList;
    @BindView(R.id.hint)
    public TextView hint;
    @BindView(R.id.default_follow_bottom_submit)
    public TextView defaultFollowBottomSubmit;
    @BindView(R.id.loading)
    public View loading;
    @BindView(R.id.default_follow_bottom_submit_panel)
    public View defaultFollowBottomSubmitPanel;

    public FeedAdapter feedAdapter;
    public PagingDelegate<BaseData, Long, RecyclerView.ViewHolder> pagingDelegate = new PagingDelegate<>();
    /**
     * getFollowUserSourceId returns a constant, so it can be called from this field initializer
     * before the constructor body runs.
     */
    public ShareHelper shareHelper = new ShareHelper(getFollowUserSourceId());
    public InteractionHelper interactionService = new InteractionHelper();
    public PostViewTimer statisticsTracker = new PostViewTimer();
    public FollowController followService = new FollowController();
    public FollowRecommendViewModel collectViewModel;
    /**
     * Runs on each change in the follow list's selection: the submit button is enabled and uses
     * the enabled background only when at least one entry is selected, and its label shows the
     * count, e.g. 3 selected gives a label containing 3.
     */
    public DefaultFollowAdapter followAdapter = new DefaultFollowAdapter(changed -> {
        int checkedCount = this.followAdapter.getSelectedCount();
        defaultFollowBottomSubmit.setEnabled(checkedCount > 0);
        defaultFollowBottomSubmit.setBackgroundResource(checkedCount > 0 ?
                R.drawable.moment_collect_fragment_default_follow_bottom_submit_enable :
                R.drawable.moment_collect_fragment_default_follow_bottom_submit_disable);
        defaultFollowBottomSubmit.setText("（已选 " + checkedCount + " ）关注");
    });

    @Override
    public boolean isPageEnabled() {
        return true;
    }

    @Override
    public void setPullRefreshEnabled(boolean enabled) {
        if (refreshLayout == null) {
            return;
        }
        // A false request is overridden while refreshLayout.isRefreshing() returns true.
        enabled = enabled || refreshLayout.isRefreshing();
        refreshLayout.setEnabled(enabled);
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The paging delegate inflates the fragment layout, and the fields marked with @BindView
        // are looked up from that view.
        return pagingDelegate.createView(inflater, container, R.layout.moment_collect_fragment);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        defaultFollowList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        defaultFollowList.setAdapter(followAdapter);
        // Order matters: setupAdapters assigns feedAdapter, which pagingDelegate.bind then needs.
        collectViewModel = new ViewModelProviderFactory(this).get(FollowRecommendViewModel.class);
        setupAdapters(collectViewModel);
        pagingDelegate.bind(this, collectViewModel, feedAdapter, false);
        // Whatever comes back, the loading view and the refresh layout are hidden. The follow list
        // and submit panel show when the response is flagged hidden or has data, and the empty
        // hint shows only when it is not hidden and its data is empty.
        collectViewModel.getFollowLiveData().observe(getViewLifecycleOwner(), respData -> {
            boolean empty = StringUtils.isEmpty(respData.getData());
            loading.setVisibility(View.GONE);
            refreshLayout.setVisibility(View.GONE);
            if (respData.isHide() || !empty) {
                defaultFollowList.setVisibility(View.VISIBLE);
                defaultFollowBottomSubmitPanel.setVisibility(View.VISIBLE);
                setEmptyView(hint, false);
            } else {
                defaultFollowList.setVisibility(View.GONE);
                defaultFollowBottomSubmitPanel.setVisibility(View.GONE);
                setEmptyView(hint, true);
            }
            followAdapter.setItems(respData.getData());
        });
        // Starts the first load; the result arrives through the observer above.
        collectViewModel.loadNext();
    }


    /**
     * Does nothing unless the view is a TextView. Otherwise it sets the empty-list text, puts the
     * empty-list drawable on top while keeping the left, right and bottom drawables, and shows or
     * hides the view.
     */
    public static void setEmptyView(View emptyView, boolean visible) {
        if (!(emptyView instanceof TextView)) {
            return;
        }
        int drawableResId = com.vallenix.android.paging.R.drawable.list_empty;
        TextView view = (TextView) emptyView;
        view.setText("没有内容");
        Drawable drawable = drawableResId == 0 ? null : emptyView.getResources().getDrawable(drawableResId);
        Drawable[] drawables = view.getCompoundDrawables();
        // getCompoundDrawables returns left, top, right and bottom in that order, so only the top
        // slot is replaced.
        view.setCompoundDrawablesWithIntrinsicBounds(drawables[0], drawable, drawables[2], drawables[3]);
        emptyView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @OnClick(R.id.hint)
    public void onClickRetryButton() {
        defaultFollowList.setVisibility(View.GONE);
        defaultFollowBottomSubmitPanel.setVisibility(View.GONE);
        hint.setVisibility(View.GONE);
        loading.setVisibility(View.VISIBLE);
        collectViewModel.loadNext();
    }

    @OnClick(R.id.default_follow_bottom_submit)
    public void onClickFollow() {
        // Stops here when a login prompt was shown, so no progress dialog is left open without a
        // request.
        if (LoginHelper.promptLoginIfNeeded(getActivity())) {
            return;
        }

        // Both onData and onError below dismiss this progress dialog.
        getDialogManager().showProgress(getActivity(), getActivity().getString(R.string.loading));
        BatchFollowReqData batchFollowReqData = new BatchFollowReqData();
        // The request holds the entries chosen in the follow adapter.
        batchFollowReqData.setFollowList(followAdapter.buildFollowRequests());
        MomentApi.getInstance().batchFollow(batchFollowReqData).subscribe(new ApiObserver<BaseRsp<Boolean>>(this) {
            @Override
            public void onData(BaseRsp<Boolean> resp) {
                CollectFragment.this.getDialogManager().dismissProgress();
                // Only a true result reloads the list; false only closes the dialog.
                if (resp.getData()) {
                    CollectFragment.this.onClickRetryButton();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                CollectFragment.this.getDialogManager().dismissProgress();
                // Shows the ApiFailException message when it is not empty; any other error, or an
                // empty message, gets the generic load-failure text.
                ToastUtils.showShort(StringUtils.isEmpty(e instanceof ApiFailException ? ((ApiFailException) e).getMsg() : null) ?
                        "加载失败" : ((ApiFailException) e).getMsg());
            }
        });
    }

    /**
     * The lambdas read the feedAdapter field when they run, not when they are made, so they see
     * the adapter that is assigned at the end of this method.
     */
    public final void setupAdapters(BasePageViewModel viewModel) {
        ArticleActionMenu.ArticleActionBuilder articleBuilder = new ArticleActionMenu.ArticleActionBuilder();
        articleBuilder.setOnCollect((article) -> {
            likeArticle(article, feedAdapter);
            return true;
        });
        articleBuilder.setOnShare((article) -> {
            showArticleMenu(article, feedAdapter);
            return true;
        });
        articleBuilder.setOnOpenDetail((article) -> {
            ArticleLogger.logClick(article, 1, getFollowSourceId(), "");
            RouteRequest.RouteBuilder builder = new RouteRequest.RouteBuilder();
            builder.setPath(String.format("/moment/article/detail/%s", article.getId()));
            builder.addParam("articleExtendInfo", article.getExtendInfo());
            builder.addParam("pageId", getFollowSourceId());
            // 1991 is handled in onActivityResult, which reads the returned Attribute to bring the
            // article's favored state up to date.
            builder.setRequestCode(1991);
            RouteRequest request = builder.build();
            return Router.getInstance().open(this, request);
        });
        ArticleActionMenu articleMenu = articleBuilder.forFragment(this);

        PostActionRouter.PostActionRouterBuilder postBuilder = new PostActionRouter.PostActionRouterBuilder();
        // Each filter is mapped to a fragment method: copy to likePost, edit to showPostMenu and
        // collect to followUser.
        postBuilder.setCopyFilter((post) -> likePost(post, feedAdapter));
        postBuilder.setEditFilter((post) -> showPostMenu(post, shareHelper, feedAdapter));
        postBuilder.setCollectFilter(this::followUser);
        postBuilder.setForwardFilter((post) -> {
            ClickLogger.log(30030009L);
            PostStatistics.reportPageView(post, getFollowUserSourceId());
            RouteRequest.RouteBuilder builder = new RouteRequest.RouteBuilder();
            builder.setPath("/moment/post/forward");
            // 1970 comes back to onActivityResult with the forwarded post as JSON, which replaces
            // the row.
            builder.setRequestCode(1970);
            builder.addParam("post", post);
            RouteRequest request = builder.build();
            return Router.getInstance().open(this, request);
        });
        postBuilder.setDetailFilter((post) -> {
            PostStatistics.reportPostClick(post, 1, getFollowUserSourceId(), "");
            ClickLogger.log(30030006L);
            ClickLogger.log(30030007L);
            RouteRequest.RouteBuilder builder = new RouteRequest.RouteBuilder();
            builder.setPath("/moment/post/detail");
            // 1992 shares its result handling with 1991.
            builder.setRequestCode(1992);
            builder.addParam("postExtendInfo", post.getExtendInfo());
            builder.addParam("postId", post.getId());
            builder.addParam("pageId", getFollowUserSourceId());
            RouteRequest request = builder.build();
            return Router.getInstance().open(this, request);
        });
        postBuilder.setImageFilter((post, index) -> openImageViewer(post, index));
        postBuilder.setLinkStatisticSource((post, info) -> PostStatistics.reportLinkClick(post, info, getFollowUserSourceId(), ""));
        PostActionRouter postActionRouter = postBuilder.buildWithHost(this);
        // The adapter gets viewModel::setLoadEnabled, so it can switch paging loads on and off
        // itself.
        feedAdapter = new FeedAdapter(viewModel::setLoadEnabled, articleMenu, postActionRouter);
    }

    /**
     * Item 0's label depends on whether the post is already favored and toggles that state through
     * favorPost; any other index opens the report screen with request code 6001, whose result adds
     * a Post with the returned id to the adapter. Returns true in every case.
     */
    public final boolean showPostMenu(Post post, ShareHelper shareHelper, FeedAdapter feedAdapter) {
        ActionSheet actionSheet = new ActionSheet();
        actionSheet.setCancelText(getString(R.string.cancel));
        actionSheet.addItem(post.getFavored() ? "取消收藏" : "收藏本条内容");
        actionSheet.addItem("举报垃圾内容");
        actionSheet.setOnItemClickListener((index, item) -> {
            if (index == 0) {
                favorPost(post, feedAdapter);
            } else {
                Router router = Router.getInstance();
                RouteRequest.RouteBuilder builder = new RouteRequest.RouteBuilder();
                builder.setPath("/moment/home/feed/report");
                builder.addParam("post", post);
                builder.setRequestCode(6001);
                router.open(this, builder.build());
            }
        });
        actionSheet.setOnCancelClickListener(v -> {
            ClickLogger.log(30040112L, "state", "取消");
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        actionSheet.show(refreshLayout);
        return true;
    }

    /**
     * The sheet has one item, so index 0 toggles favor through favorArticle; the else branch
     * reports reason 2 for any other index.
     */
    public final boolean showArticleMenu(Article article, FeedAdapter feedAdapter) {
        ActionSheet actionSheet = new ActionSheet();
        actionSheet.setCancelText(getString(R.string.cancel));
        actionSheet.addItem(article.isFavor() ? "取消收藏" : "收藏本条内容");
        actionSheet.setOnItemClickListener((index, item) -> {
            if (index == 0) {
                favorArticle(article, feedAdapter);
            } else {
                ArticleLogger.reportReason(article, 2);
            }
        });
        actionSheet.setOnCancelClickListener(v -> {
            ClickLogger.log(30040112L, "state", "取消");
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        actionSheet.show(refreshLayout);
        return true;
    }

    public final boolean likePost(Post post, FeedAdapter feedAdapter) {
        // Observers left by an earlier request are removed before a new one is added, so only the
        // observer for this request reacts to the result.
        interactionService.getLikeLiveData(false).removeObservers(getViewLifecycleOwner());
        interactionService.getLikeLiveData(true).observe(getViewLifecycleOwner(), resource -> {
            // Statuses other than 1 and 2 are ignored and leave the observer in place; each of
            // those two removes it once handled.
            switch (resource.getStatus()) {
                case 1:
                    post.setLiked(!post.getLiked());
                    // setLiked runs first, so the count moves with the new state: liked false with
                    // 10 likes becomes liked true with 11.
                    post.setLikeNum(post.getLikeNum() + (post.getLiked() ? 1 : -1));
                    interactionService.getLikeLiveData(false).removeObservers(getViewLifecycleOwner());
                    break;
                case 2:
                    String msg = resource.getMessage();
                    ToastUtils.showShort(StringUtils.isEmpty(msg) ? "点赞失败" : msg);
                    // On status 2 the model is left as it was and the row is redrawn from it, with
                    // a toast that uses the server message or a default text.
                    feedAdapter.updatePost(post);
                    interactionService.getLikeLiveData(false).removeObservers(getViewLifecycleOwner());
                    break;
            }
        });
        // reqId is -1 when the post has no extend info.
        long reqId = post.getExtendInfo() != null ? post.getExtendInfo().getReqId() : -1;
        // Sends the like state the post has now, before any change, with content type 3 for posts
        // (articles use 1) and the user source id.
        interactionService.requestLike(post.getLiked(), post.getId(), 3, reqId, getFollowUserSourceId());
        // The click is logged only when the post is not liked at this point.
        if (!post.getLiked()) {
            ClickLogger.log(30030008L);
        }
        return true;
    }


    public final boolean followUser(Post post) {
        // When the toggle succeeds the whole list redraws; when it fails only this post is
        // redrawn. Nothing happens if the adapter has not been built yet.
        followService.toggleFollow(this, post.getUserRelation(), (success) -> {
            if (feedAdapter != null) {
                if (success) {
                    feedAdapter.notifyDataSetChanged();
                } else {
                    feedAdapter.updatePost(post);
                }
            }
            return true;
        });
        return true;
    }

    public final void favorPost(Post post, FeedAdapter feedAdapter) {
        interactionService.getFavorLiveData(false).removeObservers(getViewLifecycleOwner());
        interactionService.getFavorLiveData(true).observe(getViewLifecycleOwner(), resource -> {
            switch (resource.getStatus()) {
                case 1:
                    // Favored is flipped before the toast check, so the success toast shows only
                    // when the post has just been favored.
                    post.setFavored(!post.getFavored());
                    feedAdapter.updatePost(post);
                    interactionService.getFavorLiveData(false).removeObservers(getViewLifecycleOwner());
                    if (post.getFavored()) {
                        ToastUtils.showShort("收藏成功");
                    }
                    break;
                case 2:
                    String msg = resource.getMessage();
                    // Favored has not changed yet on failure, so a favored post gets the
                    // cancel-favor failure text and an unfavored post gets the favor failure text.
                    if (post.getFavored()) {
                        ToastUtils.showShort(StringUtils.isEmpty(msg) ? "取消收藏失败" : msg);
                    } else {
                        ToastUtils.showShort(StringUtils.isEmpty(msg) ? "收藏失败" : msg);
                    }
                    feedAdapter.updatePost(post);
                    interactionService.getFavorLiveData(false).removeObservers(getViewLifecycleOwner());
                    break;
            }
        });

        long reqId = post.getExtendInfo() != null ? post.getExtendInfo().getReqId() : -1;
        interactionService.requestFavor(post.getFavored(), post.getId(), 3, reqId, getFollowUserSourceId());
    }

    public void favorArticle(Article article, FeedAdapter feedAdapter) {
        interactionService.getFavorLiveData(false).removeObservers(getViewLifecycleOwner());
        // Follows the same observer rules as favorPost, but the status 2 path does not redraw the
        // article row.
        interactionService.getFavorLiveData(true).observe(getViewLifecycleOwner(), resource -> {
            switch (resource.getStatus()) {
                case 1:
                    article.setFavor(!article.isFavor());
                    feedAdapter.updateArticle(article);
                    interactionService.getFavorLiveData(false).removeObservers(getViewLifecycleOwner());
                    if (article.isFavor()) {
                        ToastUtils.showShort("收藏成功");
                    }
                    break;
                case 2:
                    String msg = resource.getMessage();
                    if (article.isFavor()) {
                        ToastUtils.showShort(StringUtils.isEmpty(msg) ? "取消收藏失败" : msg);
                    } else {
                        ToastUtils.showShort(StringUtils.isEmpty(msg) ? "收藏失败" : msg);
                    }
                    interactionService.getFavorLiveData(false).removeObservers(getViewLifecycleOwner());
                    break;
            }
        });

        long reqId = article.getExtendInfo() != null ? article.getExtendInfo().getReqId() : -1;
        // Articles use content type 1 and the follow source id; posts use type 3 and the user
        // source id.
        interactionService.requestFavor(article.isFavor(), article.getId(), 1, reqId, getFollowSourceId());
    }

    public final void likeArticle(Article article, FeedAdapter feedAdapter) {
        interactionService.getLikeLiveData(false).removeObservers(getViewLifecycleOwner());
        interactionService.getLikeLiveData(true).observe(getViewLifecycleOwner(), resource -> {
            switch (resource.getStatus()) {
                case 1:
                    // Same order as likePost: the flag flips first, so the count changes by +1 or
                    // -1 to match the new state.
                    article.setLike(!article.isLike());
                    article.setLikeNum(article.getLikeNum() + (article.isLike() ? 1 : -1));
                    interactionService.getLikeLiveData(false).removeObservers(getViewLifecycleOwner());
                    break;
                case 2:
                    String msg = resource.getMessage();
                    ToastUtils.showShort(StringUtils.isEmpty(msg) ? "点赞失败" : msg);
                    feedAdapter.updateArticle(article);
                    interactionService.getLikeLiveData(false).removeObservers(getViewLifecycleOwner());
                    break;
            }
        });

        long reqId = article.getExtendInfo() != null ? article.getExtendInfo().getReqId() : -1;
        interactionService.requestLike(article.isLike(), article.getId(), 1, reqId, getFollowSourceId());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Each case matches a request code set in this class. 1902 closes the image view timing;
        // 1991 and 1992 sync the favored state from the returned Attribute; 1970 replaces a
        // forwarded post; 6001 adds a post and then falls into 2002, which clears favored for each
        // cancelled entry. Other codes go to the superclass.
        switch (requestCode) {
            case 1902: {
                if (statisticsTracker != null) {
                    statisticsTracker.report();
                }
                break;
            }
            case 1992:
            case 1991: {
                if (data != null && feedAdapter != null) {
                    // The detail screens put the Attribute under the class's full name as the
                    // extra key.
                    Attribute attribute = data.getParcelableExtra(Attribute.class.getName());
                    if (attribute != null) {
                        updateFavored(attribute.getId(), attribute.isFavorite());
                    }
                }
                break;
            }
            case 1970: {
                if (resultCode == Activity.RESULT_OK && data != null && feedAdapter != null) {
                    Post post = JsonUtils2.fromJson(data.getStringExtra("FORWARD_TARGET_POST"), Post.class);
                    feedAdapter.updatePost(post);
                }
                break;
            }
            case 6001: {
                if (resultCode == Activity.RESULT_OK) {
                    Post post = new Post();
                    // The id is -1 when the extra is missing.
                    post.setId(data.getLongExtra("postId", -1));
                    feedAdapter.addPost(post);
                }
                // falls through to the cancelled-collection handling
            }
            case 2002: {
                ArrayList<CancelCollectionBean> list = data == null ? null : data.getParcelableArrayListExtra("cancelCollectionList");
                // The null check sits in the loop condition, so a missing list skips the loop;
                // null entries inside the list are skipped one by one.
                for (int i = 0; list != null && i < list.size(); i++) {
                    CancelCollectionBean cancelCollectionBean = list.get(i);
                    if (cancelCollectionBean != null) {
                        updateFavored(cancelCollectionBean.id, false);
                    }
                }
                break;
            }
            default: {
                super.onActivityResult(requestCode, resultCode, data);
                break;
            }
        }
        // Runs after every code, including those passed to the superclass, so any row changed
        // above is redrawn.
        if (feedAdapter != null) {
            feedAdapter.notifyDataSetChanged();
        }
    }


    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Only redraws when PostImageUtil reports a screen change, which can change how post
        // images are laid out.
        if (PostImageUtil.isScreenChanged(getContext()) && feedAdapter != null) {
            feedAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Besides jumping to the first item, pull-to-refresh and paging are switched back on.
     */
    public void scrollToTop() {
        recyclerView.scrollToPosition(0);
        refreshLayout.setEnabled(true);
        pagingDelegate.setEnabled(true);
    }

    public final void updateFavored(long id, boolean value) {
        // Needs a built feedAdapter; the 1991 and 1992 paths check this before calling.
        feedAdapter.setFavored(id, value);
    }

    @NonNull
    public final Boolean openImageViewer(Post post, Integer index) {
        PostStatistics.reportPostClick(post, 2, getFollowUserSourceId(), "");
        List<Image> list = new LinkedList<>();
        for (Post.PicRet pic : post.getPics()) {
            Image image = new Image();
            image.setPath(pic.getLargeUrl());
            list.add(image);
        }
        RouteRequest.RouteBuilder builder = new RouteRequest.RouteBuilder();
        builder.setPath("/moment/images/view");
        builder.addParam("initIndex", index);
        builder.addParam("images", list);
        builder.addParam("action", "save");
        builder.setRequestCode(1902);
        RouteRequest request = builder.build();
        statisticsTracker.start(post, getFollowUserSourceId(), "");
        return Router.getInstance().open(this, request);
    }

    /**
     * Constant source id sent with post statistics, post interaction requests and the share
     * helper.
     */
    public final String getFollowUserSourceId() {
        return "vallenix.feeds.follow.user.dongtai";
    }

    /**
     * Constant source id sent with article statistics, article interaction requests and as the
     * article detail page id.
     */
    public final String getFollowSourceId() {
        return "vallenix.feeds.follow.source.dongtai";
    }
}
