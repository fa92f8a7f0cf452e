/*
 * Binds the moment_topic_activity layout: a LinearLayout root holding a FrameLayout with the
 * content ID and a TitleBar. inflate creates the tree and bind resolves the two children by ID,
 * throwing NullPointerException that names the first one it cannot find, so a built instance
 * always has both.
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

public final class MomentTopicActivityBinding implements ViewBinding2 {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout content;

  @NonNull
  public final TitleBar titleBar;

  public MomentTopicActivityBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout content, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.content = content;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MomentTopicActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated detached and only added to parent when attachToParent is true; a true
   * flag with a null parent throws at addView.
   */
  @NonNull
  public static MomentTopicActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.moment_topic_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MomentTopicActivityBinding bind(@NonNull View rootView) {
    int id;
    // content is looked up before title_bar, so when both are absent the message names content;
    // any break skips the root cast entirely.
    missingId: {
      id = R.id.content;
      FrameLayout content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // The root type is checked only here, after both children resolve; a root that is not a
      // LinearLayout throws ClassCastException.
      return new MomentTopicActivityBinding((LinearLayout) rootView, content, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
