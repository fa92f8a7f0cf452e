/*
 * Shows article search results in a paged, pull-to-refresh list, and handles likes, column follows
 * and navigation from each row. createView inflates the list layout through the PageController.
 * onActivityCreated creates the presenter and InteractionHelper if either is missing, then builds
 * an ArticleActionMenu whose callbacks lead to toggleLike, toggleInterest and the router. It
 * passes the presenter and adapter to the PageController and attaches the request helper to the
 * list. updateKeyword starts searches through the presenter and list view, so it depends on
 * onActivityCreated having run first, and onDestroy detaches the request helper again.
 */
package com.vallenix.android.moment.search.article;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.vallenix.android.business.moment.bean.Article;
import com.vallenix.android.moment.home.feed.viewholder.ArticleViewHolder;
import com.vallenix.android.common.fragment.FbFragment;
import com.vallenix.android.moment.R;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.Locale;

import unnamed.ArticleActionMenu;
import unnamed.ArticleListAdapter;
import unnamed.ArticleLogger;
import unnamed.ArticlePresenter;
import unnamed.ArticleRequestHelper;
import unnamed.ClickLogger;
import unnamed.ColumnInterestViewModel;
import unnamed.InteractionHelper;
import unnamed.LoginHelper;
import unnamed.PageController;
import unnamed.RouteRequest;
import unnamed.Router;
import com.blankj.utilcode.util.ObjectUtils;

public class SearchArticlesFragment extends FbFragment {
    @BindView(R.id.pull_refresh_container)
    public PtrFrameLayout ptrFrameLayout;

    @BindView(R.id.list_view)
    public RecyclerView listView;

    /**
     * Created in onActivityCreated from the action menu. toggleLike and toggleInterest use it to
     * redraw rows.
     */
    public ArticleListAdapter adapter;
    /**
     * The presenter and like helper are created lazily by initHelpers. Values assigned before
     * onActivityCreated are kept as long as both are non-null.
     */
    public ArticlePresenter presenter;
    public InteractionHelper likeViewModel;

    /**
     * Attached to the list in onActivityCreated and detached in onDestroy.
     */
    public ArticleRequestHelper requestHelper = new ArticleRequestHelper();
    public PageController<Article, Integer, ArticleViewHolder> listHelper = new PageController<>();
    /**
     * Last keyword sent to the presenter. It stays null until the first updateKeyword call, and it
     * is used to skip repeated searches.
     */
    public String keyword;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return listHelper.inflateView(inflater, container, R.layout.load_list_view);
    }

    /**
     * Searches when the keyword differs from the last one or when searchNow is true. For example,
     * "a" followed by "a" with searchNow false does nothing, while searchNow true searches again.
     * The keyword must be non-null because equals is called on it, and the presenter and list view
     * must already exist.
     */
    public void updateKeyword(String keyword, boolean searchNow) {
        if (!keyword.equals(this.keyword) || searchNow) {
            presenter.search(keyword);
            listView.scrollToPosition(0);
            // Stored only after the search is issued, so the next call compares against the
            // keyword actually searched.
            this.keyword = keyword;
        }
    }

    /**
     * Reads getSourceType and getArticleFeedsTag, which are overridable, so a subclass's values
     * reach the presenter.
     */
    public final void initHelpers() {
        presenter = new ArticlePresenter(getSourceType(), getArticleFeedsTag());
        likeViewModel = new InteractionHelper();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // If either helper is null, both are replaced by fresh instances.
        if (presenter == null || likeViewModel == null) {
            initHelpers();
        }
        ArticleActionMenu.ArticleActionBuilder builder = new ArticleActionMenu.ArticleActionBuilder();
        // Liking is routed to toggleLike. The callback itself returns null.
        builder.setOnCollect(article -> {
            toggleLike(article);
            return null;
        });
        // Comments are routed to toggleInterest, and its boolean result goes back to the menu.
        builder.setOnComment(this::toggleInterest);
        builder.setOnOpenDetail(article -> {
            // Logs the click and the article statistics with type 1 before opening the detail
            // route. The article id goes in the path and the extend info is passed as a parameter.
            ClickLogger.logClick(30050003L, "type", "资讯文章");
            ArticleLogger.logClick(article, 1, getArticleFeedsTag(), "");
            RouteRequest request = new RouteRequest.RouteBuilder()
                    .uri(String.format("/moment/article/detail/%s", article.getId()))
                    .addParam("articleExtendInfo", article.getExtendInfo())
                    .build();
            return Router.getInstance().open(getActivity(), request);
        });
        builder.setOnOpenColumn(article -> {
            // The source id is formatted with %d under Locale.CHINA into the column list query.
            RouteRequest request = new RouteRequest.RouteBuilder()
                    .uri(String.format(Locale.CHINA, "/android/column/article_list/page?sourceId=%d",
                            article.getSourceInfo().getId()))
                    .build();
            return Router.getInstance().open(getActivity(), request);
        });
        ArticleActionMenu menu = builder.build();
        // The adapter receives presenter::loadNextPage as its page loader, so the presenter must
        // exist before this line.
        adapter = new ArticleListAdapter(presenter::loadNextPage, menu);
        // Must follow adapter creation, because the PageController is given this adapter together
        // with the presenter.
        listHelper.init(this, presenter, adapter);
        requestHelper.attach(listView, getArticleFeedsTag());
    }

    @Override
    public void onDestroy() {
        // Null-checked before detaching the request helper, and then the superclass teardown runs.
        if (requestHelper != null) {
            requestHelper.detach();
        }
        super.onDestroy();
    }

    /**
     * First drops any earlier observers on the like LiveData, then observes the fresh one, then
     * sends the request with the current like state. Status 1 flips the state and count in place.
     * Status 2 shows a toast and redraws the row so it shows the unchanged state. Both branches
     * remove the observers afterwards, so a response is handled only once.
     */
    public final void toggleLike(Article article) {
        likeViewModel.getLikeLiveData(false).removeObservers(this);
        likeViewModel.getLikeLiveData(true).observe(this, result -> {
            switch (result.getStatus()) {
                case 1:
                article.setLike(!article.isLike());
                // The flip happens first, so the count change follows the new state. For example,
                // liked with likeNum 10 becomes unliked with 9.
                article.setLikeNum(article.getLikeNum() + (article.isLike() ? 1 : -1));
                likeViewModel.getLikeLiveData(false).removeObservers(this);
                break;
                case 2:
                String msg = result.getMessage();
                // Uses the server message if there is one, otherwise a fixed failure text.
                ToastUtils.showShort(ObjectUtils.isEmpty(msg) ? "点赞失败" : msg);
                // refresh view
                adapter.notifyItemChanged(adapter.getItems().indexOf(article));
                likeViewModel.getLikeLiveData(false).removeObservers(this);
                break;
            }
        });
        // Uses -1 as reqId when the article has no extend info.
        long reqId = article.getExtendInfo() != null ? article.getExtendInfo().getReqId() : -1;
        // Sends the state from before the flip, with type 1 and the feeds tag.
        likeViewModel.requestLike(article.isLike(), article.getId(),
                1, reqId, getArticleFeedsTag());
    }

    /**
     * Guests get their row redrawn and are sent to login, and the method returns false. Signed-in
     * users get a new ColumnInterestViewModel for each call, observed before toggleInterest is
     * sent with the current interest state, and the method returns true.
     */
    public final boolean toggleInterest(Article article) {
        if (LoginHelper.getInstance().isGuest()) {
            adapter.notifyItemChanged(adapter.getItems().indexOf(article));
            LoginHelper.toLogin(getFbActivity(), false);
            return false;
        }
        ColumnInterestViewModel columnViewModel = new ColumnInterestViewModel();
        columnViewModel.refreshInterest(false).removeObservers(this);
        columnViewModel.refreshInterest(true).observe(this, result -> {
            switch (result.getStatus()) {
                case 1:
                    // Flips interest, then moves interestNum by +1 or -1 according to the new
                    // state. The whole list is then refreshed.
                    article.getSourceInfo().setInterest(!article.getSourceInfo().isInterest());
                    article.getSourceInfo().setInterestNum(article.getSourceInfo().getInterestNum() +
                            (article.getSourceInfo().isInterest() ? 1 : -1));
                    adapter.notifyDataSetChanged();
                    break;
                case 2:
                    // The toast text depends on the interest state still held, which is unchanged
                    // because only status 1 flips it.
                    String msg = article.getSourceInfo().isInterest() ? "取消关注失败" : "关注失败";
                    ToastUtils.showShort(msg);
                    columnViewModel.refreshInterest(false).removeObservers(this);
                    break;
            }
        });
        columnViewModel.toggleInterest(article.getSourceInfo().getId(), article.getSourceInfo().isInterest());
        return true;
    }

    /**
     * Used as the feeds tag for the presenter, logging, the like request and the request helper.
     */
    public String getArticleFeedsTag() {
        return "vallenix.feeds.search.zixun";
    }

    /**
     * Source type passed to the ArticlePresenter in initHelpers.
     */
    public int getSourceType() {
        return 0;
    }
}
