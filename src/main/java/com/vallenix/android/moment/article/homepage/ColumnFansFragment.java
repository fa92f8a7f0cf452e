/*
 * Shows a column's fans as a paged, pull-to-refresh list. Each row can toggle follow or open the
 * user's home page. The column id from the arguments keys a FanFollowListViewModel, and
 * PageController binds it to a FansAdapter. Follow toggles go through FollowController, and each
 * completed toggle refreshes the list. Returning from a home page opened with request code 2002
 * refreshes the list again.
 */
package com.vallenix.android.moment.article.homepage;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.vallenix.android.business.moment.bean.UserRelation;
import com.vallenix.android.common.fragment.FbFragment;
import com.vallenix.android.moment.post.homepage.fansfollow.follow.UserFollowsViewHolder;
import com.vallenix.android.moment.post.homepage.fansfollow.follow.data.FollowItem;

import in.srain.cube.views.ptr.PtrFrameLayout;

import unnamed.ClickLogger;
import unnamed.FanFollowListViewModel;
import unnamed.FansAdapter;
import unnamed.FollowController;
import unnamed.ListDividerDecoration;
import unnamed.PageController;
import unnamed.Refreshable;
import unnamed.Router;
import unnamed.ViewModelProviderFactory;

public class ColumnFansFragment extends FbFragment implements Refreshable {
    @BindView(com.vallenix.android.moment.R.id.pull_refresh_container)
    public PtrFrameLayout ptrFrameLayout;
    @BindView(com.vallenix.android.moment.R.id.list_view)
    public RecyclerView recyclerView;
    public PageController<FollowItem, Long, UserFollowsViewHolder> listHelper = new PageController<>();
    public FollowController followHelper = new FollowController();

    public FansAdapter adapter;

    @Override
    public void setRefreshEnabled(boolean enable) {
        ptrFrameLayout.setEnabled(enable);
    }

    @Override
    public View createContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return listHelper.createView(inflater, container);
    }

    /**
     * Returns true to the adapter. The click is logged only when isFollow() is false, and that
     * value is read after toggleFollow has been called.
     */
    public final boolean handleFollowClick(FollowItem followItem) {
        final UserRelation userRelation = followItem.getUserRelation();
        followHelper.toggleFollow(this, userRelation, result -> {
            // The adapter may still be null if a toggle completes before onActivityCreated sets
            // it.
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
            return Boolean.TRUE;
        });

        if (!userRelation.isFollow()) {
            ClickLogger.logClick(30040511L);
        }

        return true;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        recyclerView.addItemDecoration(new ListDividerDecoration(getContext()));

        Bundle bundle = getArguments();
        // A null arguments Bundle throws here, and a missing "column.id" yields 0.
        int columnId = bundle.getInt("column.id");

        FanFollowListViewModel viewModel = new ViewModelProviderFactory(getActivity(),
                new FanFollowListViewModel.Factory(columnId))
                .get(Boolean.FALSE.toString(), FanFollowListViewModel.class);

        adapter = new FansAdapter(
                viewModel::loadNextPage,
                this::handleFollowClick,
                followItem -> {
                    ClickLogger.logClick(30040512L);
                    // A home page opened with request code 2002 is answered by onActivityResult
                    // below.
                    return Router.getInstance()
                            .navigateForResult(this, "/moment/home/" + followItem.getUserInfo().getUserId(), 2002);
                });

        listHelper.bind(this, viewModel, adapter, false);
        viewModel.retryIfEmpty();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result code for request 2002 refreshes the rows; other request codes go to the
        // superclass.
        if (requestCode == 2002) {
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
}
