/*
 * Binds the settings_recommend_switch layout: a ConstraintLayout root holding a switchContainer
 * LinearLayout and a TitleBar from the app's ui package. Both inflate forms end in bind, which
 * looks up switch_container and then title_bar and constructs the holder only when both resolve.
 */
package com.vallenix.android.setting.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.setting.base.R;

import unnamed.ViewBinding2;

public final class SettingsRecommendSwitchBinding implements ViewBinding2 {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * This class only holds the LinearLayout; it adds no children to it.
   */
  @NonNull
  public final LinearLayout switchContainer;

  @NonNull
  public final TitleBar titleBar;

  public SettingsRecommendSwitchBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout switchContainer, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.switchContainer = switchContainer;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsRecommendSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates standalone, with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsRecommendSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.settings_recommend_switch, parent, false);
    // The root is added to parent only on request, and parent must then be non-null; the inflater
    // call above never attaches.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsRecommendSwitchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.switch_container;
      LinearLayout switchContainer = rootView.findViewById(id);
      if (switchContainer == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      return new SettingsRecommendSwitchBinding((ConstraintLayout) rootView, switchContainer,
          titleBar);
    }
    // Converts the missing ID to its resource name so the exception identifies the view, for
    // example title_bar when only the title bar is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
