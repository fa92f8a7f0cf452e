/*
 * Gives typed access to the views of the question item layout, a LinearLayout root with a content
 * container and a divider. Both inflate overloads inflate that layout and hand the result to bind.
 * bind finds each required child by ID in a fixed order, binds the content container through
 * MomentQuestionItemContentViewBinding.bind, and throws on the first child it cannot find.
 */
package com.vallenix.android.moment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.moment.R;

import unnamed.ViewBinding2;

public final class MomentQuestionItemViewBinding implements ViewBinding2 {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View divider;

  public MomentQuestionItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull MomentQuestionItemContentViewBinding contentContainer, @NonNull View divider) {
    this.rootView = rootView;
    this.divider = divider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MomentQuestionItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MomentQuestionItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while attachToRoot stays false. Attaching happens only
    // through the addView below, so bind always receives the inflated layout root itself.
    View root = inflater.inflate(R.layout.moment_question_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MomentQuestionItemViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.content_container;
      View contentContainer = rootView.findViewById(id);
      if (contentContainer == null) {
        break missingId;
      }
      MomentQuestionItemContentViewBinding binding_contentContainer = MomentQuestionItemContentViewBinding.bind(contentContainer);

      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      return new MomentQuestionItemViewBinding((LinearLayout) rootView, binding_contentContainer,
          divider);
    }
    // id still holds the last ID tried, so the message names the first missing view; for example,
    // a missing divider is reported by its name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
