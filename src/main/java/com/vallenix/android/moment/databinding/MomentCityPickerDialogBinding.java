/*
 * Holds typed references into the moment_city_picker_dialog layout, whose root is a FrameLayout.
 * The inflate overloads inflate that layout detached, add it to a parent when asked, and pass the
 * root to bind. bind resolves eight children by id in a fixed order and reuses the root itself as
 * the frame field. It builds the binding only when every lookup succeeds; otherwise it throws a
 * NullPointerException carrying the resource name of the first id not found.
 */
package com.vallenix.android.moment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.moment.R;
import com.vallenix.android.ui.shadow.ShadowFrameLayout;
import com.zyyoona7.wheel.WheelView;

import unnamed.ViewBinding2;

/**
 * Binds the city picker dialog: three wheels for province, city and county ("country"), plus
 * title, cancel and action (confirm) views.
 */
public final class MomentCityPickerDialogBinding implements ViewBinding2 {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ShadowFrameLayout action;

  @NonNull
  public final ImageView cancel;

  @NonNull
  public final WheelView city;

  @NonNull
  public final LinearLayout cityWheelList;

  @NonNull
  public final ConstraintLayout contentContainer;

  @NonNull
  public final WheelView country;

  @NonNull
  public final WheelView province;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final TextView title;

  public MomentCityPickerDialogBinding(@NonNull FrameLayout rootView,
      @NonNull ShadowFrameLayout action, @NonNull ImageView cancel, @NonNull WheelView city,
      @NonNull LinearLayout cityWheelList, @NonNull ConstraintLayout contentContainer,
      @NonNull WheelView country, @NonNull WheelView province, @NonNull FrameLayout frame,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.action = action;
    this.cancel = cancel;
    this.city = city;
    this.cityWheelList = cityWheelList;
    this.contentContainer = contentContainer;
    this.country = country;
    this.province = province;
    this.frame = frame;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MomentCityPickerDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the inflater generates no layout params
    // for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MomentCityPickerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the new root. With attachToParent true, parent must
    // be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.moment_city_picker_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MomentCityPickerDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each of the eight lookups first stores its id, so a break leaves id pointing at the view
    // that was not found.
    missingId: {
      id = R.id.action;
      ShadowFrameLayout action = rootView.findViewById(id);
      if (action == null) {
        break missingId;
      }

      id = R.id.cancel;
      ImageView cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.city;
      // city, country and province are all WheelView and differ only by id, so swapping two ids in
      // the layout would swap these fields without any error.
      WheelView city = rootView.findViewById(id);
      if (city == null) {
        break missingId;
      }

      id = R.id.city_wheel_list;
      LinearLayout cityWheelList = rootView.findViewById(id);
      if (cityWheelList == null) {
        break missingId;
      }

      id = R.id.content_container;
      ConstraintLayout contentContainer = rootView.findViewById(id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.country;
      WheelView country = rootView.findViewById(id);
      if (country == null) {
        break missingId;
      }

      id = R.id.province;
      WheelView province = rootView.findViewById(id);
      if (province == null) {
        break missingId;
      }

      // frame is the root view itself, not a lookup. It sits between lookups but does not touch
      // id, so it cannot affect which id is reported.
      FrameLayout frame = (FrameLayout) rootView;

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // rootView and frame receive the same FrameLayout, so the two fields always refer to one
      // object.
      return new MomentCityPickerDialogBinding((FrameLayout) rootView, action, cancel, city,
          cityWheelList, contentContainer, country, province, frame, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
