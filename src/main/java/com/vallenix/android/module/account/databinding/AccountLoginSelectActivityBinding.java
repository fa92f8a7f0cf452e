/*
 * Binds the account_login_select_activity layout to ten children found by id, plus two references
 * to its ConstraintLayout root. inflate creates the tree and forwards the root to bind, which
 * checks each id in order and throws on the first absent one. rootLayout is not looked up: bind
 * takes it by casting the root, so in a binding built by bind, rootLayout and rootView refer to
 * the same object.
 */
package com.vallenix.android.module.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.module.account.R;
import com.vallenix.android.module.account.login.PrivacyAgreementView;

import unnamed.ViewBinding2;

public final class AccountLoginSelectActivityBinding implements ViewBinding2 {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final PrivacyAgreementView agreementArea;

  @NonNull
  public final ImageView background;

  @NonNull
  public final ImageView btnShadow;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView introText;

  /**
   * Same instance as rootView when the binding comes from bind.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView passwordLogin;

  /**
   * Typed as FrameLayout, so the title_bar view only needs to be a FrameLayout or a subclass.
   */
  @NonNull
  public final FrameLayout titleBar;

  @NonNull
  public final TextView touristArea;

  @NonNull
  public final TextView verifyLogin;

  /**
   * Takes rootView and rootLayout as separate arguments; bind passes the same object for both, and
   * direct callers should do likewise to keep the two fields consistent.
   */
  public AccountLoginSelectActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull PrivacyAgreementView agreementArea, @NonNull ImageView background,
      @NonNull ImageView btnShadow, @NonNull ImageView close, @NonNull TextView introText,
      @NonNull ConstraintLayout rootLayout, @NonNull ImageView logo,
      @NonNull TextView passwordLogin, @NonNull FrameLayout titleBar,
      @NonNull TextView touristArea, @NonNull TextView verifyLogin) {
    this.rootView = rootView;
    this.agreementArea = agreementArea;
    this.background = background;
    this.btnShadow = btnShadow;
    this.close = close;
    this.introText = introText;
    this.rootLayout = rootLayout;
    this.logo = logo;
    this.passwordLogin = passwordLogin;
    this.titleBar = titleBar;
    this.touristArea = touristArea;
    this.verifyLogin = verifyLogin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountLoginSelectActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountLoginSelectActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params and attaching is done manually below, so
    // attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.account_login_select_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountLoginSelectActivityBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress so that the error after this block can name it.
    missingId: {
      id = R.id.agreement_area;
      PrivacyAgreementView agreementArea = rootView.findViewById(id);
      if (agreementArea == null) {
        break missingId;
      }

      id = R.id.background;
      ImageView background = rootView.findViewById(id);
      if (background == null) {
        break missingId;
      }

      id = R.id.btn_shadow;
      ImageView btnShadow = rootView.findViewById(id);
      if (btnShadow == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.intro_text;
      TextView introText = rootView.findViewById(id);
      if (introText == null) {
        break missingId;
      }

      // Because this cast runs before the remaining lookups, a root that is not a ConstraintLayout
      // throws ClassCastException even when logo and the later views are missing.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.logo;
      ImageView logo = rootView.findViewById(id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.password_login;
      TextView passwordLogin = rootView.findViewById(id);
      if (passwordLogin == null) {
        break missingId;
      }

      id = R.id.title_bar;
      FrameLayout titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tourist_area;
      TextView touristArea = rootView.findViewById(id);
      if (touristArea == null) {
        break missingId;
      }

      id = R.id.verify_login;
      TextView verifyLogin = rootView.findViewById(id);
      if (verifyLogin == null) {
        break missingId;
      }

      // The root is cast a second time for rootView, and it is the same object already held in
      // rootLayout.
      return new AccountLoginSelectActivityBinding((ConstraintLayout) rootView, agreementArea,
          background, btnShadow, close, introText, rootLayout, logo, passwordLogin, titleBar,
          touristArea, verifyLogin);
    }
    // For example, if only tourist_area is missing, every earlier lookup succeeds and the message
    // carries the resource name of R.id.tourist_area.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
