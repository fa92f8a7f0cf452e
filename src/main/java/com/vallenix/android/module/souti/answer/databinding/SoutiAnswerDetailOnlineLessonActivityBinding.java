/*
 * Wraps the views of the souti_answer_detail_online_lesson_activity layout in one object, with a
 * typed, non-null field for each required view. Callers either inflate the layout through one of
 * the two inflate methods or pass an already inflated tree to bind. Both routes end in bind, which
 * looks up five child views by id and passes them to the constructor. The constructor only stores
 * references, so the fields point at live views owned by the view tree, and getRoot hands back the
 * ConstraintLayout that contains them.
 */
package com.vallenix.android.module.souti.answer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.module.souti.answer.R;

import in.srain.cube.views.ptr.PtrFrameLayout;

import unnamed.ViewBinding2;

public final class SoutiAnswerDetailOnlineLessonActivityBinding implements ViewBinding2 {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TextView hint;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final PtrFrameLayout pullRefreshContainer;

  @NonNull
  public final TitleBar titleBar;

  public SoutiAnswerDetailOnlineLessonActivityBinding(@NonNull ConstraintLayout root,
      @NonNull FrameLayout container, @NonNull TextView hint, @NonNull RecyclerView listView,
      @NonNull PtrFrameLayout pullRefreshContainer, @NonNull TitleBar titleBar) {
    this.root = root;
    this.container = container;
    this.hint = hint;
    this.listView = listView;
    this.pullRefreshContainer = pullRefreshContainer;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static SoutiAnswerDetailOnlineLessonActivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SoutiAnswerDetailOnlineLessonActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params that suit it, while attachToRoot false
    // stops the inflater from adding the view; the add, when wanted, happens on the next lines.
    // parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.souti_answer_detail_online_lesson_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SoutiAnswerDetailOnlineLessonActivityBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; when a lookup fails the labeled block is left with
    // id still set, so the error below names the first missing view in lookup order.
    int id;
    missingId: {
      id = R.id.container;
      FrameLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.hint;
      TextView hint = rootView.findViewById(id);
      if (hint == null) {
        break missingId;
      }

      id = R.id.list_view;
      RecyclerView listView = rootView.findViewById(id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.pull_refresh_container;
      PtrFrameLayout pullRefreshContainer = rootView.findViewById(id);
      if (pullRefreshContainer == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // The root is cast without a check, so a layout whose top view is not a ConstraintLayout
      // fails here with a ClassCastException.
      return new SoutiAnswerDetailOnlineLessonActivityBinding((ConstraintLayout) rootView, container,
          hint, listView, pullRefreshContainer, titleBar);
    }
    // Example: if container is found but hint is not, id equals R.id.hint here and the message
    // ends with hint's full resource name, in the package:id/hint form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
