/*
 * Wraps the views of the question_bar_more_menu layout in one holder, so callers reach them
 * through final fields instead of repeated lookups. Either inflate method builds the view tree
 * from the layout resource and hands it to bind. bind finds the seven required descendants in a
 * fixed order and fails fast if any is absent. bind can also be called directly on a tree that is
 * already inflated, as long as its root is a FrameLayout.
 */
package com.vallenix.android.question.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.question.common.R;
import com.vallenix.android.question.common.view.FontBar;

import unnamed.ViewBinding2;

public final class QuestionBarMoreMenuBinding implements ViewBinding2 {
  /**
   * Root of the inflated layout, also returned by getRoot. bind casts the view it is given to
   * FrameLayout, so any other root type fails there with ClassCastException.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout containerRoot;

  @NonNull
  public final LinearLayout favorite;

  @NonNull
  public final ImageView favoriteIcon;

  @NonNull
  public final TextView favoriteText;

  @NonNull
  public final FontBar font;

  @NonNull
  public final LinearLayout smartpen;

  @NonNull
  public final ImageView theme;

  /**
   * Stores each view as given and checks nothing itself. bind is the path that guarantees every
   * argument was found.
   */
  public QuestionBarMoreMenuBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout containerRoot, @NonNull LinearLayout favorite,
      @NonNull ImageView favoriteIcon, @NonNull TextView favoriteText, @NonNull FontBar font,
      @NonNull LinearLayout smartpen, @NonNull ImageView theme) {
    this.rootView = rootView;
    this.containerRoot = containerRoot;
    this.favorite = favorite;
    this.favoriteIcon = favoriteIcon;
    this.favoriteText = favoriteText;
    this.font = font;
    this.smartpen = smartpen;
    this.theme = theme;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestionBarMoreMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root's layout parameters are not resolved against any container, and the
    // returned view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionBarMoreMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, so the parent only supplies layout parameters and the addView below
    // does the attaching. With attachToParent true and a null parent, addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.question_bar_more_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionBarMoreMenuBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in the listed order, so when several views are missing only the first one is
    // named, for example container_root before favorite.
    missingId: {
      id = R.id.container_root;
      ConstraintLayout containerRoot = rootView.findViewById(id);
      if (containerRoot == null) {
        break missingId;
      }

      id = R.id.favorite;
      LinearLayout favorite = rootView.findViewById(id);
      if (favorite == null) {
        break missingId;
      }

      id = R.id.favorite_icon;
      ImageView favoriteIcon = rootView.findViewById(id);
      if (favoriteIcon == null) {
        break missingId;
      }

      id = R.id.favorite_text;
      TextView favoriteText = rootView.findViewById(id);
      if (favoriteText == null) {
        break missingId;
      }

      id = R.id.font;
      FontBar font = rootView.findViewById(id);
      if (font == null) {
        break missingId;
      }

      id = R.id.smartpen;
      LinearLayout smartpen = rootView.findViewById(id);
      if (smartpen == null) {
        break missingId;
      }

      id = R.id.theme;
      ImageView theme = rootView.findViewById(id);
      if (theme == null) {
        break missingId;
      }

      return new QuestionBarMoreMenuBinding((FrameLayout) rootView, containerRoot, favorite,
          favoriteIcon, favoriteText, font, smartpen, theme);
    }
    // Turns the numeric id into its full package:type/entry resource name for the message. An id
    // with no resource name would make this call throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
