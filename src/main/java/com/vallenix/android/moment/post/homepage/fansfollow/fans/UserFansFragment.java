/*
 * Shows the paged list of a user's fans. It reads the user id from its arguments, builds a
 * UserFansViewModel and a FansAdapter, and hands both to the PageController, which also inflates
 * the view. The adapter gets three callbacks: load more from the view model, toggle following a
 * user, and open the clicked user's home page with request code 2002. When a follow toggle
 * completes, or a home page returns with 2002, the whole adapter is redrawn so relation changes
 * show in the rows.
 */
package com.vallenix.android.moment.post.homepage.fansfollow.fans;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.vallenix.android.business.moment.bean.UserRelation;
import com.vallenix.android.common.fragment.FbFragment;
import com.vallenix.android.moment.R;
import com.vallenix.android.moment.post.homepage.fansfollow.follow.UserFollowsViewHolder;
import com.vallenix.android.moment.post.homepage.fansfollow.follow.data.FollowItem;

import in.srain.cube.views.ptr.PtrFrameLayout;

import unnamed.ClickLogger;
import unnamed.FansAdapter;
import unnamed.PageController;
import unnamed.RelationHelper;
import unnamed.Refreshable;
import unnamed.Router;
import unnamed.UserFansViewModel;
import unnamed.ViewModelProviderFactory;

public class UserFansFragment extends FbFragment implements Refreshable {

    /**
     * Owns the list view: it inflates the layout in createView and is bound to the view model and
     * adapter in onActivityCreated.
     */
    public PageController<FollowItem, Long, UserFollowsViewHolder> listAdapter = new PageController<>();

    @BindView(R.id.pull_refresh_container)
    public PtrFrameLayout ptrFrameLayout;

    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;

    public RelationHelper relationHelper = new RelationHelper();

    /**
     * Stays null until onActivityCreated, which is why both the follow callback and
     * onActivityResult check it before redrawing.
     */
    public FansAdapter adapter;

    @Override
    public void setRefreshEnabled(boolean enabled) {
        ptrFrameLayout.setEnabled(enabled);
    }

    @Nullable
    @Override
    public View createView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return listAdapter.inflateView(inflater, container);
    }

    public final boolean handleFollowClick(FollowItem item) {
        UserRelation relation = item.getUserRelation();
        // Once toggleFollow reports back, the callback redraws every row rather than one row, then
        // returns true.
        relationHelper.toggleFollow(this, relation, result -> {
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
            return true;
        });
        // The relation is read here, after toggleFollow has been called, and the click code is
        // logged only when it reads as not followed.
        if (!relation.isFollow()) {
            ClickLogger.logClick(30040511L);
        }
        return true;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        Bundle arg = getArguments();
        // The key must match what FansFollowActivity's adapter stores; getArguments is not
        // null-checked, so the fragment must be created with arguments.
        long userId = arg.getLong("user.id");

        // The view model is fetched from the activity's store under the string "false", while the
        // follows page uses "true" for its column view model.
        UserFansViewModel fansViewModel = new ViewModelProviderFactory(getActivity(), new UserFansViewModel.Params(userId)).getKeyed(Boolean.FALSE.toString(), UserFansViewModel.class);
        adapter = new FansAdapter(fansViewModel::loadMore,
                this::handleFollowClick,
                item -> {
                    ClickLogger.logClick(30040512L);
                    // The route is /moment/home/ plus the user id, e.g. user 7 opens
                    // /moment/home/7; request code 2002 is the one onActivityResult answers with a
                    // full redraw.
                    return Router.getInstance().startForResult(UserFansFragment.this, "/moment/home/" + item.getUserInfo().getUserId(), 2002);
                });
        listAdapter.bind(this, fansViewModel, adapter, false);

        // The first load starts only after bind, so the list is already wired to this view model
        // when the load begins.
        fansViewModel.refresh();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Code 2002 comes back from a user home page; the result code and data are ignored and
        // every row is redrawn, while other codes go to the superclass.
        if (requestCode == 2002) {
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }

    }
}
