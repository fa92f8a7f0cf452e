/*
 * Gives typed access to the menu button of souti_answer_detail_menu_item and to the layout's root,
 * exposed a second time as container. inflate inflates unattached, optionally adds the root to the
 * parent, and binds it. bind looks up only menu_item; the container needs no lookup, so the menu
 * button is the one view whose absence ends in a NullPointerException.
 */
package com.vallenix.android.module.souti.answer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.module.souti.answer.R;
import com.vallenix.android.ui.RoundCornerButton;

import unnamed.ViewBinding2;

public final class SoutiAnswerDetailMenuItemBinding implements ViewBinding2 {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RoundCornerButton menuItem;

  @NonNull
  public final ConstraintLayout container;

  public SoutiAnswerDetailMenuItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundCornerButton menuItem, @NonNull ConstraintLayout container) {
    this.rootView = rootView;
    this.menuItem = menuItem;
    this.container = container;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SoutiAnswerDetailMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SoutiAnswerDetailMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the parent only supplies layout params; addView below attaches the
    // root, and it fails on a null parent.
    View root = inflater.inflate(R.layout.souti_answer_detail_menu_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SoutiAnswerDetailMenuItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.menu_item;
      RoundCornerButton menuItem = rootView.findViewById(id);
      if (menuItem == null) {
        break missingId;
      }

      // container is the root itself, so container and rootView always refer to the same view.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // Both casts are unchecked; a root that is not a ConstraintLayout throws ClassCastException
      // before the binding is built.
      return new SoutiAnswerDetailMenuItemBinding((ConstraintLayout) rootView, menuItem, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
