/*
 * Shows post search results in a paged list, with like, forward, detail, image viewing, link and
 * follow actions. onActivityCreated builds PostActions bound to this fragment and creates the
 * adapter through the overridable createAdapter. It passes the adapter and presenter to the
 * PageController and attaches the request helper. viewImages starts the PostViewTimer and opens
 * the viewer with request code 1902, and onActivityResult reports the timer when that code comes
 * back. Like observers are tied to the view lifecycle owner, so liking needs the fragment's view
 * to exist.
 */
package com.vallenix.android.moment.search.post;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.vallenix.android.business.moment.bean.Post;
import com.vallenix.android.moment.home.feed.viewholder.PostViewHolder;
import com.vallenix.android.common.fragment.FbFragment;
import com.vallenix.android.moment.R;
import com.vallenix.android.pickimage.Image;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

import unnamed.BaseItemAdapter;
import unnamed.ClickLogger;
import unnamed.FollowController;
import unnamed.InteractionHelper;
import unnamed.LoginHelper;
import unnamed.PageController;
import unnamed.PostActions;
import unnamed.PostAdapter;
import unnamed.PostStatistics;
import unnamed.PostPresenter;
import unnamed.PostRequestHelper;
import unnamed.PostViewTimer;
import unnamed.RouteRequest;
import unnamed.Router;
import com.blankj.utilcode.util.ObjectUtils;

public class SearchPostsFragment extends FbFragment {
    @BindView(R.id.pull_refresh_container)
    public PtrFrameLayout ptrFrameLayout;

    @BindView(R.id.list_view)
    public RecyclerView listView;

    public PostAdapter adapter;
    public PostPresenter presenter;
    public InteractionHelper likeViewModel;

    public PostRequestHelper requestHelper = new PostRequestHelper();
    public PageController<Post, Integer, PostViewHolder> listHelper = new PageController<>();
    /**
     * Started in viewImages and reported in onActivityResult for request code 1902.
     */
    public PostViewTimer imageHelper = new PostViewTimer();
    /**
     * Performs follow toggles for toggleFollow and calls back with the new follow state.
     */
    public FollowController followHelper = new FollowController();
    public String keyword;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return listHelper.inflateView(inflater, container, R.layout.load_list_view);
    }

    /**
     * Searches when the keyword changed or when searchNow is true. The keyword must be non-null,
     * and the presenter and list view must already be set up by onActivityCreated.
     */
    public void updateKeyword(String keyword, boolean searchNow) {
        if (!keyword.equals(this.keyword) || searchNow) {
            presenter.search(keyword);
            listView.scrollToPosition(0);
            this.keyword = keyword;
        }
    }

    public final void initHelpers() {
        presenter = new PostPresenter();
        likeViewModel = new InteractionHelper();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // If either helper is null, both are replaced.
        if (presenter == null || likeViewModel == null) {
            initHelpers();
        }
        PostActions.Builder builder = new PostActions.Builder();
        builder.setOnLike((post) -> {
            toggleLike(post);
            return true;
        });
        // Opens the forward route for a result with request code 1970, passing the post as a
        // parameter.
        builder.setOnForward(post ->{
            RouteRequest request = new RouteRequest.RouteBuilder()
                    .uri("/moment/post/forward")
                    .requestCode(1970)
                    .addParam("post", post)
                    .build();
            return Router.getInstance().openForResult(this, request);
        });
        builder.setOnOpenDetail(post -> {
            // Logs the click and the post statistics with type 1, then opens the detail route. The
            // path id is formatted with Locale.ROOT.
            ClickLogger.logClick(30050003L, "type", "动态");
            PostStatistics.reportPostClick(post, 1, getPostFeedsTag(), "");
            RouteRequest request = new RouteRequest.RouteBuilder()
                    .uri(String.format(Locale.ROOT, "/moment/post/detail/%d", post.getId()))
                    .addParam("postExtendInfo", post.getExtendInfo())
                    .requestCode(1992)
                    .build();
            return Router.getInstance().open(getContext(), request);
        });
        builder.setOnViewImages(this::viewImages);
        // Link clicks only report statistics and the exposed views.
        builder.setOnLinkClick((post, exposedViews) -> PostStatistics.reportLinkClick(
                post, exposedViews, getPostFeedsTag(), ""));
        builder.setOnFollow(this::toggleFollow);

        // Building with this fragment ties the actions to it.
        PostActions actions = builder.build(this);
        // Goes through createAdapter, so a subclass can supply its own PostAdapter.
        adapter = createAdapter(presenter::loadNextPage, actions);
        listHelper.init(this, presenter, adapter);
        requestHelper.attach(listView, getPostFeedsTag());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 1902 is handled, and the result code and data are ignored.
        switch (requestCode) {
            //图片查看返回时
            case 1902:
                if (imageHelper != null) {
                    imageHelper.report();
                }
        }
    }

    @Override
    public void onDestroy() {
        if (requestHelper != null) {
            requestHelper.detach();
        }
        super.onDestroy();
    }

    public PostAdapter createAdapter(BaseItemAdapter.PageLoader pageLoader, PostActions actions) {
        return new PostAdapter(pageLoader, actions);
    }

    @NonNull
    public final Boolean viewImages(Post post, Integer initIndex) {
        PostStatistics.reportPostClick(post, 2, getPostFeedsTag(), "");
        List<Image> imageList = new LinkedList<>();
        for (Post.PicRet picRet : post.getPics()) {
            Image image = new Image();
            image.setPath(picRet.getLargeUrl());
            imageList.add(image);
        }
        RouteRequest request = new RouteRequest.RouteBuilder()
                .uri("/moment/images/view")
                .addParam("initIndex", initIndex)
                .addParam("images", imageList)
                .addParam("action", "save")
                .requestCode(1902)
                .build();
        // Uses the same feeds tag and empty string as the click report above.
        imageHelper.start(post, getPostFeedsTag(), "");
        return Router.getInstance().openForResult(this, request);
    }

    /**
     * Follows the same pattern as the article like: clear the old observers, observe, then request
     * with the current state. The post variant uses type 3 and redraws through adapter.updateItem
     * on status 2. getViewLifecycleOwner throws IllegalStateException when the fragment has no
     * view, so this must only run while the view exists.
     */
    public final void toggleLike(Post post) {
        likeViewModel.getLikeLiveData(false).removeObservers(getViewLifecycleOwner());
        // Observed and removed with the view lifecycle owner.
        likeViewModel.getLikeLiveData(true).observe(getViewLifecycleOwner(), result -> {
            switch (result.getStatus()) {
                case 1:
                post.setLiked(!post.getLiked());
                // The flip comes first, so the count follows the new state. For example, not liked
                // with likeNum 5 becomes liked with 6.
                post.setLikeNum(post.getLikeNum() + (post.getLiked() ? 1 : -1));
                likeViewModel.getLikeLiveData(false).removeObservers(getViewLifecycleOwner());
                break;
                case 2:
                String msg = result.getMessage();
                ToastUtils.showShort(ObjectUtils.isEmpty(msg) ? "点赞失败" : msg);
                // refresh view
                adapter.updateItem(post);
                likeViewModel.getLikeLiveData(false).removeObservers(getViewLifecycleOwner());
                break;
            }
        });
        // Uses -1 as reqId when the post has no extend info.
        long reqId = post.getExtendInfo() != null ? post.getExtendInfo().getReqId() : -1;
        likeViewModel.requestLike(post.getLiked(), post.getId(),
                3, reqId, getPostFeedsTag());
    }

    /**
     * Guests get their row redrawn and are sent to login, and the method returns false. Otherwise
     * followHelper toggles the post's user relation. Its callback refreshes the whole list when
     * the result is a follow and only this post otherwise, and the adapter is null-checked inside
     * the callback.
     */
    public final boolean toggleFollow(Post post) {
        if (LoginHelper.getInstance().isGuest()) {
            adapter.updateItem(post);
            LoginHelper.toLogin(getFbActivity(), false);
            return false;
        }
        followHelper.toggleFollow(this, post.getUserRelation(), follow -> {
            if (adapter != null) {
                if (follow) {
                    adapter.notifyDataSetChanged();
                } else {
                    adapter.updateItem(post);
                }
            }

            return true;
        });
        // The click is logged only when a relation is present and isFollow is false when this line
        // is reached.
        if (post.getUserRelation() != null && !post.getUserRelation().isFollow()) {
            ClickLogger.logClick(30040114L);
        }
        return true;
    }

    /**
     * Feeds tag used for statistics, the like request, the image timer and the request helper.
     */
    public String getPostFeedsTag() {
        return "vallenix.feeds.search.quanzi";
    }
}
