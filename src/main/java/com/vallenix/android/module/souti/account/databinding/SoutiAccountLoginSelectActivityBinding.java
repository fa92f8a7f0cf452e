/*
 * Holds direct references to the views of the select-login layout, so callers don't repeat
 * lookups. inflate builds the view tree and passes it to bind. bind resolves each required child
 * id in turn, stops at the first absent one and throws with that id's resource name. The layout
 * root is stored both as rootView and as loginPage, so those two fields hold the same object. All
 * fields are final, so a binding never changes after it is built.
 */
package com.vallenix.android.module.souti.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.module.account.login.PrivacyAgreementView;
import com.vallenix.android.module.souti.account.R;

import unnamed.ViewBinding2;

public final class SoutiAccountLoginSelectActivityBinding implements ViewBinding2 {
  /**
   * getRoot returns this, and it is the same object as loginPage.
   */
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
   * This view is not found by id: bind assigns the root view itself here.
   */
  @NonNull
  public final ConstraintLayout loginPage;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView passwordLogin;

  @NonNull
  public final FrameLayout titleBar;

  @NonNull
  public final TextView touristArea;

  @NonNull
  public final TextView verifyLogin;

  /**
   * Takes views that bind has already resolved and stores them as given, with no checks of its
   * own.
   */
  public SoutiAccountLoginSelectActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull PrivacyAgreementView agreementArea, @NonNull ImageView background,
      @NonNull ImageView btnShadow, @NonNull ImageView close, @NonNull TextView introText,
      @NonNull ConstraintLayout loginPage, @NonNull ImageView logo,
      @NonNull TextView passwordLogin, @NonNull FrameLayout titleBar,
      @NonNull TextView touristArea, @NonNull TextView verifyLogin) {
    this.rootView = rootView;
    this.agreementArea = agreementArea;
    this.background = background;
    this.btnShadow = btnShadow;
    this.close = close;
    this.introText = introText;
    this.loginPage = loginPage;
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
  public static SoutiAccountLoginSelectActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no parent-derived layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SoutiAccountLoginSelectActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated without attaching, so a parent only supplies layout params.
    // The view is added, if at all, by the explicit addView below.
    View root = inflater.inflate(R.layout.souti_account_login_select_activity, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SoutiAccountLoginSelectActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup sets id before calling findViewById, so after a break id still names the missing
    // view. For example, if logo is absent, the five earlier lookups succeed, id holds R.id.logo,
    // and the exception names that resource.
    missingId: {
      id = R.id.agreement_area;
      PrivacyAgreementView agreementArea = (PrivacyAgreementView) rootView.findViewById(id);
      if (agreementArea == null) {
        break missingId;
      }

      id = R.id.background;
      ImageView background = (ImageView) rootView.findViewById(id);
      if (background == null) {
        break missingId;
      }

      id = R.id.btn_shadow;
      ImageView btnShadow = (ImageView) rootView.findViewById(id);
      if (btnShadow == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = (ImageView) rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.intro_text;
      TextView introText = (TextView) rootView.findViewById(id);
      if (introText == null) {
        break missingId;
      }

      // The root itself is the login page container. This cast throws ClassCastException if the
      // layout root is not a ConstraintLayout.
      ConstraintLayout loginPage = (ConstraintLayout) rootView;

      id = R.id.logo;
      ImageView logo = (ImageView) rootView.findViewById(id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.password_login;
      TextView passwordLogin = (TextView) rootView.findViewById(id);
      if (passwordLogin == null) {
        break missingId;
      }

      id = R.id.title_bar;
      FrameLayout titleBar = (FrameLayout) rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tourist_area;
      TextView touristArea = (TextView) rootView.findViewById(id);
      if (touristArea == null) {
        break missingId;
      }

      id = R.id.verify_login;
      TextView verifyLogin = (TextView) rootView.findViewById(id);
      if (verifyLogin == null) {
        break missingId;
      }

      // rootView is passed again as the binding's root, the same object already passed as
      // loginPage.
      return new SoutiAccountLoginSelectActivityBinding((ConstraintLayout) rootView,
          agreementArea, background, btnShadow, close, introText, loginPage, logo, passwordLogin,
          titleBar, touristArea, verifyLogin);
    }
    // This is reached only through a break. getResourceName turns the numeric id into its resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
