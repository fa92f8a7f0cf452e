/*
 * Attaches the search bar's edit text and clear icon from the given view, and detaches them on
 * unbind. The clear icon is bound as a plain View, while the edit text is bound as an EditText.
 */
package com.vallenix.android.im.search.common;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.im.R;

import unnamed.ViewBinder;

public class SearchBar_ViewBinding implements Unbinder {
  public SearchBar target;

  @UiThread
  public SearchBar_ViewBinding(SearchBar target, View source) {
    this.target = target;

    target.editText = ViewBinder.findRequiredViewAsType(source, R.id.search_bar_edit_text, "field 'editText'", EditText.class);
    target.deleteIcon = ViewBinder.findRequiredView(source, R.id.search_bar_delete_icon, "field 'deleteIcon'");
  }

  @Override
  public void unbind() {
    SearchBar target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a second unbind reaches the IllegalStateException instead of
    // clearing the fields again.
    this.target = null;

    target.editText = null;
    target.deleteIcon = null;
  }
}
