/*
 * Shows paged lecture search results for one course and drives the filter dialog for them.
 * onCreateView reads the course from the arguments and builds a SearchLectureViewModel keyed by
 * the course prefix. It joins that view model, the result adapter and the pull-down refresh layout
 * through a PagingController. Location keyword and location id come from a LocationViewModel
 * obtained through the activity, and are pushed into the view model, which decides when to reload.
 * Filter options are restored from saved state or fetched in onViewCreated, then handed to a
 * dialog built once; its callback stores the chosen filters and asks the host activity to search
 * again.
 */
package com.vallenix.android.ke.search;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.business.ke.data.Goods;
import com.vallenix.android.business.ke.data.Lecture;
import com.vallenix.android.business.ke.data.LectureCourse;
import com.vallenix.android.business.ke.data.Location;
import com.vallenix.android.common.fragment.FbFragment;
import com.vallenix.android.ke.databinding.KeSearchResultFragmentBinding;
import com.vallenix.android.ke.search.filter.FilterData;
import com.vallenix.android.ke.search.filter.LectureFilterDialog;
import com.vallenix.android.paging2.LoadType;
import com.vallenix.android.paging2.PagingFooterAdapter;
import com.vallenix.android.retrofit.observer.BaseRspObserver;

import unnamed.CommentService;
import unnamed.CourseEventLogger;
import unnamed.ListSpacingDecorator;
import unnamed.LocationViewModel;
import unnamed.LoadState2;
import unnamed.OnResultObserver;
import unnamed.PagingController;
import unnamed.PagingRefreshBinder;
import unnamed.SearchResultAdapter;
import unnamed.StringUtils;
import unnamed.TeacherClickTracker;
import unnamed.ViewModelProviderFactory;

public class SearchLectureFragment extends FbFragment {
    public KeSearchResultFragmentBinding binding;
    public PagingController<Goods, Integer, RecyclerView.ViewHolder> pagingAdapter;
    public SearchLectureViewModel viewModel;
    /**
     * Starts empty and is replaced by each keyword LocationViewModel emits. It falls back to the
     * default keyword when the keyword is empty and no filter is set.
     */
    public String locationCode = "";
    public LocationViewModel locationViewModel;
    public LectureCourse lectureCourse;
    public LectureFilterDialog filterDialog;
    /**
     * Last options passed to showFilterDialog. They are saved under "filter" and restored in
     * onCreateView, so loadFilterData can skip the network request after recreation.
     */
    public FilterData filterData;
    public String referer = "search";

    /**
     * The course is stored under its class's simple name, the same key onCreateView reads back.
     * onCreateView dereferences lectureCourse without a null check, so a course must be supplied.
     */
    public static SearchLectureFragment newInstance(LectureCourse lectureCourse) {
        Bundle args = new Bundle();
        args.putParcelable(LectureCourse.class.getSimpleName(), lectureCourse);
        SearchLectureFragment fragment = new SearchLectureFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @NonNull
    public final Boolean startLectureCard(String prefix, Goods goods, String referer) {
        CourseEventLogger.logCourseSearchResultClick(lectureCourse, goods.getLectureSummary(), "课程卡片");
        int locationId = (viewModel != null) ? viewModel.getLocationId() : 0;
        return TeacherClickTracker.openGoodsAt(getContext(), goods, prefix, referer, locationId);
    }

    public boolean isFilterEmpty() {
        // Also reports empty before the view model exists, so callers see "no filter" until
        // onCreateView runs.
        return viewModel == null || viewModel.isFilterEmpty();
    }

    @Nullable
    public FilterData getFilterData() {
        return filterData;
    }

    public String getLocationCode() {
        return locationCode;
    }

    /**
     * The dialog is built on the first call and reused afterwards; later calls only replace its
     * data.
     */
    public void showFilterDialog(FilterData filterData) {
        if (filterDialog == null) {
            filterDialog = new LectureFilterDialog(requireActivity(), getDialogManager(), binding.getRoot(), (targetExamType, lectureType, teachChannelType, priceType) -> {
                // Filters are stored in the view model before the activity is asked to search, so
                // the new values are in place for any load that search starts.
                viewModel.setFilters(targetExamType, lectureType, teachChannelType, priceType);
                FragmentActivity activity = requireActivity();
                if (activity instanceof SearchLectureActivity) {
                    SearchLectureActivity searchLectureActivity = (SearchLectureActivity) activity;
                    searchLectureActivity.clearHint();
                    searchLectureActivity.search(locationCode);
                }
                // getFilterData returns the options last passed to this method, not the selection
                // just made.
                CourseEventLogger.logCourseListElementClick("更多课程", lectureCourse.getPrefix(), CourseEventLogger.buildFilterParams(getFilterData()));
            });
        }
        // Stored before the dialog is updated so onSaveInstanceState always writes the newest
        // options.
        this.filterData = filterData;
        filterDialog.setFilterData(filterData);
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = KeSearchResultFragmentBinding.inflate(inflater, container, false);

        if (getArguments() != null) {
            lectureCourse = getArguments().getParcelable(LectureCourse.class.getSimpleName());
        }

        if (savedInstanceState != null) {
            filterData = savedInstanceState.getParcelable("filter");
        }

        // A fresh view model is made on each view creation, so the filter values and location
        // state start over with the view.
        viewModel = new SearchLectureViewModel(lectureCourse.getPrefix());
        // The first callback always goes to startLectureCard; the second goes through openGoods,
        // which picks a destination by content type.
        SearchResultAdapter adapter = new SearchResultAdapter(lectureCourse.getPrefix(), goods -> startLectureCard(lectureCourse.getPrefix(), goods, referer), goods -> openGoods(lectureCourse.getPrefix(), goods, referer));
        PagingController.Builder<Goods, Integer, RecyclerView.ViewHolder> builder = new PagingController.Builder<>();
        builder.setLifecycleOwner(this);
        builder.setRecyclerView(binding.recyclerView);
        builder.setPagingViewModel(viewModel);
        builder.setPagingAdapter(adapter);
        builder.setFooterViewHolderCreator(new PagingFooterAdapter.DefaultViewHolderFactory() {
            @Override
            public String getEmptyText() {
                return "没有课程";
            }

            @Override
            public String getNoMoreDataText() {
                return "没有更多课程了";
            }
        });
        builder.addLoadStateListener(new PagingController.OnLoadStateChangeListener() {
            @Override
            public void onLoading(@NonNull LoadState2.LoadStateChange state) {
            }

            @Override
            public void onError(@NonNull LoadState2.LoadStateInfo error) {
            }

            @Override
            public void onLoaded(@NonNull LoadState2.LoadStateResult result) {
                // The total is taken only after the initial load. loadPage records it before
                // calling onSuccess, so getTotal already holds the latest response's count here.
                if (result.getLoadType() == LoadType.INIT) {
                    adapter.setSearchResultCount(viewModel.getTotal());
                }
            }
        });
        pagingAdapter = builder.build();
        PagingRefreshBinder pagingRefreshBinder = new PagingRefreshBinder(binding.pullDownRefreshLayout, pagingAdapter);
        pagingRefreshBinder.bindListeners();

        locationViewModel = new ViewModelProviderFactory(requireActivity()).get(LocationViewModel.class);
        locationViewModel.getKeyword().observe(getViewLifecycleOwner(), keyword -> {
            locationCode = keyword;
            // Example: keyword "" with no filters becomes the default keyword. With any filter
            // set, the empty keyword is kept, because setLocationCode accepts an empty code when
            // filters are present.
            if (viewModel.isFilterEmpty() && StringUtils.isEmpty(keyword)) {
                locationCode = locationViewModel.getDefaultKeyword();
            }
            viewModel.setLocationCode(locationCode);
        });
        ListSpacingDecorator.addBottomSpacing(binding.recyclerView);
        LiveData<Location> location = locationViewModel.getLocation(lectureCourse.getPrefix());
        // The current value is applied at once. setLocationId ignores an unchanged id, so
        // delivering the same location again through the observer does not trigger a second
        // reload.
        if (location.getValue() != null) {
            viewModel.setLocationId(location.getValue().getId());
        }
        location.observe(getViewLifecycleOwner(), (OnResultObserver<Location>) result -> viewModel.setLocationId(result.getId()));

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // Dropped with the view because it was built with binding.getRoot(). The next
        // loadFilterData builds a new one against the new view.
        filterDialog = null;
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        filterDialog = null;
        super.onDestroy();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // filterData may still be null if the request has not returned; a null is saved and
        // restored as such.
        outState.putParcelable("filter", filterData);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loadFilterData();
    }

    /**
     * Restored options are reused and their tab colours refreshed. Otherwise they are requested
     * per course prefix, and the result goes to showFilterDialog. Without a course nothing
     * happens.
     */
    public final void loadFilterData() {
        if (lectureCourse == null) {
            return;
        }
        if (filterData != null) {
            showFilterDialog(filterData);
            filterDialog.updateTabColors();
            return;
        }
        CommentService.api().getFilterData(lectureCourse.getPrefix()).subscribe(new BaseRspObserver<FilterData>(this) {
            @Override
            public void onValue(@NonNull FilterData result) {
                showFilterDialog(result);
            }
        });
    }

    @NonNull
    public final Boolean openGoods(String prefix, Goods goods, String referer) {
        int locationId = (viewModel != null) ? viewModel.getLocationId() : 0;
        if (goods.getContentType() == 0) {
            Lecture lecture = goods.getLectureSummary();
            if (lecture != null) {
                return TeacherClickTracker.openLectureDetailWithTab(getActivity(), prefix, lecture.getId(),
                        referer, locationId, 1, false);
            }
        } else if (goods.getContentType() == 14) {
            Goods.LectureSPUSummary spu = goods.getLectureSPUSummary();
            if (spu != null) {
                return TeacherClickTracker.openLectureSpuDetail(getActivity(), prefix, spu.getId(),
                        referer, locationId, 1);
            }
        } else {
            return startLectureCard(prefix, goods, referer);
        }
        return false;
    }
}
