/*
 * Gives typed access to the moment_browse_post_item_view layout: a LinearLayout root holding a
 * post content view and a post user-info view. inflate creates the layout, optionally adds it to a
 * parent, and then delegates to bind. bind resolves the two children in order and builds the
 * binding only when both exist.
 */
package com.vallenix.android.moment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.moment.R;
import com.vallenix.android.moment.home.feed.viewholder.PostUserInfoView;
import com.vallenix.android.moment.post.homepage.browsehistory.post.BrowsePostContentView;

import unnamed.ViewBinding2;

public final class MomentBrowsePostItemViewBinding implements ViewBinding2 {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final BrowsePostContentView postContentView;

  @NonNull
  public final PostUserInfoView postUserInfoView;

  public MomentBrowsePostItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull BrowsePostContentView postContentView,
      @NonNull PostUserInfoView postUserInfoView) {
    this.rootView = rootView;
    this.postContentView = postContentView;
    this.postUserInfoView = postUserInfoView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MomentBrowsePostItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MomentBrowsePostItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.moment_browse_post_item_view, parent, false);
    // This calls addView on parent, so attachToParent true requires a non-null parent; the
    // one-argument inflate always passes false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MomentBrowsePostItemViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each lookup overwrites id before searching, so when a break happens, id names exactly the
    // view that was not found.
    missingId: {
      id = R.id.post_content_view;
      BrowsePostContentView postContentView = rootView.findViewById(id);
      if (postContentView == null) {
        break missingId;
      }

      id = R.id.post_userinfo_view;
      PostUserInfoView postUserInfoView = rootView.findViewById(id);
      if (postUserInfoView == null) {
        break missingId;
      }

      // The LinearLayout cast ties this binding to the root element type of the layout.
      return new MomentBrowsePostItemViewBinding((LinearLayout) rootView, postContentView,
          postUserInfoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
