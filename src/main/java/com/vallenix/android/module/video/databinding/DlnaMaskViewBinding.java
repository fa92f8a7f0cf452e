/*
 * Binds the dlna_mask_view layout, whose root must be a ConstraintLayout, and exposes a mask
 * image, an exit button and the root itself a second time as the mask layer. Both inflate
 * overloads end in bind, which resolves the children by id, casts the root and throws a
 * NullPointerException naming the first id it cannot find.
 */
package com.vallenix.android.module.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.module.video.R;
import com.vallenix.android.ui.RoundCornerButton;

import unnamed.ViewBinding2;

public final class DlnaMaskViewBinding implements ViewBinding2 {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView videoDlnaMask;

  /**
   * Same object as rootView; bind fills it with a cast of the root, not with a lookup.
   */
  @NonNull
  public final ConstraintLayout videoDlnaMaskLayer;

  @NonNull
  public final RoundCornerButton videoExitDlna;

  public DlnaMaskViewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView videoDlnaMask,
      @NonNull ConstraintLayout videoDlnaMaskLayer, @NonNull RoundCornerButton videoExitDlna) {
    this.rootView = rootView;
    this.videoDlnaMask = videoDlnaMask;
    this.videoDlnaMaskLayer = videoDlnaMaskLayer;
    this.videoExitDlna = videoExitDlna;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DlnaMaskViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached; the caller must add it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlnaMaskViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always passed to the inflater as false, so parent only supplies layout
    // parameters and attaching is done below by hand. A true flag with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.dlna_mask_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlnaMaskViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.video_dlna_mask;
      ImageView videoDlnaMask = rootView.findViewById(id);
      if (videoDlnaMask == null) {
        break missingId;
      }

      // This cast sits between the two lookups. A root that is not a ConstraintLayout therefore
      // fails with ClassCastException only once the mask image has been found; a missing mask
      // image is reported first.
      ConstraintLayout videoDlnaMaskLayer = (ConstraintLayout) rootView;

      id = R.id.video_exit_dlna;
      RoundCornerButton videoExitDlna = rootView.findViewById(id);
      if (videoExitDlna == null) {
        break missingId;
      }

      return new DlnaMaskViewBinding((ConstraintLayout) rootView, videoDlnaMask, videoDlnaMaskLayer, videoExitDlna);
    }
    // For example, if only the button is absent, id is R.id.video_exit_dlna at this point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
