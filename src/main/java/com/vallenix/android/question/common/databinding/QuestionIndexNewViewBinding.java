/*
 * Inflates the question index layout and exposes its icon, index, title, total and shadow
 * container as typed fields. Both inflate overloads end in bind, which looks up every child by ID
 * in a fixed order. It either builds the binding or throws naming the first missing ID. The root
 * is kept as a FrameLayout and returned by getRoot with that type.
 */
package com.vallenix.android.question.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.question.common.R;
import com.vallenix.android.ui.RoundCornerShadowLayout;

import unnamed.ViewBinding2;

public final class QuestionIndexNewViewBinding implements ViewBinding2 {
  @NonNull public final FrameLayout rootView;

  @NonNull public final ImageView icon;

  @NonNull public final TextView index;

  @NonNull public final TextView title;

  @NonNull public final TextView total;

  @NonNull public final RoundCornerShadowLayout shadowLayout;

  public QuestionIndexNewViewBinding(
      @NonNull FrameLayout rootView,
      @NonNull ImageView icon,
      @NonNull TextView index,
      @NonNull TextView title,
      @NonNull TextView total,
      @NonNull RoundCornerShadowLayout shadowLayout) {
    this.rootView = rootView;
    this.icon = icon;
    this.index = index;
    this.title = title;
    this.total = total;
    this.shadowLayout = shadowLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestionIndexNewViewBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent and does not attach, so the root gets no
    // parent-based layout params until a caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionIndexNewViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, so it returns the layout's own root rather than the
    // parent. The parent only supplies layout params here; attaching happens separately just
    // below, and bind receives the inflated root in both cases.
    View root = inflater.inflate(R.layout.question_index_new_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionIndexNewViewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching. A null result breaks out of the labeled
    // block, and the code after it reports that exact ID; the lookup order decides which ID is
    // named when several are missing.
    missingId:
    {
      id = R.id.question_index_bar_icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.question_index_bar_index;
      TextView index = rootView.findViewById(id);
      if (index == null) {
        break missingId;
      }

      id = R.id.question_index_bar_title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.question_index_bar_total;
      TextView total = rootView.findViewById(id);
      if (total == null) {
        break missingId;
      }

      id = R.id.shadow_layout;
      RoundCornerShadowLayout shadowLayout = rootView.findViewById(id);
      if (shadowLayout == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout. Any other root type fails here
      // with ClassCastException, not with the missing-view exception.
      return new QuestionIndexNewViewBinding(
          (FrameLayout) rootView, icon, index, title, total, shadowLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
