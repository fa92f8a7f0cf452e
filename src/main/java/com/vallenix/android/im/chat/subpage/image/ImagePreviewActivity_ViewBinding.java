/*
 * Connects ImagePreviewActivity's four view fields to views found by id inside a source view, and
 * clears them again on unbind. The constructor fills every field, and unbind may run only once per
 * binding.
 */
package com.vallenix.android.im.chat.subpage.image;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.common.ui.TouchImageView;
import com.vallenix.android.im.R;

import unnamed.ViewBinder;

public class ImagePreviewActivity_ViewBinding implements Unbinder {
  public ImagePreviewActivity target;

  @UiThread
  public ImagePreviewActivity_ViewBinding(ImagePreviewActivity target, View source) {
    this.target = target;

    target.touchImageView = ViewBinder.findRequiredViewAsType(source, R.id.touch_image_view, "field 'touchImageView'", TouchImageView.class);
    target.oriImage = ViewBinder.findRequiredViewAsType(source, R.id.ori_image_checkbox, "field 'oriImage'", CheckBox.class);
    target.oriImageSizeView = ViewBinder.findRequiredViewAsType(source, R.id.ori_image_size_view, "field 'oriImageSizeView'", TextView.class);
    target.sendBtn = ViewBinder.findRequiredViewAsType(source, R.id.btn_send, "field 'sendBtn'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImagePreviewActivity target = this.target;
    // target is cleared before the fields, so a second unbind finds null and throws
    // IllegalStateException instead of touching the activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each view field of the activity is set back to null.
    target.touchImageView = null;
    target.oriImage = null;
    target.oriImageSizeView = null;
    target.sendBtn = null;
  }
}
