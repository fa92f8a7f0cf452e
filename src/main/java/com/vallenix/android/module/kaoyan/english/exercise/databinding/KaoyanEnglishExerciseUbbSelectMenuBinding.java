/*
 * Gives typed access to the four child views of the UBB select-menu layout, so callers reach them
 * without repeated lookups. Either inflate overload inflates the layout and passes its root to
 * bind. bind finds each child by id in a fixed order and wraps the children with the root in a new
 * instance. Callers can also call bind directly on a view they inflated themselves. A missing
 * child raises an exception naming that id, so a returned binding has every field set.
 */
package com.vallenix.android.module.kaoyan.english.exercise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.module.kaoyan.english.exercise.R;

import unnamed.ViewBinding;

public final class KaoyanEnglishExerciseUbbSelectMenuBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  /**
   * Filled from the view with id divider_view, not an id named divider.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView searchWord;

  @NonNull
  public final TextView ubbMenuCopy;

  @NonNull
  public final TextView ubbMenuMark;

  public KaoyanEnglishExerciseUbbSelectMenuBinding(@NonNull LinearLayout root,
      @NonNull View divider, @NonNull TextView searchWord, @NonNull TextView ubbMenuCopy,
      @NonNull TextView ubbMenuMark) {
    this.root = root;
    this.divider = divider;
    this.searchWord = searchWord;
    this.ubbMenuCopy = ubbMenuCopy;
    this.ubbMenuMark = ubbMenuMark;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static KaoyanEnglishExerciseUbbSelectMenuBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KaoyanEnglishExerciseUbbSelectMenuBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach false, so it only supplies layout parameters; the view is
    // added by hand below when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.kaoyan_english_exercise_ubb_select_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KaoyanEnglishExerciseUbbSelectMenuBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Each failed lookup breaks past the return to the throw, with id still holding the failing
    // lookup's id; if search_word is missing, the message names search_word even though
    // divider_view was found.
    missingId: {
      id = R.id.divider_view;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.search_word;
      TextView searchWord = rootView.findViewById(id);
      if (searchWord == null) {
        break missingId;
      }

      id = R.id.ubb_menu_copy;
      TextView ubbMenuCopy = rootView.findViewById(id);
      if (ubbMenuCopy == null) {
        break missingId;
      }

      id = R.id.ubb_menu_mark;
      TextView ubbMenuMark = rootView.findViewById(id);
      if (ubbMenuMark == null) {
        break missingId;
      }

      // The cast expects the layout root to be a LinearLayout; any other root type raises
      // ClassCastException here.
      return new KaoyanEnglishExerciseUbbSelectMenuBinding((LinearLayout) rootView, divider,
          searchWord, ubbMenuCopy, ubbMenuMark);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
