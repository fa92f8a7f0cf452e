/*
 * Binds an exam post item: a LinearLayout root, also exposed as container, holding an
 * ExamPostContentView and a PostUserInfoView. bind casts the root, then looks up post_content_view
 * and post_userinfo_view in that order, and the first one not found is named in a
 * NullPointerException. inflate builds the tree from the layout and calls bind on it.
 */
package com.vallenix.android.moment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.moment.R;
import com.vallenix.android.moment.home.feed.examexperience.ExamPostContentView;
import com.vallenix.android.moment.home.feed.viewholder.PostUserInfoView;

import unnamed.ViewBinding2;

public final class MomentExamPostItemViewBinding implements ViewBinding2 {
  @NonNull
  public final LinearLayout rootView;

  /**
   * This is the same object as rootView; bind takes both from the one root.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ExamPostContentView postContentView;

  @NonNull
  public final PostUserInfoView postUserinfoView;

  public MomentExamPostItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull ExamPostContentView postContentView,
      @NonNull PostUserInfoView postUserinfoView) {
    this.rootView = rootView;
    this.container = container;
    this.postContentView = postContentView;
    this.postUserinfoView = postUserinfoView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MomentExamPostItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MomentExamPostItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params; attaching below needs it to be non-null.
    View root = inflater.inflate(R.layout.moment_exam_post_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MomentExamPostItemViewBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block so its id can be reported.
    int id;
    missingId: {
      // The cast comes before id is assigned, so a root that is not a LinearLayout throws
      // ClassCastException and never reaches the missing-view message.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.post_content_view;
      ExamPostContentView postContentView = rootView.findViewById(id);
      if (postContentView == null) {
        break missingId;
      }

      // This lookup runs only after the content view is found, so with both absent the error names
      // post_content_view.
      id = R.id.post_userinfo_view;
      PostUserInfoView postUserinfoView = rootView.findViewById(id);
      if (postUserinfoView == null) {
        break missingId;
      }

      return new MomentExamPostItemViewBinding((LinearLayout) rootView, container, postContentView,
          postUserinfoView);
    }
    // id holds the id of the lookup that returned null, one of the two checked above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
