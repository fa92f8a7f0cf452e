/*
 * Binds souti_solution_head_content_item, a ConstraintLayout root, to five typed child views.
 * Every inflate routes through bind, which looks up the children in alphabetical id order. bind
 * throws a NullPointerException naming the first absent child. The resulting binding holds fixed
 * references to that one tree.
 */
package com.vallenix.android.module.souti.solution.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.module.souti.solution.R;

import unnamed.ViewBinding2;

public final class SoutiSolutionHeadContentItemBinding implements ViewBinding2 {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView clearBtn;

  @NonNull
  public final TextView expandBtn;

  @NonNull
  public final ConstraintLayout expandLayout;

  @NonNull
  public final TextView fullText;

  @NonNull
  public final TextView simpleText;

  /**
   * Performs no null checks; bind is what ensures the arguments are real views from one tree.
   */
  public SoutiSolutionHeadContentItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView clearBtn, @NonNull TextView expandBtn,
      @NonNull ConstraintLayout expandLayout, @NonNull TextView fullText,
      @NonNull TextView simpleText) {
    this.rootView = rootView;
    this.clearBtn = clearBtn;
    this.expandBtn = expandBtn;
    this.expandLayout = expandLayout;
    this.fullText = fullText;
    this.simpleText = simpleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SoutiSolutionHeadContentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SoutiSolutionHeadContentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate never attaches the view itself; attachToParent only triggers the explicit addView,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.souti_solution_head_content_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SoutiSolutionHeadContentItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.clear_btn;
      ImageView clearBtn = rootView.findViewById(id);
      if (clearBtn == null) {
        break missingId;
      }

      id = R.id.expand_btn;
      TextView expandBtn = rootView.findViewById(id);
      if (expandBtn == null) {
        break missingId;
      }

      id = R.id.expand_layout;
      // The generic findViewById result is cast to ConstraintLayout on assignment, so a view of
      // another type with this id throws ClassCastException here instead of breaking out.
      ConstraintLayout expandLayout = rootView.findViewById(id);
      if (expandLayout == null) {
        break missingId;
      }

      id = R.id.full_text;
      TextView fullText = rootView.findViewById(id);
      if (fullText == null) {
        break missingId;
      }

      id = R.id.simple_text;
      TextView simpleText = rootView.findViewById(id);
      if (simpleText == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the root is then cast to ConstraintLayout.
      return new SoutiSolutionHeadContentItemBinding((ConstraintLayout) rootView, clearBtn,
          expandBtn, expandLayout, fullText, simpleText);
    }
    // The message carries the resource name, for example one ending in id/simple_text when only
    // that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
