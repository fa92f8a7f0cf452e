/*
 * Holds typed references to the views of the souti_scan_activity layout: cancel, capture, flash
 * and photo image buttons, two ConstraintLayout containers and a ScanPreviewView. The root is a
 * ConstraintLayout. inflate builds the tree from the layout and passes it to bind. bind resolves
 * seven IDs in a fixed order and throws a NullPointerException naming the first one it cannot
 * find, so every one of these views must exist in the layout.
 */
package com.vallenix.android.module.souti.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.module.souti.search.R;
import com.vallenix.android.module.souti.search.search.scan.view.ScanPreviewView;

import unnamed.ViewBinding2;

public final class SoutiScanActivityBinding implements ViewBinding2 {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnCancel;

  @NonNull
  public final ImageView btnCapture;

  @NonNull
  public final ImageView btnFlash;

  @NonNull
  public final ImageView btnPhotos;

  @NonNull
  public final ConstraintLayout cameraBtnsLayout;

  @NonNull
  public final ConstraintLayout containerPreview;

  /**
   * Typed as ScanPreviewView, so the view under surface_view must be that class, or the lookup
   * throws ClassCastException.
   */
  @NonNull
  public final ScanPreviewView surfaceView;

  public SoutiScanActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnCancel, @NonNull ImageView btnCapture, @NonNull ImageView btnFlash,
      @NonNull ImageView btnPhotos, @NonNull ConstraintLayout cameraBtnsLayout,
      @NonNull ConstraintLayout containerPreview, @NonNull ScanPreviewView surfaceView) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnCapture = btnCapture;
    this.btnFlash = btnFlash;
    this.btnPhotos = btnPhotos;
    this.cameraBtnsLayout = cameraBtnsLayout;
    this.containerPreview = containerPreview;
    this.surfaceView = surfaceView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SoutiScanActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SoutiScanActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attaching is a separate step below and
    // fails if parent is null.
    View root = inflater.inflate(R.layout.souti_scan_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SoutiScanActivityBinding bind(@NonNull View rootView) {
    // Holds the ID under lookup; if btn_flash were absent, for example, id would be R.id.btn_flash
    // at the break.
    int id;
    missingId: {
      id = R.id.btn_cancel;
      ImageView btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_capture;
      ImageView btnCapture = rootView.findViewById(id);
      if (btnCapture == null) {
        break missingId;
      }

      id = R.id.btn_flash;
      ImageView btnFlash = rootView.findViewById(id);
      if (btnFlash == null) {
        break missingId;
      }

      id = R.id.btn_photos;
      ImageView btnPhotos = rootView.findViewById(id);
      if (btnPhotos == null) {
        break missingId;
      }

      id = R.id.camera_btns_layout;
      ConstraintLayout cameraBtnsLayout = rootView.findViewById(id);
      if (cameraBtnsLayout == null) {
        break missingId;
      }

      id = R.id.container_preview;
      ConstraintLayout containerPreview = rootView.findViewById(id);
      if (containerPreview == null) {
        break missingId;
      }

      id = R.id.surface_view;
      ScanPreviewView surfaceView = rootView.findViewById(id);
      if (surfaceView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new SoutiScanActivityBinding((ConstraintLayout) rootView, btnCancel, btnCapture,
          btnFlash, btnPhotos, cameraBtnsLayout, containerPreview, surfaceView);
    }
    // Turns the ID left in id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
