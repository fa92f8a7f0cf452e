/*
 * Binds the lecture overview layout: a CoordinatorLayout root with an app bar, a sticky header,
 * title and location text, search and entry image buttons, tab areas, a view pager for course
 * lectures and content containers. bind looks up every id in a fixed order and throws a
 * NullPointerException naming the first missing one. The course_tabs view is only checked for
 * presence here; it is then handed to TabLectureCourseBinding.bind, and the result goes to the
 * constructor. inflate builds the layout and defers to bind, so both entry points fail in the same
 * way.
 */
package com.vallenix.android.ke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.im.databinding.TabLectureCourseBinding;
import com.vallenix.android.ke.R;
import com.google.android.material.appbar.AppBarLayout;

import unnamed.ViewBinding2;

public final class ActivityLectureAllBinding implements ViewBinding2 {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final FrameLayout contentContainer;

  @NonNull
  public final ViewPager courseLectureContainer;

  @NonNull
  public final TextView location;

  @NonNull
  public final ImageView memberLectureBtn;

  @NonNull
  public final ImageView myLectureEntry;

  @NonNull
  public final LinearLayout openCourseContainer;

  @NonNull
  public final CoordinatorLayout rootAlias;

  @NonNull
  public final ImageView searchBtn;

  @NonNull
  public final ConstraintLayout stickyHeader;

  @NonNull
  public final LinearLayout tabContainer;

  @NonNull
  public final FrameLayout tabs;

  @NonNull
  public final TextView title;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Receives every view already resolved by bind; rootView and rootAlias are the same
   * CoordinatorLayout.
   */
  public ActivityLectureAllBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull FrameLayout contentContainer,
      @NonNull ViewPager courseLectureContainer, @NonNull TabLectureCourseBinding courseTabs,
      @NonNull TextView location, @NonNull ImageView memberLectureBtn,
      @NonNull ImageView myLectureEntry, @NonNull LinearLayout openCourseContainer,
      @NonNull CoordinatorLayout rootAlias, @NonNull ImageView searchBtn,
      @NonNull ConstraintLayout stickyHeader, @NonNull LinearLayout tabContainer,
      @NonNull FrameLayout tabs, @NonNull TextView title, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.contentContainer = contentContainer;
    this.courseLectureContainer = courseLectureContainer;
    this.location = location;
    this.memberLectureBtn = memberLectureBtn;
    this.myLectureEntry = myLectureEntry;
    this.openCourseContainer = openCourseContainer;
    this.rootAlias = rootAlias;
    this.searchBtn = searchBtn;
    this.stickyHeader = stickyHeader;
    this.tabContainer = tabContainer;
    this.tabs = tabs;
    this.title = title;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLectureAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLectureAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns the layout root itself for bind; when
    // attachToParent is true the root is added by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_lecture_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLectureAllBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Each failed lookup breaks out of this block with id left on that view; falling through to
    // the return means every lookup succeeded.
    missingId: {
      id = R.id.appbar_layout;
      AppBarLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.content_container;
      FrameLayout contentContainer = rootView.findViewById(id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.course_lecture_container;
      ViewPager courseLectureContainer = rootView.findViewById(id);
      if (courseLectureContainer == null) {
        break missingId;
      }

      id = R.id.course_tabs;
      // Fetched as a plain View because its contents are bound by TabLectureCourseBinding; a null
      // here breaks out before that nested bind runs, so the nested bind never receives null.
      View courseTabs = rootView.findViewById(id);
      if (courseTabs == null) {
        break missingId;
      }
      TabLectureCourseBinding binding_courseTabs = TabLectureCourseBinding.bind(courseTabs);

      id = R.id.location;
      TextView location = rootView.findViewById(id);
      if (location == null) {
        break missingId;
      }

      id = R.id.member_lecture_btn;
      ImageView memberLectureBtn = rootView.findViewById(id);
      if (memberLectureBtn == null) {
        break missingId;
      }

      id = R.id.my_lecture_entry;
      ImageView myLectureEntry = rootView.findViewById(id);
      if (myLectureEntry == null) {
        break missingId;
      }

      id = R.id.open_course_container;
      LinearLayout openCourseContainer = rootView.findViewById(id);
      if (openCourseContainer == null) {
        break missingId;
      }

      // The root doubles as its own alias; the cast throws ClassCastException if the layout root
      // is not a CoordinatorLayout.
      CoordinatorLayout rootAlias = (CoordinatorLayout) rootView;

      id = R.id.search_btn;
      ImageView searchBtn = rootView.findViewById(id);
      if (searchBtn == null) {
        break missingId;
      }

      id = R.id.sticky_header;
      ConstraintLayout stickyHeader = rootView.findViewById(id);
      if (stickyHeader == null) {
        break missingId;
      }

      id = R.id.tab_container;
      LinearLayout tabContainer = rootView.findViewById(id);
      if (tabContainer == null) {
        break missingId;
      }

      id = R.id.tabs;
      // Assigning a findViewById result to a declared type casts it, so a view with this id but a
      // different class, such as a LinearLayout instead of a FrameLayout, throws
      // ClassCastException rather than breaking out.
      FrameLayout tabs = rootView.findViewById(id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // The root is cast again for the rootView field and is the same object already held as
      // rootAlias.
      return new ActivityLectureAllBinding((CoordinatorLayout) rootView, appBarLayout,
          contentContainer, courseLectureContainer, binding_courseTabs, location, memberLectureBtn,
          myLectureEntry, openCourseContainer, rootAlias, searchBtn, stickyHeader, tabContainer,
          tabs, title, titleBar);
    }
    // The message uses the resource name of the last id tried, such as the name of sticky_header
    // if that lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
