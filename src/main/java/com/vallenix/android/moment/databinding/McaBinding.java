/*
 * Gives callers typed references to the views of layout mca, so they can reach them without
 * repeated lookups. Both inflate overloads inflate the layout and then call bind, and a caller can
 * also pass an already inflated tree to bind directly. bind finds the eleven required children by
 * id in a fixed order. It builds an instance only when every one is present; otherwise it throws,
 * naming the first id it could not find. All fields are final and set once in the constructor, so
 * a binding stays tied to the tree it was built from.
 */
package com.vallenix.android.moment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.common.ui.FbViewPager;
import com.vallenix.android.moment.R;
import com.vallenix.android.ui.tablayout.TabLayout;
import com.joooonho.SelectableRoundedImageView;

import unnamed.ViewBinding2;

public final class McaBinding implements ViewBinding2 {
  /**
   * The root of the tree; bind fills it by casting the view it was given, so it is the same object
   * passed to bind.
   */
  @NonNull
  public final CoordinatorLayout rootLayout;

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
   * Stores the views as given and checks none of them; only bind confirms that each one was
   * actually found.
   */
  public McaBinding(@NonNull CoordinatorLayout rootLayout,
      @NonNull ConstraintLayout communityContent, @NonNull TextView communityDesc,
      @NonNull SelectableRoundedImageView communityIcon, @NonNull TextView communityPostCount,
      @NonNull TextView communityReadCount, @NonNull TextView communityTitle,
      @NonNull TextView createPost, @NonNull View divider, @NonNull TabLayout tabLayout,
      @NonNull TitleBar titleBar, @NonNull FbViewPager viewPager) {
    this.rootLayout = rootLayout;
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

  /**
   * Returns the stored root, which a caller adds to a window or container when inflation did not
   * attach it.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static McaBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static McaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed but attachToParent is false, so the inflater can build layout params
    // that match the parent's type without adding the view; the view is added below only when
    // asked. When attachToParent is true, parent must be non-null, because addView is called on
    // it.
    View root = inflater.inflate(R.layout.mca, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Inflating and binding share the lookup in bind, so both paths enforce the same required
    // views.
    return bind(root);
  }

  @NonNull
  public static McaBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // Each step sets id before its lookup, so on a break id holds exactly the view that failed.
    // For example, if community_title is absent, the first five lookups succeed, id is left at
    // R.id.community_title, and the exception names that resource.
    missingId: {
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

      // Reached only when all eleven lookups succeed; the cast needs the root to be a
      // CoordinatorLayout and throws ClassCastException if it is not.
      return new McaBinding((CoordinatorLayout) rootView, communityContent, communityDesc,
          communityIcon, communityPostCount, communityReadCount, communityTitle, createPost, divider,
          tabLayout, titleBar, viewPager);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message shows
    // a readable name rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
