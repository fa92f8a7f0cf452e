/*
 * Connects PhraseListActivity's title bar, search bar, pull-to-refresh container and list view to
 * views found by id, and clears them again on unbind. The constructor fills all four fields, and a
 * binding may be unbound only once.
 */
package com.vallenix.android.im.chat.subpage.phrase.list;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.vallenix.android.app.ui.titlebar.SearchBar;
import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.im.R;

import in.srain.cube.views.ptr.PtrFrameLayout;

import unnamed.ViewBinder;

public class PhraseListActivity_ViewBinding implements Unbinder {
  public PhraseListActivity target;

  @UiThread
  public PhraseListActivity_ViewBinding(PhraseListActivity target, View source) {
    this.target = target;

    // Each lookup names the target field and the view class expected for that id.
    target.titleBar = ViewBinder.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.searchBar = ViewBinder.findRequiredViewAsType(source, R.id.search_bar, "field 'searchBar'", SearchBar.class);
    target.ptrFrameLayout = ViewBinder.findRequiredViewAsType(source, R.id.pull_refresh_container, "field 'ptrFrameLayout'", PtrFrameLayout.class);
    target.recyclerView = ViewBinder.findRequiredViewAsType(source, R.id.list_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhraseListActivity target = this.target;
    // target is cleared before the fields, so a repeated unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound view field of the activity is set back to null.
    target.titleBar = null;
    target.searchBar = null;
    target.ptrFrameLayout = null;
    target.recyclerView = null;
  }
}
