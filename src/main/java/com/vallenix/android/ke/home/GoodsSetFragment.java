/*
 * Shows the paged goods of one lecture set, with pull-to-refresh and an optional banner header.
 * onCreateView reads the prefix, set id, entry source and province id from the arguments. It
 * builds a LectureSetPager that serves as both page source and nav source, and joins it to a
 * GoodsAdapter and the RecyclerView through a PagingController. Item clicks route by content type
 * using the province id from the arguments. Loaded navs set the host's title and, when every
 * banner has an image, the list header.
 */
package com.vallenix.android.ke.home;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.business.ke.data.CourseNav;
import com.vallenix.android.business.ke.data.Goods;
import com.vallenix.android.business.ke.data.Lecture;
import com.vallenix.android.common.fragment.FbFragment;
import com.vallenix.android.ke.databinding.KeGoodsSetFragmentBinding;
import com.vallenix.android.paging2.PagingFooterAdapter;

import unnamed.CourseEventLogger;
import unnamed.GoodsAdapter;
import unnamed.LectureSetPager;
import unnamed.ListSpacingDecorator;
import unnamed.PagingController;
import unnamed.PagingRefreshBinder;
import unnamed.RouteRequest;
import unnamed.Router;
import unnamed.StringUtils;
import unnamed.TeacherClickTracker;

public class GoodsSetFragment extends FbFragment {
    public KeGoodsSetFragmentBinding binding;

    public PagingController<Goods, Integer, RecyclerView.ViewHolder> adapter;
    public GoodsAdapter pager;
    public LectureSetPager dataSource;

    /**
     * Writes the four keys onCreateView reads; the province id is passed on unchanged whenever an
     * item is opened.
     */
    public static Bundle createArguments(String prefix, long lectureSetId, String from, int provinceId) {
        Bundle arguments = new Bundle();
        arguments.putString("keCourseSetPrefix", prefix);
        arguments.putLong("lectureSet.id", lectureSetId);
        arguments.putString("from", from);
        arguments.putInt("course.province.id", provinceId);
        return arguments;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = KeGoodsSetFragmentBinding.inflate(inflater, container, false);

        long setId = getArguments().getLong("lectureSet.id");
        String prefix = getArguments().getString("keCourseSetPrefix");
        String from = getArguments().getString("from");
        // getInt gives 0 when the key is absent.
        final int provinceId = getArguments().getInt("course.province.id");

        // The pager serves both the goods pages and the nav LiveData observed below.
        dataSource = new LectureSetPager(prefix, setId);
        pager = new GoodsAdapter(
                prefix,
                it -> openGoods(prefix, it, from, provinceId),
                it -> dispatchGoods(prefix, it, from, provinceId));

        PagingController.Builder<Goods, Integer, RecyclerView.ViewHolder> builder = new PagingController.Builder<>();
        builder.setLifecycleOwner(this);
        builder.setRecyclerView(binding.recyclerView);
        builder.setPagingViewModel(dataSource);
        builder.setPagingAdapter(pager);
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

        new PagingRefreshBinder(binding.pullDownRefreshLayout, adapter).bindListeners();

        // Observed with the view lifecycle, so the callback stops when the view is destroyed.
        dataSource.getCourseNavs().observe(getViewLifecycleOwner(), this::onNavLoaded);

        ListSpacingDecorator.addBottomSpacing(binding.recyclerView);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        binding.recyclerView.setAdapter(null);
        super.onDestroy();
    }

    /**
     * Returns false without routing when the banner is null or has no jump path; otherwise returns
     * whether the router opened it.
     */
    @NonNull
    public final Boolean openBanner(CourseNav.Banner banner) {
        if (banner == null || TextUtils.isEmpty(banner.getJumpPath())) {
            return false;
        }
        return Router.getInstance().open(this, new RouteRequest.RouteBuilder().setUrl(banner.getJumpPath()).build());
    }

    /**
     * Content type 0 opens the lecture detail, 14 opens the SPU detail, and any other type goes to
     * openGoods. Type 0 or 14 without its summary returns false.
     */
    public final Boolean dispatchGoods(String prefix, Goods goods, String from, int provinceId) {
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
            return openGoods(prefix, goods, from, provinceId);
        }
        return false;
    }

    @NonNull
    public final Boolean openGoods(String prefix, Goods goods, String from, int provinceId) {
        // Logged before opening, so the click is recorded even if opening fails.
        CourseEventLogger.logGoodsClick(requireActivity(), prefix, goods, "fb_courselist_click", null);
        return TeacherClickTracker.openGoodsAt(getContext(), goods, prefix, from, provinceId);
    }

    /**
     * Does nothing for a null nav or an empty banner list.
     */
    public final void onNavLoaded(CourseNav nav) {
        if (nav == null || StringUtils.isEmpty(nav.getBanners())) {
            return;
        }
        boolean missingImage = false;
        for (CourseNav.Banner banner : nav.getBanners()) {
            if (TextUtils.isEmpty(banner.getBannerImage())) {
                missingImage = true;
            }
            // Each banner sets the host's title in turn, so with several banners the last banner's
            // title is the one left.
            if (getActivity() instanceof LectureSetListActivity) {
                ((LectureSetListActivity) getActivity()).setTitleText(banner.getTitle());
            }
        }
        // A single banner without an image keeps the whole nav out of the header; for example,
        // three banners with one empty image show no header.
        if (!missingImage) {
            pager.setCourseNav(nav, this::openBanner);
        }
    }

}
