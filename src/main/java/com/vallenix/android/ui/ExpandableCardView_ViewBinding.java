/*
 * Connects ExpandableCardView's fields to views found in an inflated hierarchy and routes clicks
 * on the title container to toggle. The constructor fills every field from the source view,
 * failing through ViewBinder when a required view is missing or of the wrong type. unbind reverses
 * this once, nulling the fields and detaching the click listener.
 */
package com.vallenix.android.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import unnamed.BindingClickListener;
import unnamed.ViewBinder;

public class ExpandableCardView_ViewBinding implements Unbinder {
  public ExpandableCardView target;

  /**
   * Kept apart from the target so unbind can still remove the listener after the target's field is
   * cleared.
   */
  public View titleContainerView;

  @UiThread
  public ExpandableCardView_ViewBinding(final ExpandableCardView target, View source) {
    this.target = target;

    View view;
    // The description strings name the field and method for the error ViewBinder reports when the
    // id is absent.
    view = ViewBinder.findRequiredView(source, com.vallenix.android.app.ui.R.id.title_container, "field 'titleContainer' and method 'toggle'");
    target.titleContainer = ViewBinder.castView(view, com.vallenix.android.app.ui.R.id.title_container, "field 'titleContainer'", ViewGroup.class);
    titleContainerView = view;
    view.setOnClickListener(new BindingClickListener() {
      @Override
      public void onViewClick(View clicked) {
        target.toggle();
      }
    });
    target.titleView = ViewBinder.findRequiredViewAsType(source, com.vallenix.android.app.ui.R.id.title_view, "field 'titleView'", TextView.class);
    target.titleCustomContainer = ViewBinder.findRequiredViewAsType(source, com.vallenix.android.app.ui.R.id.expandable_cardview_title_custom, "field 'titleCustomContainer'", LinearLayout.class);
    target.arrowView = ViewBinder.findRequiredViewAsType(source, com.vallenix.android.app.ui.R.id.arrow_view, "field 'arrowView'", ImageView.class);
    target.collapseView = ViewBinder.findRequiredViewAsType(source, com.vallenix.android.app.ui.R.id.collapse_view, "field 'collapseView'", TextView.class);
    target.contentContainer = ViewBinder.findRequiredViewAsType(source, com.vallenix.android.app.ui.R.id.content_container, "field 'contentContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ExpandableCardView target = this.target;
    // A second unbind fails because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.titleContainer = null;
    target.titleView = null;
    target.titleCustomContainer = null;
    target.arrowView = null;
    target.collapseView = null;
    target.contentContainer = null;
    titleContainerView.setOnClickListener(null);
    titleContainerView = null;
  }
}
