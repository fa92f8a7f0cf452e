/*
 * Reports which question items in a scrolling list are substantially visible each time scrolling
 * comes to rest. The constructor hands the base logger URLs built from the question list and keeps
 * an optional callback. bindScrollListener registers a scroll listener that, on the idle state,
 * takes the first and last visible positions and drops an edge item that is not substantially
 * visible. It then passes the range both to sendLogs, which forwards it to the callback as a Pair,
 * and to the base's reportVisibleRange. The list's layout manager must be a LinearLayoutManager.
 */
package com.vallenix.android.module.souti.solution.textsearch;

import android.graphics.Rect;
import android.util.Pair;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.module.souti.base.data.SearchQuestion;
import com.vallenix.android.module.souti.solution.base.SolutionBaseLogger;

import java.util.List;

import unnamed.Callback;
import unnamed.MarkRenderer;
import unnamed.StringUtils;

public class TextSearchLogger extends SolutionBaseLogger<RecyclerView> {
    @Nullable
    public final Callback<Pair<Integer, Integer>> callback;

    public TextSearchLogger(MarkRenderer markRenderer,
                     @Nullable List<SearchQuestion> list,
                     @Nullable Callback<Pair<Integer, Integer>> callback) {
        super(markRenderer, SolutionBaseLogger.toLogUrls(list));
        this.callback = callback;
    }

    @Override
    public void sendLogs(int start, int end) {
        // Without a callback the range reaches only reportVisibleRange.
        if (callback != null) {
            callback.accept(new Pair<>(start, end));
        }
    }

    public void bindScrollListener(RecyclerView recyclerView) {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE:
                        // The cast requires a LinearLayoutManager; any other manager type throws,
                        // while a null manager passes the cast and fails the check below.
                        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                        if (StringUtils.isNotNull(linearLayoutManager)) {
                            int start = linearLayoutManager.findFirstVisibleItemPosition();
                            int end = linearLayoutManager.findLastVisibleItemPosition();
                            int count = linearLayoutManager.getItemCount();
                            // 首项和尾项可见部分不足时不计入
                            if (!isItemVisible(recyclerView, linearLayoutManager, start)) {
                                // An underexposed first item is skipped by moving start forward,
                                // unless it is already the last item. For example, with items 3..7
                                // on screen and item 3 barely shown, the range starts at 4. The
                                // end is trimmed the same way, moving back to end-1 unless end is
                                // 0.
                                start = start == count - 1 ? start : start + 1;
                            }
                            if (!isItemVisible(recyclerView, linearLayoutManager, end)) {
                                end = end == 0 ? 0 : end - 1;
                            }
                            sendLogs(start, end);
                            reportVisibleRange(start, end);
                        }
                }
            }
        });
        reset();
    }

    // 可见高度超过自身一半或列表一半时视为可见
    public final boolean isItemVisible(RecyclerView recyclerView, LinearLayoutManager linearLayoutManager, int position) {
        if (recyclerView == null || linearLayoutManager == null) {
            return false;
        }
        View itemView = linearLayoutManager.findViewByPosition(position);
        if (itemView == null) {
            return false;
        }
        Rect rect = new Rect();
        boolean isVisible = itemView.getLocalVisibleRect(rect);
        if (!isVisible) {
            return false;
        } else {
            // An item counts when more than half of its own height shows, or when the shown part
            // exceeds half the list's height, which lets items taller than the list qualify. For
            // example, a 400 px item with 150 px shown fails the first test, but passes in a 250
            // px list because 150 is greater than 125.
            return rect.height() > itemView.getHeight() / 2 || rect.height() > recyclerView.getMeasuredHeight() / 2;
        }
    }
}
