/*
 * Holds typed references to the article content and user-info child views of the
 * moment_browse_article_item_view layout, whose root is a LinearLayout. The inflate overloads
 * inflate that layout, optionally add it to a parent, and hand the result to bind. bind resolves
 * both children by id and throws with the missing id's resource name if either is absent.
 */
package com.vallenix.android.moment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.moment.R;
import com.vallenix.android.moment.home.feed.viewholder.ArticleContentView;
import com.vallenix.android.moment.home.feed.viewholder.ArticleUserInfoView;

import unnamed.ViewBinding2;

public final class MomentBrowseArticleItemViewBinding implements ViewBinding2 {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ArticleContentView articleContentView;

  @NonNull
  public final ArticleUserInfoView articleUserInfoView;

  public MomentBrowseArticleItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull ArticleContentView articleContentView,
      @NonNull ArticleUserInfoView articleUserInfoView) {
    this.rootView = rootView;
    this.articleContentView = articleContentView;
    this.articleUserInfoView = articleUserInfoView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MomentBrowseArticleItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the inflater generates no layout params for the root and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MomentBrowseArticleItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If the inflater were told to attach, it would return parent rather than the new root, so
    // attachment is done separately and bind always receives the inflated view.
    View root = inflater.inflate(R.layout.moment_browse_article_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MomentBrowseArticleItemViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Example: a layout lacking article_userinfo_view passes the first lookup, leaves id set to
    // article_userinfo_view, and breaks out to the exception below.
    missingId: {
      id = R.id.article_content_view;
      ArticleContentView articleContentView = rootView.findViewById(id);
      if (articleContentView == null) {
        break missingId;
      }

      id = R.id.article_userinfo_view;
      ArticleUserInfoView articleUserInfoView = rootView.findViewById(id);
      if (articleUserInfoView == null) {
        break missingId;
      }

      return new MomentBrowseArticleItemViewBinding((LinearLayout) rootView, articleContentView,
          articleUserInfoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
