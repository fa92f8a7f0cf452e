/*
 * Binds UploadImageView's three fields to the views with matching ids inside a source view, and
 * every lookup is required.
 */
package com.vallenix.android.souti.home.temp;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.vallenix.android.common.ui.AsyncImageView;

import unnamed.R;
import unnamed.ViewBindingUtils;

public class UploadImageView_ViewBinding implements Unbinder {
  private UploadImageView target;

  public UploadImageView_ViewBinding(UploadImageView target, View source) {
    this.target = target;

    // The two typed lookups cast to each field's declared type, while progressBar needs only a
    // plain View.
    target.imageView = ViewBindingUtils.findRequiredViewAsType(source, R.id.async_image, "field \'imageView\'", AsyncImageView.class);
    target.uploadedIcon = ViewBindingUtils.findRequiredViewAsType(source, R.id.image_uploaded, "field \'uploadedIcon\'", ImageView.class);
    target.progressBar = ViewBindingUtils.findRequiredView(source, R.id.progress_bar, "field \'progressBar\'");
  }

}
