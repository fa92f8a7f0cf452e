/*
 * Binds the smartpen_pair_desc_view layout, a ConstraintLayout root holding a pair icon, title and
 * tip texts, and a search control. The search control is made of a RoundCornerButton, a progress
 * image and a label. inflate builds the view tree and calls bind, which looks up all six children
 * by ID and keeps them in final fields. The first one not found makes bind throw a
 * NullPointerException naming that ID, so dropping or renaming an ID in the layout shows up as
 * soon as the binding is created.
 */
package com.vallenix.android.smartpen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.smartpen.R;
import com.vallenix.android.ui.RoundCornerButton;

import unnamed.ViewBinding2;

public final class SmartpenPairDescViewBinding implements ViewBinding2 {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView pairIcon;

  @NonNull
  public final RoundCornerButton pairSearch;

  @NonNull
  public final ImageView pairSearchProgress;

  @NonNull
  public final TextView pairSearchText;

  @NonNull
  public final TextView pairTip;

  @NonNull
  public final TextView pairTitle;

  public SmartpenPairDescViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView pairIcon, @NonNull RoundCornerButton pairSearch,
      @NonNull ImageView pairSearchProgress, @NonNull TextView pairSearchText,
      @NonNull TextView pairTip, @NonNull TextView pairTitle) {
    this.rootView = rootView;
    this.pairIcon = pairIcon;
    this.pairSearch = pairSearch;
    this.pairSearchProgress = pairSearchProgress;
    this.pairSearchText = pairSearchText;
    this.pairTip = pairTip;
    this.pairTitle = pairTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SmartpenPairDescViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmartpenPairDescViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the root gets suitable layout params. The addView below performs
    // the attaching, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.smartpen_pair_desc_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmartpenPairDescViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    // Order is pair_icon, pair_search, pair_search_progress, pair_search_text, pair_tip,
    // pair_title. For example, removing pair_tip from the layout makes bind throw after the first
    // four lookups succeed, with a message naming pair_tip.
    missingId: {
      id = R.id.pair_icon;
      ImageView pairIcon = rootView.findViewById(id);
      if (pairIcon == null) {
        break missingId;
      }

      id = R.id.pair_search;
      RoundCornerButton pairSearch = rootView.findViewById(id);
      if (pairSearch == null) {
        break missingId;
      }

      id = R.id.pair_search_progress;
      ImageView pairSearchProgress = rootView.findViewById(id);
      if (pairSearchProgress == null) {
        break missingId;
      }

      id = R.id.pair_search_text;
      TextView pairSearchText = rootView.findViewById(id);
      if (pairSearchText == null) {
        break missingId;
      }

      id = R.id.pair_tip;
      TextView pairTip = rootView.findViewById(id);
      if (pairTip == null) {
        break missingId;
      }

      id = R.id.pair_title;
      TextView pairTitle = rootView.findViewById(id);
      if (pairTitle == null) {
        break missingId;
      }

      // This cast throws ClassCastException unless the root of the layout is a ConstraintLayout.
      return new SmartpenPairDescViewBinding((ConstraintLayout) rootView, pairIcon, pairSearch,
          pairSearchProgress, pairSearchText, pairTip, pairTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
