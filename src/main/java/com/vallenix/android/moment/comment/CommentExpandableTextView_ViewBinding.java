/*
 * Binds the two extra views of CommentExpandableTextView, the label and the arrow, after the base
 * binding has handled the inherited fields. There is no unbind override, so the base class's
 * unbind is what runs.
 */
package com.vallenix.android.moment.comment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import com.vallenix.android.moment.R;
import com.vallenix.android.moment.ui.expandable.AbstractExpandableTextView_ViewBinding;

import unnamed.ViewBinder;

public class CommentExpandableTextView_ViewBinding extends AbstractExpandableTextView_ViewBinding {
  public CommentExpandableTextView target;

  @UiThread
  public CommentExpandableTextView_ViewBinding(CommentExpandableTextView target, View source) {
    // The super constructor binds the base class's fields first, and only then are the two
    // subclass fields filled.
    super(target, source);

    this.target = target;

    target.expandCollectView = ViewBinder.findRequiredViewAsType(source, R.id.expand_collect_view, "field 'expandCollectView'", TextView.class);
    target.arrowView = ViewBinder.findRequiredViewAsType(source, R.id.arrow_view, "field 'arrowView'", ImageView.class);
  }

}
