/*
 * Binds the paper list screen layout, whose root ConstraintLayout also serves as the container
 * beside a title bar. Both inflate overloads delegate to bind, which needs only title_bar to be
 * present. A binding made by bind holds the same object in rootView and container.
 */
package com.vallenix.android.module.souti.courseset.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.module.souti.courseset.R;

import unnamed.ViewBinding2;

public final class SoutiCoursesetPaperListActivityBinding implements ViewBinding2 {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TitleBar titleBar;

  public SoutiCoursesetPaperListActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.container = container;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SoutiCoursesetPaperListActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SoutiCoursesetPaperListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that a given parent can still shape the layout params. The manual
    // addView that follows means attachToParent true is only valid with a non-null parent.
    View root = inflater.inflate(R.layout.souti_courseset_paper_list_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SoutiCoursesetPaperListActivityBinding bind(@NonNull View rootView) {
    // Only title_bar can be missing, so on failure id still holds its value and the message names
    // title_bar. getResourceName turns the numeric ID back into its resource name for that
    // message.
    int id;
    missingId: {
      // The root view itself serves as the container
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      return new SoutiCoursesetPaperListActivityBinding((ConstraintLayout) rootView, container,
          titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
