/*
 * Binds the moment_no_privacy_fragemnt layout to a holder with a basicFun ShadowButton, a tip
 * image, a tip text and a title under a ConstraintLayout root. inflate builds the tree and passes
 * it to bind. bind looks up the four children in order and throws a NullPointerException naming
 * the first id it cannot find. A holder returned by bind therefore has every field set.
 */
package com.vallenix.android.moment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.moment.R;
import com.vallenix.android.ui.shadow.ShadowButton;

import unnamed.ViewBinding2;

public final class MomentNoPrivacyFragemntBinding implements ViewBinding2 {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShadowButton basicFun;

  @NonNull
  public final ImageView tipImage;

  @NonNull
  public final TextView tipText;

  @NonNull
  public final TextView title;

  /**
   * Assigns the views without checks. Their presence is verified only when the holder is built via
   * bind.
   */
  public MomentNoPrivacyFragemntBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShadowButton basicFun, @NonNull ImageView tipImage, @NonNull TextView tipText,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.basicFun = basicFun;
    this.tipImage = tipImage;
    this.tipText = tipText;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MomentNoPrivacyFragemntBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given parent-specific layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MomentNoPrivacyFragemntBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so attaching happens, if requested, through addView below. If
    // attachToParent is true and parent is null, that call throws.
    View root = inflater.inflate(R.layout.moment_no_privacy_fragemnt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MomentNoPrivacyFragemntBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      // The order of lookups decides the reported id. If basic_fun and tip_image are found but
      // tip_text is missing, the message names tip_text and title is never looked up.
      id = R.id.basic_fun;
      ShadowButton basicFun = rootView.findViewById(id);
      if (basicFun == null) {
        break missingId;
      }

      id = R.id.tip_image;
      ImageView tipImage = rootView.findViewById(id);
      if (tipImage == null) {
        break missingId;
      }

      id = R.id.tip_text;
      TextView tipText = rootView.findViewById(id);
      if (tipText == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root. Any other type throws ClassCastException.
      return new MomentNoPrivacyFragemntBinding((ConstraintLayout) rootView, basicFun, tipImage,
          tipText, title);
    }
    // id holds the failed lookup's id, because every break comes right after that lookup's own
    // assignment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
