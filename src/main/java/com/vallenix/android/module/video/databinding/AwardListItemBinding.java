/*
 * Holds typed references to one row of the award list layout: its root ConstraintLayout, the title
 * and description text views and the detail button. Both inflate methods inflate the layout and
 * hand it to bind. bind looks up the three child views in a fixed order and builds the binding
 * only when all are found; otherwise it throws with the resource name of the first missing id.
 */
package com.vallenix.android.module.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.module.video.R;
import com.vallenix.android.ui.RoundCornerButton;

import unnamed.ViewBinding2;

public final class AwardListItemBinding implements ViewBinding2 {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final RoundCornerButton detailButton;

  @NonNull
  public final TextView title;

  public AwardListItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView description,
      @NonNull RoundCornerButton detailButton, @NonNull TextView title) {
    this.rootView = rootView;
    this.description = description;
    this.detailButton = detailButton;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AwardListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AwardListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.award_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AwardListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The lookups run in the order desc, detail, title, and id is reassigned before each one, so a
    // break leaves it naming the first absent view. For example, a row without the detail button
    // reports R.id.detail even if title is also absent.
    missingId: {
      id = R.id.desc;
      TextView description = rootView.findViewById(id);
      if (description == null) {
        break missingId;
      }

      id = R.id.detail;
      RoundCornerButton detailButton = rootView.findViewById(id);
      if (detailButton == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException, and this happens only after all three lookups succeed.
      return new AwardListItemBinding((ConstraintLayout) rootView, description, detailButton, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
