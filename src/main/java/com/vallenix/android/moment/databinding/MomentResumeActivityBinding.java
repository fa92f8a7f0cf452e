/*
 * Binds the moment_resume_activity layout: a LinearLayout root with a RecyclerView, a
 * ShadowFrameLayout with ID submit, a TextView with ID submit_desc and a TitleBar. Both inflate
 * overloads create the tree and pass it to bind. bind checks recycler_view, submit, submit_desc
 * and title_bar in that order. It throws NullPointerException naming the first missing ID, or
 * returns a binding where every field is set.
 */
package com.vallenix.android.moment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.moment.R;
import com.vallenix.android.ui.shadow.ShadowFrameLayout;

import unnamed.ViewBinding2;

public final class MomentResumeActivityBinding implements ViewBinding2 {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Holds the view with ID submit, kept apart from submitDescView (ID submit_desc); the two are
   * looked up independently, so neither needs to contain the other.
   */
  @NonNull
  public final ShadowFrameLayout submitView;

  @NonNull
  public final TextView submitDescView;

  @NonNull
  public final TitleBar titleBar;

  public MomentResumeActivityBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull ShadowFrameLayout submitView,
      @NonNull TextView submitDescView, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.submitView = submitView;
    this.submitDescView = submitDescView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MomentResumeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MomentResumeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout's own root, which bind needs,
    // even when it is added to parent just after.
    View root = inflater.inflate(R.layout.moment_resume_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MomentResumeActivityBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID so the error can name it.
    int id;
    missingId: {
      // The check order decides which ID the error names: a layout lacking both submit_desc and
      // title_bar reports submit_desc.
      RecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
      if (recyclerView == null) {
        id = R.id.recycler_view;
        break missingId;
      }

      ShadowFrameLayout submitView = rootView.findViewById(R.id.submit);
      if (submitView == null) {
        id = R.id.submit;
        break missingId;
      }

      TextView submitDescView = rootView.findViewById(R.id.submit_desc);
      if (submitDescView == null) {
        id = R.id.submit_desc;
        break missingId;
      }

      TitleBar titleBar = rootView.findViewById(R.id.title_bar);
      if (titleBar == null) {
        id = R.id.title_bar;
        break missingId;
      }

      // The root must be a LinearLayout for this cast; the four children are found anywhere in its
      // subtree.
      return new MomentResumeActivityBinding((LinearLayout) rootView, recyclerView, submitView,
          submitDescView, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
