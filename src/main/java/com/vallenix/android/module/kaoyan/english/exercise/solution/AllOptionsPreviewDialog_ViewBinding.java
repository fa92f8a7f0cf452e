/*
 * Binds the four view fields of an AllOptionsPreviewDialog by looking each id up through
 * ViewBinder in the given source view, and sets them back to null in unbind. The constructor must
 * run on the UI thread before the dialog touches its views. The binding keeps the target only
 * until the first unbind.
 */
package com.vallenix.android.module.kaoyan.english.exercise.solution;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.vallenix.android.module.kaoyan.english.exercise.R;

import unnamed.ViewBinder;

public class AllOptionsPreviewDialog_ViewBinding implements Unbinder {
  public AllOptionsPreviewDialog target;

  @UiThread
  public AllOptionsPreviewDialog_ViewBinding(AllOptionsPreviewDialog target, View source) {
    this.target = target;

    target.maskView = ViewBinder.findRequiredView(source, R.id.mask_view, "field 'maskView'");
    target.contentView = ViewBinder.findRequiredView(source, R.id.content_view, "field 'contentView'");
    target.collapseView = ViewBinder.findRequiredView(source, R.id.collapse_view, "field 'collapseView'");
    // The list is the only field fetched with an explicit type, because the field is declared as
    // RecyclerView rather than plain View.
    target.recyclerView = ViewBinder.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllOptionsPreviewDialog target = this.target;
    // Clearing target before the fields turns a second unbind into an IllegalStateException, so
    // each binding must be unbound exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.maskView = null;
    target.contentView = null;
    target.collapseView = null;
    target.recyclerView = null;
  }
}
