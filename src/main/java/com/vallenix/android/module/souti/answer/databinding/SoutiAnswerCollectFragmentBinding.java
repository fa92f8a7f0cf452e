/*
 * Gives typed access to the hint text, list, progress bar and pull-refresh container of
 * souti_answer_collect_fragment. inflate inflates without attaching, optionally adds the root to
 * the parent, then hands it to bind. bind resolves the four ids in a fixed order. The first id not
 * found ends the search, and its resource name appears in the thrown NullPointerException.
 */
package com.vallenix.android.module.souti.answer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.module.souti.answer.R;

import in.srain.cube.views.ptr.PtrFrameLayout;

import unnamed.ViewBinding2;

public final class SoutiAnswerCollectFragmentBinding implements ViewBinding2 {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView hint;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final PtrFrameLayout pullRefreshContainer;

  public SoutiAnswerCollectFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView hint, @NonNull RecyclerView listView, @NonNull ProgressBar loading,
      @NonNull PtrFrameLayout pullRefreshContainer) {
    this.rootView = rootView;
    this.hint = hint;
    this.listView = listView;
    this.loading = loading;
    this.pullRefreshContainer = pullRefreshContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SoutiAnswerCollectFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SoutiAnswerCollectFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false gives the root its layout params without adding it. The
    // explicit addView attaches it only when requested, and it throws if parent is null.
    View root = inflater.inflate(R.layout.souti_answer_collect_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SoutiAnswerCollectFragmentBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so the code after the labelled block always reports the
    // last id tried.
    int id;
    missingId: {
      id = R.id.hint;
      TextView hint = rootView.findViewById(id);
      if (hint == null) {
        break missingId;
      }

      id = R.id.list_view;
      RecyclerView listView = rootView.findViewById(id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = rootView.findViewById(id);
      if (loading == null) {
        break missingId;
      }

      // The pull-refresh container must be a PtrFrameLayout in this layout.
      id = R.id.pull_refresh_container;
      PtrFrameLayout pullRefreshContainer = rootView.findViewById(id);
      if (pullRefreshContainer == null) {
        break missingId;
      }

      // The root is cast without a check, so it must be a ConstraintLayout.
      return new SoutiAnswerCollectFragmentBinding((ConstraintLayout) rootView, hint, listView,
          loading, pullRefreshContainer);
    }
    // Any one missing view aborts the whole binding; no partial binding is returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
