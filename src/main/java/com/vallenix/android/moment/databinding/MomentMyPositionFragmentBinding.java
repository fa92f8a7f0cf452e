/*
 * Binds the moment_my_position_fragment layout, a FrameLayout whose list_content child is itself
 * bound through LoadListViewBinding. inflate creates the tree and calls bind. bind finds
 * list_content, binds it as a nested holder and wraps both. If list_content is absent, bind throws
 * a NullPointerException naming that id.
 */
package com.vallenix.android.moment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.moment.R;
import com.vallenix.android.paging.databinding.LoadListViewBinding;

import unnamed.ViewBinding2;

public final class MomentMyPositionFragmentBinding implements ViewBinding2 {
  @NonNull
  public final FrameLayout rootView;

  /**
   * This is a nested binding, not a view. Its own fields give access to the views inside
   * list_content.
   */
  @NonNull
  public final LoadListViewBinding listContent;

  public MomentMyPositionFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull LoadListViewBinding listContent) {
    this.rootView = rootView;
    this.listContent = listContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MomentMyPositionFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MomentMyPositionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.moment_my_position_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MomentMyPositionFragmentBinding bind(@NonNull View rootView) {
    // Reports the resource name of the included list view if it is missing.
    int id;
    missingId: {
      id = R.id.list_content;
      // Looked up as a plain View, because only the nested binding needs its concrete type.
      View listContent = rootView.findViewById(id);
      if (listContent == null) {
        break missingId;
      }
      // The nested bind runs only after the null check, so it always receives a non-null view.
      LoadListViewBinding binding_listContent = LoadListViewBinding.bind(listContent);

      // Throws ClassCastException if the root is not a FrameLayout.
      return new MomentMyPositionFragmentBinding((FrameLayout) rootView, binding_listContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
