/*
 * Binds a list item layout in which a UbbView sits inside a RoundCornerShadowLayout root. inflate
 * creates the root detached, adds it to the parent when asked and passes it to bind. bind looks up
 * ubb_item_view and either returns the binding or throws naming that ID.
 */
package com.vallenix.android.question.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.question.common.R;
import com.vallenix.android.ubb.UbbView;
import com.vallenix.android.ui.RoundCornerShadowLayout;

import unnamed.ViewBinding2;

public final class QuestionLinkupUbbItemBinding implements ViewBinding2 {
  @NonNull public final RoundCornerShadowLayout rootView;

  @NonNull public final UbbView ubbItemView;

  public QuestionLinkupUbbItemBinding(
      @NonNull RoundCornerShadowLayout rootView, @NonNull UbbView ubbItemView) {
    this.rootView = rootView;
    this.ubbItemView = ubbItemView;
  }

  @Override
  @NonNull
  public RoundCornerShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestionLinkupUbbItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionLinkupUbbItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching at inflate time keeps the returned view as the item's own root, which bind
    // later casts to RoundCornerShadowLayout.
    View root = inflater.inflate(R.layout.question_linkup_ubb_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionLinkupUbbItemBinding bind(@NonNull View rootView) {
    int id;
    // With one required child, the only ID a break can report is ubb_item_view.
    missingId:
    {
      id = R.id.ubb_item_view;
      UbbView ubbItemView = rootView.findViewById(id);
      if (ubbItemView == null) {
        break missingId;
      }

      // The root must itself be a RoundCornerShadowLayout for this cast. getRoot returns it with
      // that type, so callers can reach the shadow layout without casting again.
      return new QuestionLinkupUbbItemBinding((RoundCornerShadowLayout) rootView, ubbItemView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
