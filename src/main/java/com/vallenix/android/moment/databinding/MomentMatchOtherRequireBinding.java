/*
 * Binds the moment_match_other_require layout, whose root is a ShadowConstraintLayout, to a holder
 * with its content and title text views. inflate creates the tree and passes it to bind. bind
 * looks up both children by id and throws a NullPointerException naming the first one it cannot
 * find.
 */
package com.vallenix.android.moment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.moment.R;
import com.vallenix.android.ui.shadow.ShadowConstraintLayout;

import unnamed.ViewBinding2;

public final class MomentMatchOtherRequireBinding implements ViewBinding2 {
  @NonNull
  public final ShadowConstraintLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView title;

  /**
   * Takes the views as given, with no checks. bind is the path that guarantees both are present.
   */
  public MomentMatchOtherRequireBinding(@NonNull ShadowConstraintLayout rootView,
      @NonNull TextView content, @NonNull TextView title) {
    this.rootView = rootView;
    this.content = content;
    this.title = title;
  }

  @Override
  @NonNull
  public ShadowConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MomentMatchOtherRequireBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MomentMatchOtherRequireBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only to derive layout params. Attaching is done below when
    // requested, and that step needs a non-null parent.
    View root = inflater.inflate(R.layout.moment_match_other_require, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MomentMatchOtherRequireBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      id = R.id.content;
      TextView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound view is not a ShadowConstraintLayout.
      return new MomentMatchOtherRequireBinding((ShadowConstraintLayout) rootView, content, title);
    }
    // This is reached only through a break, so id is the lookup that just failed: content if the
    // first lookup fails, otherwise title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
