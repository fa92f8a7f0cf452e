/*
 * Assigns six FeedbackActivity view fields from the source view by id, passing each lookup a field
 * description and the expected view class. unbind sets those fields back to null. scrollView is
 * looked up like the others.
 */
package com.vallenix.android.souti.home.profile.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.vallenix.android.common.ui.TouchScrollView;

import unnamed.HomeR;
import unnamed.ViewBindingUtils;

public class FeedbackActivity_ViewBinding implements Unbinder {
  private FeedbackActivity target;

  public FeedbackActivity_ViewBinding(FeedbackActivity target, View source) {
    this.target = target;

    target.scrollView = ViewBindingUtils.findRequiredView(source, HomeR.id.view_touch_scroll, "field 'scrollView'", TouchScrollView.class);
    target.feedbackView = ViewBindingUtils.findRequiredView(source, HomeR.id.edit_feedback, "field 'feedbackView'", EditText.class);
    target.imageContainer = ViewBindingUtils.findRequiredView(source, HomeR.id.container_image, "field 'imageContainer'", LinearLayout.class);
    target.selectPhotoView = ViewBindingUtils.findRequiredView(source, HomeR.id.btn_select_photo, "field 'selectPhotoView'", TextView.class);
    target.contactView = ViewBindingUtils.findRequiredView(source, HomeR.id.edit_contact, "field 'contactView'", EditText.class);
    target.feedbackBtn = ViewBindingUtils.findRequiredView(source, HomeR.id.btn_feedback, "field 'feedbackBtn'", Button.class);
  }

  @Override
  public void unbind() {
    FeedbackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a second unbind call reaches the check above and
    // throws instead of clearing twice.
    this.target = null;

    target.scrollView = null;
    target.feedbackView = null;
    target.imageContainer = null;
    target.selectPhotoView = null;
    target.contactView = null;
    target.feedbackBtn = null;
  }
}
