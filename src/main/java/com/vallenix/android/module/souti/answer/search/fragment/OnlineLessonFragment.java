/*
 * Shows the online-lesson part of a search result in a vertical list, with a hint text when there
 * is nothing to show. showResult fills the adapter and logs the text search with its result count.
 * If the fragment is hidden at that moment, the rows are still set but the log is deferred: the
 * result is kept and onHiddenChanged logs it once the fragment becomes visible.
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
import com.vallenix.android.module.souti.answer.basedata.OnlineLesson;
import com.vallenix.android.module.souti.answer.databinding.SoutiAnswerSearchFragmentBinding;
import com.vallenix.android.module.souti.answer.search.SearchResult;
import com.vallenix.android.viewbinding.ViewBinding;

import java.util.ArrayList;
import java.util.List;

import unnamed.OnlineLessonViewHolder;
import unnamed.SearchStatLogger;
import unnamed.StringUtils;

public class OnlineLessonFragment extends BaseFragment {

    @ViewBinding
    public SoutiAnswerSearchFragmentBinding binding;
    public OnlineLessonAdapter adapter;

    /**
     * True while a search result that arrived during hiding still owes its log entry; cleared once
     * logged or when a non-search result comes in.
     */
    public boolean pendingSearch;
    /**
     * Result whose search is logged later; only pendingSearch is reset after logging, so this
     * keeps pointing at the last deferred result.
     */
    public SearchResult pendingResult;

    public void showResult(SearchResult result) {
        if (result.isSearch()) {
            if (!isHidden()) {
                SearchStatLogger.logTextSearch("网课", result.getSearchContent(), result.getOnlineLessonList().size());
            } else {
                pendingSearch = true;
                pendingResult = result;
            }
        } else {
            // A non-search result cancels any deferred log, so showing the fragment later will not
            // log an older search.
            pendingSearch = false;
        }
        // Lessons are shown only when the list is non-empty and onViewCreated has created the
        // adapter. Otherwise, once the adapter exists, the empty hint shows and the list is emptied.
        if (!StringUtils.isEmpty(result.getOnlineLessonList()) && adapter != null) {
            binding.emptyView.setVisibility(View.GONE);
            // Returns to the first row so a new result starts at the top rather than at the old
            // scroll offset.
            binding.recyclerView.smoothScrollToPosition(0);
            adapter.setItems(result.getOnlineLessonList());
        } else if (adapter != null) {
            binding.emptyView.setVisibility(View.VISIBLE);
            adapter.setItems(new ArrayList<>());
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reads isHidden() rather than the hidden argument, and clears the flag before logging so
        // each deferred result is logged at most once.
        if (!isHidden() && pendingSearch) {
            pendingSearch = false;
            if (StringUtils.isNotNull(pendingResult)) {
                SearchStatLogger.logTextSearch("网课", pendingResult.getSearchContent(), pendingResult.getOnlineLessonList().size());
            }
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter created here is what allows showResult to start touching the views.
        this.adapter = new OnlineLessonAdapter();
        binding.emptyView.setText(R.string.souti_answer_search_online_lesson_empty_hint);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(view.getContext(), RecyclerView.VERTICAL, false));
        binding.recyclerView.setAdapter(adapter);
    }

    public static class OnlineLessonAdapter extends RecyclerView.Adapter<OnlineLessonViewHolder> {

        /**
         * Rows owned by the adapter; setItems replaces the contents instead of keeping the
         * caller's list.
         */
        public final List<OnlineLesson> items = new ArrayList<>();

        @Override
        public void onBindViewHolder(@NonNull OnlineLessonViewHolder holder, int position) {
            // Every row is bound with true as the second argument, unlike the deprecated search
            // activity, which passes true only for the last row.
            holder.bind(items.get(position), true);
        }

        @NonNull
        @Override
        public OnlineLessonViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new OnlineLessonViewHolder(parent);
        }

        public void setItems(List<OnlineLesson> items) {
            // Clearing and copying means later changes to the caller's list do not alter the rows;
            // notifyDataSetChanged then redraws all of them.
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
