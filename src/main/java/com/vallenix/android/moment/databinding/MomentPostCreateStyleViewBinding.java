/*
 * Binds the views of one layout resource: a ConstraintLayout root holding three ImageViews, three
 * RoundCornerButtons, a Space and a ShadowLayout. The inflate overloads create the tree from the
 * layout and delegate to bind, which finds every child by ID in a fixed order and builds the
 * binding only when all eight are present. Otherwise bind stops at the first missing view and
 * throws a NullPointerException naming it. The fields are final and are resolved once, so a child
 * replaced later in the tree is not reflected here.
 */
package com.vallenix.android.moment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.moment.R;
import com.vallenix.android.ui.RoundCornerButton;
import com.lihang.ShadowLayout;

import unnamed.ViewBinding2;

public final class MomentPostCreateStyleViewBinding implements ViewBinding2 {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView boldButton;

  @NonNull
  public final RoundCornerButton colorBlueButton;

  @NonNull
  public final RoundCornerButton colorGreenButton;

  @NonNull
  public final RoundCornerButton colorRedButton;

  @NonNull
  public final ImageView italicButton;

  @NonNull
  public final Space shadowAnchor;

  @NonNull
  public final ShadowLayout shadowLayout;

  @NonNull
  public final ImageView underlineButton;

  /**
   * Public and unchecked: a caller using it directly must supply the right views itself, because
   * only bind performs the ID lookups and the null checks.
   */
  public MomentPostCreateStyleViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView boldButton, @NonNull RoundCornerButton colorBlueButton,
      @NonNull RoundCornerButton colorGreenButton, @NonNull RoundCornerButton colorRedButton,
      @NonNull ImageView italicButton, @NonNull Space shadowAnchor,
      @NonNull ShadowLayout shadowLayout, @NonNull ImageView underlineButton) {
    this.rootView = rootView;
    this.boldButton = boldButton;
    this.colorBlueButton = colorBlueButton;
    this.colorGreenButton = colorGreenButton;
    this.colorRedButton = colorRedButton;
    this.italicButton = italicButton;
    this.shadowAnchor = shadowAnchor;
    this.shadowLayout = shadowLayout;
    this.underlineButton = underlineButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MomentPostCreateStyleViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MomentPostCreateStyleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attachToRoot false yields the layout's own root with params
    // matched to parent; addView then attaches it when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.moment_post_create_style_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MomentPostCreateStyleViewBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in the order written and the first failure ends the block, so only one
    // missing view is ever reported; if color_green and italic are both absent, id holds
    // color_green and the later lookups never run.
    missingId: {
      id = R.id.bold;
      ImageView boldButton = (ImageView) rootView.findViewById(id);
      if (boldButton == null) {
        break missingId;
      }

      id = R.id.color_blue;
      RoundCornerButton colorBlueButton = (RoundCornerButton) rootView.findViewById(id);
      if (colorBlueButton == null) {
        break missingId;
      }

      id = R.id.color_green;
      RoundCornerButton colorGreenButton = (RoundCornerButton) rootView.findViewById(id);
      if (colorGreenButton == null) {
        break missingId;
      }

      id = R.id.color_red;
      RoundCornerButton colorRedButton = (RoundCornerButton) rootView.findViewById(id);
      if (colorRedButton == null) {
        break missingId;
      }

      id = R.id.italic;
      ImageView italicButton = (ImageView) rootView.findViewById(id);
      if (italicButton == null) {
        break missingId;
      }

      id = R.id.shadow_anchor;
      Space shadowAnchor = (Space) rootView.findViewById(id);
      if (shadowAnchor == null) {
        break missingId;
      }

      id = R.id.shadow_layout;
      ShadowLayout shadowLayout = (ShadowLayout) rootView.findViewById(id);
      if (shadowLayout == null) {
        break missingId;
      }

      id = R.id.underline;
      ImageView underlineButton = (ImageView) rootView.findViewById(id);
      if (underlineButton == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only after all lookups succeed, so a root of the
      // wrong type fails here with ClassCastException rather than with the missing-view message.
      return new MomentPostCreateStyleViewBinding((ConstraintLayout) rootView, boldButton,
          colorBlueButton, colorGreenButton, colorRedButton, italicButton, shadowAnchor,
          shadowLayout, underlineButton);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the exception
    // names the view by its resource name rather than by an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
