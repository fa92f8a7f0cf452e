/*
 * Binds FollowButton's icon, label and container from a view tree and nulls them on unbind. The
 * icon and label are looked up by type, the container as a plain View. Because target is cleared
 * before the fields, a second unbind finds it null and throws IllegalStateException.
 */
package com.vallenix.android.moment.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.moment.R;

import unnamed.ViewBinder;

public class FollowButton_ViewBinding implements Unbinder {
  public FollowButton target;

  @UiThread
  public FollowButton_ViewBinding(FollowButton target, View source) {
    this.target = target;

    target.followIconView = ViewBinder.findRequiredViewAsType(source, R.id.follow_icon, "field 'followIconView'", ImageView.class);
    target.followTextView = ViewBinder.findRequiredViewAsType(source, R.id.follow_text, "field 'followTextView'", TextView.class);
    target.container = ViewBinder.findRequiredView(source, R.id.container, "field 'container'");
  }

  @Override
  @CallSuper
  public void unbind() {
    FollowButton target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.followIconView = null;
    target.followTextView = null;
    target.container = null;
  }
}
