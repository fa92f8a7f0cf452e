/*
 * Binds the lecture detail screen layout R.layout.my_lecture_detail_activity. inflate builds the
 * tree, and bind finds the title bar, filter and download entries, sticky header, tag filter view,
 * list and guide container by id. It also wraps the included latest-episode bubble in its own
 * binding. The root must be a ConstraintLayout. Every lookup is required, and the first missing id
 * aborts binding with a NullPointerException that names it.
 */
package com.vallenix.android.ke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.ke.R;
import com.vallenix.android.ke.my.detail.MyLectureDetailStickyHeader;
import com.vallenix.android.ke.my.detail.filter.TagFilterView;

import unnamed.ViewBinding2;

/**
 * "我的讲座"讲座详情页面布局
 */
public final class MyLectureDetailActivityBinding implements ViewBinding2 {
    /**
     * Top-level ConstraintLayout of the screen, returned by getRoot; unlike the other fields it is
     * never looked up by id.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout doubleClickGuideContainer;

    /**
     * “下载”入口按钮
     */
    @NonNull
    public final ImageView download;

    /**
     * 下载选择容器
     */
    @NonNull
    public final FrameLayout downloadSelectContainer;

    /**
     * “筛选”入口按钮
     */
    @NonNull
    public final ImageView filter;

    /**
     * Binding for the included view with id latest_episode_bubble, built by
     * MyLectureDetailLatestEpisodeBubbleBinding.bind, not the raw view.
     */
    @NonNull
    public final MyLectureDetailLatestEpisodeBubbleBinding latestEpisodeBubble;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * 悬浮标题栏
     */
    @NonNull
    public final MyLectureDetailStickyHeader stickyHeader;

    /**
     * 标签筛选view
     */
    @NonNull
    public final TagFilterView tagFilterView;

    @NonNull
    public final TitleBar titleBar;

    /**
     * Keeps the references exactly as given; no null checks are made here, so bind is the checked
     * way to build one.
     */
    public MyLectureDetailActivityBinding(@NonNull ConstraintLayout rootView,
                                           @NonNull ConstraintLayout doubleClickGuideContainer,
                                           @NonNull ImageView download,
                                           @NonNull FrameLayout downloadSelectContainer,
                                           @NonNull ImageView filter,
                                           @NonNull MyLectureDetailLatestEpisodeBubbleBinding latestEpisodeBubble,
                                           @NonNull RecyclerView recyclerView,
                                           @NonNull MyLectureDetailStickyHeader stickyHeader,
                                           @NonNull TagFilterView tagFilterView,
                                           @NonNull TitleBar titleBar) {
        this.rootView = rootView;
        this.doubleClickGuideContainer = doubleClickGuideContainer;
        this.download = download;
        this.downloadSelectContainer = downloadSelectContainer;
        this.filter = filter;
        this.latestEpisodeBubble = latestEpisodeBubble;
        this.recyclerView = recyclerView;
        this.stickyHeader = stickyHeader;
        this.tagFilterView = tagFilterView;
        this.titleBar = titleBar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * No parent is given, so no layout params from a container are applied to the root.
     */
    @NonNull
    public static MyLectureDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A given parent only supplies layout params during inflation, and the root is added
     * separately afterwards. attachToParent true requires a non-null parent, because addView is
     * called on it.
     */
    @NonNull
    public static MyLectureDetailActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.my_lecture_detail_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The lookup order decides which id the exception names when several are missing:
     * double_click_guide_container is checked first and title_bar last.
     */
    @NonNull
    public static MyLectureDetailActivityBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.double_click_guide_container;
            ConstraintLayout doubleClickGuideContainer = rootView.findViewById(id);
            if (doubleClickGuideContainer == null) {
                break missingId;
            }

            id = R.id.download;
            ImageView download = rootView.findViewById(id);
            if (download == null) {
                break missingId;
            }

            id = R.id.download_select_container;
            FrameLayout downloadSelectContainer = rootView.findViewById(id);
            if (downloadSelectContainer == null) {
                break missingId;
            }

            id = R.id.filter;
            ImageView filter = rootView.findViewById(id);
            if (filter == null) {
                break missingId;
            }

            id = R.id.latest_episode_bubble;
            // Fetched as a plain View because it is an included layout; the nested binding is made
            // only once the null check passes.
            View latestEpisodeBubble = rootView.findViewById(id);
            if (latestEpisodeBubble == null) {
                break missingId;
            }
            MyLectureDetailLatestEpisodeBubbleBinding binding_latestEpisodeBubble = MyLectureDetailLatestEpisodeBubbleBinding.bind(latestEpisodeBubble);

            id = R.id.recycler_view;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.sticky_header;
            MyLectureDetailStickyHeader stickyHeader = rootView.findViewById(id);
            if (stickyHeader == null) {
                break missingId;
            }

            id = R.id.tag_filter_view;
            TagFilterView tagFilterView = rootView.findViewById(id);
            if (tagFilterView == null) {
                break missingId;
            }

            id = R.id.title_bar;
            TitleBar titleBar = rootView.findViewById(id);
            if (titleBar == null) {
                break missingId;
            }

            // Reached only when all nine lookups succeed. The root cast throws ClassCastException
            // if the layout's top element is not a ConstraintLayout.
            return new MyLectureDetailActivityBinding((ConstraintLayout) rootView, doubleClickGuideContainer,
                    download, downloadSelectContainer, filter, binding_latestEpisodeBubble, recyclerView,
                    stickyHeader, tagFilterView, titleBar);
        }
        // Converts the numeric id into its full resource name, so the message identifies the
        // missing layout id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
