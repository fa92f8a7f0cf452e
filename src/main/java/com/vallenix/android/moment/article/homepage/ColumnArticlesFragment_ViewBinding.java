/*
 * Assigns ColumnArticlesFragment's pull-to-refresh container and list view from the given root
 * view, and unbind clears both fields again.
 */
package com.vallenix.android.moment.article.homepage;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.vallenix.android.moment.R;

import in.srain.cube.views.ptr.PtrFrameLayout;

import unnamed.ViewBinder;

public class ColumnArticlesFragment_ViewBinding implements Unbinder {
  private ColumnArticlesFragment target;
  @UiThread
  public ColumnArticlesFragment_ViewBinding(ColumnArticlesFragment target, View source) {
    this.target = target;
    target.ptrFrameLayout = ViewBinder.findRequiredView(source, R.id.pull_refresh_container, "field 'ptrFrameLayout'", PtrFrameLayout.class);
    target.recyclerView = ViewBinder.findRequiredView(source, R.id.list_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ColumnArticlesFragment target = this.target;
    // A repeated unbind returns here, because the first call already set target to null.
    if (target == null) return;
    this.target = null;

    target.ptrFrameLayout = null;
    target.recyclerView = null;
  }
}
