/*
 * Lists every match of one kind for a keyword, page by page. SubtypeViewModel fetches pages by
 * offset, ItemAdapter renders them with the current keyword, and PageController ties the two to
 * the screen. Each new keyword goes to the adapter and then to the view model. The view model
 * drops the loaded pages and starts again from offset 0, unless the keyword is unchanged, and it
 * loads nothing for an empty keyword. The type picks both the header text and which list of the
 * answer is read.
 */
package com.vallenix.android.im.search.subtype;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.vallenix.android.im.R;
import com.vallenix.android.im.base.ImBaseActivity;
import com.vallenix.android.im.search.common.SearchBar;
import com.vallenix.android.im.search.common.SearchResult;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.ApiObserverNew;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.BaseItemAdapter;
import unnamed.BasePageViewModel;
import unnamed.ChatApiFactory;
import unnamed.PageCallback;
import unnamed.PageController;
import unnamed.SearchResultViewHolder;

/**
 * Every match of one kind (contacts or chat records) for a keyword, paged; opened from the
 * search summary's "more" row.
 */
@Route("/im/search/subtype")
public class SearchSubtypeActivity extends ImBaseActivity {
    /**
     * These values also serve as the summary screen's "more" row marker and the route's type
     * param. An unknown type is treated as contacts everywhere below, except in the request, which
     * sends it unchanged.
     */
    public static final int TYPE_FRIEND = 1;
    public static final int TYPE_MESSAGE = 2;

    @RequestParam
    public String keyword;
    @RequestParam
    public int type = TYPE_FRIEND;

    public SearchBar searchBar;
    public TextView cancelSearch;
    public TextView headerText;

    @Override
    public int getLayoutId() {
        return R.layout.im_search_subtype_activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        searchBar = findViewById(R.id.search_bar);
        cancelSearch = findViewById(R.id.cancel_search);
        headerText = findViewById(R.id.header_text);
        SubtypeViewModel vm = new SubtypeViewModel(type);
        // The adapter's page loader is the view model's loadNextPage, which lets the adapter ask
        // for the next page itself.
        ItemAdapter adapter = new ItemAdapter(vm::loadNextPage);
        PageController<SearchResult.SearchItem, Integer, SearchResultViewHolder> controller = new PageController<>();
        controller.setRootView(findViewById(android.R.id.content));
        controller.initialize(this, vm, adapter, false);
        headerText.setText(type == TYPE_MESSAGE ? "聊天记录" : "联系人");
        cancelSearch.setOnClickListener(v -> onBackPressed());
        searchBar.setSearchListener(searchKey -> {
            adapter.keyword = searchKey;
            vm.searchByKeyword(searchKey);
        });
        // The route's keyword is put in the bar and handed to the adapter before the view model
        // loads, so rows of the first page are bound with it.
        if (keyword != null) {
            searchBar.getEditText().setText(keyword);
            adapter.keyword = keyword;
            vm.searchByKeyword(keyword);
        }
    }

    /** Pages by offset over the search's list of the one kind. */
    public static class SubtypeViewModel extends BasePageViewModel<SearchResult.SearchItem, Integer> {
        public final int type;
        public String keyword;

        public SubtypeViewModel(int type) {
            this.type = type;
        }

        @Override
        public Integer getInitialKey() {
            // Paging starts at offset 0.
            return 0;
        }

        @Override
        public Integer getNextKey(Integer cursor, List<SearchResult.SearchItem> list) {
            // The next offset is the current one plus the items just received, e.g. offset 20
            // after a page of 20 gives 40; a short last page moves the offset only by its own
            // size.
            return cursor + list.size();
        }

        @Override
        public void loadPage(Integer cursor, int pageSize, PageCallback<SearchResult.SearchItem> callback) {
            Map<String, Integer> page = new HashMap<>();
            // Unlike the summary's request, this one names the kind; start and len carry the
            // offset and the page size.
            page.put("type", type);
            page.put("start", cursor);
            page.put("len", pageSize);
            ChatApiFactory.getApi().searchConversations(keyword, page)
                    .subscribe(new ApiObserverNew<BaseRsp<SearchResult>>() {
                        @Override
                        public void onFailed(Throwable he) {
                            // The base observer's own failure handling runs before the paging
                            // callback is told of the error.
                            super.onFailed(he);
                            callback.onError(he);
                        }

                        @Override
                        public void onSuccess(BaseRsp<SearchResult> rsp) {
                            SearchResult result = rsp.getData();
                            List<SearchResult.SearchItem> items = new ArrayList<>();
                            if (result != null) {
                                // Only the list for this kind is kept; a null result gives an
                                // empty page.
                                items.addAll(type == TYPE_MESSAGE ? result.getMessageGroupItems() : result.getFriendItems());
                            }
                            callback.onSuccess(items);
                        }
                    });
        }

        /** A new keyword clears the loaded pages; an empty one loads nothing. */
        public void searchByKeyword(String searchKey) {
            // The same keyword again is ignored, so submitting it twice does not reset the list.
            if (TextUtils.equals(keyword, searchKey)) {
                return;
            }
            keyword = searchKey;
            reset();
            // An empty keyword stops after the reset, leaving the list cleared.
            if (searchKey.length() != 0) {
                load();
            }
        }
    }

    public static class ItemAdapter extends BaseItemAdapter<SearchResult.SearchItem, SearchResultViewHolder> {
        public String keyword;

        public ItemAdapter(PageLoader pageLoader) {
            super(pageLoader);
        }

        @Override
        public SearchResultViewHolder createItemViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new SearchResultViewHolder(parent);
        }

        @Override
        public void bindItemViewHolder(@NonNull SearchResultViewHolder holder, int position) {
            // Each row is bound with the adapter's current keyword and its item.
            holder.bind(keyword, getItem(position));
        }
    }
}
