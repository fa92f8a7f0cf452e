/*
 * Holds typed references to the views of the complain_activity layout so callers can reach them
 * without repeated lookups. A caller either inflates the layout through one of the two inflate
 * methods, both of which end in bind, or passes an already inflated tree to bind directly. bind
 * looks up each required child by id in a fixed order and stops at the first one that is absent,
 * throwing an exception that names that id. Once the binding is built, every field is final and
 * points into the one view tree.
 */
package com.vallenix.android.business.ke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.business.ke.R;

import unnamed.ViewBinding2;

public final class ComplainActivityBinding implements ViewBinding2 {
  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView comment;

  @NonNull
  public final View commentDivider;

  @NonNull
  public final LinearLayout complainTag;

  @NonNull
  public final TextView complainTip;

  @NonNull
  public final ConstraintLayout container;

  /**
   * This is the view that getRoot returns. bind passes the same FrameLayout for this field and for
   * root, so the two fields always refer to one object.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout root;

  @NonNull
  public final TextView save;

  public ComplainActivityBinding(@NonNull FrameLayout rootView, @NonNull TextView cancel,
      @NonNull TextView comment, @NonNull View commentDivider,
      @NonNull LinearLayout complainTag, @NonNull TextView complainTip,
      @NonNull ConstraintLayout container, @NonNull FrameLayout root, @NonNull TextView save) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.comment = comment;
    this.commentDivider = commentDivider;
    this.complainTag = complainTag;
    this.complainTip = complainTip;
    this.container = container;
    this.root = root;
    this.save = save;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComplainActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * LayoutInflater is always told not to attach, so a given parent only supplies layout
   * parameters. The view is then added by hand when asked, which means a true flag with a null
   * parent fails at addView.
   */
  @NonNull
  public static ComplainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.complain_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComplainActivityBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path, while id keeps the
    // last id tried. For example, if complain_tag is absent, id holds R.id.complain_tag and the
    // message ends with a name of the form package:id/complain_tag.
    missingId: {
      id = R.id.cancel;
      TextView cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.comment;
      TextView comment = rootView.findViewById(id);
      if (comment == null) {
        break missingId;
      }

      id = R.id.comment_divider;
      View commentDivider = rootView.findViewById(id);
      if (commentDivider == null) {
        break missingId;
      }

      id = R.id.complain_tag;
      LinearLayout complainTag = rootView.findViewById(id);
      if (complainTag == null) {
        break missingId;
      }

      id = R.id.complain_tip;
      TextView complainTip = rootView.findViewById(id);
      if (complainTip == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      // The root must itself be a FrameLayout. This cast runs before the save lookup, so a wrong
      // root type raises ClassCastException even when save is also missing.
      FrameLayout root = (FrameLayout) rootView;

      id = R.id.save;
      TextView save = rootView.findViewById(id);
      if (save == null) {
        break missingId;
      }

      return new ComplainActivityBinding((FrameLayout) rootView, cancel, comment, commentDivider,
          complainTag, complainTip, container, root, save);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
