/*
 * Binds the match item's feedback layout: a ShadowConstraintLayout root with two ShadowButton
 * children, one under feedback and one under no_recommend. inflate builds the layout and bind
 * finds both buttons. bind throws with the resource name of the first id it cannot find.
 */
package com.vallenix.android.moment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.moment.R;
import com.vallenix.android.ui.shadow.ShadowButton;
import com.vallenix.android.ui.shadow.ShadowConstraintLayout;

import unnamed.ViewBinding2;

public final class MomentMatchItemFeedbackBinding implements ViewBinding2 {
  @NonNull
  public final ShadowConstraintLayout rootView;

  /**
   * The two buttons are the only children kept; any other views in the layout are reached only
   * through rootView.
   */
  @NonNull
  public final ShadowButton feedback;

  @NonNull
  public final ShadowButton noRecommend;

  public MomentMatchItemFeedbackBinding(@NonNull ShadowConstraintLayout rootView,
      @NonNull ShadowButton feedback, @NonNull ShadowButton noRecommend) {
    this.rootView = rootView;
    this.feedback = feedback;
    this.noRecommend = noRecommend;
  }

  @Override
  @NonNull
  public ShadowConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MomentMatchItemFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MomentMatchItemFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so layout params come from parent when one is given. With
    // attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.moment_match_item_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MomentMatchItemFeedbackBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // feedback is looked up before no_recommend. A view under either id that is not a
      // ShadowButton fails the cast with ClassCastException instead of the missing-view error.
      id = R.id.feedback;
      ShadowButton feedback = (ShadowButton) rootView.findViewById(id);
      if (feedback == null) {
        break missingId;
      }

      id = R.id.no_recommend;
      ShadowButton noRecommend = (ShadowButton) rootView.findViewById(id);
      if (noRecommend == null) {
        break missingId;
      }

      // The root is cast to ShadowConstraintLayout only after both buttons were found.
      return new MomentMatchItemFeedbackBinding((ShadowConstraintLayout) rootView, feedback,
          noRecommend);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
