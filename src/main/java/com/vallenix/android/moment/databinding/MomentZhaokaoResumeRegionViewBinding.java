/*
 * Binds the moment_zhaokao_resume_region_view layout, a LinearLayout root holding an FbFlowLayout
 * and an androidx ViewPager. inflate creates the tree and calls bind, which finds both children by
 * id or throws with the name of the first one missing.
 */
package com.vallenix.android.moment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.vallenix.android.moment.R;
import com.vallenix.android.ui.FbFlowLayout;

import unnamed.ViewBinding2;

public final class MomentZhaokaoResumeRegionViewBinding implements ViewBinding2 {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Looked up under R.id.selected_major, the same id name the major view layout uses; each bind
   * searches only its own root's subtree, so the two never mix.
   */
  @NonNull
  public final FbFlowLayout selectedMajor;

  @NonNull
  public final ViewPager viewPager;

  public MomentZhaokaoResumeRegionViewBinding(@NonNull LinearLayout rootView,
      @NonNull FbFlowLayout selectedMajor, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.selectedMajor = selectedMajor;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MomentZhaokaoResumeRegionViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only shapes the root's layout params during inflation; it must be non-null when
   * attachToParent is true, because addView is then called on it.
   */
  @NonNull
  public static MomentZhaokaoResumeRegionViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.moment_zhaokao_resume_region_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MomentZhaokaoResumeRegionViewBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported below.
    int id;
    // If selected_major is present but view_pager is not, id holds R.id.view_pager at the break;
    // if both are missing, selected_major is reported because it is checked first.
    missingId: {
      id = R.id.selected_major;
      FbFlowLayout selectedMajor = (FbFlowLayout) rootView.findViewById(id);
      if (selectedMajor == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = (ViewPager) rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless the layout's top element is a LinearLayout.
      return new MomentZhaokaoResumeRegionViewBinding((LinearLayout) rootView, selectedMajor,
          viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
