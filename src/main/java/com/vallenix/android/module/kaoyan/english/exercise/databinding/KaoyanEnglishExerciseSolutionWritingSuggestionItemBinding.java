/*
 * Binds one writing-suggestion item layout: a LinearLayout root with three TextViews. inflate
 * produces the tree, and bind maps the IDs solution_writting_suggestion_item_explain, _suggestion
 * and _title to suggestionItemExplain, suggestionItemSuggestion and suggestionItemTitle. bind
 * throws when any of the three is absent.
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

import unnamed.ViewBinding2;

public final class KaoyanEnglishExerciseSolutionWritingSuggestionItemBinding implements ViewBinding2 {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView suggestionItemExplain;

  @NonNull
  public final TextView suggestionItemSuggestion;

  @NonNull
  public final TextView suggestionItemTitle;

  /**
   * Performs no checks; bind is the route that ensures all four references are non-null.
   */
  public KaoyanEnglishExerciseSolutionWritingSuggestionItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView suggestionItemExplain, @NonNull TextView suggestionItemSuggestion,
      @NonNull TextView suggestionItemTitle) {
    this.rootView = rootView;
    this.suggestionItemExplain = suggestionItemExplain;
    this.suggestionItemSuggestion = suggestionItemSuggestion;
    this.suggestionItemTitle = suggestionItemTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KaoyanEnglishExerciseSolutionWritingSuggestionItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Returns a detached item root, which the caller adds to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KaoyanEnglishExerciseSolutionWritingSuggestionItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout params to the root. Attaching, when requested, happens separately
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.kaoyan_english_exercise_solution_writing_suggestion_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KaoyanEnglishExerciseSolutionWritingSuggestionItemBinding bind(
      @NonNull View rootView) {
    int id;
    // Lookups run in the order explain, suggestion, title. The first null breaks out with id still
    // naming that view, so later views are not searched.
    missingId: {
      id = R.id.solution_writting_suggestion_item_explain;
      TextView suggestionItemExplain = rootView.findViewById(id);
      if (suggestionItemExplain == null) {
        break missingId;
      }

      id = R.id.solution_writting_suggestion_item_suggestion;
      TextView suggestionItemSuggestion = rootView.findViewById(id);
      if (suggestionItemSuggestion == null) {
        break missingId;
      }

      id = R.id.solution_writting_suggestion_item_title;
      TextView suggestionItemTitle = rootView.findViewById(id);
      if (suggestionItemTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to pass.
      return new KaoyanEnglishExerciseSolutionWritingSuggestionItemBinding((LinearLayout) rootView,
          suggestionItemExplain, suggestionItemSuggestion, suggestionItemTitle);
    }
    // The resource name of the failed ID goes into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
