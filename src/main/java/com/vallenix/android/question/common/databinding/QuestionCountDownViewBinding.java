/*
 * Binds the question_count_down_view layout: a RelativeLayout root holding five ImageViews, a
 * colon plus ones and tens views for minutes and seconds. The inflate methods create the tree and
 * hand it to bind. bind resolves all five by id in a fixed order and throws, naming the first
 * missing one. The fields are final, and callers change the images through them.
 */
package com.vallenix.android.question.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.question.common.R;

import unnamed.ViewBinding2;

public final class QuestionCountDownViewBinding implements ViewBinding2 {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * All five views share the ImageView type, so bind tells them apart only by id. Swapped ids in
   * the layout would bind the wrong views without any error.
   */
  @NonNull
  public final ImageView colon;

  @NonNull
  public final ImageView minuteOnes;

  @NonNull
  public final ImageView minuteTens;

  @NonNull
  public final ImageView secondOnes;

  @NonNull
  public final ImageView secondTens;

  public QuestionCountDownViewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView colon,
      @NonNull ImageView minuteOnes, @NonNull ImageView minuteTens, @NonNull ImageView secondOnes,
      @NonNull ImageView secondTens) {
    this.rootView = rootView;
    this.colon = colon;
    this.minuteOnes = minuteOnes;
    this.minuteTens = minuteTens;
    this.secondOnes = secondOnes;
    this.secondTens = secondTens;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestionCountDownViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionCountDownViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached with the parent's layout parameters, then attaches through addView when
    // asked. A null parent with attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.question_count_down_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionCountDownViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run colon, minute_ones, minute_tens, second_ones, second_tens. The first null stops
    // the search, so the views after it are never checked.
    missingId: {
      id = R.id.colon;
      ImageView colon = rootView.findViewById(id);
      if (colon == null) {
        break missingId;
      }

      id = R.id.minute_ones;
      ImageView minuteOnes = rootView.findViewById(id);
      if (minuteOnes == null) {
        break missingId;
      }

      id = R.id.minute_tens;
      ImageView minuteTens = rootView.findViewById(id);
      if (minuteTens == null) {
        break missingId;
      }

      id = R.id.second_ones;
      ImageView secondOnes = rootView.findViewById(id);
      if (secondOnes == null) {
        break missingId;
      }

      id = R.id.second_tens;
      ImageView secondTens = rootView.findViewById(id);
      if (secondTens == null) {
        break missingId;
      }

      // The root is cast only after all five lookups succeed. A non-RelativeLayout root throws
      // ClassCastException at this point.
      return new QuestionCountDownViewBinding((RelativeLayout) rootView, colon, minuteOnes,
          minuteTens, secondOnes, secondTens);
    }
    // id is left on the view that was not found, and it is converted to its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
