/*
 * Binds the moment_topic_go_hot layout, whose ConstraintLayout root contains a background view, a
 * TextView and an ImageView, all identified by rank-prefixed IDs. bind looks the three up in order
 * and throws NullPointerException naming the first missing ID, so callers get either a fully
 * populated binding or an exception, never a partial one.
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

import unnamed.ViewBinding2;

public final class MomentTopicGoHotBinding implements ViewBinding2 {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View rankBg;

  @NonNull
  public final TextView rankText;

  @NonNull
  public final ImageView rankTitle;

  public MomentTopicGoHotBinding(@NonNull ConstraintLayout rootView, @NonNull View rankBg,
      @NonNull TextView rankText, @NonNull ImageView rankTitle) {
    this.rootView = rootView;
    this.rankBg = rankBg;
    this.rankText = rankText;
    this.rankTitle = rankTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MomentTopicGoHotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching; when attachToParent is true the root is added to parent
   * afterwards, so a null parent with a true flag throws at addView.
   */
  @NonNull
  public static MomentTopicGoHotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.moment_topic_go_hot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MomentTopicGoHotBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so the failure path can report it; if rank_bg and rank_text
    // exist but rank_title does not, the message names rank_title.
    missingId: {
      id = R.id.rank_bg;
      View rankBg = rootView.findViewById(id);
      if (rankBg == null) {
        break missingId;
      }

      id = R.id.rank_text;
      // The declared type is inferred by findViewById; a view with this ID that is not a TextView
      // throws ClassCastException at this assignment instead of reaching the missing-ID path.
      TextView rankText = rootView.findViewById(id);
      if (rankText == null) {
        break missingId;
      }

      id = R.id.rank_title;
      ImageView rankTitle = rootView.findViewById(id);
      if (rankTitle == null) {
        break missingId;
      }

      // Constructing only after the three checks keeps every field non-null; the root cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new MomentTopicGoHotBinding((ConstraintLayout) rootView, rankBg, rankText, rankTitle);
    }
    // On failure, getResourceName gives a package:type/entry name for id, and the exception
    // message is that name after the fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
