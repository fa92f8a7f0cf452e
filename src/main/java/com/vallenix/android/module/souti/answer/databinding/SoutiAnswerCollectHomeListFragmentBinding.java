/*
 * Gives typed access to the pull-down refresh layout and recycler view of
 * souti_answer_collect_home_list_fragment, which CollectListFragment uses for one page of
 * collected answers. inflate inflates unattached, optionally adds the root to the parent, and
 * binds it. bind resolves each id in order and throws a NullPointerException naming the first one
 * it cannot find.
 */
package com.vallenix.android.module.souti.answer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.module.souti.answer.R;
import com.vallenix.android.paging2.pulldownrefresh.PullDownRefreshLayout;

import unnamed.ViewBinding2;

public final class SoutiAnswerCollectHomeListFragmentBinding implements ViewBinding2 {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final PullDownRefreshLayout pullRefreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  public SoutiAnswerCollectHomeListFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull PullDownRefreshLayout pullRefreshLayout, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.pullRefreshLayout = pullRefreshLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SoutiAnswerCollectHomeListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SoutiAnswerCollectHomeListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params while the root stays unattached; attachToParent true
    // with a null parent throws at addView.
    View root = inflater.inflate(R.layout.souti_answer_collect_home_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SoutiAnswerCollectHomeListFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The id name matches the one in the collect fragment binding, but here the view must be a
      // PullDownRefreshLayout.
      id = R.id.pull_refresh_container;
      PullDownRefreshLayout pullRefreshLayout = rootView.findViewById(id);
      if (pullRefreshLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // This is reached only when both lookups succeed; the root must be a FrameLayout or the cast
      // throws.
      return new SoutiAnswerCollectHomeListFragmentBinding((FrameLayout) rootView, pullRefreshLayout, recyclerView);
    }
    // The resource name of the failed id is looked up from the root's resources to build the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
