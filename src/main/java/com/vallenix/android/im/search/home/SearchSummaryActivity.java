/*
 * Runs one combined search for contacts and chat records, asking the chat API for the first
 * SUMMARY_COUNT matches, and lays the answer out as a flat list of mixed rows. search records the
 * keyword on both the activity and the adapter, so an answer can be checked against the latest
 * keyword. showResult turns each non-empty kind into a heading, up to three matches and, when the
 * server's total is larger, a "more" row that carries the kind's type. SummaryAdapter tells the
 * row kinds apart by the Java type of each element.
 */
package com.vallenix.android.im.search.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.im.R;
import com.vallenix.android.im.base.ImBaseActivity;
import com.vallenix.android.im.search.common.SearchBar;
import com.vallenix.android.im.search.common.SearchResult;
import com.vallenix.android.im.search.subtype.SearchSubtypeActivity;
import com.vallenix.android.retrofit.data.BaseRsp;
import com.vallenix.android.retrofit.observer.ApiObserverNew;
import com.vallenix.android.router.annotation.RequestParam;
import com.vallenix.android.router.annotation.Route;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.ChatApiFactory;
import unnamed.RouteRequest;
import unnamed.Router;
import unnamed.SearchResultViewHolder;
import unnamed.StringUtils2;

/**
 * Searches contacts and chat records at once: the first few of each kind under its heading, and a
 * "more" row that opens all of that kind (/im/search/subtype) when there are more.
 */
@Route("/im/search/summary")
public class SearchSummaryActivity extends ImBaseActivity {
    /**
     * Serves both as the page length asked of the server and as the cap on matches shown for each
     * kind; the "more" row appears only when a kind's total exceeds it.
     */
    public static final int SUMMARY_COUNT = 3;

    @RequestParam
    public String keyword;

    public SearchBar searchBar;
    public TextView cancelSearch;
    public TextView headerText;
    public RecyclerView listView;
    public TextView hint;

    public final SummaryAdapter adapter = new SummaryAdapter();

    @Override
    public int getLayoutId() {
        // Reuses the subtype screen's layout; its header text is hidden in onCreate because the
        // summary adds its own headings as rows.
        return R.layout.im_search_subtype_activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        searchBar = findViewById(R.id.search_bar);
        cancelSearch = findViewById(R.id.cancel_search);
        headerText = findViewById(R.id.header_text);
        listView = findViewById(R.id.list_view);
        hint = findViewById(R.id.hint);
        headerText.setVisibility(View.GONE);
        listView.setLayoutManager(new LinearLayoutManager(this));
        listView.setAdapter(adapter);
        cancelSearch.setOnClickListener(v -> onBackPressed());
        searchBar.setSearchListener(this::search);
        // A keyword passed in by the route is shown in the bar and searched at once; without one
        // the screen waits for input.
        if (keyword != null) {
            searchBar.getEditText().setText(keyword);
            search(keyword);
        }
    }

    public void search(String searchKey) {
        keyword = searchKey;
        adapter.keyword = searchKey;
        // An empty or null keyword clears the rows and the hint without sending a request. The
        // keyword is still stored, so a late answer for an earlier keyword is then dropped.
        if (StringUtils2.isEmpty(searchKey)) {
            adapter.setRows(new ArrayList<>());
            hint.setVisibility(View.GONE);
            return;
        }
        // Unlike the subtype screen's requests, this one carries no "type" entry; start 0 and len
        // SUMMARY_COUNT ask for the first page only.
        Map<String, Integer> page = new HashMap<>();
        page.put("start", 0);
        page.put("len", SUMMARY_COUNT);
        ChatApiFactory.getApi().searchConversations(searchKey, page)
                .subscribe(new ApiObserverNew<BaseRsp<SearchResult>>() {
                    @Override
                    public void onSuccess(BaseRsp<SearchResult> rsp) {
                        // An answer to an older keyword is dropped.
                        if (searchKey.equals(keyword)) {
                            showResult(rsp.getData());
                        }
                    }
                });
    }

    public void showResult(SearchResult result) {
        // A null result gives no rows, and the hint then shows.
        List<Object> rows = new ArrayList<>();
        if (result != null) {
            addSection(rows, "联系人", result.getFriends(), SearchSubtypeActivity.TYPE_FRIEND);
            addSection(rows, "聊天记录", result.getMessages(), SearchSubtypeActivity.TYPE_MESSAGE);
        }
        adapter.setRows(rows);
        // The hint always carries the no-results text; it is visible only when no section was
        // added.
        hint.setText("没有找到相关结果");
        hint.setVisibility(rows.isEmpty() ? View.VISIBLE : View.GONE);
    }

    public static void addSection(List<Object> rows, String title,
                                  SearchResult.ResultData<? extends SearchResult.SearchItem> data, int type) {
        // A kind with no data list, or an empty one, adds nothing, not even its heading.
        if (data == null || data.getDatas() == null || data.getDatas().isEmpty()) {
            return;
        }
        rows.add(title);
        List<? extends SearchResult.SearchItem> items = data.getDatas();
        // Example: with 5 matches returned and a total of 12, the rows become the heading, the
        // first 3 matches and the kind's type. With 2 returned and a total of 2, they are the
        // heading and both matches, with no "more" row.
        rows.addAll(items.subList(0, Math.min(SUMMARY_COUNT, items.size())));
        if (data.getTotal() > SUMMARY_COUNT) {
            // The int type is boxed to an Integer, and that boxed type is what marks this as a
            // "more" row for the adapter.
            rows.add(type);
        }
    }

    /** Rows: a heading (String), a match (SearchItem), or a "more" row (Integer, the kind). */
    public static class SummaryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public static final int VIEW_HEADER = 0;
        public static final int VIEW_ITEM = 1;
        public static final int VIEW_MORE = 2;

        /**
         * Replaced whole by setRows, never edited in place.
         */
        public List<Object> rows = new ArrayList<>();
        /**
         * Passed to every match row on bind. search sets it before the request is sent, so rows
         * bound later use the latest keyword.
         */
        public String keyword;

        public void setRows(List<Object> rows) {
            this.rows = rows;
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            return rows.size();
        }

        @Override
        public int getItemViewType(int position) {
            Object row = rows.get(position);
            // Strings and Integers are tested first, and any other element, which showResult only
            // adds as a SearchItem, is a match row.
            return row instanceof String ? VIEW_HEADER : row instanceof Integer ? VIEW_MORE : VIEW_ITEM;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            if (viewType == VIEW_ITEM) {
                return new SearchResultViewHolder(parent);
            }
            TextView textView = (TextView) LayoutInflater.from(parent.getContext())
                    .inflate(android.R.layout.simple_list_item_1, parent, false);
            textView.setTextSize(viewType == VIEW_HEADER ? 13 : 14);
            // Headings and "more" rows share the platform's one-line text row and differ only in
            // text size and colour.
            textView.setTextColor(viewType == VIEW_HEADER ? 0xFF8A9095 : 0xFF3C7CFC);
            return new RecyclerView.ViewHolder(textView) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            Object row = rows.get(position);
            if (holder instanceof SearchResultViewHolder) {
                ((SearchResultViewHolder) holder).bind(keyword, (SearchResult.SearchItem) row);
            } else if (row instanceof String) {
                ((TextView) holder.itemView).setText((String) row);
                holder.itemView.setOnClickListener(null);
            } else {
                // The kind is read back from the boxed row value and captured by the listener, so
                // each "more" row opens its own kind.
                int type = (Integer) row;
                ((TextView) holder.itemView).setText(
                        type == SearchSubtypeActivity.TYPE_MESSAGE ? "查看更多聊天记录" : "查看更多联系人");
                holder.itemView.setOnClickListener(v -> {
                    RouteRequest.RouteBuilder builder = new RouteRequest.RouteBuilder();
                    builder.setPath("/im/search/subtype");
                    // The adapter's keyword, the one these rows were built for, goes with the kind
                    // to /im/search/subtype, whose keyword and type request params receive them.
                    builder.addParam("keyword", keyword);
                    builder.addParam("type", type);
                    Router.getInstance().open(v.getContext(), builder.build());
                });
            }
        }
    }
}
