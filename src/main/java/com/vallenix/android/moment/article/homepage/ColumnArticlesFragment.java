/*
 * Shows a column's articles as a paged, pull-to-refresh list. PageController creates the view and,
 * in onActivityCreated, binds it to a ColumnArticlesViewModel keyed by the column id from the
 * arguments. It also binds an adapter whose action menu supports three actions: liking an article,
 * opening it through ArticleHelper.openArticle, and opening its source column. Likes go through
 * InteractionHelper: likeArticle observes the result live data before it sends the request, and
 * changes the article locally only once the result reports success.
 */
package com.vallenix.android.moment.article.homepage;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.vallenix.android.business.moment.bean.Article;
import com.vallenix.android.common.fragment.FbFragment;
import com.vallenix.android.moment.article.ArticleHelper;
import com.vallenix.android.moment.home.feed.viewholder.ArticleViewHolder;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.Locale;

import unnamed.ArticleActionMenu;
import unnamed.ArticleListAdapter;
import unnamed.ClickLogger;
import unnamed.ColumnArticlesViewModel;
import unnamed.InteractionHelper;
import unnamed.ListDividerDecoration;
import unnamed.PageController;
import unnamed.Refreshable;
import unnamed.RouteRequest;
import unnamed.Router;
import unnamed.StringUtils;
import unnamed.ViewModelProviderFactory;

public class ColumnArticlesFragment extends FbFragment implements Refreshable {
    /**
     * Both views are assigned by ColumnArticlesFragment_ViewBinding from the view that
     * createContentView returns.
     */
    @BindView(com.vallenix.android.moment.R.id.pull_refresh_container)
    public PtrFrameLayout ptrFrameLayout;
    @BindView(com.vallenix.android.moment.R.id.list_view)
    public RecyclerView recyclerView;
    public PageController<Article, Long, ArticleViewHolder> listHelper = new PageController<>();
    public InteractionHelper likeManager = new InteractionHelper();

    public ArticleListAdapter adapter;
    public ColumnArticlesViewModel presenter;

    @Override
    public void setRefreshEnabled(boolean enable) {
        ptrFrameLayout.setEnabled(enable);
    }

    @Override
    public View createContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return listHelper.createView(inflater, container);
    }

    /**
     * Returns Boolean to fit the menu's callback type, and is always true; a member article may
     * show the purchase dialog instead of opening.
     */
    public final Boolean handleArticleClick(Article article) {
        ClickLogger.logClick(30040522L);
        ArticleHelper.openArticle(getFbActivity(), article);
        return true;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        recyclerView.addItemDecoration(new ListDividerDecoration(getContext()));

        Bundle bundle = getArguments();
        // The "column.id" argument is required in practice: null arguments throw here, and a
        // missing key yields 0.
        int columnId = bundle.getInt("column.id");

        // The fixed key Boolean.FALSE.toString(), that is "false", names the view model instance.
        presenter = new ViewModelProviderFactory(getActivity(), new ColumnArticlesViewModel.Factory(columnId))
                .get(Boolean.FALSE.toString(), ColumnArticlesViewModel.class);

        ArticleActionMenu.ArticleActionBuilder builder = new ArticleActionMenu.ArticleActionBuilder();
        builder.setOnCollect(article -> {
            likeArticle(article, adapter);
            ClickLogger.logClick(30040523L);
            return null;
        });
        builder.setOnOpenDetail(this::handleArticleClick);
        builder.setOnOpenColumn(article -> {
            RouteRequest.RouteBuilder routeBuilder = new RouteRequest.RouteBuilder();
            // A source id of 7 gives "/android/column/article_list/page?sourceId=7"; Locale.CHINA
            // fixes how %d is formatted.
            routeBuilder.setPath(String.format(Locale.CHINA,"/android/column/article_list/page?" + "sourceId=%d",
                    article.getSourceInfo().getId()));
            RouteRequest routeRequest = routeBuilder.build();
            return Router.getInstance().navigate(getActivity(), routeRequest);
        });
        ArticleActionMenu articleActionMenu = builder.build();
        // The adapter asks for more data through presenter::loadNextPage.
        adapter = new ArticleListAdapter(presenter::loadNextPage, articleActionMenu);
        listHelper.bind(this, presenter, adapter, false);
        presenter.retryIfEmpty();
    }

    public final void likeArticle(Article article, ArticleListAdapter adapter) {
        likeManager.getLikeLiveData(false).removeObservers(this);
        // The observer is attached before requestLike is called, so a result that arrives straight
        // away is not missed.
        likeManager.getLikeLiveData(true).observe(this,
                result-> {
                    switch (result.getStatus()) {
                        // Status 1 flips the like flag and moves the count to match, for example
                        // unliked with 10 becomes liked with 11.
                        case 1:
                            article.setLike(!article.isLike());
                            article.setLikeNum(article.getLikeNum() + (article.isLike() ? 1 : -1));
                            adapter.notifyDataSetChanged();
                            likeManager.getLikeLiveData(false).removeObservers(this);
                            break;
                        // Status 2 shows the server message, or "点赞失败" when it is blank; any other
                        // status is ignored.
                        case 2:
                            String errorMsg = result.getMessage();
                            ToastUtils.showShort(StringUtils.isBlank(errorMsg) ? "点赞失败" : errorMsg);
                            likeManager.getLikeLiveData(false).removeObservers(this);
                            break;
                    }
                });
        // Uses -1 as reqId when the article carries no extend info.
        long reqId = article.getExtendInfo() != null ? article.getExtendInfo().getReqId() : -1;
        // The current like state is sent as is; the local flip happens only in the status 1 branch
        // above.
        likeManager.requestLike(article.isLike(), article.getId(), 1, reqId, getSourceTag());
    }

    public final String getSourceTag() {
        return "vallenix.feeds.zixun.column";
    }
}
