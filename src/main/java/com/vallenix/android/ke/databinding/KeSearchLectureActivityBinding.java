/*
 * Binds the lecture search screen layout: a ConstraintLayout root holding a search bar, a province
 * picker, a course selector image with a mask, a hot search word area, a course tab strip and a
 * ViewPager. inflate creates the layout and passes its root to bind, which resolves seventeen
 * children by id in a fixed order and stops at the first missing one. The course tab strip is
 * bound through TabLectureCourseBinding from the im databinding package, so its inner views are
 * reached through that nested object.
 */
package com.vallenix.android.ke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.vallenix.android.im.databinding.TabLectureCourseBinding;
import com.vallenix.android.ke.R;
import com.vallenix.android.ke.search.HotSearchWordsFlowLayout;

import unnamed.ViewBinding2;

public final class KeSearchLectureActivityBinding implements ViewBinding2 {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView cancelSearch;

    /**
     * Typed as a plain View, like provinceExpandIcon, searchBarBg, searchBarSearch and tabShade,
     * so only View methods are available on it without a cast.
     */
    @NonNull
    public final View clearSearchInput;

    /**
     * A nested binding, not a View, built by TabLectureCourseBinding.bind from the
     * course_tab_layout child.
     */
    @NonNull
    public final TabLectureCourseBinding courseTabLayout;

    @NonNull
    public final ConstraintLayout hotSearchContainer;

    @NonNull
    public final HotSearchWordsFlowLayout hotSearchFlowLayout;

    @NonNull
    public final TextView hotSearchTitle;

    @NonNull
    public final TextView province;

    @NonNull
    public final LinearLayout provinceContainer;

    @NonNull
    public final View provinceExpandIcon;

    @NonNull
    public final View searchBarBg;

    @NonNull
    public final FrameLayout searchBarLeft;

    @NonNull
    public final View searchBarSearch;

    @NonNull
    public final EditText searchInput;

    @NonNull
    public final ImageView selectCourseView;

    @NonNull
    public final ImageView selectCourseViewMask;

    @NonNull
    public final View tabShade;

    @NonNull
    public final ViewPager viewPager;

    /**
     * Stores the given references as they are, with no checks; bind is the path that guarantees
     * every argument was found.
     */
    public KeSearchLectureActivityBinding(@NonNull ConstraintLayout rootLayout, @NonNull TextView cancelSearch,
            @NonNull View clearSearchInput, @NonNull TabLectureCourseBinding courseTabLayout,
            @NonNull ConstraintLayout hotSearchContainer,
            @NonNull HotSearchWordsFlowLayout hotSearchFlowLayout, @NonNull TextView hotSearchTitle,
            @NonNull TextView province, @NonNull LinearLayout provinceContainer,
            @NonNull View provinceExpandIcon, @NonNull View searchBarBg,
            @NonNull FrameLayout searchBarLeft, @NonNull View searchBarSearch,
            @NonNull EditText searchInput, @NonNull ImageView selectCourseView,
            @NonNull ImageView selectCourseViewMask, @NonNull View tabShade,
            @NonNull ViewPager viewPager) {
        this.rootLayout = rootLayout;
        this.cancelSearch = cancelSearch;
        this.clearSearchInput = clearSearchInput;
        this.courseTabLayout = courseTabLayout;
        this.hotSearchContainer = hotSearchContainer;
        this.hotSearchFlowLayout = hotSearchFlowLayout;
        this.hotSearchTitle = hotSearchTitle;
        this.province = province;
        this.provinceContainer = provinceContainer;
        this.provinceExpandIcon = provinceExpandIcon;
        this.searchBarBg = searchBarBg;
        this.searchBarLeft = searchBarLeft;
        this.searchBarSearch = searchBarSearch;
        this.searchInput = searchInput;
        this.selectCourseView = selectCourseView;
        this.selectCourseViewMask = selectCourseViewMask;
        this.tabShade = tabShade;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static KeSearchLectureActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root-level layout attributes in the XML are not turned into
        // layout params, because LayoutInflater needs a container to build them.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static KeSearchLectureActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so inflate returns the layout root for bind; the parent only
        // provides layout params here and must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.ke_search_lecture_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static KeSearchLectureActivityBinding bind(@NonNull View rootView) {
        // Looks up each required view in turn; the first missing id is reported.
        int id;
        // A failed lookup breaks to the code after this block with id still holding that lookup's
        // id; reaching the return means every child was found.
        missingId: {
            id = R.id.cancel_search;
            TextView cancelSearch = rootView.findViewById(id);
            if (cancelSearch == null) {
                break missingId;
            }

            id = R.id.clear_search_input;
            View clearSearchInput = rootView.findViewById(id);
            if (clearSearchInput == null) {
                break missingId;
            }

            id = R.id.course_tab_layout;
            View courseTabLayout = rootView.findViewById(id);
            if (courseTabLayout == null) {
                break missingId;
            }
            // The nested bind runs before hot_search_container is looked up, so an error inside
            // the tab strip layout is raised by TabLectureCourseBinding.bind and no later id here
            // gets checked.
            TabLectureCourseBinding binding_courseTabLayout = TabLectureCourseBinding.bind(courseTabLayout);

            id = R.id.hot_search_container;
            ConstraintLayout hotSearchContainer = rootView.findViewById(id);
            if (hotSearchContainer == null) {
                break missingId;
            }

            id = R.id.hot_search_flow_layout;
            HotSearchWordsFlowLayout hotSearchFlowLayout = rootView.findViewById(id);
            if (hotSearchFlowLayout == null) {
                break missingId;
            }

            id = R.id.hot_search_title;
            TextView hotSearchTitle = rootView.findViewById(id);
            if (hotSearchTitle == null) {
                break missingId;
            }

            id = R.id.province;
            TextView province = rootView.findViewById(id);
            if (province == null) {
                break missingId;
            }

            id = R.id.province_container;
            LinearLayout provinceContainer = rootView.findViewById(id);
            if (provinceContainer == null) {
                break missingId;
            }

            id = R.id.province_expand_icon;
            View provinceExpandIcon = rootView.findViewById(id);
            if (provinceExpandIcon == null) {
                break missingId;
            }

            id = R.id.search_bar_bg;
            View searchBarBg = rootView.findViewById(id);
            if (searchBarBg == null) {
                break missingId;
            }

            id = R.id.search_bar_left;
            FrameLayout searchBarLeft = rootView.findViewById(id);
            if (searchBarLeft == null) {
                break missingId;
            }

            id = R.id.search_bar_search;
            View searchBarSearch = rootView.findViewById(id);
            if (searchBarSearch == null) {
                break missingId;
            }

            id = R.id.search_input;
            EditText searchInput = rootView.findViewById(id);
            if (searchInput == null) {
                break missingId;
            }

            id = R.id.select_course_view;
            ImageView selectCourseView = rootView.findViewById(id);
            if (selectCourseView == null) {
                break missingId;
            }

            id = R.id.select_course_view_mask;
            ImageView selectCourseViewMask = rootView.findViewById(id);
            if (selectCourseViewMask == null) {
                break missingId;
            }

            id = R.id.tab_shade;
            View tabShade = rootView.findViewById(id);
            if (tabShade == null) {
                break missingId;
            }

            // This layout id is camel case (viewPager), unlike the snake-case ids above. Renaming
            // it in the layout XML requires changing this reference to match.
            id = R.id.viewPager;
            ViewPager viewPager = rootView.findViewById(id);
            if (viewPager == null) {
                break missingId;
            }

            // The root cast happens last, so a non-ConstraintLayout root throws ClassCastException
            // only after all seventeen lookups succeed. The arguments must follow the
            // constructor's parameter order.
            return new KeSearchLectureActivityBinding((ConstraintLayout) rootView, cancelSearch,
                    clearSearchInput, binding_courseTabLayout, hotSearchContainer, hotSearchFlowLayout,
                    hotSearchTitle, province, provinceContainer, provinceExpandIcon, searchBarBg,
                    searchBarLeft, searchBarSearch, searchInput, selectCourseView, selectCourseViewMask,
                    tabShade, viewPager);
        }
        // For example, if search_input is absent, id was last set to R.id.search_input and the
        // message ends in "<package>:id/search_input"; every earlier id was found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
