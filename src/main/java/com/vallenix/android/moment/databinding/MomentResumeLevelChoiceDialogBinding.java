/*
 * Binds the moment_resume_level_choice_dialog layout: a FrameLayout root with a close ImageView, a
 * contentContainer FrameLayout, a desc TextView and a descContainer LinearLayout. inflate builds
 * the tree and passes it to bind. bind searches the root and its descendants for the four ids and
 * builds the binding only when all are present. The binding does no work of its own; callers reach
 * the children through its public final fields and use getRoot as the view to display.
 */
package com.vallenix.android.moment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vallenix.android.moment.R;

import unnamed.ViewBinding2;

public final class MomentResumeLevelChoiceDialogBinding implements ViewBinding2 {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final FrameLayout contentContainer;

  @NonNull
  public final TextView desc;

  @NonNull
  public final LinearLayout descContainer;

  public MomentResumeLevelChoiceDialogBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView close, @NonNull FrameLayout contentContainer, @NonNull TextView desc,
      @NonNull LinearLayout descContainer) {
    this.rootView = rootView;
    this.close = close;
    this.contentContainer = contentContainer;
    this.desc = desc;
    this.descContainer = descContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MomentResumeLevelChoiceDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MomentResumeLevelChoiceDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.moment_resume_level_choice_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MomentResumeLevelChoiceDialogBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that it survives the break and the code after
    // the block can name the lookup that failed.
    int id;
    missingId: {
      id = R.id.close;
      ImageView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      // Lookups run in a fixed order. With close present but content_container absent, id is
      // R.id.content_container when the block exits, and desc and desc_container are never
      // searched.
      id = R.id.content_container;
      FrameLayout contentContainer = rootView.findViewById(id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = rootView.findViewById(id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.desc_container;
      LinearLayout descContainer = rootView.findViewById(id);
      if (descContainer == null) {
        break missingId;
      }

      // The root must really be a FrameLayout, or this cast throws ClassCastException even though
      // every child was found.
      return new MomentResumeLevelChoiceDialogBinding((FrameLayout) rootView, close,
          contentContainer, desc, descContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
