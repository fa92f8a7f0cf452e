/*
 * Gives typed access to the views of the moment_community_activity layout. A caller either uses
 * one of the inflate methods, which inflate the layout and pass its root to bind, or calls bind
 * directly on a view already inflated from that layout. bind looks up twelve child views by ID and
 * throws at the first one it cannot find. When all are found, it builds an instance whose final
 * fields hold those views together with the root. getRoot returns that root, and none of the
 * fields can be reassigned after construction.
 */
package com.vallenix.android.moment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.common.ui.FbViewPager;
import com.vallenix.android.moment.R;
import com.vallenix.android.ui.tablayout.TabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.joooonho.SelectableRoundedImageView;

import unnamed.ViewBinding2;

public final class MomentCommunityActivityBinding implements ViewBinding2 {
  /**
   * The root of the inflated layout. bind casts whatever view it was given to ConstraintLayout,
   * and getRoot returns this same object.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final ConstraintLayout communityContent;

  @NonNull
  public final TextView communityDesc;

  @NonNull
  public final SelectableRoundedImageView communityIcon;

  @NonNull
  public final TextView communityPostCount;

  @NonNull
  public final TextView communityReadCount;

  @NonNull
  public final TextView communityTitle;

  @NonNull
  public final TextView createPost;

  @NonNull
  public final View divider;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final FbViewPager viewPager;

  /**
   * Stores each view as given and checks none of them. bind only reaches this constructor after
   * every lookup has returned non-null.
   */
  public MomentCommunityActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbarLayout, @NonNull ConstraintLayout communityContent,
      @NonNull TextView communityDesc, @NonNull SelectableRoundedImageView communityIcon,
      @NonNull TextView communityPostCount, @NonNull TextView communityReadCount,
      @NonNull TextView communityTitle, @NonNull TextView createPost, @NonNull View divider,
      @NonNull TabLayout tabLayout, @NonNull TitleBar titleBar, @NonNull FbViewPager viewPager) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.communityContent = communityContent;
    this.communityDesc = communityDesc;
    this.communityIcon = communityIcon;
    this.communityPostCount = communityPostCount;
    this.communityReadCount = communityReadCount;
    this.communityTitle = communityTitle;
    this.createPost = createPost;
    this.divider = divider;
    this.tabLayout = tabLayout;
    this.titleBar = titleBar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MomentCommunityActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent means the root's own layout attributes get no parent to resolve
    // against, and the result is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MomentCommunityActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false here, so it returns the layout's own root rather than the
    // parent, and that root is what bind must search. A non-null parent only supplies layout
    // params at this point.
    View root = inflater.inflate(R.layout.moment_community_activity, parent, false);
    if (attachToParent) {
      // Attaching happens only after inflation, and a true attachToParent requires a non-null
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MomentCommunityActivityBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it still names the view that was
    // not found.
    int id;
    // Every failed lookup breaks out of this labeled block, and falling out of it is the only way
    // to reach the exception below. Lookups run in a fixed order, so if both community_desc and
    // tab_layout were absent, only community_desc would be reported.
    missingId: {
      id = R.id.appbar_layout;
      AppBarLayout appbarLayout = rootView.findViewById(id);
      if (appbarLayout == null) {
        break missingId;
      }

      id = R.id.community_content;
      ConstraintLayout communityContent = rootView.findViewById(id);
      if (communityContent == null) {
        break missingId;
      }

      id = R.id.community_desc;
      TextView communityDesc = rootView.findViewById(id);
      if (communityDesc == null) {
        break missingId;
      }

      id = R.id.community_icon;
      SelectableRoundedImageView communityIcon = rootView.findViewById(id);
      if (communityIcon == null) {
        break missingId;
      }

      id = R.id.community_post_count;
      TextView communityPostCount = rootView.findViewById(id);
      if (communityPostCount == null) {
        break missingId;
      }

      id = R.id.community_read_count;
      TextView communityReadCount = rootView.findViewById(id);
      if (communityReadCount == null) {
        break missingId;
      }

      id = R.id.community_title;
      TextView communityTitle = rootView.findViewById(id);
      if (communityTitle == null) {
        break missingId;
      }

      id = R.id.create_post;
      TextView createPost = rootView.findViewById(id);
      if (createPost == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.view_pager;
      FbViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout, even when all
      // twelve children were found.
      return new MomentCommunityActivityBinding((ConstraintLayout) rootView, appbarLayout,
          communityContent, communityDesc, communityIcon, communityPostCount, communityReadCount,
          communityTitle, createPost, divider, tabLayout, titleBar, viewPager);
    }
    // getResourceName turns the numeric ID into a readable name of the form package:id/entry for
    // the message. It throws Resources.NotFoundException if the ID has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
