/*
 * Binds ketang_note_pdf_item_view, a ConstraintLayout holding an ImageView for the page and a
 * StrokeView, to final fields. inflate creates the tree without attaching, adds it to the parent
 * only when asked, then calls bind, which resolves each child in turn.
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
import com.vallenix.android.module.video.play.view.StrokeView;

import unnamed.ViewBinding2;

/**
 * Binding for one note page: the rendered page image with its pen strokes over it.
 */
public final class KetangNotePdfItemViewBinding implements ViewBinding2 {

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView pageImage;

  @NonNull
  public final StrokeView strokeView;

  public KetangNotePdfItemViewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView pageImage, @NonNull StrokeView strokeView) {
    this.rootView = rootView;
    this.pageImage = pageImage;
    this.strokeView = strokeView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KetangNotePdfItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ketang_note_pdf_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KetangNotePdfItemViewBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup break out with id still set to the view it was
    // looking for; only when both views are found does the return inside the block run, so the
    // code after the block is purely the failure path.
    missingId: {
      id = R.id.page_image;
      ImageView pageImage = rootView.findViewById(id);
      if (pageImage == null) {
        break missingId;
      }

      id = R.id.stroke_view;
      StrokeView strokeView = rootView.findViewById(id);
      if (strokeView == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout makes this cast throw ClassCastException.
      return new KetangNotePdfItemViewBinding((ConstraintLayout) rootView, pageImage, strokeView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
