/*
 * Binds the pay_agreement_activity layout, whose root is a LinearLayout rather than a
 * ConstraintLayout. The root holds a TitleBar, a BestSignWebView, a CheckBox, a submit TextView
 * and an edit-area LinearLayout. inflate creates the tree and hands it to bind. bind finds the
 * five children by ID and returns a holder of final fields, or throws for the first one missing.
 * getRoot returns the LinearLayout type, so callers get the root without casting.
 */
package com.vallenix.android.business.pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.business.pay.R;
import com.vallenix.android.module.pay.payagreement.BestSignWebView;

import unnamed.ViewBinding2;

public final class PayAgreementActivityBinding implements ViewBinding2 {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Each agreement view is found by an ID prefixed pay_agreement_, such as pay_agreement_checkbox
   * here, while the field names drop that prefix.
   */
  @NonNull
  public final CheckBox agreementCheckbox;

  @NonNull
  public final LinearLayout agreementEditArea;

  /**
   * Typed TextView rather than Button, so the layout may place any TextView subclass, Button
   * included, at pay_agreement_submit.
   */
  @NonNull
  public final TextView agreementSubmit;

  /**
   * Typed BestSignWebView, so the layout must declare that class or a subclass at
   * pay_agreement_webview, or bind throws ClassCastException.
   */
  @NonNull
  public final BestSignWebView agreementWebView;

  @NonNull
  public final TitleBar titleBar;

  public PayAgreementActivityBinding(@NonNull LinearLayout rootView,
                                      @NonNull CheckBox agreementCheckbox,
                                      @NonNull LinearLayout agreementEditArea,
                                      @NonNull TextView agreementSubmit,
                                      @NonNull BestSignWebView agreementWebView,
                                      @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.agreementCheckbox = agreementCheckbox;
    this.agreementEditArea = agreementEditArea;
    this.agreementSubmit = agreementSubmit;
    this.agreementWebView = agreementWebView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PayAgreementActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root unattached and without container layout params; the caller
    // must add it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayAgreementActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind receives the LinearLayout root itself; attachToParent
    // true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.pay_agreement_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayAgreementActivityBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Lookups run in the order checkbox, edit area, submit, web view, title bar; the first null
      // stops the rest.
      id = R.id.pay_agreement_checkbox;
      CheckBox agreementCheckbox = rootView.findViewById(id);
      if (agreementCheckbox == null) {
        break missingId;
      }

      id = R.id.pay_agreement_edit_area;
      LinearLayout agreementEditArea = rootView.findViewById(id);
      if (agreementEditArea == null) {
        break missingId;
      }

      id = R.id.pay_agreement_submit;
      TextView agreementSubmit = rootView.findViewById(id);
      if (agreementSubmit == null) {
        break missingId;
      }

      id = R.id.pay_agreement_webview;
      BestSignWebView agreementWebView = rootView.findViewById(id);
      if (agreementWebView == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // The root must be a LinearLayout; a layout with another root class would throw
      // ClassCastException here after all five lookups pass.
      return new PayAgreementActivityBinding((LinearLayout) rootView, agreementCheckbox,
          agreementEditArea, agreementSubmit, agreementWebView, titleBar);
    }
    // Example: if the web view is missing, id is R.id.pay_agreement_webview and the title bar is
    // never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
