/*
 * Binds the share panel for at-mentions and topics: an at text, a label, one center-line view and
 * a divider, with the root also exposed as container. inflate builds the view from its layout
 * resource and calls bind. bind resolves the four children by ID in order and throws, naming the
 * first that is absent. Its checks match the rich-view binding, minus rich_post and the second
 * center line.
 */
package com.vallenix.android.moment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.moment.R;

import unnamed.ViewBinding2;

public final class MomentShareAtAndTopicViewBinding implements ViewBinding2 {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView at;

  /**
   * Holds the same object as root; bind fills it from the root, not by a lookup.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final View divider;

  @NonNull
  public final View firstCenterLine;

  @NonNull
  public final TextView label;

  public MomentShareAtAndTopicViewBinding(@NonNull ConstraintLayout root, @NonNull TextView at,
      @NonNull ConstraintLayout container, @NonNull View divider, @NonNull View firstCenterLine,
      @NonNull TextView label) {
    this.root = root;
    this.at = at;
    this.container = container;
    this.divider = divider;
    this.firstCenterLine = firstCenterLine;
    this.label = label;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static MomentShareAtAndTopicViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MomentShareAtAndTopicViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; attaching happens below only when asked, so a null
    // parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.moment_share_at_and_topic_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MomentShareAtAndTopicViewBinding bind(@NonNull View rootView) {
    int id;
    // If, say, label is missing, at, divider and firstCenterLine pass, and the break leaves id at
    // label, which the exception then names.
    missingId: {
      id = R.id.at;
      TextView at = rootView.findViewById(id);
      if (at == null) {
        break missingId;
      }

      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.firstCenterLine;
      View firstCenterLine = rootView.findViewById(id);
      if (firstCenterLine == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = rootView.findViewById(id);
      if (label == null) {
        break missingId;
      }

      return new MomentShareAtAndTopicViewBinding((ConstraintLayout) rootView, at, container,
          divider, firstCenterLine, label);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
