/*
 * Holds typed references to the souti_answer_list_activity layout: a container, a search bar with
 * its hint text, and a TitleBar. inflate creates the tree and delegates to bind. bind checks the
 * four children in order and builds the instance only when every one is found, so none of the
 * final fields is ever null.
 */
package com.vallenix.android.module.souti.answer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.module.souti.answer.R;

import unnamed.ViewBinding2;

public final class SoutiAnswerListActivityBinding implements ViewBinding2 {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final FrameLayout searchBar;

  @NonNull
  public final TextView searchBarHint;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Assigns the views without checks. Callers that skip bind must supply non-null views
   * themselves.
   */
  public SoutiAnswerListActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout container, @NonNull FrameLayout searchBar,
      @NonNull TextView searchBarHint, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.container = container;
    this.searchBar = searchBar;
    this.searchBarHint = searchBarHint;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SoutiAnswerListActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root keeps default layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SoutiAnswerListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent, if any, only shapes layout params. A true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.souti_answer_list_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SoutiAnswerListActivityBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // If search_bar is missing, id still equals search_bar when the break happens, so the message
    // names that view and not a later one.
    missingId: {
      id = R.id.container;
      FrameLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.search_bar;
      FrameLayout searchBar = rootView.findViewById(id);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.search_bar_hint;
      TextView searchBarHint = rootView.findViewById(id);
      if (searchBarHint == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // The root cast comes after all four lookups, so a root of the wrong type fails with
      // ClassCastException only when every child exists.
      return new SoutiAnswerListActivityBinding((ConstraintLayout) rootView, container, searchBar,
          searchBarHint, titleBar);
    }
    // Converts the id to its resource name so the failure reads as a name, not a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
