/*
 * Hosts a paged recommendation feed with a filter banner, an article-count header and a bottom
 * resume prompt. onViewCreated builds the ZhaokaoViewModel, hands it and a RecommendAdapter to the
 * PageController, and observes the view model's first-page signal to rebuild the list and re-check
 * the resume prompt through reloadData. The adapter's feed callbacks send like, follow, detail and
 * column taps back into this fragment, which logs the clicks and opens routes. The floatVisible
 * flag is set asynchronously by showResumeFloat and read by a scroll listener that shows or hides
 * the prompt. An update_resume broadcast reloads the feed and scrolls to the top.
 */
package com.vallenix.android.moment.home.zhaokao;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Pair;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.vallenix.android.base.activity.BaseFragment;
import com.vallenix.android.business.moment.bean.Article;
import com.vallenix.android.business.moment.bean.RecommendInfo;
import com.vallenix.android.business.moment.utils.PostImageUtil;
import com.vallenix.android.common.data.BaseData;
import com.vallenix.android.moment.databinding.MomentZhaokaoFragmentBinding;
import com.vallenix.android.moment.home.feed.viewholder.ZhaokaoView;
import com.vallenix.android.moment.home.zhaokao.data.ArticleNumInfo;
import com.vallenix.android.retrofit.observer.BaseRspObserver;
import com.vallenix.android.viewbinding.ViewBinding;

import java.util.List;
import java.util.Locale;

import unnamed.ArticleActionMenu;
import unnamed.ArticleLogger;
import unnamed.ClickLogger;
import unnamed.ColumnInterestViewModel;
import unnamed.FilterCallback;
import unnamed.InteractionHelper;
import unnamed.LoginHelper;
import unnamed.PageController;
import unnamed.BroadcastConfig;
import unnamed.PageData;
import unnamed.PullRefreshControl;
import unnamed.PullRefreshTip;
import unnamed.RecommendAdapter;
import unnamed.RouteRequest;
import unnamed.Router;
import unnamed.ImpressionTracker;
import unnamed.LogEventBuilder;
import unnamed.StringUtils;
import unnamed.BooleanPreferenceStore;
import unnamed.CalendarApi;

/**
 * Implements PullRefreshControl so other code can ask to enable or disable pull-to-refresh through
 * setPullRefreshEnabled.
 */
public class ZhaokaoFragment extends BaseFragment implements PullRefreshControl {

    @ViewBinding
    public MomentZhaokaoFragmentBinding binding;
    public PullRefreshTip statusHelper;
    public ZhaokaoViewModel viewModel;
    public RecommendAdapter adapter;
    // 是否显示底部简历浮层
    public boolean floatVisible = false;

    /**
     * Attached to the list in onViewCreated and detached in onDestroy, reporting item impressions
     * under getPageId().
     */
    public ImpressionTracker exposureHelper = new ImpressionTracker();
    /**
     * Holds the list paging wiring: it is pointed at the root view with initView and then
     * connected to the view model and adapter with bind.
     */
    public PageController<BaseData, Integer, RecyclerView.ViewHolder> delegateManager = new PageController<>();

    /**
     * Used as the view model's feed source and as the page id in like requests, article click
     * logging and impression tracking.
     */
    public String getPageId() {
        return "vallenix.feeds.zhaokao";
    }

    @Override
    public BroadcastConfig createBroadcastConfig() {
        // Adds an update_resume subscription to the base config so that onBroadcast receives that
        // action.
        BroadcastConfig pageParams = super.createBroadcastConfig();
        pageParams.add("update_resume", this);
        return pageParams;
    }

    @Override
    public boolean isPageEnabled() {
        return true;
    }

    /**
     * Shared by every like toggle; toggleLike re-registers its result observer on each call.
     */
    public InteractionHelper likeHelper = new InteractionHelper();


    /**
     * Must run before the adapter is built, because the viewModel::loadMore reference passed to
     * the adapter is evaluated against this field and would throw on null.
     */
    public final void initViewModel() {
        viewModel = new ZhaokaoViewModel(getPageId());
        statusHelper = new PullRefreshTip(binding.pullRefreshTip);
        // Each refresh notice the view model publishes on a first-page load is shown in the
        // pull-refresh tip.
        viewModel.getRefreshInfoLive().observe(getViewLifecycleOwner(), s -> {
            statusHelper.show(s);

        });
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViewModel();
        adapter = new RecommendAdapter(this, 5, viewModel::loadMore, buildFeedCallbacks(),
                null, null, null,
                null, null);
        // Fires after a successful first-page load (offset 0) and rebuilds the list without
        // scrolling.
        viewModel.getLoadedLive().observe(getViewLifecycleOwner(), aBoolean -> {
            reloadData(false);
        });
        // The resume entry inside the feed opens the resume page with its own source label,
        // distinct from the bottom prompt's.
        adapter.setOnResumeEntryClick(() -> {
            openResumePage("招考功能栏");
        });
        delegateManager.initView(binding.getRoot());
        delegateManager.bind(this, viewModel, adapter, false);
        loadFeedPage();

        // 加载文章数
        loadArticleNum();

        // 底部常驻resume浮层
        binding.listContent.listView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@androidx.annotation.NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Visibility is only changed while a resume prompt is available; otherwise the
                // view keeps the state showResumeFloat left it in.
                if (ZhaokaoFragment.isFloatVisible(ZhaokaoFragment.this)) {
                    // The cast requires the list to use a LinearLayoutManager; any other manager
                    // throws ClassCastException here.
                    LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    int firstVisibleItemPosition = manager.findFirstVisibleItemPosition();
                    // Example: with the resume entry at position 3, the prompt appears once the
                    // first visible item is 4 or later, and hides while item 3 or anything above
                    // it is still the top item.
                    if (ZhaokaoFragment.getAdapter(ZhaokaoFragment.this) != null
                            && firstVisibleItemPosition > ZhaokaoFragment.getAdapter(ZhaokaoFragment.this).getResumeEntryPosition()) {
                        binding.resumeFloat.setVisibility(View.VISIBLE);
                    } else {
                        binding.resumeFloat.setVisibility(View.GONE);
                    }
                }


            }
        });

        // 曝光埋点
        exposureHelper.attach(binding.listContent.listView, getPageId());
    }

    /**
     * Static accessors such as this one, isFloatVisible and getAdapter return the fields of the
     * given instance.
     */
    public static ZhaokaoViewModel getViewModel(ZhaokaoFragment fragment) {
        return fragment.viewModel;
    }

    public final void loadFeedPage() {
        // Posted so that it runs after the root layout is measured; calling getHeight earlier
        // would give 0, and that height is passed to the filter banner.
        binding.rootLayout.post(() -> {
            int height = binding.rootLayout.getHeight();
            binding.filterBanner.init(getFbActivity(), 1, height, new FilterCallback(this));
        });
    }

    /**
     * Observers are removed before a new one is registered and again after each outcome, so a
     * repeated tap does not apply one result twice. Status 1 flips the like flag and moves the
     * count by one, e.g. an unliked article with 12 likes becomes liked with 13. Status 2 shows
     * the server message, or a default text when it is empty, and redraws the article from its
     * unchanged model.
     */
    public final void toggleLike(Article article, RecommendAdapter adapter) {
        likeHelper.getLikeLive(false).removeObservers(getViewLifecycleOwner());
        likeHelper.getLikeLive(true).observe(getViewLifecycleOwner(), result -> {
            switch (result.getStatus()) {
                case 1:
                    article.setLike(!article.isLike());
                    article.setLikeNum(article.getLikeNum() + (article.isLike() ? 1 : -1));
                    likeHelper.getLikeLive(false).removeObservers(getViewLifecycleOwner());
                    break;
                case 2:
                    String msg = result.getMessage();
                    ToastUtils.showShort(StringUtils.isEmpty(msg) ? "点赞失败" : msg);
                    adapter.refreshArticle(article);
                    likeHelper.getLikeLive(false).removeObservers(getViewLifecycleOwner());
                    break;
            }
        });
        // -1 is sent as the request id when the article has no extend info.
        long reqId = -1;
        if (article.getExtendInfo() != null) {
            reqId = article.getExtendInfo().getReqId();
        }
        // Sends the pre-toggle like state; the article model changes only when status 1 arrives.
        likeHelper.submitLike(article.isLike(), article.getId(), 1, reqId, getPageId());
    }

    public final void loadArticleNum() {
        CalendarApi.getInstance().getArticleNum().subscribe(new BaseRspObserver<ArticleNumInfo>(this) {
            @Override
            public void onValue(@NonNull ArticleNumInfo value) {
                // Each value received is bound to the article-count header.
                binding.zhaokaoNumView.bindNumInfo(value);
            }
        });
    }

    /**
     * 页面刷新，滚到第一个Item
     */
    public void scrollToTop() {
        // viewModel is null until onViewCreated runs, and in that case nothing happens.
        if (viewModel != null) {
            viewModel.refresh();
            binding.listContent.listView.scrollToPosition(0);
        }
    }

    public final void openResumePage(String source) {
        Router.getInstance().open(this, new RouteRequest.RouteBuilder().url("/moment/zhaokao/resume").param("source", source).build());
    }

    /**
     * Guests get a redraw of the article and are sent to login, returning false. Otherwise a fresh
     * ColumnInterestViewModel, shadowing the field, sends the request and true is returned as soon
     * as it is sent, not when it succeeds. Status 1 flips the source's interest flag, moves its
     * count by one and redraws the whole list; status 2 picks its toast text from the still
     * unchanged flag.
     */
    public final boolean toggleFollow(Article article) {
        if (LoginHelper.getInstance().isGuest()) {
            adapter.refreshArticle(article);
            LoginHelper.toLogin(getFbActivity());
            return false;
        }

        ColumnInterestViewModel viewModel = new ColumnInterestViewModel();
        viewModel.refreshInterest(false).removeObservers(ZhaokaoFragment.this);
        viewModel.refreshInterest(true).observe(getViewLifecycleOwner(), result -> {
            switch (result.getStatus()) {
                case 1:
                    article.getSourceInfo().setInterest(!article.getSourceInfo().isInterest());
                    article.getSourceInfo().setInterestNum(article.getSourceInfo().getInterestNum() + (article.getSourceInfo().isInterest() ? 1 : -1));
                    adapter.notifyDataSetChanged();
                    break;
                case 2:
                    ToastUtils.showShort(article.getSourceInfo().isInterest() ? "取消关注失败" : "关注失败");
                    viewModel.refreshInterest(false).removeObservers(ZhaokaoFragment.this);
                    break;
            }
        });
        // Passes the current interest flag; the model is flipped only in the status 1 branch.
        viewModel.toggleInterest(article.getSourceInfo().getId(), article.getSourceInfo().isInterest());
        return true;
    }

    /**
     * Called with false after a first-page load and with true after an update_resume broadcast.
     */
    public final void reloadData(boolean needScrollTop) {
        // 刷新列表
        adapter.refresh();
        // 显示、隐藏简历浮层
        showResumeFloat();
        // 刷新并回到顶部
        if (needScrollTop) {
            scrollToTop();
        }
    }

    @Override
    public void setPullRefreshEnabled(boolean enabled) {
        // While a refresh is running the container stays enabled, e.g. a request with false during
        // a refresh still yields true.
        enabled = enabled || binding.listContent.pullRefreshContainer.isRefreshing();
        binding.listContent.pullRefreshContainer.setEnabled(enabled);
    }


    public static boolean isFloatVisible(ZhaokaoFragment fragment) {
        return fragment.floatVisible;
    }

    public static RecommendAdapter getAdapter(ZhaokaoFragment fragment) {
        return fragment.adapter;
    }

    //显示resume浮层
    public final void showResumeFloat() {
        // While this flag is true no resume request is made; it is set from the prompt's close
        // callback below.
        Boolean closed = BooleanPreferenceStore.get("module.feed.pref",
                "KEY_HAS_CLOSE_ZHAOKAO_RESUME_FLOAT", false);

        if (!closed) {
            // 显示浮层
            binding.resumeFloat.bindResumeStatus(getFbActivity(), hasValid -> {
                // hasValid is true when the user has no resume, so floatVisible means the prompt
                // may show. A false value hides the prompt at once, while a true value leaves
                // showing it to the scroll listener.
                floatVisible = hasValid;
                if (!floatVisible) {
                    binding.resumeFloat.setVisibility(View.GONE);
                }
            }, () -> {
                openResumePage("底部浮层");
            }, () -> {
                // resume浮层关闭时记录到本地
                floatVisible = false;
                BooleanPreferenceStore.put("module.feed.pref",
                        "KEY_HAS_CLOSE_ZHAOKAO_RESUME_FLOAT", true);
            });
        }
    }

    @Override
    public void onBroadcast(Intent intent) {
        super.onBroadcast(intent);
        // Only update_resume, registered in createBroadcastConfig, triggers a reload with a scroll
        // to the top.
        if (intent.getAction().equals("update_resume")) {
            // 简历更新后刷新feed
            reloadData(true);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        // On large screens a configuration change redraws every item; adapter is null if the view
        // was never created.
        if (PostImageUtil.isLargeScreen(getContext()) && adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDestroy() {
        // The tracker is copied to a local and null-checked before being detached, and that is
        // done before the base teardown.
        ImpressionTracker exposureHelper = this.exposureHelper;
        if (exposureHelper != null) {
            exposureHelper.detach();
        }
        super.onDestroy();
    }

    /**
     * Maps the adapter's actions onto this fragment: collect toggles the like, comment toggles
     * following the article's source, open detail opens the article, open column opens the
     * source's article list. Each one logs a click event first.
     */
    public final ArticleActionMenu buildFeedCallbacks() {
        return new ArticleActionMenu.ArticleActionBuilder()
                .setOnCollect((article) -> {
                    ClickLogger.logClick(30050010L);
                    toggleLike(article, adapter);
                    return null;
                })
                .setOnComment((article) -> {
                    ClickLogger.logClick(30050005L);
                    toggleFollow(article);
                    return true;
                })
                .setOnOpenDetail((article) -> {
                    ClickLogger.logClick(30050012L, "type", "资讯文章");
                    ArticleLogger.logClick(article, 1, getPageId(), "");
                    // The detail route carries the article's extend info and this page id, with
                    // request code 1991.
                    RouteRequest.RouteBuilder requestBuilder = new RouteRequest.RouteBuilder()
                            .url(String.format("/moment/article/detail/%s", article.getId()))
                            .param("articleExtendInfo", article.getExtendInfo())
                            .param("pageId", getPageId())
                            .requestCode(1991);
                    RouteRequest request = requestBuilder
                            .build();

                    // Opened from the parent fragment when there is one. The recruit click is
                    // logged after the route attempt, whatever it returns.
                    boolean route = Router.getInstance().open(getHostFragment(), request);
                    trackRecruitClick(article);
                    return route;

                })
                .setOnOpenColumn((article) -> {
                    ClickLogger.logClick(30050008L);
                    RouteRequest.RouteBuilder requestBuilder = new RouteRequest.RouteBuilder()
                            .url(String.format(Locale.CHINA, "/android/column/article_list/page?sourceId=%d", article.getSourceInfo().getId()))
                            .requestCode(2001);
                    RouteRequest request = requestBuilder
                            .build();
                    return Router.getInstance().open(this, request);
                })
                .forFragment(this);
    }

    public final Fragment getHostFragment() {
        // Falls back to this fragment when it has no parent.
        Fragment fragment = getParentFragment();
        return fragment == null ? this : fragment;
    }

    /**
     * Finds the article's index in the current paging data by reference equality among
     * RecommendInfo items, leaving -1 if it is absent. For example, with a banner, a tab and then
     * the article, the index is 2. The paging data value must be non-null. It then logs
     * fb_recruit_detail with the banner's selected region and course, the article's tags, enroll
     * status text, title, id, publisher and that index.
     */
    public final void trackRecruitClick(Article article) {
        // 查找文章在列表中的位置
        int pos = -1;
        List items = ((PageData) viewModel.getPagingData().getValue()).items;
        for (int i = 0; i < items.size(); i++) {
            BaseData data = (BaseData) items.get(i);
            if (data instanceof RecommendInfo && ((RecommendInfo) data).getArticle() == article) {
                pos = i;
                break;
            }
        }

        Pair<String, String> tags = ZhaokaoView.getRegionAndCourseTags(article);

        LogEventBuilder builder = LogEventBuilder.create();
        builder.put("select_city", binding.filterBanner.getSelectRegion());
        builder.put("select_recruit_type", binding.filterBanner.getSelectCourse());
        builder.putString("recruit_province", tags.first);
        builder.putString("recruit_type", tags.second);
        builder.putString("recruit_status", ZhaokaoView.getEnrollStatusText(article.getEnrollStatus()));
        builder.putString("recruit_title", article.getTitle());
        builder.putNumber("recruit_id", article.getId());
        // Uses the source info name when present, otherwise the article's plain source string.
        builder.putString("publisher", article.getSourceInfo() != null ? article.getSourceInfo().getName() : article.getSource());
        builder.putNumber("recruit_content_lisid", pos);
        builder.addCommonParams();
        builder.log("fb_recruit_detail");

    }
}
