/*
 * Shows search results for users in a paged RecyclerView. onActivityCreated creates a
 * UserDataSource if needed and wires it, together with a UserAdapter and two row callbacks, into a
 * PageController. It also attaches impression tracking under the user-search page name.
 * updateKeyword passes new keywords to the data source. Follow taps go through updateRelation,
 * which toggles the relation and redraws the list when it finishes; row taps log the click and
 * open the user's home page.
 */
package com.vallenix.android.moment.search.user;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.vallenix.android.business.moment.bean.UserMainPageInfo;
import com.vallenix.android.business.moment.bean.UserRelation;
import com.vallenix.android.common.fragment.FbFragment;
import com.vallenix.android.moment.R;

import in.srain.cube.views.ptr.PtrFrameLayout;

import unnamed.ArticlePredicate;
import unnamed.ClickLogger;
import unnamed.RelationHelper;
import unnamed.Router;
import unnamed.UserAdapter;
import unnamed.UserDataSource;
import unnamed.ImpressionTracker;
import unnamed.UserLogger;
import unnamed.PageController;

public class SearchUsersFragment extends FbFragment {

    @BindView(R.id.pull_refresh_container)
    public PtrFrameLayout ptrFrameLayout;

    @BindView(R.id.list_view)
    public RecyclerView listView;

    public UserDataSource userDataSource;
    public UserAdapter userAdapter;

    public ImpressionTracker impressionTracker = new ImpressionTracker();

    public PageController<UserMainPageInfo, Integer, SearchUsersViewHolder> listHelper = new PageController<>();
    public RelationHelper relationHelper = new RelationHelper();
    /**
     * Last keyword applied; it is null until the first updateKeyword call, so that first call
     * always searches.
     */
    public String keyword;


    @Override
    public View createContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return listHelper.createView(inflater, container, R.layout.load_list_view);
    }

    public String getTrackPageName() {
        return "vallenix.feeds.search.user";
    }

    public void updateKeyword(String keyword, boolean forceChange) {
        // A repeated keyword is ignored unless forceChange is set; keyword must not be null, since
        // equals is called on it.
        if (!keyword.equals(this.keyword) || forceChange) {
            userDataSource.setSearchKeyword(keyword);
            listView.scrollToPosition(0);
            this.keyword = keyword;
        }
    }

    public final void createDataSource() {
        userDataSource = new UserDataSource();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle arg) {
        super.onActivityCreated(arg);
        if (userDataSource == null) {
            createDataSource();
        }

        ArticlePredicate<UserMainPageInfo, Boolean> followPredicate = item -> {
            // The follow click event is logged before the null check, so it is recorded even when
            // no item is given; the predicate returns true only for a non-null item.
            ClickLogger.logEvent(30050004L);
            if (item != null) {
                updateRelation(item);
                return true;
            } else {
                return false;
            }
        };

        ArticlePredicate<UserMainPageInfo, Boolean> clickPredicate = item -> {
            if (item != null) {
                ClickLogger.logEvent(30050003L, "type", "用户");
                UserLogger.log(item, 1, getTrackPageName());
                // Opens /moment/home/ plus the user id with request code 2002 and returns what the
                // router reports.
                return Router.getInstance().openForResult(getContext(), "/moment/home/" + item.getUserInfo().getUserId(), 2002);
            }
            return false;
        };

        userAdapter = new UserAdapter(userDataSource::loadMore, followPredicate, clickPredicate);

        listHelper.setup(this, userDataSource, userAdapter);

        impressionTracker.attach(listView, getTrackPageName());
    }


    @Override
    public void onDestroy() {
        if (impressionTracker != null) {
            impressionTracker.detach();
        }
        super.onDestroy();
    }

    public final boolean updateRelation(UserMainPageInfo info) {
        UserRelation relation = info.getUserRelation();
        // The callback redraws every row once the toggle completes, so the follow buttons show the
        // new relation; the redraw is skipped if the adapter was never created. The method returns
        // true without waiting for the toggle.
        relationHelper.toggleFollow(this, relation, aVoid -> {
            if (userAdapter != null) {
                userAdapter.notifyDataSetChanged();
            }
            return true;
        });
        return true;
    }
}
