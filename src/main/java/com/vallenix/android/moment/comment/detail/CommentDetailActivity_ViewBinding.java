/*
 * Connects the activity's pull-refresh container, list and input fields to views found by id in
 * the given source view, each cast to the field's type. The description strings name the field to
 * report when a view is missing or has the wrong type. unbind clears the three references so the
 * views are not kept alive.
 */
package com.vallenix.android.moment.comment.detail;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.vallenix.android.moment.R;

import in.srain.cube.views.ptr.PtrFrameLayout;

import unnamed.ViewBinder;

public class CommentDetailActivity_ViewBinding implements Unbinder {
  public CommentDetailActivity target;

  @UiThread
  public CommentDetailActivity_ViewBinding(CommentDetailActivity target, View source) {
    this.target = target;

    target.ptrFrameLayout = ViewBinder.findRequiredViewAsType(source, R.id.pull_refresh_container, "field 'ptrFrameLayout'", PtrFrameLayout.class);
    target.recyclerView = ViewBinder.findRequiredViewAsType(source, R.id.list_view, "field 'recyclerView'", RecyclerView.class);
    target.inputView = ViewBinder.findRequiredViewAsType(source, R.id.input, "field 'inputView'", TextView.class);
  }

  @Override
  public void unbind() {
    CommentDetailActivity target = this.target;
    // A second unbind throws because the target was already set to null by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so any later unbind call fails instead of clearing
    // them again.
    this.target = null;

    target.ptrFrameLayout = null;
    target.recyclerView = null;
    target.inputView = null;
  }
}
