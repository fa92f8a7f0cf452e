/*
 * Binds layout moment_forward_article_view, exposing its ConstraintLayout root and one
 * ForwardArticleContentView. bind looks up forward_article_content_view and throws with that
 * resource name if it is absent. inflate creates the tree and routes it through bind.
 */
package com.vallenix.android.moment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.moment.R;
import com.vallenix.android.moment.home.feed.viewholder.ForwardArticleContentView;

import unnamed.ViewBinding2;

public final class MomentForwardArticleViewBinding implements ViewBinding2 {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ForwardArticleContentView contentView;

  public MomentForwardArticleViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ForwardArticleContentView contentView) {
    this.rootView = rootView;
    this.contentView = contentView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MomentForwardArticleViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attach, so the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MomentForwardArticleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.moment_forward_article_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MomentForwardArticleViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.forward_article_content_view;
      // A view with this id that is not a ForwardArticleContentView throws ClassCastException here
      // instead of the missing-view error.
      ForwardArticleContentView contentView = rootView.findViewById(id);
      if (contentView == null) {
        break missingId;
      }

      // With a single child, reaching here means the only lookup succeeded; the root cast can
      // still throw for a non-ConstraintLayout root.
      return new MomentForwardArticleViewBinding((ConstraintLayout) rootView, contentView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
