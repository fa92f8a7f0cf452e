/*
 * Binds layout moment_article_detail_for_zhaokao_fragment: an app bar, a title, a user info view,
 * and a tab strip with a pager, using the Material TabLayout and the androidx ViewPager. bind
 * finds five children by id and reuses the CoordinatorLayout root as the content layout. Both
 * inflate overloads reach bind, so a missing view always ends in an exception that names its id.
 */
package com.vallenix.android.moment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import com.vallenix.android.moment.R;
import com.vallenix.android.moment.home.feed.viewholder.ArticleUserInfoView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import unnamed.ViewBinding2;

public final class MomentArticleDetailForZhaokaoFragmentBinding implements ViewBinding2 {
  @NonNull
  public final CoordinatorLayout rootLayout;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * Not found by id: bind sets this to the root view, so it is the same object as rootLayout.
   */
  @NonNull
  public final CoordinatorLayout contentLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final ArticleUserInfoView userInfoView;

  @NonNull
  public final ViewPager viewPager;

  public MomentArticleDetailForZhaokaoFragmentBinding(@NonNull CoordinatorLayout rootLayout,
      @NonNull AppBarLayout appBarLayout, @NonNull CoordinatorLayout contentLayout,
      @NonNull TabLayout tabLayout, @NonNull TextView title,
      @NonNull ArticleUserInfoView userInfoView, @NonNull ViewPager viewPager) {
    this.rootLayout = rootLayout;
    this.appBarLayout = appBarLayout;
    this.contentLayout = contentLayout;
    this.tabLayout = tabLayout;
    this.title = title;
    this.userInfoView = userInfoView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static MomentArticleDetailForZhaokaoFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MomentArticleDetailForZhaokaoFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params; the view is added afterwards on request, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.moment_article_detail_for_zhaokao_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MomentArticleDetailForZhaokaoFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      // The layout ids appbar_layout and userinfo_view map to the fields appBarLayout and
      // userInfoView.
      id = R.id.appbar_layout;
      AppBarLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      // Casts the root rather than searching, so id keeps R.id.appbar_layout here and the next
      // lookup sets it again. This step throws ClassCastException if the root is not a
      // CoordinatorLayout.
      CoordinatorLayout contentLayout = (CoordinatorLayout) rootView;

      id = R.id.tab_layout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.userinfo_view;
      ArticleUserInfoView userInfoView = rootView.findViewById(id);
      if (userInfoView == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Passes the root twice, as rootLayout and contentLayout.
      return new MomentArticleDetailForZhaokaoFragmentBinding((CoordinatorLayout) rootView,
          appBarLayout, contentLayout, tabLayout, title, userInfoView, viewPager);
    }
    // For example, if only view_pager is missing, the four earlier lookups succeed and this names
    // view_pager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
