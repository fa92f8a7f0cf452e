/*
 * Binds the activity's recyclerView to the required R.id.list_view under the source view, and
 * clears it on unbind.
 */
package com.vallenix.android.business.sales_view.group.subpage.comment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.vallenix.android.business.pay.R;

import unnamed.ViewBinder;

public class SalesCommentsActivityNew_ViewBinding implements Unbinder {
  public SalesCommentsActivityNew target;

  @UiThread
  public SalesCommentsActivityNew_ViewBinding(SalesCommentsActivityNew target, View source) {
    this.target = target;

    target.recyclerView = ViewBinder.findRequiredViewAsType(source, R.id.list_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SalesCommentsActivityNew target = this.target;
    // unbind works only once. target is cleared first, so a second call throws, and the field is
    // then nulled so the activity no longer holds the view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
