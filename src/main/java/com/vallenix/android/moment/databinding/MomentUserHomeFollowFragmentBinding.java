/*
 * Binds the moment_user_home_follow_fragment layout, whose LinearLayout root holds a RadioGroup
 * and two RadioButtons. It follows an inflate-then-bind path, and bind throws a
 * NullPointerException naming the first id it cannot find.
 */
package com.vallenix.android.moment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.moment.R;

import unnamed.ViewBinding2;

public final class MomentUserHomeFollowFragmentBinding implements ViewBinding2 {

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RadioGroup switcher;

  @NonNull
  public final RadioButton switcherColumn;

  @NonNull
  public final RadioButton switcherUser;

  public MomentUserHomeFollowFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull RadioGroup switcher, @NonNull RadioButton switcherColumn,
      @NonNull RadioButton switcherUser) {
    this.rootView = rootView;
    this.switcher = switcher;
    this.switcherColumn = switcherColumn;
    this.switcherUser = switcherUser;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MomentUserHomeFollowFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MomentUserHomeFollowFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching happens in the next step and then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.moment_user_home_follow_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MomentUserHomeFollowFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in the order switcher, switcher_column, switcher_user. id keeps the last one
    // tried, so an absent switcher_column is reported even when switcher_user is also absent.
    missingId: {
      id = R.id.switcher;
      RadioGroup switcher = rootView.findViewById(id);
      if (switcher == null) {
        break missingId;
      }

      id = R.id.switcher_column;
      RadioButton switcherColumn = rootView.findViewById(id);
      if (switcherColumn == null) {
        break missingId;
      }

      id = R.id.switcher_user;
      RadioButton switcherUser = rootView.findViewById(id);
      if (switcherUser == null) {
        break missingId;
      }

      // The cast to LinearLayout is not checked beforehand, so a root of another class throws
      // ClassCastException after all three lookups succeed.
      return new MomentUserHomeFollowFragmentBinding((LinearLayout) rootView, switcher,
          switcherColumn, switcherUser);
    }
    // Turns the failing numeric id into a name such as one ending in id/switcher_user, so the
    // message says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
