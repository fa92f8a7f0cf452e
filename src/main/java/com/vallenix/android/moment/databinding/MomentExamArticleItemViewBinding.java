/*
 * Binds an article item layout whose LinearLayout root holds an ExamArticleContentView and an
 * ArticleUserInfoView. bind finds the content view first, then the user-info view, and exposes the
 * root twice, as rootView and as container. inflate is the entry point when the layout has not
 * been built yet; bind alone fits a view that was inflated elsewhere.
 */
package com.vallenix.android.moment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.moment.R;
import com.vallenix.android.moment.home.feed.examexperience.ExamArticleContentView;
import com.vallenix.android.moment.home.feed.viewholder.ArticleUserInfoView;

import unnamed.ViewBinding2;

public final class MomentExamArticleItemViewBinding implements ViewBinding2 {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ExamArticleContentView articleContentView;

  @NonNull
  public final ArticleUserInfoView articleUserinfoView;

  /**
   * This is the same object as rootView; bind fills both from the one root.
   */
  @NonNull
  public final LinearLayout container;

  public MomentExamArticleItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull ExamArticleContentView articleContentView,
      @NonNull ArticleUserInfoView articleUserinfoView, @NonNull LinearLayout container) {
    this.rootView = rootView;
    this.articleContentView = articleContentView;
    this.articleUserinfoView = articleUserinfoView;
    this.container = container;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MomentExamArticleItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MomentExamArticleItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null only while attachToParent is false, because the addView call below
    // dereferences it.
    View root = inflater.inflate(R.layout.moment_exam_article_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MomentExamArticleItemViewBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block so its id can be reported.
    int id;
    missingId: {
      // The content view is looked up first, so if both ids are missing the error names
      // article_content_view.
      id = R.id.article_content_view;
      ExamArticleContentView articleContentView = rootView.findViewById(id);
      if (articleContentView == null) {
        break missingId;
      }

      id = R.id.article_userinfo_view;
      ArticleUserInfoView articleUserinfoView = rootView.findViewById(id);
      if (articleUserinfoView == null) {
        break missingId;
      }

      // This cast runs only after both lookups succeed; a root that is not a LinearLayout throws
      // ClassCastException here, and the missing-view message is never built.
      LinearLayout container = (LinearLayout) rootView;

      return new MomentExamArticleItemViewBinding((LinearLayout) rootView, articleContentView,
          articleUserinfoView, container);
    }
    // id still holds whichever of the two ids failed, for example article_userinfo_view when only
    // the second lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
