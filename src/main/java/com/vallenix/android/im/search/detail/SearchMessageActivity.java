/*
 * Shows paged message hits for one conversation, taken from the messageGroup route parameter,
 * filtered by the text in the search bar. onCreate wires a SearchMessageViewModel for that
 * conversation to a PageController through a SearchHost whose page loader is the view model's
 * loadNextPage. It then hands the host and view model to the search bar's listener. A keyword that
 * arrives with the route is put into the field and searched at once.
 */
package com.vallenix.android.im.search.detail;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.vallenix.android.im.R;
import com.vallenix.android.im.base.ImBaseActivity;
import com.vallenix.android.im.search.common.SearchBar;
import com.vallenix.android.im.search.common.SearchResult;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import unnamed.PageController;
import unnamed.SearchHost;
import unnamed.SearchMessageListener;

@Route("/im/search/message")
public class SearchMessageActivity extends ImBaseActivity {


    @RequestParam
    public String keyword;

    @RequestParam
    public SearchResult.MessageGroup messageGroup;
    @BindView(R.id.search_bar)
    public SearchBar searchBar;
    @BindView(R.id.cancel_search)
    public TextView cancelSearch;
    @BindView(R.id.header_text)
    public TextView headerText;

    @Override
    public int getLayoutId() {
        return R.layout.im_search_subtype_activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PageController controller = new PageController<>();
        // messageGroup is required here: its conversation id selects which conversation the view
        // model searches.
        SearchMessageViewModel vm = new SearchMessageViewModel(messageGroup.getConversationId());
        SearchHost searchHost = new SearchHost(vm::loadNextPage, messageGroup);
        controller.setRootView(findViewById(android.R.id.content));
        controller.initialize(this, vm, searchHost, false);
        headerText.setText("消息记录");
        cancelSearch.setOnClickListener(v -> {
            onBackPressed();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        searchBar.setSearchListener(new SearchMessageListener(searchHost, vm));
        if (keyword != null) {
            // The listener is already set, so filling the field also reaches its onTextChanged2;
            // applySearchKeyword then runs the search explicitly.
            searchBar.getEditText().setText(keyword);
            applySearchKeyword(searchHost, vm, keyword);
        }
    }


    /**
     * Updates the host's keyword first, then asks the view model to search; searchByKeyword does
     * nothing when the keyword has not changed.
     */
    public static void applySearchKeyword(SearchHost searchHost,
                                          SearchMessageViewModel vm, String searchKey) {
        searchHost.setKeyword(searchKey);
        vm.searchByKeyword(searchKey);
    }


}
