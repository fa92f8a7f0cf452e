/*
 * Binds the account_login_input_cell_view layout, whose root is a LinearLayout, to seven typed
 * child references. inflate creates the tree and hands it to bind, which finds every child by id
 * and fails on the first one absent. The resulting object exposes the views as final fields, so
 * reading them needs no further lookups.
 */
package com.vallenix.android.module.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.module.account.R;

import unnamed.ViewBinding2;

public final class AccountLoginInputCellViewBinding implements ViewBinding2 {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView dividerLabel;

  /**
   * Typed as plain View, so any widget carrying the divider_section id satisfies bind.
   */
  @NonNull
  public final View dividerSection;

  @NonNull
  public final ImageView inputSign;

  @NonNull
  public final FrameLayout inputSignContainer;

  @NonNull
  public final TextView textDesc;

  /**
   * Declared as EditText, so the view under text_input must be an EditText or a subclass, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final EditText textInput;

  @NonNull
  public final TextView textLabel;

  public AccountLoginInputCellViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dividerLabel, @NonNull View dividerSection, @NonNull ImageView inputSign,
      @NonNull FrameLayout inputSignContainer, @NonNull TextView textDesc,
      @NonNull EditText textInput, @NonNull TextView textLabel) {
    this.rootView = rootView;
    this.dividerLabel = dividerLabel;
    this.dividerSection = dividerSection;
    this.inputSign = inputSign;
    this.inputSignContainer = inputSignContainer;
    this.textDesc = textDesc;
    this.textInput = textInput;
    this.textLabel = textLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountLoginInputCellViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountLoginInputCellViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the root take the parent's layout
    // params, while the add step is left to the check below.
    View root = inflater.inflate(R.layout.account_login_input_cell_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountLoginInputCellViewBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in field order, so if both input_sign and text_desc were absent, only input_sign
    // would be reported.
    missingId: {
      id = R.id.divider_label;
      TextView dividerLabel = rootView.findViewById(id);
      if (dividerLabel == null) {
        break missingId;
      }

      id = R.id.divider_section;
      View dividerSection = rootView.findViewById(id);
      if (dividerSection == null) {
        break missingId;
      }

      id = R.id.input_sign;
      ImageView inputSign = rootView.findViewById(id);
      if (inputSign == null) {
        break missingId;
      }

      id = R.id.input_sign_container;
      FrameLayout inputSignContainer = rootView.findViewById(id);
      if (inputSignContainer == null) {
        break missingId;
      }

      id = R.id.text_desc;
      TextView textDesc = rootView.findViewById(id);
      if (textDesc == null) {
        break missingId;
      }

      id = R.id.text_input;
      EditText textInput = rootView.findViewById(id);
      if (textInput == null) {
        break missingId;
      }

      id = R.id.text_label;
      TextView textLabel = rootView.findViewById(id);
      if (textLabel == null) {
        break missingId;
      }

      // The root is cast to LinearLayout to match getRoot's return type, so a layout with another
      // root class fails here.
      return new AccountLoginInputCellViewBinding((LinearLayout) rootView, dividerLabel,
          dividerSection, inputSign, inputSignContainer, textDesc, textInput, textLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException rather than left as a null field, so
    // every field of a returned binding is non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
