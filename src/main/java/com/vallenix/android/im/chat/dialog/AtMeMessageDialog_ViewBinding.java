/*
 * Connects AtMeMessageDialog's five view fields to the dialog's inflated view by resource id and
 * clears them again in unbind, following the same pattern as the chat activity's binding.
 */
package com.vallenix.android.im.chat.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;

import com.vallenix.android.im.R;
import unnamed.ob;

public class AtMeMessageDialog_ViewBinding implements Unbinder {
  private AtMeMessageDialog target;

  public AtMeMessageDialog_ViewBinding(AtMeMessageDialog target, View source) {
    this.target = target;

    target.titleView = ob.a(source, R.id.title, "field 'titleView'", TextView.class);
    target.timeView = ob.a(source, R.id.time, "field 'timeView'", TextView.class);
    target.contentView = ob.a(source, R.id.content, "field 'contentView'", TextView.class);
    target.negativeView = ob.a(source, R.id.negative, "field 'negativeView'", TextView.class);
    target.positiveView = ob.a(source, R.id.positive, "field 'positiveView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AtMeMessageDialog target = this.target;
    // A second unbind throws IllegalStateException rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the five fields are nulled, so nothing of the dialog is held
    // after unbind.
    this.target = null;

    target.titleView = null;
    target.timeView = null;
    target.contentView = null;
    target.negativeView = null;
    target.positiveView = null;
  }
}
