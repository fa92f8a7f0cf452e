/*
 * Binds an activity layout whose ConstraintLayout root holds a TitleBar, a banner divider, a
 * ZhaokaoFilterBannerView, a ShadowButton pullRefreshTip and a list area. The inflate overloads
 * inflate the layout resource and hand the root to bind. bind finds the five required children by
 * ID and wraps list_content in a LoadListViewBinding. It throws, naming the first ID it cannot
 * find.
 */
package com.vallenix.android.moment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.moment.R;
import com.vallenix.android.moment.home.feed.viewholder.ZhaokaoFilterBannerView;
import com.vallenix.android.paging.databinding.LoadListViewBinding;
import com.vallenix.android.ui.shadow.ShadowButton;

import unnamed.ViewBinding2;

public final class MomentZhaokaoNotifyActivityBinding implements ViewBinding2 {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View bannerDivider;

  @NonNull
  public final ZhaokaoFilterBannerView bannerView;

  /**
   * Looked up under home_pull_refresh_tip. Unlike the fragment binding in this package, it is
   * typed as a ShadowButton rather than a TextView, so a plain TextView under that ID fails the
   * cast in bind.
   */
  @NonNull
  public final ShadowButton pullRefreshTip;

  @NonNull
  public final LoadListViewBinding listContent;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TitleBar titleBar;

  public MomentZhaokaoNotifyActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bannerDivider, @NonNull ZhaokaoFilterBannerView bannerView,
      @NonNull ShadowButton pullRefreshTip, @NonNull LoadListViewBinding listContent,
      @NonNull ConstraintLayout rootLayout, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.bannerDivider = bannerDivider;
    this.bannerView = bannerView;
    this.pullRefreshTip = pullRefreshTip;
    this.listContent = listContent;
    this.rootLayout = rootLayout;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MomentZhaokaoNotifyActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MomentZhaokaoNotifyActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the root itself rather than the parent, which bind
    // needs, while a non-null parent still sets layout params. The addView below then requires
    // parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.moment_zhaokao_notify_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MomentZhaokaoNotifyActivityBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below, reporting its ID.
    int id;
    missingId: {
      id = R.id.banner_divider;
      View bannerDivider = rootView.findViewById(id);
      if (bannerDivider == null) {
        break missingId;
      }

      id = R.id.banner_view;
      ZhaokaoFilterBannerView bannerView = rootView.findViewById(id);
      if (bannerView == null) {
        break missingId;
      }

      id = R.id.home_pull_refresh_tip;
      ShadowButton pullRefreshTip = rootView.findViewById(id);
      if (pullRefreshTip == null) {
        break missingId;
      }

      id = R.id.list_content;
      View listContent = rootView.findViewById(id);
      if (listContent == null) {
        break missingId;
      }
      // Runs only after the null check, so LoadListViewBinding.bind never receives a missing
      // list_content view.
      LoadListViewBinding binding_listContent = LoadListViewBinding.bind(listContent);

      // The root doubles as rootLayout, with no lookup and so no missing-ID path; a root that is
      // not a ConstraintLayout throws ClassCastException.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      return new MomentZhaokaoNotifyActivityBinding((ConstraintLayout) rootView, bannerDivider,
          bannerView, pullRefreshTip, binding_listContent, rootLayout, titleBar);
    }
    // If title_bar is the only absent child, every earlier lookup succeeds and id is
    // R.id.title_bar when the message is built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
