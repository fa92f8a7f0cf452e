/*
 * Binds moment_position_item_top_header: a ConstraintLayout root with TextView matchDetail and
 * title, a RoundCornerButton status, and an included match_percent view wrapped in its own
 * MomentPositionMatchViewBinding. inflate builds the layout and passes the root to bind, which
 * resolves the four IDs in order and builds the nested binding as soon as its view is found.
 */
package com.vallenix.android.moment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.moment.R;
import com.vallenix.android.ui.RoundCornerButton;

import unnamed.ViewBinding2;

public final class MomentPositionItemTopHeaderBinding implements ViewBinding2 {

  @NonNull public final ConstraintLayout rootView;

  @NonNull public final TextView matchDetail;

  /**
   * Nested binding rather than a view; its own fields reach the children of the match_percent
   * view.
   */
  @NonNull public final MomentPositionMatchViewBinding matchPercent;

  @NonNull public final RoundCornerButton status;

  @NonNull public final TextView title;

  public MomentPositionItemTopHeaderBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull TextView matchDetail,
      @NonNull MomentPositionMatchViewBinding matchPercent,
      @NonNull RoundCornerButton status,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.matchDetail = matchDetail;
    this.matchPercent = matchPercent;
    this.status = status;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MomentPositionItemTopHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MomentPositionItemTopHeaderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.moment_position_item_top_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MomentPositionItemTopHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.match_detail;
      TextView matchDetail = (TextView) rootView.findViewById(id);
      if (matchDetail == null) {
        break missingId;
      }

      id = R.id.match_percent;
      // Looked up as a plain View because it is only passed on to the nested bind.
      View matchPercent = rootView.findViewById(id);
      if (matchPercent == null) {
        break missingId;
      }
      // The nested bind checks its own children; if one is missing it throws from there, and
      // status and title are not looked up.
      MomentPositionMatchViewBinding binding_matchPercent =
          MomentPositionMatchViewBinding.bind(matchPercent);

      id = R.id.status;
      RoundCornerButton status = (RoundCornerButton) rootView.findViewById(id);
      if (status == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The root cast needs a ConstraintLayout; a different root type throws ClassCastException.
      return new MomentPositionItemTopHeaderBinding((ConstraintLayout) rootView, matchDetail,
          binding_matchPercent, status, title);
    }
    // For example, when status is absent, id is R.id.status at the break, and the message ends in
    // its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
