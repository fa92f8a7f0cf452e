package com.vallenix.android.ke.fragment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.app.ui.dialog.DialogManager;
import com.vallenix.android.base.activity.BaseFragment;
import com.vallenix.android.common.ui.loadmore.ListViewWithLoadMore;
import com.vallenix.android.ke.R;
import com.vallenix.android.ke.databinding.LectureListFragmentBinding;

import in.srain.cube.views.ptr.PtrFrameLayout;

/**
 * A page of one course's lectures in a ListView that loads the next page at its end. Subclasses
 * load a page from offset pageIndex in loadData and report the result through showEmptyState or
 * showContentState and then setAllLoaded or finishLoading.
 */
public abstract class LectureListBaseFragment extends BaseFragment {

    public LectureListFragmentBinding binding;
    public ListViewWithLoadMore listView;
    public PtrFrameLayout pullRefreshContainer;
    public ViewGroup contentContainer;
    public TextView emptyView;
    public DialogManager dialogManager;

    public String coursePrefix;
    /** The offset of the next page: the number of rows already shown. */
    public int pageIndex;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dialogManager = getDialogManager();
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = LectureListFragmentBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupViews();
        loadData(false);
    }

    public void setupViews() {
        listView = binding.listView;
        pullRefreshContainer = binding.pullRefreshContainer;
        contentContainer = binding.lectureListContent;
        pullRefreshContainer.setEnabled(isPullRefreshEnabled());
        emptyView = new TextView(getContext());
        emptyView.setGravity(Gravity.CENTER);
        emptyView.setTextColor(0xFF8A9095);
        emptyView.setText(R.string.ke_lecture_list_empty);
        emptyView.setVisibility(View.GONE);
        contentContainer.addView(emptyView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public boolean isPullRefreshEnabled() {
        return true;
    }

    public abstract void loadData(boolean isRefresh);

    public void showEmptyState() {
        emptyView.setVisibility(View.VISIBLE);
        pullRefreshContainer.setVisibility(View.GONE);
    }

    public void showContentState() {
        emptyView.setVisibility(View.GONE);
        pullRefreshContainer.setVisibility(View.VISIBLE);
    }

    /** No page follows: the list stops asking for more. */
    public void setAllLoaded(boolean allLoaded) {
        if (allLoaded) {
            listView.markAllLoaded();
        } else {
            finishLoading();
        }
    }

    /**
     * The page arrived (or failed): once rows show, the end of the list asks for the next page (one
     * listener a page, so a failed first page is not asked for again by itself).
     */
    public void finishLoading() {
        listView.setLoading(false);
        int rows = listView.getCount() - listView.getHeaderViewsCount() - listView.getFooterViewsCount();
        if (rows > 0) {
            listView.setOnLoadMoreListener(() -> loadData(false));
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        boolean changed = isVisibleToUser != getUserVisibleHint();
        super.setUserVisibleHint(isVisibleToUser);
        if (changed && isResumed()) {
            onVisibilityChanged(isVisibleToUser);
        }
    }

    /** Leaving the page stops its page load. */
    public void onVisibilityChanged(boolean show) {
        if (!show) {
            cancelLoad(true);
        }
    }

    /** Stops the page load in flight; with refreshView the list may ask for the page again. */
    public void cancelLoad(boolean refreshView) {
        if (refreshView && listView != null) {
            finishLoading();
        }
    }

    @Override
    public void onDestroyView() {
        cancelLoad(false);
        super.onDestroyView();
    }

    public String getPageId() {
        return getPageName();
    }
}
