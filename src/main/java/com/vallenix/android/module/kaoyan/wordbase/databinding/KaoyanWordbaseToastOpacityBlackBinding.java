/*
 * Gives typed access to the views of the kaoyan_wordbase_toast_opacity_black layout, which is a
 * FrameLayout root holding one RoundCornerButton. Both inflate overloads end in bind, and bind can
 * also be called on a view tree inflated elsewhere. bind looks the button up once, so callers keep
 * a field instead of repeating lookups.
 */
package com.vallenix.android.module.kaoyan.wordbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.module.kaoyan.wordbase.R;
import com.vallenix.android.ui.RoundCornerButton;

import unnamed.ViewBinding2;

public final class KaoyanWordbaseToastOpacityBlackBinding implements ViewBinding2 {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RoundCornerButton dialogMessage;

  public KaoyanWordbaseToastOpacityBlackBinding(@NonNull FrameLayout rootView,
      @NonNull RoundCornerButton dialogMessage) {
    this.rootView = rootView;
    this.dialogMessage = dialogMessage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KaoyanWordbaseToastOpacityBlackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KaoyanWordbaseToastOpacityBlackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false lets parent supply layout params without adding the view. The
    // addView below attaches only on request, so parent must be non-null whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.kaoyan_wordbase_toast_opacity_black, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KaoyanWordbaseToastOpacityBlackBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.dialog_message;
      RoundCornerButton dialogMessage = rootView.findViewById(id);
      if (dialogMessage == null) {
        break missingId;
      }

      return new KaoyanWordbaseToastOpacityBlackBinding((FrameLayout) rootView, dialogMessage);
    }
    // Reached only through the break, with id still naming the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
