/*
 * Gives typed access to the views of the moment_user_home_activity layout, so callers read fields
 * instead of calling findViewById. Either inflate overload creates the view tree and passes its
 * root to bind. bind looks up each required id in a fixed order, stops at the first one not found,
 * and throws a NullPointerException naming that id's resource. When every lookup succeeds, bind
 * passes the views to the constructor, which only stores them in final fields; the instance keeps
 * no other state. The root must be a CoordinatorLayout, and that same object is exposed both as
 * rootView and as coordinatorLayout.
 */
package com.vallenix.android.moment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.moment.R;
import com.vallenix.android.moment.ui.FollowButton;
import com.vallenix.android.moment.ui.expandable.HorizontalExpandableTextView;
import com.vallenix.android.ui.tablayout.TabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.joooonho.SelectableRoundedImageView;

import unnamed.ViewBinding2;

/**
 * Instances come from bind, which never passes a null reference, so every public final field stays
 * non-null for the life of the binding.
 */
public final class MomentUserHomeActivityBinding implements ViewBinding2 {

  /**
   * Top-level view of the inflated tree, returned by getRoot; bind fills it by casting the view it
   * was given to CoordinatorLayout.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final SelectableRoundedImageView avatar;

  @NonNull
  public final ImageView avatarBg;

  @NonNull
  public final ImageView backInTab;

  @NonNull
  public final FloatingActionButton create;

  @NonNull
  public final ImageView fanNotify;

  @NonNull
  public final TextView fansCount;

  @NonNull
  public final ConstraintLayout fansFollowContainer;

  @NonNull
  public final FollowButton followButton;

  @NonNull
  public final TextView followCount;

  /**
   * Unlike the other ids here, this one is looked up as R.id.followLabel in camel case, so the
   * layout must declare it under exactly that name.
   */
  @NonNull
  public final TextView followLabel;

  @NonNull
  public final TextView fun;

  @NonNull
  public final ImageView goAuth;

  @NonNull
  public final LinearLayout headerContentContainer;

  /**
   * Not a separate child: bind fills it with the same cast root, so rootView and coordinatorLayout
   * are one reference, and no id lookup or missing-view check exists for it.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  /**
   * This is the TabLayout from com.vallenix.android.ui.tablayout, not the Material components
   * class of the same simple name; the view under R.id.home_tab_layout must be that class for the
   * assignment in bind to succeed.
   */
  @NonNull
  public final TabLayout homeTabLayout;

  @NonNull
  public final ConstraintLayout homeTabLayoutContainer;

  @NonNull
  public final ViewPager homeViewPager;

  @NonNull
  public final TextView ipRegion;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView one2OneAuthIcon;

  @NonNull
  public final TextView one2OneAuthText;

  @NonNull
  public final ImageView one2OneDescIcon;

  /**
   * The view under R.id.one2one_desc_text must be a HorizontalExpandableTextView. findViewById's
   * generic result is cast at the assignment in bind, so a plain TextView there throws
   * ClassCastException rather than the missing-view NullPointerException.
   */
  @NonNull
  public final HorizontalExpandableTextView one2OneDescText;

  @NonNull
  public final ConstraintLayout one2OneEnterContainer;

  @NonNull
  public final TextView one2OneReservation;

  /**
   * Typed as plain View, so bind only checks that some view carries R.id.one2one_top_divider; any
   * View subclass passes.
   */
  @NonNull
  public final View one2OneTopDivider;

  @NonNull
  public final ImageView questionAuthIcon;

  @NonNull
  public final TextView questionAuthText;

  @NonNull
  public final ImageView questionDescIcon;

  @NonNull
  public final TextView questionDescText;

  @NonNull
  public final ConstraintLayout questionEnterContainer;

  @NonNull
  public final TextView questionPrice;

  @NonNull
  public final View questionTopDivider;

  @NonNull
  public final ConstraintLayout stickyHeader;

  @NonNull
  public final View tabDivider;

  @NonNull
  public final TextView teacherEpisode;

  @NonNull
  public final ConstraintLayout teacherEpisodeContainer;

  @NonNull
  public final View teacherEpisodeDivider;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final View topBg;

  @NonNull
  public final RecyclerView userAuthListView;

  @NonNull
  public final ImageView vipIcon;

  @NonNull
  public final ImageView vipIconLand;

  /**
   * Stores each argument as given, with no checks. The parameter order matches the call in bind,
   * so adding a view means changing the fields, this parameter list, these assignments and that
   * call together.
   */
  public MomentUserHomeActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull SelectableRoundedImageView avatar,
      @NonNull ImageView avatarBg, @NonNull ImageView backInTab,
      @NonNull FloatingActionButton create, @NonNull ImageView fanNotify,
      @NonNull TextView fansCount, @NonNull ConstraintLayout fansFollowContainer,
      @NonNull FollowButton followButton, @NonNull TextView followCount,
      @NonNull TextView followLabel, @NonNull TextView fun, @NonNull ImageView goAuth,
      @NonNull LinearLayout headerContentContainer, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull TabLayout homeTabLayout, @NonNull ConstraintLayout homeTabLayoutContainer,
      @NonNull ViewPager homeViewPager, @NonNull TextView ipRegion, @NonNull TextView name,
      @NonNull ImageView one2OneAuthIcon, @NonNull TextView one2OneAuthText,
      @NonNull ImageView one2OneDescIcon, @NonNull HorizontalExpandableTextView one2OneDescText,
      @NonNull ConstraintLayout one2OneEnterContainer, @NonNull TextView one2OneReservation,
      @NonNull View one2OneTopDivider, @NonNull ImageView questionAuthIcon,
      @NonNull TextView questionAuthText, @NonNull ImageView questionDescIcon,
      @NonNull TextView questionDescText, @NonNull ConstraintLayout questionEnterContainer,
      @NonNull TextView questionPrice, @NonNull View questionTopDivider,
      @NonNull ConstraintLayout stickyHeader, @NonNull View tabDivider,
      @NonNull TextView teacherEpisode, @NonNull ConstraintLayout teacherEpisodeContainer,
      @NonNull View teacherEpisodeDivider, @NonNull TitleBar titleBar, @NonNull View topBg,
      @NonNull RecyclerView userAuthListView, @NonNull ImageView vipIcon,
      @NonNull ImageView vipIconLand) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.avatar = avatar;
    this.avatarBg = avatarBg;
    this.backInTab = backInTab;
    this.create = create;
    this.fanNotify = fanNotify;
    this.fansCount = fansCount;
    this.fansFollowContainer = fansFollowContainer;
    this.followButton = followButton;
    this.followCount = followCount;
    this.followLabel = followLabel;
    this.fun = fun;
    this.goAuth = goAuth;
    this.headerContentContainer = headerContentContainer;
    this.coordinatorLayout = coordinatorLayout;
    this.homeTabLayout = homeTabLayout;
    this.homeTabLayoutContainer = homeTabLayoutContainer;
    this.homeViewPager = homeViewPager;
    this.ipRegion = ipRegion;
    this.name = name;
    this.one2OneAuthIcon = one2OneAuthIcon;
    this.one2OneAuthText = one2OneAuthText;
    this.one2OneDescIcon = one2OneDescIcon;
    this.one2OneDescText = one2OneDescText;
    this.one2OneEnterContainer = one2OneEnterContainer;
    this.one2OneReservation = one2OneReservation;
    this.one2OneTopDivider = one2OneTopDivider;
    this.questionAuthIcon = questionAuthIcon;
    this.questionAuthText = questionAuthText;
    this.questionDescIcon = questionDescIcon;
    this.questionDescText = questionDescText;
    this.questionEnterContainer = questionEnterContainer;
    this.questionPrice = questionPrice;
    this.questionTopDivider = questionTopDivider;
    this.stickyHeader = stickyHeader;
    this.tabDivider = tabDivider;
    this.teacherEpisode = teacherEpisode;
    this.teacherEpisodeContainer = teacherEpisodeContainer;
    this.teacherEpisodeDivider = teacherEpisodeDivider;
    this.titleBar = titleBar;
    this.topBg = topBg;
    this.userAuthListView = userAuthListView;
    this.vipIcon = vipIcon;
    this.vipIconLand = vipIconLand;
  }

  /**
   * Returns the same object as the coordinatorLayout field; the CoordinatorLayout return type
   * spares callers a cast.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater has nothing to build layout params from, so the layout params
   * declared on the XML root are dropped until some container adds the view.
   */
  @NonNull
  public static MomentUserHomeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent set to true requires a non-null parent, because the root is added with
   * parent.addView directly.
   */
  @NonNull
  public static MomentUserHomeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater give the root layout params
    // generated by parent, while the attach is left to the next step.
    View root = inflater.inflate(R.layout.moment_user_home_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a lookup fails the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  /**
   * Works on any view tree whose root is a CoordinatorLayout and whose descendants carry all the
   * ids below, not only on one made by inflate; findViewById searches rootView and everything
   * under it.
   */
  @NonNull
  public static MomentUserHomeActivityBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; when a check breaks out of the block, id still holds
    // the failing id, which the code after the block turns into the message.
    int id;
    // Each failed check jumps with break to the end of this labeled block, skipping the return, so
    // the single throw after it serves every lookup.
    missingId: {
      // Lookups stop at the first null, so when several ids are absent only the earliest in this
      // sequence is reported; if both avatar_bg and title_bar are absent, the message names
      // avatar_bg.
      id = R.id.appbar_layout;
      AppBarLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.avatar;
      SelectableRoundedImageView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.avatar_bg;
      ImageView avatarBg = rootView.findViewById(id);
      if (avatarBg == null) {
        break missingId;
      }

      id = R.id.back_in_tab;
      ImageView backInTab = rootView.findViewById(id);
      if (backInTab == null) {
        break missingId;
      }

      id = R.id.create;
      FloatingActionButton create = rootView.findViewById(id);
      if (create == null) {
        break missingId;
      }

      id = R.id.fan_notify;
      ImageView fanNotify = rootView.findViewById(id);
      if (fanNotify == null) {
        break missingId;
      }

      id = R.id.fans_count;
      TextView fansCount = rootView.findViewById(id);
      if (fansCount == null) {
        break missingId;
      }

      id = R.id.fans_follow_container;
      ConstraintLayout fansFollowContainer = rootView.findViewById(id);
      if (fansFollowContainer == null) {
        break missingId;
      }

      id = R.id.follow_button;
      FollowButton followButton = rootView.findViewById(id);
      if (followButton == null) {
        break missingId;
      }

      id = R.id.follow_count;
      TextView followCount = rootView.findViewById(id);
      if (followCount == null) {
        break missingId;
      }

      id = R.id.followLabel;
      TextView followLabel = rootView.findViewById(id);
      if (followLabel == null) {
        break missingId;
      }

      id = R.id.fun;
      TextView fun = rootView.findViewById(id);
      if (fun == null) {
        break missingId;
      }

      id = R.id.go_auth;
      ImageView goAuth = rootView.findViewById(id);
      if (goAuth == null) {
        break missingId;
      }

      id = R.id.header_content_container;
      LinearLayout headerContentContainer = rootView.findViewById(id);
      if (headerContentContainer == null) {
        break missingId;
      }

      // This cast is not checked for null and does not set id, so a root that is not a
      // CoordinatorLayout throws ClassCastException here, not the missing-view
      // NullPointerException.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.home_tab_layout;
      TabLayout homeTabLayout = rootView.findViewById(id);
      if (homeTabLayout == null) {
        break missingId;
      }

      id = R.id.home_tab_layout_container;
      ConstraintLayout homeTabLayoutContainer = rootView.findViewById(id);
      if (homeTabLayoutContainer == null) {
        break missingId;
      }

      id = R.id.home_view_pager;
      ViewPager homeViewPager = rootView.findViewById(id);
      if (homeViewPager == null) {
        break missingId;
      }

      id = R.id.ip_region;
      TextView ipRegion = rootView.findViewById(id);
      if (ipRegion == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.one2one_auth_icon;
      ImageView one2OneAuthIcon = rootView.findViewById(id);
      if (one2OneAuthIcon == null) {
        break missingId;
      }

      id = R.id.one2one_auth_text;
      TextView one2OneAuthText = rootView.findViewById(id);
      if (one2OneAuthText == null) {
        break missingId;
      }

      id = R.id.one2one_desc_icon;
      ImageView one2OneDescIcon = rootView.findViewById(id);
      if (one2OneDescIcon == null) {
        break missingId;
      }

      id = R.id.one2one_desc_text;
      HorizontalExpandableTextView one2OneDescText = rootView.findViewById(id);
      if (one2OneDescText == null) {
        break missingId;
      }

      id = R.id.one2one_enter_container;
      ConstraintLayout one2OneEnterContainer = rootView.findViewById(id);
      if (one2OneEnterContainer == null) {
        break missingId;
      }

      id = R.id.one2one_reservation;
      TextView one2OneReservation = rootView.findViewById(id);
      if (one2OneReservation == null) {
        break missingId;
      }

      id = R.id.one2one_top_divider;
      View one2OneTopDivider = rootView.findViewById(id);
      if (one2OneTopDivider == null) {
        break missingId;
      }

      id = R.id.question_auth_icon;
      ImageView questionAuthIcon = rootView.findViewById(id);
      if (questionAuthIcon == null) {
        break missingId;
      }

      id = R.id.question_auth_text;
      TextView questionAuthText = rootView.findViewById(id);
      if (questionAuthText == null) {
        break missingId;
      }

      id = R.id.question_desc_icon;
      ImageView questionDescIcon = rootView.findViewById(id);
      if (questionDescIcon == null) {
        break missingId;
      }

      id = R.id.question_desc_text;
      TextView questionDescText = rootView.findViewById(id);
      if (questionDescText == null) {
        break missingId;
      }

      id = R.id.question_enter_container;
      ConstraintLayout questionEnterContainer = rootView.findViewById(id);
      if (questionEnterContainer == null) {
        break missingId;
      }

      id = R.id.question_price;
      TextView questionPrice = rootView.findViewById(id);
      if (questionPrice == null) {
        break missingId;
      }

      id = R.id.question_top_divider;
      View questionTopDivider = rootView.findViewById(id);
      if (questionTopDivider == null) {
        break missingId;
      }

      id = R.id.sticky_header;
      ConstraintLayout stickyHeader = rootView.findViewById(id);
      if (stickyHeader == null) {
        break missingId;
      }

      id = R.id.tab_divider;
      View tabDivider = rootView.findViewById(id);
      if (tabDivider == null) {
        break missingId;
      }

      id = R.id.teacher_episode;
      TextView teacherEpisode = rootView.findViewById(id);
      if (teacherEpisode == null) {
        break missingId;
      }

      id = R.id.teacher_episode_container;
      ConstraintLayout teacherEpisodeContainer = rootView.findViewById(id);
      if (teacherEpisodeContainer == null) {
        break missingId;
      }

      id = R.id.teacher_episode_divider;
      View teacherEpisodeDivider = rootView.findViewById(id);
      if (teacherEpisodeDivider == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.top_bg;
      View topBg = rootView.findViewById(id);
      if (topBg == null) {
        break missingId;
      }

      id = R.id.user_auth_list_view;
      RecyclerView userAuthListView = rootView.findViewById(id);
      if (userAuthListView == null) {
        break missingId;
      }

      id = R.id.vip_icon;
      ImageView vipIcon = rootView.findViewById(id);
      if (vipIcon == null) {
        break missingId;
      }

      id = R.id.vip_icon_land;
      ImageView vipIconLand = rootView.findViewById(id);
      if (vipIconLand == null) {
        break missingId;
      }

      // Reached only when every lookup found a view. The arguments must follow the constructor's
      // parameter order, because neighbouring parameters such as fansCount and followCount share a
      // type and a swap would still compile.
      return new MomentUserHomeActivityBinding((CoordinatorLayout) rootView, appBarLayout, avatar,
          avatarBg, backInTab, create, fanNotify, fansCount, fansFollowContainer, followButton,
          followCount, followLabel, fun, goAuth, headerContentContainer, coordinatorLayout,
          homeTabLayout, homeTabLayoutContainer, homeViewPager, ipRegion, name, one2OneAuthIcon,
          one2OneAuthText, one2OneDescIcon, one2OneDescText, one2OneEnterContainer,
          one2OneReservation, one2OneTopDivider, questionAuthIcon, questionAuthText,
          questionDescIcon, questionDescText, questionEnterContainer, questionPrice,
          questionTopDivider, stickyHeader, tabDivider, teacherEpisode, teacherEpisodeContainer,
          teacherEpisodeDivider, titleBar, topBg, userAuthListView, vipIcon, vipIconLand);
    }
    // getResourceName turns the numeric id into its full name in the form package:id/entry, for
    // example ending in id/avatar_bg when that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException carrying the resource name, so a layout that
    // lacks a required view fails inside bind rather than at some later null dereference.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
