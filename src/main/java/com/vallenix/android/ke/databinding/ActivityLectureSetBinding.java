/*
 * Binds the lecture set layout: a RelativeLayout root holding a content container frame and a
 * title bar. inflate creates the layout and routes the root through bind. bind looks up the
 * content container first and the title bar second, and either returns the binding or throws a
 * NullPointerException naming the first id it cannot find.
 */
package com.vallenix.android.ke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.ke.R;

import unnamed.ViewBinding2;

public final class ActivityLectureSetBinding implements ViewBinding2 {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final FrameLayout contentContainer;

  @NonNull
  public final RelativeLayout rootAlias;

  @NonNull
  public final TitleBar titleBar;

  public ActivityLectureSetBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout contentContainer, @NonNull RelativeLayout rootAlias,
      @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.contentContainer = contentContainer;
    this.rootAlias = rootAlias;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLectureSetBinding inflate(@NonNull LayoutInflater inflater) {
    // The new root is left unattached; the caller places getRoot() into its window or container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLectureSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false so the inflater returns the layout root that bind expects; with
    // attachToParent true the root is added afterwards, so parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_lecture_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLectureSetBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.content_container;
      FrameLayout contentContainer = rootView.findViewById(id);
      if (contentContainer == null) {
        break missingId;
      }

      // The root is its own alias; the cast throws ClassCastException if the layout's root is not
      // a RelativeLayout.
      RelativeLayout rootAlias = (RelativeLayout) rootView;

      id = R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded.
      return new ActivityLectureSetBinding((RelativeLayout) rootView, contentContainer, rootAlias, titleBar);
    }
    // Resolves the id of whichever lookup failed into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
