/*
 * Holds typed references to the views of the souti_history_list_fragment layout: a retry button,
 * hint text, RecyclerView, progress bar, pull-to-refresh frame and time switch text. The edit bar
 * is held as a nested binding rather than as a view. inflate builds the tree and calls bind, which
 * resolves the IDs in a fixed order. bind throws a NullPointerException naming the first ID that
 * is absent. The edit_container subtree is bound by delegating to
 * SoutiHistoryListEditViewBinding.bind, so this binding depends on that layout's IDs as well.
 */
package com.vallenix.android.module.souti.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.module.souti.search.R;
import com.vallenix.android.ui.RoundCornerButton;

import in.srain.cube.views.ptr.PtrFrameLayout;

import unnamed.ViewBinding2;

public final class SoutiHistoryListFragmentBinding implements ViewBinding2 {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RoundCornerButton retryButton;

  /**
   * This is a binding over the edit_container subtree, not a view; its getRoot returns that
   * subtree's root.
   */
  @NonNull
  public final SoutiHistoryListEditViewBinding editContainer;

  @NonNull
  public final TextView hint;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final PtrFrameLayout pullRefreshContainer;

  @NonNull
  public final TextView timeSwitch;

  public SoutiHistoryListFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull RoundCornerButton retryButton, @NonNull SoutiHistoryListEditViewBinding editContainer,
      @NonNull TextView hint, @NonNull RecyclerView listView, @NonNull ProgressBar loading,
      @NonNull PtrFrameLayout pullRefreshContainer, @NonNull TextView timeSwitch) {
    this.rootView = rootView;
    this.retryButton = retryButton;
    this.editContainer = editContainer;
    this.hint = hint;
    this.listView = listView;
    this.loading = loading;
    this.pullRefreshContainer = pullRefreshContainer;
    this.timeSwitch = timeSwitch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SoutiHistoryListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root receives no layout parameters from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SoutiHistoryListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attachToRoot false keeps the parent's layout parameters
    // without attaching. Passing attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.souti_history_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SoutiHistoryListFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.click_retry;
      RoundCornerButton retryButton = rootView.findViewById(id);
      if (retryButton == null) {
        break missingId;
      }

      id = R.id.edit_container;
      // Typed as a plain View because it is only handed to the nested bind below.
      View editContainer = rootView.findViewById(id);
      if (editContainer == null) {
        break missingId;
      }
      // The nested bind reports its own missing clear or delete IDs, and fails with
      // ClassCastException if edit_container is not a ShadowFrameLayout. Those errors escape
      // directly, not through this method's missingId path.
      SoutiHistoryListEditViewBinding binding_editContainer = SoutiHistoryListEditViewBinding.bind(editContainer);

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

      id = R.id.pull_refresh_container;
      PtrFrameLayout pullRefreshContainer = rootView.findViewById(id);
      if (pullRefreshContainer == null) {
        break missingId;
      }

      id = R.id.time_switch;
      TextView timeSwitch = rootView.findViewById(id);
      if (timeSwitch == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here.
      return new SoutiHistoryListFragmentBinding((LinearLayout) rootView, retryButton,
          binding_editContainer, hint, listView, loading, pullRefreshContainer, timeSwitch);
    }
    // id still holds the last ID tried, so the message names the view that broke the chain.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
