/*
 * Holds typed references to the views of the moment_match_item_top_header layout, so callers can
 * reach them without repeated lookups. Either inflate overload creates the layout and hands the
 * new root to bind, which looks up six child views by id and builds the holder from them. bind can
 * also be called on a view that was inflated some other way. A missing child ends binding with a
 * NullPointerException that names the absent id, so a holder returned by bind has every field set.
 */
package com.vallenix.android.moment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.moment.R;
import com.vallenix.android.moment.home.zhaokao.position.match.MatchCircleProgressBar;
import com.vallenix.android.ui.shadow.ShadowConstraintLayout;

import unnamed.ViewBinding2;

/**
 * The fields are final and are assigned once in the constructor, so each holder stays tied to the
 * one view tree it was built from.
 */
public final class MomentMatchItemTopHeaderBinding implements ViewBinding2 {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView circleBg;

  @NonNull
  public final ShadowConstraintLayout content;

  @NonNull
  public final TextView desc;

  @NonNull
  public final MatchCircleProgressBar progressBar;

  @NonNull
  public final TextView progressValue;

  @NonNull
  public final TextView title;

  /**
   * Stores the given views as they are, with no checks. bind is the path that checks each view for
   * presence before calling this.
   */
  public MomentMatchItemTopHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView circleBg, @NonNull ShadowConstraintLayout content, @NonNull TextView desc,
      @NonNull MatchCircleProgressBar progressBar, @NonNull TextView progressValue,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.circleBg = circleBg;
    this.content = content;
    this.desc = desc;
    this.progressBar = progressBar;
    this.progressValue = progressValue;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MomentMatchItemTopHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so the root is not attached and gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MomentMatchItemTopHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater build layout params suited to
    // that parent and leaves attaching to the check below. When attachToParent is true, parent
    // must be non-null or addView throws.
    View root = inflater.inflate(R.layout.moment_match_item_top_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MomentMatchItemTopHeaderBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      id = R.id.circle_bg;
      ImageView circleBg = rootView.findViewById(id);
      if (circleBg == null) {
        break missingId;
      }

      id = R.id.content;
      ShadowConstraintLayout content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = rootView.findViewById(id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      MatchCircleProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progress_value;
      TextView progressValue = rootView.findViewById(id);
      if (progressValue == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout. Any other root type throws
      // ClassCastException here, not a missing-view error.
      return new MomentMatchItemTopHeaderBinding((ConstraintLayout) rootView, circleBg, content,
          desc, progressBar, progressValue, title);
    }
    // id still holds the last id tried, which is the one whose lookup returned null. For example,
    // if circle_bg and content are found but desc is not, the message names the desc entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
