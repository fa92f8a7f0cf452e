/*
 * Gives typed access to the tab strip and view pager of souti_answer_collect_home_fragment, which
 * CollectFragment drives. inflate inflates unattached, optionally adds the root to the parent, and
 * calls bind. bind finds tab and then view_pager. The first one missing produces a
 * NullPointerException naming that id.
 */
package com.vallenix.android.module.souti.answer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.common.ui.FbViewPager;
import com.vallenix.android.module.souti.answer.R;
import com.vallenix.android.ui.tablayout.TabLayout;

import unnamed.ViewBinding2;

public final class SoutiAnswerCollectHomeFragmentBinding implements ViewBinding2 {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TabLayout tab;

  @NonNull
  public final FbViewPager viewPager;

  public SoutiAnswerCollectHomeFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull TabLayout tab, @NonNull FbViewPager viewPager) {
    this.rootView = rootView;
    this.tab = tab;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SoutiAnswerCollectHomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SoutiAnswerCollectHomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only; attaching happens below, and it fails if parent is
    // null.
    View root = inflater.inflate(R.layout.souti_answer_collect_home_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SoutiAnswerCollectHomeFragmentBinding bind(@NonNull View rootView) {
    // After a break, id still holds the lookup that failed, which feeds the error message.
    int id;
    missingId: {
      id = R.id.tab;
      TabLayout tab = rootView.findViewById(id);
      if (tab == null) {
        break missingId;
      }

      id = R.id.view_pager;
      // The view must be an FbViewPager; CollectFragment reads it through a ViewPager variable.
      FbViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // This returns only when both views were found; the root is cast to FrameLayout without a
      // check.
      return new SoutiAnswerCollectHomeFragmentBinding((FrameLayout) rootView, tab, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
