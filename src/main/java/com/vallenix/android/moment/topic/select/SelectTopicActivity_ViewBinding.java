/*
 * Binds SelectTopicActivity's search bar from a view tree and clears it again. unbind may run only
 * once; a second call finds target null and throws IllegalStateException.
 */
package com.vallenix.android.moment.topic.select;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.app.ui.titlebar.SearchBar;
import com.vallenix.android.moment.R;

import unnamed.ViewBinder;

public class SelectTopicActivity_ViewBinding implements Unbinder {
  public SelectTopicActivity target;

  @UiThread
  public SelectTopicActivity_ViewBinding(SelectTopicActivity target, View source) {
    this.target = target;

    target.searchBar = ViewBinder.findRequiredViewAsType(source, R.id.search_bar, "field 'searchBar'", SearchBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectTopicActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields, so a repeated call hits the null check above.
    this.target = null;

    target.searchBar = null;
  }
}
