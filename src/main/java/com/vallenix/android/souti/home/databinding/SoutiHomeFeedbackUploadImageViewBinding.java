/*
 * Binds the souti_home_feedback_upload_image_view layout: a FrameLayout root holding two
 * ImageViews, image and imageUploaded, plus a ProgressBar. inflate creates the tree and delegates
 * to bind, which resolves the three children by id and throws if any is absent.
 */
package com.vallenix.android.souti.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.souti.home.R;

import unnamed.ViewBinding2;

public final class SoutiHomeFeedbackUploadImageViewBinding implements ViewBinding2 {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final ImageView image;

  /**
   * Same ImageView type as image, so only the ids image and image_uploaded keep the two apart.
   */
  @NonNull
  public final ImageView imageUploaded;

  @NonNull
  public final ProgressBar progressBar;

  public SoutiHomeFeedbackUploadImageViewBinding(@NonNull FrameLayout root,
      @NonNull ImageView image, @NonNull ImageView imageUploaded,
      @NonNull ProgressBar progressBar) {
    this.root = root;
    this.image = image;
    this.imageUploaded = imageUploaded;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static SoutiHomeFeedbackUploadImageViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SoutiHomeFeedbackUploadImageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attachToParent true then attaches the root by hand
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.souti_home_feedback_upload_image_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SoutiHomeFeedbackUploadImageViewBinding bind(@NonNull View rootView) {
    int id;
    // A null from any lookup jumps past the constructor with id still set to that lookup, so a
    // missing progress_bar reports id/progress_bar after both images were found.
    missingId: {
      id = R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.image_uploaded;
      ImageView imageUploaded = rootView.findViewById(id);
      if (imageUploaded == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      return new SoutiHomeFeedbackUploadImageViewBinding((FrameLayout) rootView, image,
          imageUploaded, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
