/*
 * Binds the ke_edit_delete_view layout, a LinearLayout holding a left and a right bottom-bar
 * button. It is used either after inflating the layout or when another binding, such as
 * KeDownloadFragmentBinding, passes in an included copy. bind checks the left button first and
 * then the right, and names the first missing id in the exception it throws.
 */
package com.vallenix.android.business.ke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.business.ke.R;

import unnamed.ViewBinding2;

public final class KeEditDeleteViewBinding implements ViewBinding2 {
  @NonNull
  public final TextView bottomBarLeftBtn;

  @NonNull
  public final TextView bottomBarRightBtn;

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout root;

  public KeEditDeleteViewBinding(@NonNull LinearLayout rootView, @NonNull TextView bottomBarLeftBtn,
      @NonNull TextView bottomBarRightBtn, @NonNull LinearLayout root) {
    this.rootView = rootView;
    this.bottomBarLeftBtn = bottomBarLeftBtn;
    this.bottomBarRightBtn = bottomBarRightBtn;
    this.root = root;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KeEditDeleteViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * LayoutInflater is always told not to attach. When attachToParent is true the view is added by
   * hand, which requires a non-null parent.
   */
  @NonNull
  public static KeEditDeleteViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ke_edit_delete_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KeEditDeleteViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bottom_bar_left_btn;
      TextView bottomBarLeftBtn = rootView.findViewById(id);
      if (bottomBarLeftBtn == null) {
        break missingId;
      }

      id = R.id.bottom_bar_right_btn;
      TextView bottomBarRightBtn = rootView.findViewById(id);
      if (bottomBarRightBtn == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout, and that one object fills both rootView
      // and root.
      LinearLayout root = (LinearLayout) rootView;
      return new KeEditDeleteViewBinding(root, bottomBarLeftBtn,
          bottomBarRightBtn, root);
    }
    // This runs only after a break, when id holds the lookup that returned null. For example, it
    // holds R.id.bottom_bar_right_btn if only the right button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
