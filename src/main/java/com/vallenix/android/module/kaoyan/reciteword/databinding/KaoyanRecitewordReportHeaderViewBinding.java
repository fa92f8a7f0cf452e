/*
 * Binds the report header layout and exposes its root plus six children: four text views, a plain
 * View and an image view. inflate creates the tree and passes it to bind. bind searches for the
 * children in a fixed order and builds the binding once all six are found. If one is missing, bind
 * throws with the resource name of the first id that failed.
 */
package com.vallenix.android.module.kaoyan.reciteword.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.module.kaoyan.reciteword.R;

import unnamed.ViewBinding2;

public final class KaoyanRecitewordReportHeaderViewBinding implements ViewBinding2 {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView consecutiveSign;

  @NonNull
  public final TextView cumulativeDuration;

  @NonNull
  public final View headerLine;

  @NonNull
  public final TextView learnedWords;

  @NonNull
  public final TextView learningTime;

  @NonNull
  public final ImageView star;

  /**
   * The parameters follow the field order, and bind passes its arguments in this same order.
   */
  public KaoyanRecitewordReportHeaderViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView consecutiveSign, @NonNull TextView cumulativeDuration,
      @NonNull View headerLine, @NonNull TextView learnedWords, @NonNull TextView learningTime,
      @NonNull ImageView star) {
    this.rootView = rootView;
    this.consecutiveSign = consecutiveSign;
    this.cumulativeDuration = cumulativeDuration;
    this.headerLine = headerLine;
    this.learnedWords = learnedWords;
    this.learningTime = learningTime;
    this.star = star;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KaoyanRecitewordReportHeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KaoyanRecitewordReportHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.kaoyan_reciteword_report_header_view, parent, false);
    // parent must be non-null whenever attachToParent is true, since it receives addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KaoyanRecitewordReportHeaderViewBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its id is then reported below.
    int id;
    missingId: {
      // Only the first missing id is reported; if both learnedWords and star are absent, the
      // message names learnedWords alone.
      id = R.id.consecutiveSign;
      TextView consecutiveSign = rootView.findViewById(id);
      if (consecutiveSign == null) {
        break missingId;
      }

      id = R.id.cumulativeDuration;
      TextView cumulativeDuration = rootView.findViewById(id);
      if (cumulativeDuration == null) {
        break missingId;
      }

      id = R.id.headerLine;
      // headerLine is looked up as a plain View, so a view of any type with this id satisfies the
      // check.
      View headerLine = rootView.findViewById(id);
      if (headerLine == null) {
        break missingId;
      }

      id = R.id.learnedWords;
      TextView learnedWords = rootView.findViewById(id);
      if (learnedWords == null) {
        break missingId;
      }

      id = R.id.learningTime;
      TextView learningTime = rootView.findViewById(id);
      if (learningTime == null) {
        break missingId;
      }

      id = R.id.star;
      // The result is assigned to an ImageView, so a view of another type with this id throws
      // ClassCastException rather than being treated as missing.
      ImageView star = rootView.findViewById(id);
      if (star == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a ConstraintLayout.
      return new KaoyanRecitewordReportHeaderViewBinding((ConstraintLayout) rootView,
          consecutiveSign, cumulativeDuration, headerLine, learnedWords, learningTime, star);
    }
    // getResourceName turns the numeric id into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
