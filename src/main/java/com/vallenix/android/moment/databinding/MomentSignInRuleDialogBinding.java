/*
 * Binds a sign-in rules dialog: a ShadowView background, a close image, a title and a content text
 * on a ConstraintLayout root. inflate builds the dialog view from its layout and passes it to
 * bind, which resolves the four children by ID in a fixed order. The binding is created only when
 * all four are found; the first absent ID is named in the thrown exception.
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
import com.vallenix.android.ui.shadow.ShadowView;

import unnamed.ViewBinding2;

public final class MomentSignInRuleDialogBinding implements ViewBinding2 {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Found by ID like the other children, so a layout without bg makes bind throw before close is
   * checked.
   */
  @NonNull
  public final ShadowView bg;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView title;

  public MomentSignInRuleDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShadowView bg, @NonNull ImageView close, @NonNull TextView content,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.bg = bg;
    this.close = close;
    this.content = content;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MomentSignInRuleDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MomentSignInRuleDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the root take layout parameters from it without attaching;
    // attaching below needs a non-null parent.
    View root = inflater.inflate(R.layout.moment_sign_in_rule_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MomentSignInRuleDialogBinding bind(@NonNull View rootView) {
    int id;
    // id follows each lookup, so a missing title breaks with id at title after bg, close and
    // content have passed.
    missingId: {
      id = R.id.bg;
      ShadowView bg = rootView.findViewById(id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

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

      return new MomentSignInRuleDialogBinding((ConstraintLayout) rootView, bg, close, content,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
