/*
 * Binds the vacation type chooser dialog layout, whose single required child is a
 * HeightLimitRecyclerView. inflate builds R.layout.im_vacation_setting_choose_type_dialog and
 * passes the root to bind. bind returns a holder only once that list is found, and otherwise
 * throws with its resource name.
 */
package com.vallenix.android.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.im.R;
import com.vallenix.android.ui.recyclerview.HeightLimitRecyclerView;

import unnamed.ViewBinding2;

public final class ImVacationSettingChooseTypeDialogBinding implements ViewBinding2 {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final HeightLimitRecyclerView typeListView;

  public ImVacationSettingChooseTypeDialogBinding(@NonNull FrameLayout root,
      @NonNull HeightLimitRecyclerView typeListView) {
    this.root = root;
    this.typeListView = typeListView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ImVacationSettingChooseTypeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImVacationSettingChooseTypeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by addView below rather than by the inflater, so a true flag needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.im_vacation_setting_choose_type_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImVacationSettingChooseTypeDialogBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // With a single lookup, the error path can only ever report type_list_view.
    missingId: {
      id = R.id.type_list_view;
      HeightLimitRecyclerView typeListView = rootView.findViewById(id);
      if (typeListView == null) {
        break missingId;
      }

      // The root must be a FrameLayout or this cast throws, even though the list view was found.
      return new ImVacationSettingChooseTypeDialogBinding((FrameLayout) rootView, typeListView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
