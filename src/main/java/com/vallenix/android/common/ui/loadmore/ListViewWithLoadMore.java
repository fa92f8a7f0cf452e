package com.vallenix.android.common.ui.loadmore;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import unnamed.LoadMoreListener;

/**
 * A list that asks for its next page when it is scrolled to the last row, showing a footer while
 * the page loads; once all is loaded it asks no more.
 */
public class ListViewWithLoadMore extends ListView implements AbsListView.OnScrollListener {

    public final TextView footer;
    public LoadMoreListener loadMoreListener;
    public boolean loading;
    public boolean allLoaded;

    public ListViewWithLoadMore(Context context) {
        this(context, null);
    }

    public ListViewWithLoadMore(Context context, AttributeSet attrs) {
        super(context, attrs);
        footer = new TextView(context);
        footer.setGravity(Gravity.CENTER);
        footer.setPadding(0, 30, 0, 30);
        footer.setTextColor(0xFF8A9095);
        footer.setText("加载中...");
        footer.setVisibility(View.GONE);
        addFooterView(footer, null, false);
        setOnScrollListener(this);
    }

    /** A new listener means there is a next page again. */
    public void setOnLoadMoreListener(LoadMoreListener listener) {
        this.loadMoreListener = listener;
        this.allLoaded = false;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
        footer.setVisibility(loading ? View.VISIBLE : View.GONE);
    }

    public void setLoadFinished() {
        allLoaded = true;
        loadMoreListener = null;
        setLoading(false);
    }

    public void markAllLoaded() {
        setLoadFinished();
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (loading || allLoaded || loadMoreListener == null || totalItemCount == 0) {
            return;
        }
        if (firstVisibleItem + visibleItemCount >= totalItemCount) {
            LoadMoreListener listener = loadMoreListener;
            // One request a page: the screen sets a new listener for the page after it.
            loadMoreListener = null;
            listener.onLoadMore();
        }
    }
}
