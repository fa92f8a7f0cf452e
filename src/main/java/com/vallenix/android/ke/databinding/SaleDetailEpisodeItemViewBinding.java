/*
 * Holds direct references to the views of the sale_detail_episode_item_view layout: a
 * ConstraintLayout root, three text views (audition, time, title) and a plain view named dot.
 * Callers can inflate the layout through either inflate overload, which ends in bind, or hand an
 * already inflated root to bind. Either way the binding has no null fields, because bind throws
 * instead of returning when a child is absent.
 */
package com.vallenix.android.ke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.ke.R;

import unnamed.ViewBinding2;

public final class SaleDetailEpisodeItemViewBinding implements ViewBinding2 {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView audition;

  @NonNull
  public final View dot;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  public SaleDetailEpisodeItemViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView audition, @NonNull View dot, @NonNull TextView time,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.audition = audition;
    this.dot = dot;
    this.time = time;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SaleDetailEpisodeItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SaleDetailEpisodeItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false, so LayoutInflater only uses it to build the
    // root's layout params. Attaching happens below only on request, and a true flag with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.sale_detail_episode_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SaleDetailEpisodeItemViewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so when the block is left early, id names
    // exactly the view that was not found.
    missingId: {
      id = R.id.audition;
      TextView audition = rootView.findViewById(id);
      if (audition == null) {
        break missingId;
      }

      id = R.id.dot;
      View dot = rootView.findViewById(id);
      if (dot == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root throws
      // ClassCastException.
      return new SaleDetailEpisodeItemViewBinding((ConstraintLayout) rootView, audition, dot, time,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
