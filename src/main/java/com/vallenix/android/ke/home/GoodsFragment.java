/*
 * Shows a paged course list for one lecture course passed in the arguments, with pull-to-refresh,
 * a nav banner header, and province-aware opening of items. onCreateView reads the course and gets
 * an activity-scoped GoodsViewModel keyed by the course prefix. It then builds a PagingController
 * that joins the RecyclerView, the GoodsAdapter and the view model, and observes the nav LiveData.
 * The province field is set there and later by syncProvince; dispatchGoods and openGoods read it
 * to pass a province id, 0 when none, to the opening calls. Nav changes reach a NavListener parent
 * only while this page is visible, and setUserVisibleHint pushes the current nav when the page
 * becomes visible later.
 */
package com.vallenix.android.ke.home;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.business.ke.data.CourseNav;
import com.vallenix.android.business.ke.data.Goods;
import com.vallenix.android.business.ke.data.Lecture;
import com.vallenix.android.business.ke.data.LectureCourse;
import com.vallenix.android.business.ke.data.Location;
import com.vallenix.android.common.fragment.FbFragment;
import com.vallenix.android.ke.databinding.KeGoodsFragmentBinding;
import com.vallenix.android.paging2.PagingFooterAdapter;

import unnamed.GoodsAdapter;
import unnamed.ListSpacingDecorator;
import unnamed.PagingController;
import unnamed.PagingRefreshBinder;
import unnamed.RouteRequest;
import unnamed.Router;
import unnamed.CourseEventLogger;
import unnamed.TeacherClickTracker;

public class GoodsFragment extends FbFragment {
    public KeGoodsFragmentBinding binding;

    /**
     * PagingController that drives page loading and the footer. It is built in onCreateView, so it
     * is null before that.
     */
    public PagingController<Goods, Integer, RecyclerView.ViewHolder> adapter;
    public GoodsAdapter pager;
    public GoodsViewModel viewModel;

    public String prefix;
    public int lectureId;
    /**
     * Province last handed to the view model. syncProvince compares against it, and the click
     * handlers read it for the province id of opened items.
     */
    public Location province;

    /**
     * Builds the arguments onCreateView expects: the course stored under its class name as key,
     * and the entry source under "from".
     */
    public static Bundle createArguments(LectureCourse course, String from) {
        Bundle arguments = new Bundle();
        arguments.putParcelable(LectureCourse.class.getName(), course);
        arguments.putString("from", from);
        return arguments;
    }

    /**
     * Reloads the list only when the course's selected province differs from the one in use.
     * Identity is checked first, then ids, so two distinct Location objects with the same id count
     * as unchanged, while a change from null to a province, or back, reloads. Returns early before
     * onCreateView has created the view model.
     */
    public void syncProvince() {
        if (viewModel == null) {
            return;
        }
        LectureCourse course = getArguments().getParcelable(LectureCourse.class.getName());
        if (course == null) {
            return;
        }
        if (course.getSelectProvince() == province) {
            // 为同一个对象，无需刷新
            return;
        }
        if (course.getSelectProvince() != null && province != null &&
                course.getSelectProvince().getId() == province.getId()) {
            // 内容相同视为同一对象，无需刷新
            return;
        }
        // 刷新地区
        viewModel.setLocation(course.getSelectProvince());
        province = course.getSelectProvince();
        // The location is set on the view model before reload, so the reloaded first page is
        // queried with the new province.
        viewModel.reload();
    }

    /**
     * 下拉刷新功能
     */
    public void enablePullDown(boolean enable) {
        // binding is created in onCreateView, so this must not run before it.
        binding.pullDownRefreshLayout.setPullDownEnabled(enable);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = KeGoodsFragmentBinding.inflate(inflater, container, false);

        // Requires arguments built by createArguments with a non-null course. Its id and prefix
        // key the view model, the event logger and the fallback banner route.
        LectureCourse course = getArguments().getParcelable(LectureCourse.class.getName());
        lectureId = course.getId();
        prefix = course.getPrefix();
        CourseEventLogger.initEventProvider(getActivity(), prefix, "课程列表页", course);
        String from = getArguments().getString("from");

        viewModel = createViewModel(prefix);

        // The view model starts with the course's current province, so the first load is already
        // filtered. province is set to match, so a later syncProvince does not reload needlessly.
        viewModel.setLocation(course.getSelectProvince());
        this.province = course.getSelectProvince();

        pager = createPager(prefix, from);

        PagingController.Builder<Goods, Integer, RecyclerView.ViewHolder> builder = new PagingController.Builder<>();
        builder.setLifecycleOwner(this);
        builder.setRecyclerView(binding.recyclerView);
        builder.setPagingAdapter(pager);
        builder.setPagingViewModel(viewModel);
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
        adapter = builder.build();
        // The pull-down layout is wired to the same controller, so a pull refreshes through the
        // paging flow built above.
        new PagingRefreshBinder(binding.pullDownRefreshLayout, adapter).bindListeners();

        // The banner header is always updated, but the parent is told only while this page is
        // visible to the user, so hidden pages do not overwrite the parent's nav;
        // setUserVisibleHint covers a page that is shown later.
        viewModel.getNavLiveData().observe(getViewLifecycleOwner(), nav -> {
            pager.setCourseNav(nav, it -> onBannerClick(prefix, it));
            if (!isVisible() || !getUserVisibleHint()) {
                return;
            }
            if (getParentFragment() instanceof NavListener) {
                ((NavListener) getParentFragment()).onNavChanged(nav, lectureId);
            }
        });
        ListSpacingDecorator.addBottomSpacing(binding.recyclerView);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        // Detaching the adapter lets the RecyclerView drop it before the fragment is destroyed.
        if (binding.recyclerView != null) {
            binding.recyclerView.setAdapter(null);
        }
        super.onDestroy();
    }

    /**
     * The first callback logs the click and opens the item as plain goods; the second branches on
     * content type through dispatchGoods.
     */
    public GoodsAdapter createPager(String prefix, String from) {
        return new GoodsAdapter(
                prefix,
                goods -> openGoods(prefix, goods, from),
                goods -> dispatchGoods(prefix, goods, from));
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (viewModel == null) {
            return;
        }
        if (isVisibleToUser && getParentFragment() instanceof NavListener) {
            CourseNav nav = viewModel.getNavLiveData().getValue();
            ((NavListener) getParentFragment()).onNavChanged(nav, lectureId);
        }
    }

    /**
     * The provider is scoped to the activity and keyed by prefix, so fragments in the same
     * activity with the same prefix share one GoodsViewModel. The factory runs only when no model
     * is stored under that key.
     */
    public GoodsViewModel createViewModel(String prefix) {
        return new ViewModelProvider(getActivity(), new GoodsViewModel.GoodsViewModelFactory(prefix))
                .get(prefix, GoodsViewModel.class);
    }

    @NonNull
    public final Boolean onBannerClick(String prefix, CourseNav.Banner banner) {
        // Returns false without routing when the banner is null or has no jump path.
        if (banner == null || TextUtils.isEmpty(banner.getJumpPath())) {
            return false;
        }
        boolean ret = Router.getInstance().open(this, new RouteRequest.RouteBuilder()
                .setUrl(banner.getJumpPath()).build());
        // When the banner path cannot be opened, falls back to the member lecture page; for
        // example, prefix "abc" and lectureId 12 give "/abc/member/lecture/12". The value returned
        // is still the result of the first attempt.
        if (!ret) {
            Router.getInstance().open(this, new RouteRequest.RouteBuilder()
                    .setUrl(String.format("/%s/member/lecture/%s", prefix, lectureId))
                    .build());
        }
        return ret;
    }

    @NonNull
    public Boolean dispatchGoods(String prefix, Goods goods, String from) {
        final int provinceId = province != null ? province.getId() : 0;
        // 0 为课程，14 为 SPU，其余按普通商品打开
        if (goods.getContentType() == 0) {
            Lecture lecture = goods.getLectureSummary();
            if (lecture != null) {
                return TeacherClickTracker.openLectureDetailWithTab(getActivity(), prefix, lecture.getId(), from, provinceId, 1, false);
            }
        } else if (goods.getContentType() == 14) {
            Goods.LectureSPUSummary lectureSPU = goods.getLectureSPUSummary();
            if (lectureSPU != null) {
                return TeacherClickTracker.openLectureSpuDetail(getActivity(), prefix, lectureSPU.getId(), from, provinceId, 1);
            }
        } else {
            return openGoods(prefix, goods, from);
        }
        return false;
    }

    @NonNull
    public Boolean openGoods(String prefix, Goods goods, String from) {
        // The click is logged before opening, so it is recorded even when opening returns false.
        CourseEventLogger.logGoodsClick(requireContext(), prefix, goods, "fb_courselist_click", null);
        final int provinceId = province != null ? province.getId() : 0;
        return TeacherClickTracker.openGoodsAt(getContext(), goods, prefix, from, provinceId);
    }

    public void reloadNav() {
        // Guards calls made before onCreateView has created the view model.
        if (viewModel == null) {
            return;
        }
        viewModel.refreshNav();
    }

    @Override
    public boolean isOptionEnabled() {
        return true;
    }

    public interface NavListener {
        void onNavChanged(CourseNav nav, int lectureId);
    }
}
