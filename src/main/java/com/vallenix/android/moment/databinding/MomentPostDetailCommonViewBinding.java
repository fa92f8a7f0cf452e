/*
 * Binds a LinearLayout root and two custom post views inside it, a PostContentForDetailView and a
 * PostUserInfoView, for one layout resource. Both inflate overloads end in bind, which looks up
 * the two children by ID and builds the binding. bind can also wrap a root inflated elsewhere. If
 * a child is missing, bind throws a NullPointerException that names its resource.
 */
package com.vallenix.android.moment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.moment.R;
import com.vallenix.android.moment.home.feed.viewholder.PostContentForDetailView;
import com.vallenix.android.moment.home.feed.viewholder.PostUserInfoView;

import unnamed.ViewBinding2;

public final class MomentPostDetailCommonViewBinding implements ViewBinding2 {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final PostContentForDetailView postContentView;

  @NonNull
  public final PostUserInfoView postUserInfoView;

  public MomentPostDetailCommonViewBinding(@NonNull LinearLayout rootView,
      @NonNull PostContentForDetailView postContentView,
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
  public static MomentPostDetailCommonViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MomentPostDetailCommonViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; adding to it is a separate step, so attachToParent
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.moment_post_detail_common_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MomentPostDetailCommonViewBinding bind(@NonNull View rootView) {
    int id;
    // post_content_view is checked before post_userinfo_view, so when both are absent the
    // exception names post_content_view.
    missingId: {
      id = R.id.post_content_view;
      PostContentForDetailView postContentView =
          (PostContentForDetailView) rootView.findViewById(id);
      if (postContentView == null) {
        break missingId;
      }

      id = R.id.post_userinfo_view;
      PostUserInfoView postUserInfoView = (PostUserInfoView) rootView.findViewById(id);
      if (postUserInfoView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a root of another type throws ClassCastException
      // here.
      return new MomentPostDetailCommonViewBinding((LinearLayout) rootView, postContentView,
          postUserInfoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
