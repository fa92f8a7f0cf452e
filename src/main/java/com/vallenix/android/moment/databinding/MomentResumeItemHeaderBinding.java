/*
 * Holds the desc and title TextViews and the status RoundCornerButton of the
 * moment_resume_item_header layout under a ConstraintLayout root. inflate builds the tree and may
 * attach it, then bind resolves desc, status and title in that order and stops at the first one
 * not found. The fields are final and set only in the constructor, so a binding never changes
 * which views it points to.
 */
package com.vallenix.android.moment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.moment.R;
import com.vallenix.android.ui.RoundCornerButton;

import unnamed.ViewBinding2;

public final class MomentResumeItemHeaderBinding implements ViewBinding2 {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView desc;

  @NonNull
  public final RoundCornerButton status;

  @NonNull
  public final TextView title;

  public MomentResumeItemHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull TextView desc,
      @NonNull RoundCornerButton status, @NonNull TextView title) {
    this.rootView = rootView;
    this.desc = desc;
    this.status = status;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MomentResumeItemHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, the only combination in which a null
    // parent is accepted.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MomentResumeItemHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.moment_resume_item_header, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; parent must then be non-null or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MomentResumeItemHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.desc;
      TextView desc = rootView.findViewById(id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.status;
      RoundCornerButton status = rootView.findViewById(id);
      if (status == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // All three lookups succeeded; the root is cast to ConstraintLayout to match the declared
      // field type.
      return new MomentResumeItemHeaderBinding((ConstraintLayout) rootView, desc, status, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
