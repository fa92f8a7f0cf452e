/*
 * Binds a share panel holding an at-mention text, a label, a rich-post text, two center-line views
 * and a divider. inflate creates it from its layout and defers to bind, which finds the six
 * children by ID in order and throws on the first that is absent. container is not looked up: it
 * is the root itself, so root and container are one object.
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

public final class MomentShareAtAndRichViewBinding implements ViewBinding2 {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView at;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final View divider;

  @NonNull
  public final View firstCenterLine;

  @NonNull
  public final TextView label;

  @NonNull
  public final TextView richPost;

  @NonNull
  public final View secondCenterLine;

  public MomentShareAtAndRichViewBinding(@NonNull ConstraintLayout root, @NonNull TextView at,
      @NonNull ConstraintLayout container, @NonNull View divider, @NonNull View firstCenterLine,
      @NonNull TextView label, @NonNull TextView richPost, @NonNull View secondCenterLine) {
    this.root = root;
    this.at = at;
    this.container = container;
    this.divider = divider;
    this.firstCenterLine = firstCenterLine;
    this.label = label;
    this.richPost = richPost;
    this.secondCenterLine = secondCenterLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static MomentShareAtAndRichViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MomentShareAtAndRichViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false supplies layout parameters without attaching. A true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.moment_share_at_and_rich_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MomentShareAtAndRichViewBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so when a check breaks it still names that view. If
    // firstCenterLine is absent, at and divider pass, the break leaves id at firstCenterLine, and
    // label, rich_post and secondCenterLine are not searched.
    missingId: {
      id = R.id.at;
      TextView at = rootView.findViewById(id);
      if (at == null) {
        break missingId;
      }

      // Taken from the cast root before divider is checked; it adds no lookup and cannot trigger
      // the missing-view error.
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

      id = R.id.rich_post;
      TextView richPost = rootView.findViewById(id);
      if (richPost == null) {
        break missingId;
      }

      id = R.id.secondCenterLine;
      View secondCenterLine = rootView.findViewById(id);
      if (secondCenterLine == null) {
        break missingId;
      }

      return new MomentShareAtAndRichViewBinding((ConstraintLayout) rootView, at, container,
          divider, firstCenterLine, label, richPost, secondCenterLine);
    }
    // Reached only by a break; getResourceName gives the package-qualified name used in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
