/*
 * Binds one hot search entry layout: a LinearLayout root with an icon, a title, a number
 * background image, a number text view and a number container ConstraintLayout. inflate creates
 * the tree and hands it to bind. bind finds the five children by id in a fixed order and returns
 * the binding only when all are present; otherwise it throws with the resource name of the first
 * missing id.
 */
package com.vallenix.android.moment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.moment.R;

import unnamed.ViewBinding2;

public final class MomentHotSearchItemBinding implements ViewBinding2 {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final ImageView numBgView;

  @NonNull
  public final ConstraintLayout numContainer;

  @NonNull
  public final TextView numTxtView;

  @NonNull
  public final TextView titleView;

  public MomentHotSearchItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView iconView,
      @NonNull ImageView numBgView, @NonNull ConstraintLayout numContainer,
      @NonNull TextView numTxtView, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.numBgView = numBgView;
    this.numContainer = numContainer;
    this.numTxtView = numTxtView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MomentHotSearchItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MomentHotSearchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, with the parent supplying layout params. When attaching is requested, the
    // addView call below does it and needs a non-null parent.
    View root = inflater.inflate(R.layout.moment_hot_search_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MomentHotSearchItemBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks to the throw after this block. With icon and num_bg present but
    // num_container missing, id is R.id.num_container at the break, and the num_txt and title
    // lookups are skipped.
    missingId: {
      id = R.id.icon;
      ImageView iconView = rootView.findViewById(id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.num_bg;
      ImageView numBgView = rootView.findViewById(id);
      if (numBgView == null) {
        break missingId;
      }

      id = R.id.num_container;
      ConstraintLayout numContainer = rootView.findViewById(id);
      if (numContainer == null) {
        break missingId;
      }

      id = R.id.num_txt;
      TextView numTxtView = rootView.findViewById(id);
      if (numTxtView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      // The unchecked cast requires a LinearLayout root, otherwise ClassCastException is thrown.
      return new MomentHotSearchItemBinding((LinearLayout) rootView, iconView, numBgView,
          numContainer, numTxtView, titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
