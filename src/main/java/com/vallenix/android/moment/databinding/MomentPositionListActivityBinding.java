/*
 * Binds moment_position_list_activity, whose ConstraintLayout root carries a
 * ZhaokaoFilterBannerView, a TitleBar, a ZhaokaoNumView and an included list_content view wrapped
 * in LoadListViewBinding. inflate builds the layout and passes its root to bind, which resolves
 * each view by ID in order and throws a NullPointerException naming the first one missing. The
 * root view is exposed under two fields, rootView and root.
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
import com.vallenix.android.moment.home.feed.viewholder.ZhaokaoNumView;
import com.vallenix.android.paging.databinding.LoadListViewBinding;

import unnamed.ViewBinding2;

public final class MomentPositionListActivityBinding implements ViewBinding2 {

  @NonNull public final ConstraintLayout rootView;

  @NonNull public final ZhaokaoFilterBannerView bannerView;

  @NonNull public final LoadListViewBinding listContent;

  /**
   * Holds the same object as rootView; bind passes the root view for both parameters.
   */
  @NonNull public final ConstraintLayout root;

  @NonNull public final TitleBar titleBar;

  @NonNull public final ZhaokaoNumView zhaokaoNumView;

  public MomentPositionListActivityBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull ZhaokaoFilterBannerView bannerView,
      @NonNull LoadListViewBinding listContent,
      @NonNull ConstraintLayout root,
      @NonNull TitleBar titleBar,
      @NonNull ZhaokaoNumView zhaokaoNumView) {
    this.rootView = rootView;
    this.bannerView = bannerView;
    this.listContent = listContent;
    this.root = root;
    this.titleBar = titleBar;
    this.zhaokaoNumView = zhaokaoNumView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MomentPositionListActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MomentPositionListActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; addView below does the attaching and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.moment_position_list_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MomentPositionListActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.banner_view;
      ZhaokaoFilterBannerView bannerView = (ZhaokaoFilterBannerView) rootView.findViewById(id);
      if (bannerView == null) {
        break missingId;
      }

      id = R.id.list_content;
      View listContent = rootView.findViewById(id);
      if (listContent == null) {
        break missingId;
      }
      // LoadListViewBinding.bind resolves the children of the included list view and can throw on
      // its own before the later IDs are checked.
      LoadListViewBinding binding_listContent = LoadListViewBinding.bind(listContent);

      // The root is not looked up by ID but cast directly, so a non-ConstraintLayout root throws
      // ClassCastException here, before title_bar and zhaokao_num_view are checked.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.title_bar;
      TitleBar titleBar = (TitleBar) rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.zhaokao_num_view;
      ZhaokaoNumView zhaokaoNumView = (ZhaokaoNumView) rootView.findViewById(id);
      if (zhaokaoNumView == null) {
        break missingId;
      }

      // root appears twice because the same view fills both rootView and root.
      return new MomentPositionListActivityBinding(
          root, bannerView, binding_listContent, root, titleBar,
          zhaokaoNumView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
