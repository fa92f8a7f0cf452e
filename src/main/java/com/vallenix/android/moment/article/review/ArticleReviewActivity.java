/*
 * Lists articles in a paged RecyclerView and opens each article's page in the in-app browser.
 * onCreate wires three parts together. The PageController gets the container view. The
 * ArticleListAdapter gets pageModel::loadNextPage as its load-more callback, plus an action menu
 * built for this activity. attach then joins the controller, the loader and the adapter.
 * Pull-to-refresh is switched off, and further pages are left to loadNextPage.
 */
package com.vallenix.android.moment.article.review;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.business.moment.bean.Article;
import com.vallenix.android.moment.R;
import com.vallenix.android.moment.home.feed.viewholder.ArticleViewHolder;
import com.vallenix.android.router.annotation.Route;

import in.srain.cube.views.ptr.PtrFrameLayout;

import unnamed.ArticleActionMenu;
import unnamed.ArticleListAdapter;
import unnamed.ArticlePreviewLoader;
import unnamed.CommonUrlBuilder;
import unnamed.PageController;
import unnamed.RouteRequest;
import unnamed.Router;

@Route({"/moment/article/review"})
public class ArticleReviewActivity extends BaseActivity {
    public ArticleListAdapter listAdapter;
    @BindView(R.id.pull_refresh_container)
    public PtrFrameLayout ptrFrameLayout;
    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;
    // Created with the field, so it exists before onCreate hands it the container and the adapter.
    public PageController<Article, Integer, ArticleViewHolder> recyclerAdapter = new PageController<>();
    public ArticlePreviewLoader pageModel = new ArticlePreviewLoader();

    @Override
    public int getLayoutId() {
        return R.layout.moment_article_review_activity;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.recyclerAdapter.setContainer(findViewById(R.id.container));
        ArticleActionMenu.ArticleActionBuilder articleActionBuilder = new ArticleActionMenu.ArticleActionBuilder();
        // The detail action appends the app's common query parameters to the article URL and
        // routes to /browser with a fixed title; the lambda returns whatever Router.open returns.
        articleActionBuilder.setOnOpenDetail(article -> {
            String appendCommonParams = CommonUrlBuilder.appendCommonParams(article.getContentURL());
            Router instance = Router.getInstance();
            getSelf();
            RouteRequest.RouteBuilder routeBuilder = new RouteRequest.RouteBuilder();
            routeBuilder.setPath("/browser");
            routeBuilder.addParam("title", "文章详情");
            routeBuilder.addParam("url", appendCommonParams);
            return instance.open(this, routeBuilder.build());
        });
        getSelf();
        ArticleActionMenu actionMenu = articleActionBuilder.forActivity(this);
        // The method reference lets the adapter ask pageModel for the next page without holding
        // the loader itself.
        this.listAdapter = new ArticleListAdapter(this.pageModel::loadNextPage, actionMenu);
        getSelf();
        this.recyclerAdapter.attach(this, this.pageModel, this.listAdapter);
        // ptrFrameLayout is used right after super.onCreate, so its binding must be in place by
        // then or this line throws.
        this.ptrFrameLayout.setEnabled(false);
    }
}
