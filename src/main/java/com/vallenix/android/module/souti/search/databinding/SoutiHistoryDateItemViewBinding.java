/*
 * Binds the history list's date row: a FrameLayout root with one required TextView. If that
 * TextView is absent, bind throws a NullPointerException naming its ID.
 */
package com.vallenix.android.module.souti.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.module.souti.search.R;

import unnamed.ViewBinding2;

public final class SoutiHistoryDateItemViewBinding implements ViewBinding2 {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView dateText;

  public SoutiHistoryDateItemViewBinding(@NonNull FrameLayout rootView,
      @NonNull TextView dateText) {
    this.rootView = rootView;
    this.dateText = dateText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SoutiHistoryDateItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SoutiHistoryDateItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and then adds the root by hand, so bind always gets the row root;
    // attaching with a null parent fails at addView.
    View root = inflater.inflate(R.layout.souti_history_date_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SoutiHistoryDateItemViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The dateText field comes from the date ID.
      id = R.id.date;
      TextView dateText = rootView.findViewById(id);
      if (dateText == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or the cast throws.
      return new SoutiHistoryDateItemViewBinding((FrameLayout) rootView, dateText);
    }
    // Reached only after the break, so id holds R.id.date.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
