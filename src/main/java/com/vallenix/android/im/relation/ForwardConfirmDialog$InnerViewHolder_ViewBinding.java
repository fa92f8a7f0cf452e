/*
 * Fills the item holder's title text view and divider from the inflated row by resource id through
 * ViewBinder. unbind is empty, so the holder keeps both references.
 */
package com.vallenix.android.im.relation;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.im.R;

import unnamed.ViewBinder;

public class ForwardConfirmDialog$InnerViewHolder_ViewBinding implements Unbinder {
  @UiThread
  public ForwardConfirmDialog$InnerViewHolder_ViewBinding(ForwardConfirmDialog.InnerViewHolder target,
      View source) {
    target.titleView = ViewBinder.findRequiredViewAsType(
        source, R.id.title, "field 'titleView'", TextView.class);
    target.divider = ViewBinder.findRequiredView(source, R.id.divider, "field 'divider'");
  }

  @Override
  @CallSuper
  public void unbind() {
  }
}
