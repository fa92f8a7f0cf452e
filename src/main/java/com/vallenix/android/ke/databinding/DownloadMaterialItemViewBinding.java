/*
 * Binds the download_material_item_view layout, rooted in a ConstraintLayout, to a check box, an
 * item container, an icon and two text views. inflate produces the detached view tree, attaches it
 * if asked and delegates to bind. bind fetches the five required children in order and fails fast
 * on the first one absent.
 */
package com.vallenix.android.ke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.ke.R;

import unnamed.ViewBinding2;

public final class DownloadMaterialItemViewBinding implements ViewBinding2 {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final ConstraintLayout itemContainer;

  @NonNull
  public final ImageView materialIcon;

  @NonNull
  public final TextView materialSize;

  @NonNull
  public final TextView materialTitle;

  public DownloadMaterialItemViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox checkBox, @NonNull ConstraintLayout itemContainer,
      @NonNull ImageView materialIcon, @NonNull TextView materialSize,
      @NonNull TextView materialTitle) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.itemContainer = itemContainer;
    this.materialIcon = materialIcon;
    this.materialSize = materialSize;
    this.materialTitle = materialTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DownloadMaterialItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true with a null parent throws NullPointerException at addView, since only the
   * manual add uses the flag.
   */
  @NonNull
  public static DownloadMaterialItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.download_material_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DownloadMaterialItemViewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order, check_box first and material_title last. id tracks the current
    // one, so the error names exactly the view that stopped the chain.
    missingId: {
      id = R.id.check_box;
      CheckBox checkBox = rootView.findViewById(id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.item_container;
      ConstraintLayout itemContainer = rootView.findViewById(id);
      if (itemContainer == null) {
        break missingId;
      }

      id = R.id.material_icon;
      ImageView materialIcon = rootView.findViewById(id);
      if (materialIcon == null) {
        break missingId;
      }

      id = R.id.material_size;
      TextView materialSize = rootView.findViewById(id);
      if (materialSize == null) {
        break missingId;
      }

      id = R.id.material_title;
      TextView materialTitle = rootView.findViewById(id);
      if (materialTitle == null) {
        break missingId;
      }

      // The root cast happens only after all five children were found. A root that is not a
      // ConstraintLayout therefore fails with ClassCastException here, not with the missing-ID
      // message.
      return new DownloadMaterialItemViewBinding((ConstraintLayout) rootView, checkBox,
          itemContainer, materialIcon, materialSize, materialTitle);
    }
    // For example, a layout lacking material_size breaks after material_icon succeeds, leaving id
    // on R.id.material_size for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
