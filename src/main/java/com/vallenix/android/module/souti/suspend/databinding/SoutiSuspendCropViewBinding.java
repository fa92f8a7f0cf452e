/*
 * Typed holder for the views of the crop overlay layout. inflate builds the layout and passes its
 * root to bind, which looks up every required child by ID and builds the holder; getRoot exposes
 * the root so it can be attached to a window. bind checks the children in a fixed order and stops
 * at the first missing one, naming it in a NullPointerException, so a holder it returns never has
 * null fields. The root is cast to ConstraintLayout, so the layout's top element must be one.
 */
package com.vallenix.android.module.souti.suspend.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.module.souti.search.search.scan.view.CropImageView;
import com.vallenix.android.module.souti.suspend.R;

import unnamed.ViewBinding2;

/**
 * Contains the view binding info corresponding to the souti_suspend_crop_view.xml layout.
 */
public final class SoutiSuspendCropViewBinding implements ViewBinding2 {
  /**
   * Top-level view of the layout, returned by getRoot; every other field is a descendant of it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnCancel;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final ImageView btnCrop;

  @NonNull
  public final ImageView btnRotate;

  @NonNull
  public final ConstraintLayout containerCrop;

  @NonNull
  public final TextView cropGuide;

  @NonNull
  public final TextView cropTip;

  @NonNull
  public final CropImageView cropView;

  @NonNull
  public final FrameLayout viewProgress;

  public SoutiSuspendCropViewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnCancel,
      @NonNull ImageView btnClose, @NonNull ImageView btnCrop, @NonNull ImageView btnRotate,
      @NonNull ConstraintLayout containerCrop, @NonNull TextView cropGuide,
      @NonNull TextView cropTip, @NonNull CropImageView cropView,
      @NonNull FrameLayout viewProgress) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnClose = btnClose;
    this.btnCrop = btnCrop;
    this.btnRotate = btnRotate;
    this.containerCrop = containerCrop;
    this.cropGuide = cropGuide;
    this.cropTip = cropTip;
    this.cropView = cropView;
    this.viewProgress = viewProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SoutiSuspendCropViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a root with no parent, which suits a WindowManager overlay where no parent view
    // exists.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SoutiSuspendCropViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false and adds the root by hand afterward, because
    // inflating with attachment would return the parent rather than the layout root that bind
    // needs; passing parent still lets it supply layout params.
    View root = inflater.inflate(R.layout.souti_suspend_crop_view, parent, false);
    // A true flag with a null parent fails here with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SoutiSuspendCropViewBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each failed lookup breaks out with id still holding the ID that failed, and
    // the code after the block turns that ID into the error message.
    missingId: {
      id = R.id.btn_cancel;
      ImageView btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_close;
      ImageView btnClose = rootView.findViewById(id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_crop;
      ImageView btnCrop = rootView.findViewById(id);
      if (btnCrop == null) {
        break missingId;
      }

      id = R.id.btn_rotate;
      ImageView btnRotate = rootView.findViewById(id);
      if (btnRotate == null) {
        break missingId;
      }

      id = R.id.container_crop;
      ConstraintLayout containerCrop = rootView.findViewById(id);
      if (containerCrop == null) {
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

      id = R.id.view_progress;
      FrameLayout viewProgress = rootView.findViewById(id);
      if (viewProgress == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root element is not a ConstraintLayout.
      return new SoutiSuspendCropViewBinding((ConstraintLayout) rootView, btnCancel, btnClose,
          btnCrop, btnRotate, containerCrop, cropGuide, cropTip, cropView, viewProgress);
    }
    // Resolves the failed ID to its full resource name, in the form package:id/crop_view, so the
    // message points at the entry in the layout XML.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
