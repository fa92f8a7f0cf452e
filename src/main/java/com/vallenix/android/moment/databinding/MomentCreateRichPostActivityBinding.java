/*
 * Holds direct references to the views of the rich-post creation layout: a title EditText, a
 * RichEditor, a row of ImageView icons inside a HorizontalScrollView, two divider views and a
 * TitleBar, all under a ConstraintLayout root. A caller gets an instance from inflate, which
 * builds the layout and passes its root to bind, or from bind alone on a view tree that already
 * exists. bind looks up each required child by id in a fixed order and stops at the first one it
 * cannot find. An instance therefore only exists once all twelve child views were found.
 */
package com.vallenix.android.moment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.moment.R;
import com.vallenix.android.moment.post.richpost.RichEditor;

import unnamed.ViewBinding2;

public final class MomentCreateRichPostActivityBinding implements ViewBinding2 {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final HorizontalScrollView actionContainer;

  @NonNull
  public final ImageView alignCenter;

  @NonNull
  public final ImageView alignFull;

  @NonNull
  public final ImageView alignLeft;

  @NonNull
  public final View divider;

  @NonNull
  public final RichEditor editor;

  @NonNull
  public final ImageView pic;

  @NonNull
  public final ImageView size;

  @NonNull
  public final ImageView style;

  @NonNull
  public final EditText title;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final View titleDivider;

  /**
   * Stores the given views as they are and checks nothing, so bind is the path that makes sure
   * each one was found.
   */
  public MomentCreateRichPostActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull HorizontalScrollView actionContainer, @NonNull ImageView alignCenter,
      @NonNull ImageView alignFull, @NonNull ImageView alignLeft, @NonNull View divider,
      @NonNull RichEditor editor, @NonNull ImageView pic, @NonNull ImageView size,
      @NonNull ImageView style, @NonNull EditText title, @NonNull TitleBar titleBar,
      @NonNull View titleDivider) {
    this.rootView = rootView;
    this.actionContainer = actionContainer;
    this.alignCenter = alignCenter;
    this.alignFull = alignFull;
    this.alignLeft = alignLeft;
    this.divider = divider;
    this.editor = editor;
    this.pic = pic;
    this.size = size;
    this.style = style;
    this.title = title;
    this.titleBar = titleBar;
    this.titleDivider = titleDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MomentCreateRichPostActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout attributes on the layout's root element are not turned into layout
    // params, and the root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MomentCreateRichPostActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is still passed with attachToRoot false so the inflater can build layout params
    // that suit it; attaching is done by hand below. A null parent with attachToParent true fails
    // at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.moment_create_rich_post_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind throws if any required id is absent, so a layout that lacks one fails right after
    // inflation rather than later at first use.
    return bind(root);
  }

  @NonNull
  public static MomentCreateRichPostActivityBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block so its id can be reported.
    int id;
    missingId: {
      // Lookups run in this fixed order, so when several ids are missing only the first one,
      // starting with action_container, appears in the error.
      id = R.id.action_container;
      HorizontalScrollView actionContainer = rootView.findViewById(id);
      if (actionContainer == null) {
        break missingId;
      }

      id = R.id.align_center;
      ImageView alignCenter = rootView.findViewById(id);
      if (alignCenter == null) {
        break missingId;
      }

      id = R.id.align_full;
      ImageView alignFull = rootView.findViewById(id);
      if (alignFull == null) {
        break missingId;
      }

      id = R.id.align_left;
      ImageView alignLeft = rootView.findViewById(id);
      if (alignLeft == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.editor;
      // findViewById returns the view cast to RichEditor at this assignment; a view under this id
      // of another type throws ClassCastException instead of the missing-view error.
      RichEditor editor = rootView.findViewById(id);
      if (editor == null) {
        break missingId;
      }

      id = R.id.pic;
      ImageView pic = rootView.findViewById(id);
      if (pic == null) {
        break missingId;
      }

      id = R.id.size;
      ImageView size = rootView.findViewById(id);
      if (size == null) {
        break missingId;
      }

      id = R.id.style;
      ImageView style = rootView.findViewById(id);
      if (style == null) {
        break missingId;
      }

      id = R.id.title;
      EditText title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.title_divider;
      View titleDivider = rootView.findViewById(id);
      if (titleDivider == null) {
        break missingId;
      }

      // The root is cast only after every lookup has passed, so a root that is not a
      // ConstraintLayout throws ClassCastException here and never reaches the message below.
      return new MomentCreateRichPostActivityBinding((ConstraintLayout) rootView, actionContainer,
          alignCenter, alignFull, alignLeft, divider, editor, pic, size, style, title, titleBar,
          titleDivider);
    }
    // Reached only through a break, when id holds the resource id of the absent view;
    // getResourceName turns it into a readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
