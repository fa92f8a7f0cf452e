/*
 * Binds a screen layout whose ConstraintLayout root holds a ZhaokaoFilterBannerView, a
 * pullRefreshTip text view, a list area, a ZhaokaoResumeFloatView and a ZhaokaoNumView. The
 * inflate overloads inflate the layout resource and hand the root to bind. bind finds each
 * required child by ID and wraps the list area in a LoadListViewBinding. It throws, naming the
 * first ID it cannot find.
 */
package com.vallenix.android.moment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.moment.R;
import com.vallenix.android.moment.home.feed.viewholder.ZhaokaoFilterBannerView;
import com.vallenix.android.moment.home.feed.viewholder.ZhaokaoNumView;
import com.vallenix.android.moment.home.zhaokao.ZhaokaoResumeFloatView;
import com.vallenix.android.paging.databinding.LoadListViewBinding;

import unnamed.ViewBinding2;

public final class MomentZhaokaoFragmentBinding implements ViewBinding2 {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Looked up under banner_view, not under an ID matching this field name.
   */
  @NonNull
  public final ZhaokaoFilterBannerView filterBanner;

  /**
   * Looked up under home_pull_refresh_tip.
   */
  @NonNull
  public final TextView pullRefreshTip;

  /**
   * A nested binding rather than a view: it holds the result of LoadListViewBinding.bind applied
   * to the list_content view.
   */
  @NonNull
  public final LoadListViewBinding listContent;

  @NonNull
  public final ZhaokaoResumeFloatView resumeFloat;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ZhaokaoNumView zhaokaoNumView;

  public MomentZhaokaoFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ZhaokaoFilterBannerView filterBanner, @NonNull TextView pullRefreshTip,
      @NonNull LoadListViewBinding listContent, @NonNull ZhaokaoResumeFloatView resumeFloat,
      @NonNull ConstraintLayout rootLayout, @NonNull ZhaokaoNumView zhaokaoNumView) {
    this.rootView = rootView;
    this.filterBanner = filterBanner;
    this.pullRefreshTip = pullRefreshTip;
    this.listContent = listContent;
    this.resumeFloat = resumeFloat;
    this.rootLayout = rootLayout;
    this.zhaokaoNumView = zhaokaoNumView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MomentZhaokaoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MomentZhaokaoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the new root, and a non-null parent still supplies
    // layout params. Attaching is done by hand below, which requires parent to be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.moment_zhaokao_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MomentZhaokaoFragmentBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below, reporting its ID.
    int id;
    missingId: {
      id = R.id.banner_view;
      ZhaokaoFilterBannerView filterBanner = rootView.findViewById(id);
      if (filterBanner == null) {
        break missingId;
      }

      id = R.id.home_pull_refresh_tip;
      TextView pullRefreshTip = rootView.findViewById(id);
      if (pullRefreshTip == null) {
        break missingId;
      }

      id = R.id.list_content;
      // Looked up as a plain View because only the nested binding keeps a typed reference to it;
      // the null check comes first so a missing list_content is reported under its own ID.
      View listContent = rootView.findViewById(id);
      if (listContent == null) {
        break missingId;
      }
      LoadListViewBinding binding_listContent = LoadListViewBinding.bind(listContent);

      id = R.id.resume_float;
      ZhaokaoResumeFloatView resumeFloat = rootView.findViewById(id);
      if (resumeFloat == null) {
        break missingId;
      }

      // rootLayout is the root itself, so it needs no lookup and cannot trigger the missing-ID
      // error; the cast throws ClassCastException for a root that is not a ConstraintLayout.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.zhaokao_num_view;
      ZhaokaoNumView zhaokaoNumView = rootView.findViewById(id);
      if (zhaokaoNumView == null) {
        break missingId;
      }

      return new MomentZhaokaoFragmentBinding((ConstraintLayout) rootView, filterBanner,
          pullRefreshTip, binding_listContent, resumeFloat, rootLayout, zhaokaoNumView);
    }
    // id holds the last ID tried, so if resume_float is the first absent child the message names
    // it and the later zhaokao_num_view lookup never runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
