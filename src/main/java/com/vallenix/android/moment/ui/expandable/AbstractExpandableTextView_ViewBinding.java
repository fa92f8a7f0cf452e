/*
 * Binds AbstractExpandableTextView's content text view and its expand view from a view tree, and
 * nulls both on unbind. The content view is looked up as a TextView and the expand view as any
 * View, which is why subclasses check instanceof before treating it as text. A second unbind
 * throws IllegalStateException.
 */
package com.vallenix.android.moment.ui.expandable;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.vallenix.android.moment.R;

import unnamed.ViewBinder;

public class AbstractExpandableTextView_ViewBinding implements Unbinder {
  public AbstractExpandableTextView target;

  @UiThread
  public AbstractExpandableTextView_ViewBinding(AbstractExpandableTextView target, View source) {
    this.target = target;

    target.contentView = ViewBinder.findRequiredViewAsType(source, R.id.content_view, "field 'contentView'", TextView.class);
    target.expandView = ViewBinder.findRequiredView(source, R.id.expand_view, "field 'expandView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    AbstractExpandableTextView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentView = null;
    target.expandView = null;
  }
}
