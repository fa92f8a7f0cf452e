/*
 * Binds the moment_resume_search_school_dialog layout. It exposes a close ImageView, a
 * RecyclerView, and a search bar made of a ConstraintLayout container and an EditText. The flow
 * matches the other bindings in this package: inflate builds the tree and may attach it to parent,
 * then bind resolves each child by id and either returns a complete binding or throws a
 * NullPointerException that names the first id not found.
 */
package com.vallenix.android.moment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.moment.R;

import unnamed.ViewBinding2;

public final class MomentResumeSearchSchoolDialogBinding implements ViewBinding2 {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ConstraintLayout searchBarContainer;

  @NonNull
  public final EditText searchBarContent;

  public MomentResumeSearchSchoolDialogBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView close, @NonNull RecyclerView recyclerView,
      @NonNull ConstraintLayout searchBarContainer, @NonNull EditText searchBarContent) {
    this.rootView = rootView;
    this.close = close;
    this.recyclerView = recyclerView;
    this.searchBarContainer = searchBarContainer;
    this.searchBarContent = searchBarContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MomentResumeSearchSchoolDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no layout params from a container; the caller must attach the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MomentResumeSearchSchoolDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.moment_resume_search_school_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MomentResumeSearchSchoolDialogBinding bind(@NonNull View rootView) {
    int id;
    // The label has the same name as the String declared after the block. Labels and variables
    // live in separate namespaces in Java, so both compile.
    missingId: {
      id = R.id.close;
      ImageView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // Container and content are each looked up from the root, so the binding does not check that
      // the EditText sits inside the container.
      id = R.id.search_bar_container;
      ConstraintLayout searchBarContainer = rootView.findViewById(id);
      if (searchBarContainer == null) {
        break missingId;
      }

      id = R.id.search_bar_content;
      EditText searchBarContent = rootView.findViewById(id);
      if (searchBarContent == null) {
        break missingId;
      }

      // Casting the root to FrameLayout is the last step; a layout with a different root type
      // fails here after all four lookups have passed.
      return new MomentResumeSearchSchoolDialogBinding((FrameLayout) rootView, close, recyclerView,
          searchBarContainer, searchBarContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
