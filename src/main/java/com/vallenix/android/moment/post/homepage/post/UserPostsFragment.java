/*
 * Shows one user's posts as a paged, pull-to-refresh list and handles the actions on each post.
 * onActivityCreated builds a UserPostsViewModel for the user.id argument and a PostAdapter whose
 * edit, copy and forward hooks call back into this fragment. It then binds both through the
 * PageController, which also creates the content view and the state view. Pin, unpin, forward
 * results and deletes change the list locally: items are removed through the adapter and added
 * through insertPostAt, which writes into the view model's paging list and then notifies the
 * adapter. Like and favor go through InteractionHelper, whose live data reports each outcome to an
 * observer registered per request.
 */
package com.vallenix.android.moment.post.homepage.post;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.vallenix.android.business.moment.bean.Post;
import com.vallenix.android.business.moment.bean.PostContentFrag;
import com.vallenix.android.common.fragment.FbFragment;
import com.vallenix.android.moment.R;
import com.vallenix.android.moment.home.feed.viewholder.PostViewHolder;
import com.vallenix.android.moment.post.homepage.blacklist.BlockTypeDialog;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActionSheet;
import unnamed.AccountManager;
import unnamed.ClickLogger;
import unnamed.InteractionHelper;
import unnamed.JsonUtils2;
import unnamed.LoginHelper;
import unnamed.MomentApi;
import unnamed.PageController;
import unnamed.PostActionRouter;
import unnamed.PostAdapter;
import unnamed.Refreshable;
import unnamed.RouteRequest;
import unnamed.Router;
import unnamed.StateView;
import unnamed.StatefulViewHolder;
import unnamed.StringUtils;
import unnamed.ViewModelProviderFactory;

public class UserPostsFragment extends FbFragment implements Refreshable {
    public PostAdapter adapter;
    public UserPostsViewModel viewModel;
    /**
     * Owns the list view and its state view; createContentView creates them, and onActivityCreated
     * binds the view model and adapter to it.
     */
    public PageController<Post, Long, PostViewHolder> listHelper = new PageController<>();
    public InteractionHelper interactor = new InteractionHelper();
    
    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;
    @BindView(R.id.pull_refresh_container)
    public PtrFrameLayout ptrFrameLayout;

    public static UserPostsViewModel getViewModel(UserPostsFragment fragment) {
        return fragment.viewModel;
    }

    public void insertPostAt(int insertIndex, Post post) {
        // The adapter is notified only when the view model accepted the insert, so a call before
        // onActivityCreated or before any page data exists does nothing.
        if (viewModel != null && adapter != null && viewModel.insertPostLocal(insertIndex, post) >= 0) {
            adapter.notifyItemInserted(insertIndex);
        }
    }

    @NonNull
    public final Boolean showPostActions(final Post post) {
        // Guests are sent to login and get false; every other path shows an action sheet and
        // returns true.
        if (AccountManager.getInstance().isGuest()) {
            LoginHelper.toLogin(getFbActivity(), false);
            return false;
        }
        // The author's own posts get pin or unpin plus delete; posts by others get favor, report
        // and, in some cases, block.
        if (post.getUserInfo().getUserId() == AccountManager.getInstance().getUserId()) {
            ActionSheet actionSheet = new ActionSheet();
            // The sheet lists texts only; ids holds each row's action id.
            List<Integer> ids = new ArrayList<>();
            // For an author with role 3 or a one-by-one teacher, rows map to ids [1, 2]; otherwise
            // the only row maps to [2], so row 0 means delete.
            if (post.getUserInfo().getUserRole() == 3 || post.getUserInfo().isOneByOneTeacher()) {
                actionSheet.addItem(post.isTop() ? "取消置顶" : "置顶本帖");
                ids.add(1);
            }
            actionSheet.addItem("删除本条动态");
            ids.add(2);
            actionSheet.setTitle(this.getString(R.string.cancel));
            actionSheet.setItemListener((i, item) -> {
                int id = ids.get(i);
                if (id == 1) {
                    // The pin state is read at click time; the pin and unpin observers change it
                    // only after the server answers.
                    if (post.isTop()) {
                        ClickLogger.logClick(30040526L);
                        MomentApi.getInstance().unpinPost(post.getId()).subscribe(new UserPostsFragment$2(this, this, post));
                        return;
                    }
                    ClickLogger.logClick(30040519L);
                    MomentApi.getInstance().pinPost(post.getId()).subscribe(new UserPostsFragment$3(this, this, post));
                } else if (id == 2) {
                    // The outcome arrives through the view model's delete result, observed in
                    // onActivityCreated, which removes the item from the adapter.
                    this.viewModel.deletePost(post);
                }
            });
            actionSheet.setCancelListener(view -> {
                ClickLogger.logClick(30040112L, "state", "取消");
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            });
            actionSheet.show(this.ptrFrameLayout);
        } else {
            boolean hasOwnContentFrag = hasOwnContentFrag(post);
            ActionSheet actionSheet2 = new ActionSheet();
            actionSheet2.setTitle(this.getString(R.string.cancel));
            actionSheet2.addItem(post.getFavored() ? "取消收藏" : "收藏本条内容");
            actionSheet2.addItem("举报垃圾内容");
            // The block row exists only when hasOwnContentFrag is true, so index 2 can be tapped
            // only in that case.
            if (hasOwnContentFrag) {
                actionSheet2.addItem("拉黑该用户");
            }
            // Rows 0, 1, 2 are the action ids 0, 1, 2.
            actionSheet2.setItemListener((i, item) -> {
                int id = i;
                if (id == 0) {
                    toggleFavor(post, this.adapter);
                } else if (id == 1) {
                    Router router = Router.getInstance();
                    RouteRequest.RouteBuilder builder = new RouteRequest.RouteBuilder();
                    builder.path("/moment/home/feed/report");
                    builder.param("post", post);
                    // Request code 6001 is not matched in onActivityResult here and falls through
                    // to the superclass.
                    builder.requestCode(6001);
                    router.openForResult(this, builder.build());
                } else if (id == 2) {
                    new BlockTypeDialog(getFbActivity(), post.getUserInfo().getUserId(), post.getUserInfo().getDisplayName(), false).show();
                }
            });
            actionSheet2.setCancelListener(view -> {
                ClickLogger.logClick(30040112L, "state", "取消");
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            });
            actionSheet2.show(this.ptrFrameLayout);
        }
        return true;
    }

    public final boolean toggleLike(final Post post, final PostAdapter postAdapter) {
        // Removes this fragment's observers from the like live data before observing again, so an
        // earlier like's observer does not also react to this result.
        this.interactor.getLikeLiveData(false).removeObservers(this);
        this.interactor.getLikeLiveData(true).observe(this, likeResult -> {
            int code = likeResult.getCode();
            // Code 1 flips the liked flag and adjusts the count from the new state, so unliked
            // with 10 likes becomes liked with 11. Code 2 shows the message or a default toast and
            // redraws the item. Any other code keeps the observer registered.
            if (code == 1) {
                post.setLiked(!post.getLiked());
                post.setLikeNum(post.getLikeNum() + (!post.getLiked() ? -1 : 1));
                UserPostsFragment.this.interactor.getLikeLiveData(false).removeObservers(this);
            } else if (code == 2) {
                String message = likeResult.getMessage();
                ToastUtils.showShort(StringUtils.isEmpty(message) ? "点赞失败" : message);
                postAdapter.updateItem(post);
                UserPostsFragment.this.interactor.getLikeLiveData(false).removeObservers(this);
            }
        });
        // Posts without extend info send -1 as the request id.
        long reqId = post.getExtendInfo() != null ? post.getExtendInfo().getReqId() : -1L;
        // Sends the liked state from before the flip; the flip itself happens only in the
        // observer.
        this.interactor.requestLike(post.getLiked(), post.getId(), 3, reqId, getFeedTag());
        return true;
    }

    public final void toggleFavor(Post post, PostAdapter postAdapter) {
        this.interactor.getFavorLiveData(false).removeObservers(this);
        this.interactor.getFavorLiveData(true).observe(this, likeResult -> {
            int code = likeResult.getCode();
            // Only codes 1 and 2 are handled; any other code returns early and leaves the observer
            // registered.
            if (code != 1) {
                if (code != 2) {
                    return;
                }
                String message = likeResult.getMessage();
                // On failure the favored flag is still unchanged, so it picks the toast for a
                // failed unfavor or a failed favor.
                if (post.getFavored()) {
                    ToastUtils.showShort(StringUtils.isEmpty(message) ? "取消收藏失败" : message);
                } else {
                    ToastUtils.showShort(StringUtils.isEmpty(message) ? "收藏失败" : message);
                }
                UserPostsFragment.this.interactor.getFavorLiveData(false).removeObservers(this);
                return;
            }
            post.setFavored(!post.getFavored());
            postAdapter.updateItem(post);
            UserPostsFragment.this.interactor.getFavorLiveData(false).removeObservers(this);
            // Only favoring gets a success toast; a successful unfavor shows none.
            if (post.getFavored()) {
                ToastUtils.showShort("收藏成功");
            }
        });
        long reqId = post.getExtendInfo() != null ? post.getExtendInfo().getReqId() : -1L;
        this.interactor.requestFavor(post.getFavored(), post.getId(), 3, reqId, getFeedTag());
    }

    public final String getFeedTag() {
        return "vallenix.feeds.personal.dongtai";
    }

    @Override
    public void setRefreshEnabled(boolean enable) {
        this.ptrFrameLayout.setEnabled(enable);
    }

    @Override
    public View createContentView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        View createView = this.listHelper.createView(layoutInflater, viewGroup);
        this.listHelper.setStateView(createStateView(createView));
        return createView;
    }

    public static void onUnpinSucceeded(UserPostsFragment userPostsFragment, Post post) {
        userPostsFragment.insertUnpinnedPost(post);
    }

    public final void insertUnpinnedPost(Post post) {
        // Removing first keeps the post from being counted among the pinned items or compared with
        // itself.
        this.adapter.removeItem(post);
        // Place the post after the pinned posts, before the first post older than it
        int insertIndex = -1;
        // After this loop insertIndex is the index of the last leading pinned item, or -1 if there
        // is none, so the increment yields the first unpinned slot.
        for (int index = 0; index < this.adapter.getItems().size() && this.adapter.getItem(index).isTop(); index++) {
            insertIndex = index;
        }
        insertIndex++;
        int firstUnpinnedIndex = insertIndex;
        insertIndex = this.adapter.getItems().size();
        // Example: with pinned, pinned, A at time 50, B at 30 and the post at 40, the scan starts
        // at 2, passes A and stops at B, so the post goes to index 3; if no older post exists it
        // is appended at the end.
        for (int index = firstUnpinnedIndex; index < this.adapter.getItems().size(); index++) {
            if (post.getCreatedTime() > this.adapter.getItem(index).getCreatedTime()) {
                insertIndex = index;
                break;
            }
        }
        post.setTop(false);
        insertPostAt(insertIndex, post);
    }

    public static void onPinSucceeded(UserPostsFragment userPostsFragment, Post post) {
        userPostsFragment.pinPost(post);
    }

    public final void pinPost(Post post) {
        // Unlike unpinning, a newly pinned post always goes to index 0, ahead of posts pinned
        // earlier.
        this.adapter.removeItem(post);
        post.setTop(true);
        insertPostAt(0, post);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        long userId = getArguments().getLong("user.id");
        // The view model is scoped to the activity and created with the user id from the
        // arguments; if the key is missing, getLong returns 0.
        this.viewModel = new ViewModelProviderFactory(getActivity(), new UserPostsViewModel.Factory(userId)).get(UserPostsViewModel.class);
        PostActionRouter.PostActionRouterBuilder postActionRouterBuilder = new PostActionRouter.PostActionRouterBuilder();
        postActionRouterBuilder.setEditFilter(this::showPostActions);
        // The copy hook is wired to toggleLike and always reports the action as handled.
        postActionRouterBuilder.setCopyFilter(post -> {
            toggleLike(post, adapter);
            return true;
        });
        postActionRouterBuilder.setForwardFilter(post -> {
            ClickLogger.logClick(30040506L);
            RouteRequest.RouteBuilder builder = new RouteRequest.RouteBuilder();
            builder.path("/moment/post/forward");
            // Request code 1970 is matched in onActivityResult, which adds the forwarded post to
            // the list.
            builder.requestCode(1970);
            builder.param("post", post);
            RouteRequest build = builder.build();
            return Router.getInstance().openForResult(UserPostsFragment.this, build);
        });
        PostActionRouter fromFragment = postActionRouterBuilder.fromFragment(this);
        PostAdapter postAdapter = new PostAdapter(this.viewModel::setLoadEnabled, fromFragment);
        this.adapter = postAdapter;
        this.listHelper.bind(this, this.viewModel, this.adapter, false);
        // Loads only when no page is held yet, so an activity-scoped view model that already holds
        // posts keeps them.
        this.viewModel.loadInitialIfEmpty();
        this.viewModel.getDeleteResult().observe(this, likeResult -> {
            int code = likeResult.getCode();
            // Code 0 shows a progress dialog; code 1 dismisses it and removes the post carried in
            // the result data; code 2 dismisses it and shows a failure toast.
            if (code == 0) {
                this.getDialogManager().show(this.getActivity(), "正在删除");
            } else if (code != 1) {
                if (code == 2) {
                    this.getDialogManager().dismiss();
                    ToastUtils.showShort("删除失败");
                }
            } else {
                this.getDialogManager().dismiss();
                this.adapter.removeItem((Post) likeResult.getData());
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        PostAdapter postAdapter;
        PostAdapter postAdapter2;
        if (requestCode == 1970) {
            if (resultCode == Activity.RESULT_OK && intent != null) {
                Post post = JsonUtils2.fromJson(intent.getStringExtra(Post.class.getName()), Post.class);
                if (post != null) {
                    UserPostsViewModel userPostsViewModel = this.viewModel;
                    // The new forward post goes to the top only when this list belongs to the
                    // signed-in user.
                    if (userPostsViewModel != null && userPostsViewModel.getUserId() == AccountManager.getInstance().getUserId()) {
                        prependPost(post);
                    }
                    // If the result also carries the forwarded target post, that post's entry is
                    // replaced in place.
                    Post post2 = JsonUtils2.fromJson(intent.getStringExtra("FORWARD_TARGET_POST"), Post.class);
                    if (post2 != null && (postAdapter2 = this.adapter) != null) {
                        postAdapter2.updateItem(post2);
                    }
                }
            }
        } else if (requestCode != 1992) {
            super.onActivityResult(requestCode, resultCode, intent);
        } else if (intent == null || (postAdapter = this.adapter) == null) {
        } else {
            Post post3 = JsonUtils2.fromJson(intent.getStringExtra(Post.class.getName()), Post.class);
            postAdapter.updateItem(post3);
        }
    }

    public final StateView createStateView(View view) {
        return new StatefulViewHolder(view.findViewById(R.id.pull_refresh_container), view.findViewById(R.id.loading), view.findViewById(R.id.hint)) {
            @Override
            public void onEmpty(View view2) {
                super.onEmpty(view2);
                // The placeholder image appears only when the last load stored -8 in the status
                // live data, which loadPage sets from onHttpError.
                if (UserPostsFragment.getViewModel(UserPostsFragment.this).getStatusLiveData().getValue().intValue() == -8) {
                    showPlaceholder(view2, "", R.drawable.moment_user_post_invisible);
                }
            }
        };
    }

    public void prependPost(Post post) {
        insertPostAt(0, post);
        RecyclerView recyclerView = this.recyclerView;
        if (recyclerView != null) {
            // Scrolling to position 0 brings the prepended post into view.
            recyclerView.scrollToPosition(0);
        }
    }

    // True when a content fragment of type 4 refers to the current user
    public final boolean hasOwnContentFrag(Post post) {
        if (post == null) {
            return false;
        }
        List<PostContentFrag> contentFrags = post.getContentFrags();
        // A null fragment list or null entries count as no match.
        for (int i = 0; contentFrags != null && i < contentFrags.size(); i++) {
            PostContentFrag postContentFrag = contentFrags.get(i);
            if (postContentFrag != null && postContentFrag.getType() == 4 && postContentFrag.getUserId() == AccountManager.getInstance().getUserId()) {
                return true;
            }
        }
        return false;
    }
}
