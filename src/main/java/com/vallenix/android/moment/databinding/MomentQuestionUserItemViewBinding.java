/*
 * Gives typed access to the user question item layout, a LinearLayout root with a content
 * container, a divider and a status text. inflate inflates the layout, adds it to parent only when
 * requested, and calls bind. bind resolves the children in order, binds the content container
 * through MomentQuestionItemContentViewBinding.bind as soon as it is found, and throws a
 * NullPointerException naming the first missing ID.
 */
package com.vallenix.android.moment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.moment.R;

import unnamed.ViewBinding2;

public final class MomentQuestionUserItemViewBinding implements ViewBinding2 {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView statusText;

  public MomentQuestionUserItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull MomentQuestionItemContentViewBinding contentContainer, @NonNull View divider,
      @NonNull TextView statusText) {
    this.rootView = rootView;
    this.divider = divider;
    this.statusText = statusText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MomentQuestionUserItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MomentQuestionUserItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root parent-based layout params while
    // keeping it detached until addView.
    View root = inflater.inflate(R.layout.moment_question_user_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MomentQuestionUserItemViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.content_container;
      View contentContainer = rootView.findViewById(id);
      if (contentContainer == null) {
        break missingId;
      }
      // This nested bind runs before divider and status_text are looked up, so it is called even
      // when a later check then fails.
      MomentQuestionItemContentViewBinding binding_contentContainer = MomentQuestionItemContentViewBinding.bind(contentContainer);

      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.status_text;
      TextView statusText = rootView.findViewById(id);
      if (statusText == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; the root cast assumes the layout root is a
      // LinearLayout.
      return new MomentQuestionUserItemViewBinding((LinearLayout) rootView, binding_contentContainer,
          divider, statusText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
