/*
 * Holds typed references to the moment_my_position_activity layout's nine child views under a
 * ConstraintLayout root. These are three ShadowButtons, a divider, an edit CheckBox, a select-all
 * text, a TabLayout, a TitleBar and a ViewPager. inflate creates the tree and passes it to bind,
 * and bind can also wrap a view inflated elsewhere. Lookups run in declaration order, and the
 * first one that returns null ends binding with a NullPointerException naming that id, so a holder
 * returned by bind has no unset field.
 */
package com.vallenix.android.moment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.moment.R;
import com.vallenix.android.ui.shadow.ShadowButton;
import com.vallenix.android.ui.tablayout.TabLayout;

import unnamed.ViewBinding2;

public final class MomentMyPositionActivityBinding implements ViewBinding2 {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShadowButton actionBg;

  @NonNull
  public final ShadowButton compare;

  @NonNull
  public final ShadowButton delete;

  /**
   * Typed as a plain View, so bind accepts any view class for divider.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final CheckBox edit;

  @NonNull
  public final TextView selectAll;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Takes the root and all nine children as given. Nothing here checks that they belong to one
   * tree.
   */
  public MomentMyPositionActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShadowButton actionBg, @NonNull ShadowButton compare, @NonNull ShadowButton delete,
      @NonNull View divider, @NonNull CheckBox edit, @NonNull TextView selectAll,
      @NonNull TabLayout tabLayout, @NonNull TitleBar titleBar, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.actionBg = actionBg;
    this.compare = compare;
    this.delete = delete;
    this.divider = divider;
    this.edit = edit;
    this.selectAll = selectAll;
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
  public static MomentMyPositionActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container and leaves the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MomentMyPositionActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params. attachToRoot
    // stays false, and attaching, when asked for, is done by addView below, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.moment_my_position_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MomentMyPositionActivityBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      // Nine lookups follow in a fixed order. If action_bg is present but compare is missing, id
      // becomes compare and the break skips the remaining seven lookups.
      id = R.id.action_bg;
      ShadowButton actionBg = rootView.findViewById(id);
      if (actionBg == null) {
        break missingId;
      }

      id = R.id.compare;
      ShadowButton compare = rootView.findViewById(id);
      if (compare == null) {
        break missingId;
      }

      id = R.id.delete;
      ShadowButton delete = rootView.findViewById(id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.edit;
      // findViewById is generic, so a view with this id that is not a CheckBox passes the null
      // check. It then fails with ClassCastException at this assignment instead.
      CheckBox edit = rootView.findViewById(id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.select_all;
      TextView selectAll = rootView.findViewById(id);
      if (selectAll == null) {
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
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws.
      return new MomentMyPositionActivityBinding((ConstraintLayout) rootView, actionBg, compare,
          delete, divider, edit, selectAll, tabLayout, titleBar, viewPager);
    }
    // This is reached only through a break, so id is the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
