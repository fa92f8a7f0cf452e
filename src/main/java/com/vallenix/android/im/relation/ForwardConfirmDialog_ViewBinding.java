/*
 * Assigns the dialog's six bound views from the inflated layout by id through ViewBinder, each
 * lookup given a description of its target field. It keeps the dialog so that unbind can later
 * null all six fields. unbind works only once: a second call throws IllegalStateException because
 * the stored target has already been cleared.
 */
package com.vallenix.android.im.relation;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.vallenix.android.im.R;
import com.vallenix.android.ui.RoundCornerButton;

import unnamed.ViewBinder;

public class ForwardConfirmDialog_ViewBinding implements Unbinder {
  public ForwardConfirmDialog target;

  @UiThread
  public ForwardConfirmDialog_ViewBinding(ForwardConfirmDialog target, View source) {
    this.target = target;

    target.mainContainer = ViewBinder.findRequiredViewAsType(
        source, R.id.main_container, "field 'mainContainer'", ViewGroup.class);
    target.contentContainer = ViewBinder.findRequiredViewAsType(
        source, R.id.content_container, "field 'contentContainer'", ViewGroup.class);
    target.titleView = ViewBinder.findRequiredViewAsType(
        source, R.id.title, "field 'titleView'", TextView.class);
    target.recyclerView = ViewBinder.findRequiredViewAsType(
        source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.negativeView = ViewBinder.findRequiredViewAsType(
        source, R.id.dialog_negative_btn, "field 'negativeView'", RoundCornerButton.class);
    target.positiveView = ViewBinder.findRequiredViewAsType(
        source, R.id.dialog_positive_btn, "field 'positiveView'", RoundCornerButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ForwardConfirmDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference first is what makes a repeated unbind fail the null check above.
    this.target = null;

    // Nulling the fields releases the views held by the dialog.
    target.mainContainer = null;
    target.contentContainer = null;
    target.titleView = null;
    target.recyclerView = null;
    target.negativeView = null;
    target.positiveView = null;
  }
}
