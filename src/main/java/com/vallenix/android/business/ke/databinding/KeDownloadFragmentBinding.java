/*
 * Binds the ke_download_fragment layout by finding the shadow, tab shade, list and text views by
 * id. It wraps the edit/delete bar in a nested KeEditDeleteViewBinding, so the bar's buttons are
 * reached through editDeleteBar. Lookups run in a fixed order, and the first missing id ends
 * binding with a NullPointerException that names it.
 */
package com.vallenix.android.business.ke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.business.ke.R;

import unnamed.ViewBinding2;

public final class KeDownloadFragmentBinding implements ViewBinding2 {
  @NonNull
  public final View bottomCardShadow;

  /**
   * This field holds a nested binding rather than a view; the bar's own view is reached through
   * editDeleteBar.getRoot().
   */
  @NonNull
  public final KeEditDeleteViewBinding editDeleteBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView spaceView;

  @NonNull
  public final View tabShade;

  public KeDownloadFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomCardShadow, @NonNull KeEditDeleteViewBinding editDeleteBar,
      @NonNull ConstraintLayout root, @NonNull RecyclerView recyclerView,
      @NonNull TextView spaceView, @NonNull View tabShade) {
    this.rootView = rootView;
    this.bottomCardShadow = bottomCardShadow;
    this.editDeleteBar = editDeleteBar;
    this.root = root;
    this.recyclerView = recyclerView;
    this.spaceView = spaceView;
    this.tabShade = tabShade;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KeDownloadFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KeDownloadFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ke_download_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KeDownloadFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bottom_card_shadow;
      View bottomCardShadow = rootView.findViewById(id);
      if (bottomCardShadow == null) {
        break missingId;
      }

      id = R.id.edit_delete_bar;
      View editDeleteBar = rootView.findViewById(id);
      if (editDeleteBar == null) {
        break missingId;
      }
      // The included bar is bound as soon as it is found. A bar that lacks its own buttons, or
      // whose root is not a LinearLayout, fails here with the inner binding's message, before the
      // later ids are checked.
      KeEditDeleteViewBinding binding_editDeleteBar = KeEditDeleteViewBinding.bind(editDeleteBar);

      // The layout root must be a ConstraintLayout. The cast happens before the recycler_view,
      // space_view and tab_shade lookups, so a wrong root type is reported ahead of any of those
      // views being missing.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.space_view;
      TextView spaceView = rootView.findViewById(id);
      if (spaceView == null) {
        break missingId;
      }

      id = R.id.tab_shade;
      View tabShade = rootView.findViewById(id);
      if (tabShade == null) {
        break missingId;
      }

      // Arguments follow the constructor's order, not the fields' order. root is passed twice:
      // once as rootView for getRoot and once as the root field.
      return new KeDownloadFragmentBinding(root, bottomCardShadow,
          binding_editDeleteBar, root, recyclerView, spaceView, tabShade);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
