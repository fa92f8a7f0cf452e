/*
 * Lists users to @ mention and returns the one picked, either from its own list or from the search
 * screen it opens. AtUserDataSource supplies pages to the PageController, and AtUserListTab turns
 * a tap into a result carrying the user's UserInfo and the fromAtChar flag. Searching routes to
 * /moment/at/search/user with request code 3002, and onActivityResult forwards that screen's
 * result data as this screen's own.
 */
package com.vallenix.android.moment.post.create.at;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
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

import unnamed.AtUserDataSource;
import unnamed.AtUserListTab;
import unnamed.ClickLogger;
import unnamed.PageController;
import unnamed.RouteRequest;
import unnamed.Router;

@Route(value = {"/moment/at/user"})
public class AtUserListActivity extends BaseActivity {

    @BindView(R.id.search_bar)
    public SearchBar searchBar;
    @BindView(R.id.pull_refresh_container)
    public PtrFrameLayout ptrFrameLayout;
    @BindView(R.id.list_view)
    public RecyclerView listView;

    @RequestParam
    public boolean fromAtChar;

    public PageController<BaseData, Integer, RecyclerView.ViewHolder> listAdapter = new PageController<>();
    public AtUserListTab itemClickHandler;
    public AtUserDataSource searchDataSource = new AtUserDataSource();

    @Override
    public int getLayoutId() {
        return R.layout.moment_at_user_list_activity;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Any non-null data for request 3002 is passed on with RESULT_OK and this screen closes,
        // whatever result code came back. A return with no data, such as backing out of search
        // without a pick, leaves this list open.
        if (requestCode == 3002 && data != null) {
            setResult(RESULT_OK, data);
            finish();
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        listView.requestFocus();

        listAdapter.bindContainer(findViewById(R.id.container));

        // Uses the same result shape as the search screen, keyed "from_at_char", so the caller
        // reads a pick from either screen the same way.
        itemClickHandler = new AtUserListTab(searchDataSource::loadMore, user -> {
            Intent intent = new Intent();
            intent.putExtra(UserInfo.class.getName(), user.getUserInfo());
            intent.putExtra("from_at_char", fromAtChar);
            setResult(RESULT_OK, intent);
            finish();
            ClickLogger.log(30030019L);
            return true;
        });

        listAdapter.init(
                getSelf(),
                searchDataSource,
                itemClickHandler
        );

        ptrFrameLayout.setEnabled(false);
        searchBar.setListener(new SearchBar.OnSearchListener() {
            @Override
            public void onSearch(String text) {
                // Each search opens the search screen with the current text and fromAtChar; the
                // search itself runs there, not here.
                RouteRequest.RouteBuilder builder = new RouteRequest.RouteBuilder();
                builder.path("/moment/at/search/user");
                builder.param("keyword", searchBar.getSearchText());
                builder.param("fromAtChar", fromAtChar);
                builder.requestCode(3002);
                RouteRequest routeRequest = builder.build();
                Router.getInstance().open(AtUserListActivity.this.getSelf(), routeRequest);

                ClickLogger.log(30030020L);
            }
        });
    }
}
