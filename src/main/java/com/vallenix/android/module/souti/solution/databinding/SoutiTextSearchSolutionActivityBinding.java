/*
 * Binds the souti_text_search_solution_activity layout to typed fields: a title bar, a recycler
 * view, an empty-state text and a header container. It also binds an included header, whose own
 * views are wrapped in a nested SoutiSolutionHeadContentItemBinding. The inflate methods build the
 * tree and delegate to bind, which checks the required views in order and throws naming the first
 * one absent.
 */
package com.vallenix.android.module.souti.solution.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.module.souti.solution.R;

import unnamed.ViewBinding;

public final class SoutiTextSearchSolutionActivityBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView emptyView;

  @NonNull
  public final FrameLayout headContainer;

  /**
   * Nested holder for the included header layout rather than a plain view; its root is the view
   * with id header.
   */
  @NonNull
  public final SoutiSolutionHeadContentItemBinding header;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TitleBar titleBar;

  public SoutiTextSearchSolutionActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView emptyView, @NonNull FrameLayout headContainer,
      @NonNull SoutiSolutionHeadContentItemBinding header, @NonNull RecyclerView recyclerView,
      @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.headContainer = headContainer;
    this.header = header;
    this.recyclerView = recyclerView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SoutiTextSearchSolutionActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SoutiTextSearchSolutionActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent when one is given, but attaching happens afterwards, and only
    // if attachToParent is true.
    View root = inflater.inflate(R.layout.souti_text_search_solution_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SoutiTextSearchSolutionActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.empty_view;
      TextView emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.head_container;
      FrameLayout headContainer = rootView.findViewById(id);
      if (headContainer == null) {
        break missingId;
      }

      id = R.id.header;
      // Looked up as a plain View because it is handed to the nested binding rather than stored
      // directly.
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      // The nested bind checks the header's own children and throws its own exception if one is
      // missing, before recycler_view and title_bar are checked.
      SoutiSolutionHeadContentItemBinding binding_header = SoutiSolutionHeadContentItemBinding.bind(header);

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      return new SoutiTextSearchSolutionActivityBinding((ConstraintLayout) rootView, emptyView,
          headContainer, binding_header, recyclerView, titleBar);
    }
    // id still holds the last id tried. For example, it names head_container when the first lookup
    // succeeded and the second failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
