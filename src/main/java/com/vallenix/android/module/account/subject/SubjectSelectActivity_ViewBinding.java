/*
 * Connects SubjectSelectActivity's four view fields to views found by id in a source view, and
 * clears them again. The constructor looks each one up and type-checks it through ViewBinder;
 * unbind nulls the fields and drops the target, so a second unbind call throws
 * IllegalStateException.
 */
package com.vallenix.android.module.account.subject;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.module.account.R;

import unnamed.ViewBinder;

public class SubjectSelectActivity_ViewBinding implements Unbinder {
  public SubjectSelectActivity target;

  @UiThread
  public SubjectSelectActivity_ViewBinding(SubjectSelectActivity target, View source) {
    this.target = target;

    target.skip = ViewBinder.findViewAsType(source, R.id.skip, "field 'skip'", TextView.class);
    target.stepIndex = ViewBinder.findViewAsType(source, R.id.step_index, "field 'stepIndex'", TextView.class);
    target.stepTitle = ViewBinder.findViewAsType(source, R.id.step_title, "field 'stepTitle'", TextView.class);
    target.submit = ViewBinder.findViewAsType(source, R.id.submit, "field 'submit'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubjectSelectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.skip = null;
    target.stepIndex = null;
    target.stepTitle = null;
    target.submit = null;
  }
}
