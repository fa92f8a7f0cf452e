/*
 * Shows the textbook part of a search result as a vertical list, or a hint text when there are no
 * textbooks. showResult updates the rows and logs the text search with the number of textbooks
 * found. When the fragment is hidden, the rows are still updated but the log waits: the result is
 * stored and onHiddenChanged logs it the next time the fragment is shown.
 */
package com.vallenix.android.module.souti.answer.search.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.base.activity.BaseFragment;
import com.vallenix.android.module.souti.answer.R;
import com.vallenix.android.module.souti.answer.basedata.Textbook;
import com.vallenix.android.module.souti.answer.databinding.SoutiAnswerSearchFragmentBinding;
import com.vallenix.android.module.souti.answer.search.SearchResult;
import com.vallenix.android.viewbinding.ViewBinding;

import java.util.ArrayList;
import java.util.List;

import unnamed.SearchStatLogger;
import unnamed.StringUtils;
import unnamed.TextbookViewHolder;

public class TextbookFragment extends BaseFragment {

    @ViewBinding
    public SoutiAnswerSearchFragmentBinding binding;
    public TextbookAdapter adapter;

    /**
     * Marks a search whose log entry was postponed because the fragment was hidden; a non-search
     * result or the deferred log resets it.
     */
    public boolean pendingSearch;
    /**
     * Deferred result read by onHiddenChanged; it is left in place after logging, and only the
     * flag is reset.
     */
    public SearchResult pendingResult;

    public void showResult(SearchResult result) {
        if (result.isSearch()) {
            if (!isHidden()) {
                SearchStatLogger.logTextSearch("教材", result.getSearchContent(), result.getTextbookList().size());
            } else {
                pendingSearch = true;
                pendingResult = result;
            }
        } else {
            // Drops any postponed log so becoming visible does not report a stale search.
            pendingSearch = false;
        }
        // Needs a non-empty textbook list and an adapter, which exists only after onViewCreated.
        // Otherwise, once the adapter exists, the empty hint is shown and the rows are cleared.
        if (!StringUtils.isEmpty(result.getTextbookList()) && adapter != null) {
            binding.emptyView.setVisibility(View.GONE);
            // Jumps back to the first row so the new results are seen from the top.
            binding.recyclerView.smoothScrollToPosition(0);
            adapter.setItems(result.getTextbookList());
        } else if (adapter != null) {
            binding.emptyView.setVisibility(View.VISIBLE);
            adapter.setItems(new ArrayList<>());
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Checks isHidden() itself, and resets the flag before logging so one deferred search
        // produces one log entry.
        if (!isHidden() && pendingSearch) {
            pendingSearch = false;
            if (StringUtils.isNotNull(pendingResult)) {
                SearchStatLogger.logTextSearch("教材", pendingResult.getSearchContent(), pendingResult.getTextbookList().size());
            }
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Until this runs, adapter is null and showResult leaves the views alone.
        this.adapter = new TextbookAdapter();
        binding.emptyView.setText(R.string.souti_answer_search_text_book_empty_hint);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(view.getContext(), RecyclerView.VERTICAL, false));
        binding.recyclerView.setAdapter(adapter);
    }

    public static class TextbookAdapter extends RecyclerView.Adapter<TextbookViewHolder> {

        /**
         * Adapter-owned rows, replaced wholesale by setItems.
         */
        public final List<Textbook> items = new ArrayList<>();

        @Override
        public void onBindViewHolder(@NonNull TextbookViewHolder holder, int position) {
            // All rows receive true as the second bind argument.
            holder.bind(items.get(position), true);
        }

        @NonNull
        @Override
        public TextbookViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new TextbookViewHolder(parent);
        }

        public void setItems(List<Textbook> items) {
            // Copies the given rows so the caller's list can change without affecting the display,
            // then refreshes every row.
            this.items.clear();
            this.items.addAll(items);
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }
}
