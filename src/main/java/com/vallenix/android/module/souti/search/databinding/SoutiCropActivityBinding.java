/*
 * Binds the crop screen's layout: inflate creates the view tree, and bind looks up each required
 * child by ID in a fixed order. It then wraps the children in final fields, or throws a
 * NullPointerException naming the first ID it could not find. getRoot returns the ConstraintLayout
 * root.
 */
package com.vallenix.android.module.souti.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.module.souti.search.R;
import com.vallenix.android.module.souti.search.search.scan.view.CropImageView;

import unnamed.ViewBinding2;

public final class SoutiCropActivityBinding implements ViewBinding2 {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnCancel;

  @NonNull
  public final ImageView btnCrop;

  @NonNull
  public final ImageView btnRecapture;

  @NonNull
  public final ImageView btnRotate;

  @NonNull
  public final ConstraintLayout cropContainer;

  @NonNull
  public final TextView cropGuide;

  @NonNull
  public final TextView cropTip;

  @NonNull
  public final CropImageView cropView;

  public SoutiCropActivityBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnCancel,
      @NonNull ImageView btnCrop, @NonNull ImageView btnRecapture, @NonNull ImageView btnRotate,
      @NonNull ConstraintLayout cropContainer, @NonNull TextView cropGuide,
      @NonNull TextView cropTip, @NonNull CropImageView cropView) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnCrop = btnCrop;
    this.btnRecapture = btnRecapture;
    this.btnRotate = btnRotate;
    this.cropContainer = cropContainer;
    this.cropGuide = cropGuide;
    this.cropTip = cropTip;
    this.cropView = cropView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SoutiCropActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes cannot be resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SoutiCropActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false and adds the view by hand, so bind receives the layout root
    // instead of the parent. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.souti_crop_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SoutiCropActivityBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves the block before the return, with id still holding the lookup that failed.
    // If btn_rotate is missing, id is R.id.btn_rotate and the message ends with that resource's
    // name.
    missingId: {
      id = R.id.btn_cancel;
      ImageView btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_crop;
      ImageView btnCrop = rootView.findViewById(id);
      if (btnCrop == null) {
        break missingId;
      }

      id = R.id.btn_recapture;
      ImageView btnRecapture = rootView.findViewById(id);
      if (btnRecapture == null) {
        break missingId;
      }

      id = R.id.btn_rotate;
      ImageView btnRotate = rootView.findViewById(id);
      if (btnRotate == null) {
        break missingId;
      }

      // The cropContainer field comes from the container_crop ID.
      id = R.id.container_crop;
      ConstraintLayout cropContainer = rootView.findViewById(id);
      if (cropContainer == null) {
        break missingId;
      }

      id = R.id.crop_guide;
      TextView cropGuide = rootView.findViewById(id);
      if (cropGuide == null) {
        break missingId;
      }

      id = R.id.crop_tip;
      TextView cropTip = rootView.findViewById(id);
      if (cropTip == null) {
        break missingId;
      }

      id = R.id.crop_view;
      CropImageView cropView = rootView.findViewById(id);
      if (cropView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws.
      return new SoutiCropActivityBinding((ConstraintLayout) rootView, btnCancel, btnCrop,
          btnRecapture, btnRotate, cropContainer, cropGuide, cropTip, cropView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
