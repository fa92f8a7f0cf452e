/*
 * Shows what a user follows, with a RadioGroup switching one list between two sources. Mode 0
 * binds the column view model and calls refresh; mode 1 binds the follow view model and calls
 * load. Each switch builds a new ColumnAdapter around the chosen view model and rebinds the shared
 * PageController, so columnAdapter always refers to the adapter built last. Row callbacks open a
 * column's article list (request 2001) or a user's home page (request 2002), toggle a column
 * interest, or toggle following a user. The returning screens and the toggles then redraw or
 * refresh the list.
 */
package com.vallenix.android.moment.post.homepage.fansfollow.follow;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.vallenix.android.business.moment.bean.Column;
import com.vallenix.android.common.fragment.FbFragment;
import com.vallenix.android.moment.R;
import com.vallenix.android.moment.post.homepage.fansfollow.follow.data.FollowItem;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.Locale;

import unnamed.BasePageViewModel;
import unnamed.ClickLogger;
import unnamed.ColumnAdapter;
import unnamed.ColumnInterestViewModel;
import unnamed.ColumnViewModel;
import unnamed.FollowViewModel;
import unnamed.PageController;
import unnamed.RelationHelper;
import unnamed.Refreshable;
import unnamed.Router;
import unnamed.StringUtils;
import unnamed.ViewModelProviderFactory;

public class UserFollowsFragment extends FbFragment implements Refreshable {

    /**
     * Raw-typed controller shared by both modes; each loadData call rebinds it to a different view
     * model and adapter.
     */
    public PageController listAdapter = new PageController<>();

    @BindView(R.id.pull_refresh_container)
    public PtrFrameLayout ptrFrameLayout;

    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;

    @BindView(R.id.switcher)
    public RadioGroup switcher;

    /**
     * Both view models are created in onActivityCreated and kept, so switching modes reuses them
     * instead of creating new ones.
     */
    public ColumnViewModel columnViewModel;
    public FollowViewModel followViewModel;

    /**
     * Replaced on every loadData call; it is null before the first call, which is why
     * onActivityResult and the follow callback check it.
     */
    public ColumnAdapter columnAdapter;

    public RelationHelper relationHelper = new RelationHelper();

    @Override
    public void setRefreshEnabled(boolean enabled) {
        ptrFrameLayout.setEnabled(enabled);
    }

    @Nullable
    @Override
    public View createView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return listAdapter.inflateLayout(inflater, container, R.layout.moment_user_home_follow_fragment);
    }

    public final ColumnAdapter createColumnAdapter(BasePageViewModel vm) {
        columnAdapter = new ColumnAdapter(vm::loadMore,
                column -> Router.getInstance().startForResult(UserFollowsFragment.this, String
                        .format(Locale.CHINA, "/android/column/article_list/page?sourceId=%d", column.getId()), 2001),
                this::handleFollowClick,
                item -> {
                    ClickLogger.logClick(30040515L);
                    // Uses the same user home route and request code 2002 as the fans page.
                    return Router.getInstance().startForResult(UserFollowsFragment.this, "/moment/home/" + item.getUserInfo().getUserId(), 2002);
                },
                column -> {
                    toggleInterest(column);
                    return true;
                });
        return columnAdapter;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        Bundle arg = getArguments();
        long userId = arg.getLong("user.id");
        // The column view model is fetched from the activity's store under the string "true"; the
        // fans page uses "false", and the follow view model on the next line is fetched without a
        // key.
        columnViewModel = new ViewModelProviderFactory(getActivity(), new ColumnViewModel.Params(userId)).getKeyed(Boolean.TRUE.toString(), ColumnViewModel.class);

        followViewModel = new ViewModelProviderFactory(getActivity(), new FollowViewModel.Params(userId)).get(FollowViewModel.class);
        // The list starts in mode 0, the column source, before the switcher ever fires.
        loadData(0);

        switcher.setOnCheckedChangeListener((group, checkedId) -> {
            // Only the switcher_column button selects mode 1 (the follow view model); any other
            // id, including -1 when the group is cleared, returns to mode 0.
            if (checkedId == R.id.switcher_column) {
                 loadData(1);
            } else {
                loadData(0);
            }
            SensorsDataAutoTrackHelper.trackRadioGroup(group, checkedId);
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        if (requestCode == 2001) {
            // Only an OK result that carries a column no longer followed triggers refresh(true); a
            // missing extra, a missing column or a still-followed column leaves the list
            // unchanged.
            if (resultCode == Activity.RESULT_OK && data != null) {
                Column column = (Column) data.getSerializableExtra("column");
                if (column != null && !column.isInterest()) {
                    listAdapter.refresh(true);
                }
            }
        } else if (requestCode == 2002) {
            // Returning from a user home page redraws every row of the current adapter, ignoring
            // the result code and data.
            if (columnAdapter != null) {
                columnAdapter.notifyDataSetChanged();
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    public final void loadData(int mode) {
        // Each call builds a fresh ColumnAdapter and rebinds, dropping the previous adapter and
        // its callbacks; mode 1 calls load while mode 0 and any other value call refresh.
        switch (mode) {
            case 1:
                listAdapter.bind(this, followViewModel, createColumnAdapter(followViewModel), false);
                followViewModel.load();
                break;
            case 0:
            default:
                listAdapter.bind(this, columnViewModel, createColumnAdapter(columnViewModel), false);
                columnViewModel.refresh();
        }
    }

    public final void toggleInterest(final Column column) {
        // A new ColumnInterestViewModel is made for each toggle and observed with this fragment as
        // lifecycle owner.
        ColumnInterestViewModel columnInterestViewModel = new ColumnInterestViewModel();
        columnInterestViewModel.refreshInterest(false).removeObservers(this);
        columnInterestViewModel.refreshInterest(true).observe(this, result -> {
            // status 1: request succeeded, status 2: request failed
            switch (result.getStatus()) {
                case 1:
                    // On success the local column flips and its count moves with it, e.g. not
                    // followed with 10 becomes followed with 11; only the row at the column's
                    // stored adapter position is redrawn.
                    column.setInterest(!column.isInterest());
                    column.setInterestNum(column.getInterestNum() + (column.isInterest() ? 1 : -1));
                    columnAdapter.notifyItemChanged(column.getLocalPositionInAdapter());
                    break;

                case 2:
                    // On failure the server message is shown when present; otherwise a fallback is
                    // chosen from the unchanged state: 取消关注失败 (unfollow failed) when followed,
                    // 关注失败 (follow failed) when not.
                    String msg = result.getMessage();
                    if (StringUtils.isEmpty(msg)) {
                        ToastUtils.showShort(column.isInterest() ? "取消关注失败" : "关注失败");
                    } else {
                        ToastUtils.showShort(msg);
                    }
                    columnInterestViewModel.refreshInterest(false).removeObservers(this);
                    break;

                default:
                    break;
            }
        });
        // The request starts only after the observer is attached, and it receives the interest
        // state from before any change.
        columnInterestViewModel.toggleInterest(column.getId(), column.isInterest());
    }

    public final boolean handleFollowClick(FollowItem item) {
        // The completion callback redraws every row of whichever adapter is current, in either
        // mode.
        relationHelper.toggleFollow(this, item.getUserRelation(), result -> {
            if (columnAdapter != null) {
                columnAdapter.notifyDataSetChanged();
            }
            return true;
        });
        // One of two click codes is logged, depending on the relation as read after toggleFollow
        // has been called.
        if (item.getUserRelation().isFollow()) {
            ClickLogger.logClick(30040513L);
        } else {
            ClickLogger.logClick(30040514L);
        }
        return true;
    }
}
