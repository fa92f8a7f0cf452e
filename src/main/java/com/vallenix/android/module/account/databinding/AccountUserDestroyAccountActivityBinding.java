/*
 * Looks up the title bar and web view of account_user_destroy_account_activity once and keeps them
 * in final fields. Both inflate overloads end in bind, which checks each required view in turn and
 * throws a NullPointerException naming the first one it can't find.
 */
package com.vallenix.android.module.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.module.account.R;

import unnamed.ViewBinding2;

/**
 * Holds the views of account_user_destroy_account_activity: a title bar over a web page.
 */
public final class AccountUserDestroyAccountActivityBinding implements ViewBinding2 {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final WebView webView;

  public AccountUserDestroyAccountActivityBinding(@NonNull LinearLayout rootView,
      @NonNull TitleBar titleBar, @NonNull WebView webView) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountUserDestroyAccountActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountUserDestroyAccountActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the parent only supplies LayoutParams; the root is added
    // only when attachToParent is set.
    View root = inflater.inflate(R.layout.account_user_destroy_account_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountUserDestroyAccountActivityBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so when a lookup fails, the break leaves id set to the
    // missing view's id for the error message.
    int id;
    missingId: {
      id = R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.web_view;
      WebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout, since it is cast here without a check.
      return new AccountUserDestroyAccountActivityBinding((LinearLayout) rootView, titleBar, webView);
    }
    // getResourceName gives the full "package:id/name" form of the id that failed the lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
