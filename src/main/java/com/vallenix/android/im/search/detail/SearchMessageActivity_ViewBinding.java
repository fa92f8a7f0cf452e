/*
 * Fills the message search screen's search bar, cancel button and header text from the given view,
 * and nulls them again on unbind.
 */
package com.vallenix.android.im.search.detail;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.im.R;
import com.vallenix.android.im.search.common.SearchBar;

import unnamed.ViewBinder;

public class SearchMessageActivity_ViewBinding implements Unbinder {
  public SearchMessageActivity target;

  @UiThread
  public SearchMessageActivity_ViewBinding(SearchMessageActivity target, View source) {
    this.target = target;

    // Each view is found by its resource id in the activity layout and stored straight into the
    // matching public field.
    target.searchBar = ViewBinder.findRequiredViewAsType(source, R.id.search_bar, "field 'searchBar'", SearchBar.class);
    target.cancelSearch = ViewBinder.findRequiredViewAsType(source, R.id.cancel_search, "field 'cancelSearch'", TextView.class);
    target.headerText = ViewBinder.findRequiredViewAsType(source, R.id.header_text, "field 'headerText'", TextView.class);
  }

  @Override
  public void unbind() {
    SearchMessageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the fields means a second unbind throws instead of repeating the
    // work.
    this.target = null;

    target.searchBar = null;
    target.cancelSearch = null;
    target.headerText = null;
  }
}
