/*
 * Connects PhraseEditActivity's title field, content field and confirm button to views found by
 * id, and clears them again on unbind.
 */
package com.vallenix.android.im.chat.subpage.phrase.edit;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.im.R;

import unnamed.ViewBinder;

public class PhraseEditActivity_ViewBinding implements Unbinder {
  public PhraseEditActivity target;

  @UiThread
  public PhraseEditActivity_ViewBinding(PhraseEditActivity target, View source) {
    this.target = target;

    // Each lookup names the target field and the class expected for that id.
    target.titleEditView = ViewBinder.findRequiredViewAsType(source, R.id.edit_title, "field 'titleEditView'", TextView.class);
    target.contentEditView = ViewBinder.findRequiredViewAsType(source, R.id.edit_content, "field 'contentEditView'", TextView.class);
    target.confirmView = ViewBinder.findRequiredViewAsType(source, R.id.confirm, "field 'confirmView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhraseEditActivity target = this.target;
    // Clearing target first makes a second unbind throw IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All three view fields of the activity are set back to null.
    target.titleEditView = null;
    target.contentEditView = null;
    target.confirmView = null;
  }
}
