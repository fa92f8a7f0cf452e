/*
 * Searches users by keyword for an @ mention and returns the chosen one. The routed keyword fills
 * the search bar and seeds a SearchUserDataSource, which the PageController pages into the list
 * through a FollowUserTab; later searches reuse that same data source. Tapping a user ends the
 * activity with RESULT_OK, the user's UserInfo under UserInfo's class name, and the routed
 * fromAtChar flag under "from_at_char".
 */
package com.vallenix.android.moment.post.create.at;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.vallenix.android.app.ui.titlebar.SearchBar;
import com.vallenix.android.base.activity.BaseActivity;
import com.vallenix.android.business.moment.bean.UserInfo;
import com.vallenix.android.common.data.BaseData;
import com.vallenix.android.moment.R;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;

import in.srain.cube.views.ptr.PtrFrameLayout;

import unnamed.ClickLogger;
import unnamed.FollowUserTab;
import unnamed.PageController;
import unnamed.SearchUserDataSource;

@Route(value = {"/moment/at/search/user"})
public class AtSearchUserListActivity extends BaseActivity {

    @BindView(R.id.search_bar)
    public SearchBar searchBar;
    @BindView(R.id.pull_refresh_container)
    public PtrFrameLayout ptrFrameLayout;
    @BindView(R.id.list_view)
    public RecyclerView listView;

    @RequestParam
    public String keyword;

    // Not read here except to be copied into the result.
    @RequestParam
    public boolean fromAtChar;

    public PageController<BaseData, Integer, RecyclerView.ViewHolder> listAdapter = new PageController<>();
    public FollowUserTab itemClickHandler;

    public SearchUserDataSource searchDataSource;

    @Override
    public int getLayoutId() {
        return R.layout.moment_at_search_user_list_activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        searchBar.setSearchText(keyword);
        listView.requestFocus();

        searchDataSource = new SearchUserDataSource(keyword);

        listAdapter.bindContainer(findViewById(R.id.container));

        // The first argument is the load-more callback for paging. The second handles a picked
        // user, finishes the activity before the click is logged, and returns true.
        itemClickHandler = new FollowUserTab(searchDataSource::loadMore, user -> {
            Intent intent = new Intent();
            intent.putExtra(UserInfo.class.getName(), user.getUserInfo());
            intent.putExtra("from_at_char", fromAtChar);
            setResult(RESULT_OK, intent);
            finish();
            ClickLogger.log(30030021L);
            return true;
        });

        listAdapter.init(
                getSelf(),
                searchDataSource,
                itemClickHandler
        );

        // Pull-to-refresh is turned off; new results come only from the search bar.
        ptrFrameLayout.setEnabled(false);
        searchBar.setListener(new SearchBar.OnSearchListener() {
            @Override
            public void onSearch(String text) {
                // A search for the same text as the current keyword is ignored, so an unchanged
                // query does not reload the list. Otherwise keyword is updated before search()
                // runs.
                if (TextUtils.equals(keyword, searchBar.getSearchText())) {
                    return;
                }
                keyword = searchBar.getSearchText();
                searchDataSource.search(keyword);
            }
        });
    }
}
