/*
 * Collects the views of the plan edit activity layout, whose root is a FrameLayout, into final
 * fields. inflate builds the tree from R.layout.kaoyan_reciteword_plan_edit_activity and passes it
 * to bind. bind finds the views by id and gives them to the constructor. The view with id
 * plan_container is not kept as a plain view: it is wrapped in its own
 * KaoyanRecitewordBookCardPlanBinding, so its children are reached through that nested binding.
 */
package com.vallenix.android.module.kaoyan.reciteword.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import com.vallenix.android.app.ui.titlebar.TitleBar;
import com.vallenix.android.module.kaoyan.reciteword.R;

import unnamed.ViewBinding2;

public final class KaoyanRecitewordPlanEditActivityBinding implements ViewBinding2 {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView completePlan;

  /**
   * A binding rather than a view, built by KaoyanRecitewordBookCardPlanBinding.bind from the view
   * with id plan_container.
   */
  @NonNull
  public final KaoyanRecitewordBookCardPlanBinding planContainer;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TitleBar titleBar;

  public KaoyanRecitewordPlanEditActivityBinding(@NonNull FrameLayout rootView,
      @NonNull TextView completePlan, @NonNull KaoyanRecitewordBookCardPlanBinding planContainer,
      @NonNull NestedScrollView scrollView, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.completePlan = completePlan;
    this.planContainer = planContainer;
    this.scrollView = scrollView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KaoyanRecitewordPlanEditActivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KaoyanRecitewordPlanEditActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops LayoutInflater from attaching, so the parent only supplies layout params; any
    // attaching happens below, by hand.
    View root = inflater.inflate(R.layout.kaoyan_reciteword_plan_edit_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KaoyanRecitewordPlanEditActivityBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its id is reported below.
    int id;
    // A missing view at any step breaks out here with id still set to that step's id.
    missingId: {
      id = R.id.complete_plan;
      TextView completePlan = (TextView) rootView.findViewById(id);
      if (completePlan == null) {
        break missingId;
      }

      id = R.id.plan_container;
      View planContainer = rootView.findViewById(id);
      if (planContainer == null) {
        break missingId;
      }
      // The nested bind runs as soon as the container is found, before scroll_view and title_bar
      // are checked. Any exception it raises leaves this method before those two lookups.
      KaoyanRecitewordBookCardPlanBinding binding_planContainer = KaoyanRecitewordBookCardPlanBinding.bind(planContainer);

      id = R.id.scroll_view;
      NestedScrollView scrollView = (NestedScrollView) rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = (TitleBar) rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a FrameLayout.
      return new KaoyanRecitewordPlanEditActivityBinding((FrameLayout) rootView, completePlan,
          binding_planContainer, scrollView, titleBar);
    }
    // Converts the id of the first missing view into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
