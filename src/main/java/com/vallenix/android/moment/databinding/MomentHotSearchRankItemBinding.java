/*
 * Binds one row of the hot search ranking list: a LinearLayout root with a content
 * ConstraintLayout, a divider, heat and number text views, a number background image, a title and
 * a trend image. inflate builds the tree from the layout resource and passes it to bind. bind
 * checks the seven children by id in a fixed order and returns a binding only when all are found.
 * On the first miss it stops and throws a NullPointerException carrying that id's resource name.
 */
package com.vallenix.android.moment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.moment.R;

import unnamed.ViewBinding2;

public final class MomentHotSearchRankItemBinding implements ViewBinding2 {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout contentContainer;

  /**
   * Typed as a plain View, since it is only found by id and stored, with no widget type assumed.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView heatNumView;

  @NonNull
  public final ImageView numBgView;

  @NonNull
  public final TextView numTxtView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final ImageView trendView;

  public MomentHotSearchRankItemBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout contentContainer, @NonNull View divider,
      @NonNull TextView heatNumView, @NonNull ImageView numBgView, @NonNull TextView numTxtView,
      @NonNull TextView titleView, @NonNull ImageView trendView) {
    this.rootView = rootView;
    this.contentContainer = contentContainer;
    this.divider = divider;
    this.heatNumView = heatNumView;
    this.numBgView = numBgView;
    this.numTxtView = numTxtView;
    this.titleView = titleView;
    this.trendView = trendView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MomentHotSearchRankItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MomentHotSearchRankItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the parent only supplies layout params. The explicit addView
    // attaches it when asked and needs a non-null parent.
    View root = inflater.inflate(R.layout.moment_hot_search_rank_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MomentHotSearchRankItemBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks to the throw below. With the first five children present and title
    // missing, id is R.id.title there, so the message ends in id/title and the trend lookup never
    // runs.
    missingId: {
      id = R.id.content_container;
      ConstraintLayout contentContainer = rootView.findViewById(id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.heat_num;
      TextView heatNumView = rootView.findViewById(id);
      if (heatNumView == null) {
        break missingId;
      }

      id = R.id.num_bg;
      ImageView numBgView = rootView.findViewById(id);
      if (numBgView == null) {
        break missingId;
      }

      id = R.id.num_txt;
      TextView numTxtView = rootView.findViewById(id);
      if (numTxtView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.trend;
      ImageView trendView = rootView.findViewById(id);
      if (trendView == null) {
        break missingId;
      }

      // The unchecked root cast throws ClassCastException if the layout's top element is not a
      // LinearLayout.
      return new MomentHotSearchRankItemBinding((LinearLayout) rootView, contentContainer, divider,
          heatNumView, numBgView, numTxtView, titleView, trendView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
