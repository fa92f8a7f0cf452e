/*
 * Binds the souti_answer_detail_textbook_menu_fragment layout to an object holding its
 * RecyclerView, a menu ConstraintLayout and the root. inflate inflates detached, optionally
 * attaches, then calls bind. bind needs only two lookups, because the container field is the root
 * view itself rather than a separate child.
 */
package com.vallenix.android.module.souti.answer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.module.souti.answer.R;

import unnamed.ViewBinding2;

public final class SoutiAnswerDetailTextbookMenuFragmentBinding implements ViewBinding2 {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final RecyclerView listContainer;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ConstraintLayout menuContainer;

  public SoutiAnswerDetailTextbookMenuFragmentBinding(@NonNull ConstraintLayout root,
      @NonNull RecyclerView listContainer, @NonNull ConstraintLayout container,
      @NonNull ConstraintLayout menuContainer) {
    this.root = root;
    this.listContainer = listContainer;
    this.container = container;
    this.menuContainer = menuContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static SoutiAnswerDetailTextbookMenuFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SoutiAnswerDetailTextbookMenuFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // A null parent is allowed only while attachToParent is false; otherwise addView throws.
    View root = inflater.inflate(R.layout.souti_answer_detail_textbook_menu_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SoutiAnswerDetailTextbookMenuFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.list_container;
      RecyclerView listContainer = rootView.findViewById(id);
      if (listContainer == null) {
        break missingId;
      }

      // container is not looked up; it is the root view cast to ConstraintLayout, so when built
      // through bind container and root are the same object and container can never be the
      // reported missing id.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // After the container step id still holds R.id.list_container until this assignment, which
      // is harmless because the container step cannot break out.
      id = R.id.menu_container;
      ConstraintLayout menuContainer = rootView.findViewById(id);
      if (menuContainer == null) {
        break missingId;
      }

      return new SoutiAnswerDetailTextbookMenuFragmentBinding((ConstraintLayout) rootView,
          listContainer, container, menuContainer);
    }
    // Only list_container or menu_container can appear in this message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
