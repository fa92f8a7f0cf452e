/*
 * Binds one capacity list item from the question_capacity_list_item layout, whose root is a
 * ConstraintLayout. It holds a Flow helper, two CapacityProgress views, an arrow image and a
 * title. The inflate methods create the tree and pass it to bind. bind resolves the five children
 * by id in order and throws, naming the first one missing, before it builds the immutable holder.
 */
package com.vallenix.android.question.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.question.common.R;
import com.vallenix.android.question.common.report.CapacityProgress;

import unnamed.ViewBinding2;

public final class QuestionCapacityListItemBinding implements ViewBinding2 {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The Flow helper is looked up by id like the other views. A layout that lacks it therefore
   * fails bind.
   */
  @NonNull
  public final Flow capacityFlow;

  /**
   * capacityNew and capacityOld have the same type, so bind tells them apart only by id. Swapping
   * the two ids in the layout would swap these fields without any error.
   */
  @NonNull
  public final CapacityProgress capacityNew;

  @NonNull
  public final CapacityProgress capacityOld;

  @NonNull
  public final ImageView imageArrow;

  @NonNull
  public final TextView textTitle;

  public QuestionCapacityListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Flow capacityFlow, @NonNull CapacityProgress capacityNew,
      @NonNull CapacityProgress capacityOld, @NonNull ImageView imageArrow,
      @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.capacityFlow = capacityFlow;
    this.capacityNew = capacityNew;
    this.capacityOld = capacityOld;
    this.imageArrow = imageArrow;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestionCapacityListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionCapacityListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here, and the addView below does any attaching. A
    // null parent with attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.question_capacity_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionCapacityListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The order is capacity_flow, capacity_new, capacity_old, image_arrow, text_title. The first
    // lookup that returns null decides which id the exception names.
    missingId: {
      id = R.id.capacity_flow;
      Flow capacityFlow = rootView.findViewById(id);
      if (capacityFlow == null) {
        break missingId;
      }

      id = R.id.capacity_new;
      CapacityProgress capacityNew = rootView.findViewById(id);
      if (capacityNew == null) {
        break missingId;
      }

      id = R.id.capacity_old;
      CapacityProgress capacityOld = rootView.findViewById(id);
      if (capacityOld == null) {
        break missingId;
      }

      id = R.id.image_arrow;
      ImageView imageArrow = rootView.findViewById(id);
      if (imageArrow == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = rootView.findViewById(id);
      if (textTitle == null) {
        break missingId;
      }

      // The root cast comes last. A root that is not a ConstraintLayout fails with
      // ClassCastException only after all five children were found.
      return new QuestionCapacityListItemBinding((ConstraintLayout) rootView, capacityFlow,
          capacityNew, capacityOld, imageArrow, textTitle);
    }
    // Converts the id of the first missing view into its resource name. This call itself throws if
    // the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
