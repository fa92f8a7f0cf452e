/*
 * Binds layout moment_article_detail_activity: a LinearLayout root containing a title bar and a
 * frame container. Both inflate overloads end in bind, which finds the two children and throws if
 * either is absent.
 */
package com.vallenix.android.moment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.moment.R;

import unnamed.ViewBinding2;

public final class MomentArticleDetailActivityBinding implements ViewBinding2 {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final FrameLayout contentContainer;

  @NonNull
  public final TitleBar titleBar;

  public MomentArticleDetailActivityBinding(@NonNull LinearLayout rootLayout,
      @NonNull FrameLayout contentContainer, @NonNull TitleBar titleBar) {
    this.rootLayout = rootLayout;
    this.contentContainer = contentContainer;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static MomentArticleDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached; the caller adds the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MomentArticleDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; it is attached below on request and must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.moment_article_detail_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MomentArticleDetailActivityBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // content_container is checked first, so if both views are missing the error names
    // content_container.
    missingId: {
      id = R.id.content_container;
      FrameLayout contentContainer = rootView.findViewById(id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // Needs the root to be a LinearLayout, or the cast throws ClassCastException.
      return new MomentArticleDetailActivityBinding((LinearLayout) rootView, contentContainer,
          titleBar);
    }
    // Produces the package:type/entry name of the missing id for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
