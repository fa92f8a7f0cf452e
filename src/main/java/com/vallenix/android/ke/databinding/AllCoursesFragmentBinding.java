/*
 * Binds the all_courses_fragment layout: a LinearLayout root holding a close TextView, three plain
 * Views and a RecyclerView. inflate produces the tree and delegates to bind. bind checks the five
 * child IDs in order and throws a NullPointerException naming the first absent one. The root is
 * exposed twice, through root and rootAlias, both set from casts of the same rootView in bind.
 */
package com.vallenix.android.ke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.ke.R;

import unnamed.ViewBinding2;

public final class AllCoursesFragmentBinding implements ViewBinding2 {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView closeBtn;

  /**
   * divider, maskArea and placeHolder are typed as plain View. Any view class carrying these IDs
   * therefore satisfies bind, and callers that need a subclass must cast it themselves.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final View maskArea;

  @NonNull
  public final View placeHolder;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout rootAlias;

  public AllCoursesFragmentBinding(@NonNull LinearLayout root, @NonNull TextView closeBtn,
      @NonNull View divider, @NonNull View maskArea, @NonNull View placeHolder,
      @NonNull RecyclerView recyclerView, @NonNull LinearLayout rootAlias) {
    this.root = root;
    this.closeBtn = closeBtn;
    this.divider = divider;
    this.maskArea = maskArea;
    this.placeHolder = placeHolder;
    this.recyclerView = recyclerView;
    this.rootAlias = rootAlias;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static AllCoursesFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AllCoursesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root parent-based layout params. A
    // requested attachment happens in the next step.
    View root = inflater.inflate(R.layout.all_courses_fragment, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, since parent is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AllCoursesFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break leaves id holding the failing view's ID for the
    // message below.
    missingId: {
      id = R.id.close_btn;
      TextView closeBtn = rootView.findViewById(id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.mask_area;
      View maskArea = rootView.findViewById(id);
      if (maskArea == null) {
        break missingId;
      }

      id = R.id.place_holder;
      View placeHolder = rootView.findViewById(id);
      if (placeHolder == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // This cast runs after the lookups. A root that is not a LinearLayout is therefore reported
      // by ClassCastException only once every child has been found.
      LinearLayout rootAlias = (LinearLayout) rootView;

      return new AllCoursesFragmentBinding((LinearLayout) rootView, closeBtn, divider, maskArea,
          placeHolder, recyclerView, rootAlias);
    }
    // The numeric ID is converted to its resource name, so the error names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
