/*
 * Binds the 'view all' row layout of the course-set detail paper list, exposing its single
 * TextView next to the ConstraintLayout root. Both inflate overloads end in bind, which looks up
 * view_all and either returns a binding or throws an exception that names the missing ID.
 */
package com.vallenix.android.module.souti.courseset.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.module.souti.courseset.R;

import unnamed.ViewBinding2;

public final class SoutiCoursesetDetailItemPaperMoreBinding implements ViewBinding2 {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView viewAll;

  public SoutiCoursesetDetailItemPaperMoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView viewAll) {
    this.rootView = rootView;
    this.viewAll = viewAll;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SoutiCoursesetDetailItemPaperMoreBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SoutiCoursesetDetailItemPaperMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the parent can still supply layout params. Attachment, when
    // asked for, happens next and needs a non-null parent.
    View root = inflater.inflate(R.layout.souti_courseset_detail_item_paper_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SoutiCoursesetDetailItemPaperMoreBinding bind(@NonNull View rootView) {
    int id;
    // Only view_all is checked, so the exception below can name nothing else. The ConstraintLayout
    // cast of the root is not checked and fails with a ClassCastException for any other root type.
    missingId: {
      id = R.id.view_all;
      TextView viewAll = rootView.findViewById(id);
      if (viewAll == null) {
        break missingId;
      }

      return new SoutiCoursesetDetailItemPaperMoreBinding((ConstraintLayout) rootView, viewAll);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
