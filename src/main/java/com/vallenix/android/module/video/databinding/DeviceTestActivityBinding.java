/*
 * Binds the device test activity layout: a root ConstraintLayout holding nine child views, namely
 * texts and buttons for two steps, an image view, a nested ConstraintLayout, a plain View divider,
 * a TitleBar and a ViewPager2. inflate creates the tree unattached, optionally attaches it to a
 * parent, and then delegates to bind. bind resolves all nine children by id and returns a binding
 * that holds them with the root, or throws naming the first missing id. The fields are final, so a
 * binding keeps the same views for its lifetime.
 */
package com.vallenix.android.module.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.module.video.R;

import unnamed.ViewBinding2;

public final class DeviceTestActivityBinding implements ViewBinding2 {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView step1Button;

  @NonNull
  public final ImageView step1Ok;

  @NonNull
  public final TextView step1Text;

  @NonNull
  public final TextView step2Button;

  @NonNull
  public final TextView step2Text;

  /**
   * This nested ConstraintLayout is looked up by id like any leaf view; bind does not check which
   * of the other views sit inside it.
   */
  @NonNull
  public final ConstraintLayout stepController;

  /**
   * Typed only as View, so bind accepts any widget that carries this id.
   */
  @NonNull
  public final View stepDivider;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final ViewPager2 viewPager;

  public DeviceTestActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView step1Button, @NonNull ImageView step1Ok, @NonNull TextView step1Text,
      @NonNull TextView step2Button, @NonNull TextView step2Text,
      @NonNull ConstraintLayout stepController, @NonNull View stepDivider,
      @NonNull TitleBar titleBar, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.step1Button = step1Button;
    this.step1Ok = step1Ok;
    this.step1Text = step1Text;
    this.step2Button = step2Button;
    this.step2Text = step2Text;
    this.stepController = stepController;
    this.stepDivider = stepDivider;
    this.titleBar = titleBar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceTestActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceTestActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.device_test_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceTestActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Nine lookups run in field order, from step_1_button to view_pager. Because id is updated
    // before each lookup, a layout missing both step_2_text and view_pager reports step_2_text.
    missingId: {
      id = R.id.step_1_button;
      TextView step1Button = rootView.findViewById(id);
      if (step1Button == null) {
        break missingId;
      }

      id = R.id.step_1_ok;
      ImageView step1Ok = rootView.findViewById(id);
      if (step1Ok == null) {
        break missingId;
      }

      id = R.id.step_1_text;
      TextView step1Text = rootView.findViewById(id);
      if (step1Text == null) {
        break missingId;
      }

      id = R.id.step_2_button;
      TextView step2Button = rootView.findViewById(id);
      if (step2Button == null) {
        break missingId;
      }

      id = R.id.step_2_text;
      TextView step2Text = rootView.findViewById(id);
      if (step2Text == null) {
        break missingId;
      }

      id = R.id.step_controller;
      ConstraintLayout stepController = rootView.findViewById(id);
      if (stepController == null) {
        break missingId;
      }

      id = R.id.step_divider;
      View stepDivider = rootView.findViewById(id);
      if (stepDivider == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The constructor runs only after all nine lookups return non-null, so every @NonNull field
      // holds a real view. The cast throws ClassCastException if the layout root is not a
      // ConstraintLayout.
      return new DeviceTestActivityBinding((ConstraintLayout) rootView, step1Button, step1Ok,
          step1Text, step2Button, step2Text, stepController, stepDivider, titleBar, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
