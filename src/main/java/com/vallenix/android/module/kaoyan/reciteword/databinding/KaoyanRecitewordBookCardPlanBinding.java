/*
 * Binds the plan card layout: a ConstraintLayout with an included book item, a container, title
 * and finish-day texts, and the custom DoubleWheelView and WordRatioView. bind checks seven
 * children in a fixed order and hands the book one to KaoyanRecitewordBookBaseItemBinding.bind,
 * which in turn binds its own included desc, finish and schedule layouts. One call thus validates
 * three levels of views, and inflate only creates the tree before passing it to bind.
 */
package com.vallenix.android.module.kaoyan.reciteword.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.module.kaoyan.reciteword.R;
import com.vallenix.android.module.kaoyan.reciteword.home.plan.WordRatioView;
import com.vallenix.android.module.kaoyan.reciteword.home.view.DoubleWheelView;

import unnamed.ViewBinding2;

public final class KaoyanRecitewordBookCardPlanBinding implements ViewBinding2 {
  @NonNull
  public final ConstraintLayout root;

  /**
   * The included book item is held as its own binding; its cover, name, switcher and nested
   * sub-bindings are reached through it.
   */
  @NonNull
  public final KaoyanRecitewordBookBaseItemBinding book;

  @NonNull
  public final LinearLayout bookContainer;

  @NonNull
  public final TextView bookRatioTitle;

  @NonNull
  public final DoubleWheelView doubleWheelView;

  @NonNull
  public final TextView finishDay;

  @NonNull
  public final TextView planTitle;

  @NonNull
  public final WordRatioView ratioSwitch;

  public KaoyanRecitewordBookCardPlanBinding(@NonNull ConstraintLayout root,
      @NonNull KaoyanRecitewordBookBaseItemBinding book, @NonNull LinearLayout bookContainer,
      @NonNull TextView bookRatioTitle, @NonNull DoubleWheelView doubleWheelView,
      @NonNull TextView finishDay, @NonNull TextView planTitle,
      @NonNull WordRatioView ratioSwitch) {
    this.root = root;
    this.book = book;
    this.bookContainer = bookContainer;
    this.bookRatioTitle = bookRatioTitle;
    this.doubleWheelView = doubleWheelView;
    this.finishDay = finishDay;
    this.planTitle = planTitle;
    this.ratioSwitch = ratioSwitch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static KaoyanRecitewordBookCardPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KaoyanRecitewordBookCardPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false lets parent give layout params while the card's own root is still
    // returned. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.kaoyan_reciteword_book_card_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KaoyanRecitewordBookCardPlanBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Every step sets id before its lookup, so a break out of this block leaves id on the missing
    // view and the thrown message names it.
    missingId: {
      id = R.id.book;
      View book = rootView.findViewById(id);
      if (book == null) {
        break missingId;
      }
      // This runs before the remaining six lookups here, so a view missing deep inside the book
      // item is reported first, with that inner id.
      KaoyanRecitewordBookBaseItemBinding binding_book = KaoyanRecitewordBookBaseItemBinding.bind(book);

      id = R.id.book_container;
      LinearLayout bookContainer = rootView.findViewById(id);
      if (bookContainer == null) {
        break missingId;
      }

      id = R.id.book_ratio_title;
      TextView bookRatioTitle = rootView.findViewById(id);
      if (bookRatioTitle == null) {
        break missingId;
      }

      id = R.id.double_wheel_view;
      // findViewById returns the view cast to the assigned type, so a view with this id but of
      // another class throws ClassCastException here.
      DoubleWheelView doubleWheelView = rootView.findViewById(id);
      if (doubleWheelView == null) {
        break missingId;
      }

      id = R.id.finish_day;
      TextView finishDay = rootView.findViewById(id);
      if (finishDay == null) {
        break missingId;
      }

      id = R.id.plan_title;
      TextView planTitle = rootView.findViewById(id);
      if (planTitle == null) {
        break missingId;
      }

      id = R.id.ratio_switch;
      WordRatioView ratioSwitch = rootView.findViewById(id);
      if (ratioSwitch == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed. rootView must be a ConstraintLayout for the
      // cast.
      return new KaoyanRecitewordBookCardPlanBinding((ConstraintLayout) rootView, binding_book,
          bookContainer, bookRatioTitle, doubleWheelView, finishDay, planTitle, ratioSwitch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
