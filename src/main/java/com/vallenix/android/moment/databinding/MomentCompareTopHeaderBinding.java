/*
 * Binds the moment_compare_top_header layout to typed fields. bind looks up eleven children in
 * order: three content TextViews, their three detail TextViews, three divider Views, a field
 * TextView and a constraint Group. It throws a NullPointerException naming the first ID it cannot
 * find. The inflate overloads inflate the layout without attaching, add the root to the parent
 * only on request, and then call bind, so every path returns an instance rooted at a
 * ConstraintLayout.
 */
package com.vallenix.android.moment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.vallenix.android.moment.R;

import unnamed.ViewBinding2;

public final class MomentCompareTopHeaderBinding implements ViewBinding2 {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView content1;

  @NonNull
  public final TextView content2;

  @NonNull
  public final TextView content3;

  @NonNull
  public final TextView contentDetail1;

  @NonNull
  public final TextView contentDetail2;

  @NonNull
  public final TextView contentDetail3;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final TextView field;

  /**
   * A ConstraintLayout Group. Setting its visibility applies that visibility to every view the
   * group references in the layout.
   */
  @NonNull
  public final Group group3;

  /**
   * Stores the eleven children and the root unchecked. Only bind guarantees they are non-null.
   */
  public MomentCompareTopHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView content1, @NonNull TextView content2, @NonNull TextView content3,
      @NonNull TextView contentDetail1, @NonNull TextView contentDetail2,
      @NonNull TextView contentDetail3, @NonNull View divider1, @NonNull View divider2,
      @NonNull View divider3, @NonNull TextView field, @NonNull Group group3) {
    this.rootView = rootView;
    this.content1 = content1;
    this.content2 = content2;
    this.content3 = content3;
    this.contentDetail1 = contentDetail1;
    this.contentDetail2 = contentDetail2;
    this.contentDetail3 = contentDetail3;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.field = field;
    this.group3 = group3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MomentCompareTopHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MomentCompareTopHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as this header's root, the view bind must search. Attaching,
    // when asked for, needs a non-null parent.
    View root = inflater.inflate(R.layout.moment_compare_top_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MomentCompareTopHeaderBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so when a lookup breaks out of this block, id still holds
    // the ID that was missing.
    missingId: {
      id = R.id.content1;
      TextView content1 = rootView.findViewById(id);
      if (content1 == null) {
        break missingId;
      }

      id = R.id.content2;
      TextView content2 = rootView.findViewById(id);
      if (content2 == null) {
        break missingId;
      }

      id = R.id.content3;
      TextView content3 = rootView.findViewById(id);
      if (content3 == null) {
        break missingId;
      }

      id = R.id.content_detail1;
      TextView contentDetail1 = rootView.findViewById(id);
      if (contentDetail1 == null) {
        break missingId;
      }

      id = R.id.content_detail2;
      TextView contentDetail2 = rootView.findViewById(id);
      if (contentDetail2 == null) {
        break missingId;
      }

      id = R.id.content_detail3;
      TextView contentDetail3 = rootView.findViewById(id);
      if (contentDetail3 == null) {
        break missingId;
      }

      id = R.id.divider1;
      View divider1 = rootView.findViewById(id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = rootView.findViewById(id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.divider3;
      View divider3 = rootView.findViewById(id);
      if (divider3 == null) {
        break missingId;
      }

      id = R.id.field;
      TextView field = rootView.findViewById(id);
      if (field == null) {
        break missingId;
      }

      id = R.id.group3;
      // Found like any other child, because a Group is itself a View placed inside the
      // ConstraintLayout.
      Group group3 = rootView.findViewById(id);
      if (group3 == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the bound root is not a ConstraintLayout, even
      // though all eleven lookups succeeded.
      return new MomentCompareTopHeaderBinding((ConstraintLayout) rootView, content1, content2,
          content3, contentDetail1, contentDetail2, contentDetail3, divider1, divider2, divider3,
          field, group3);
    }
    // Builds the message from the resource name of the failed ID, for example package:id/group3
    // when only the group is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
