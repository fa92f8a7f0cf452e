/*
 * Binds the moment_resume_single_choice_dialog layout: a FrameLayout root with a close ImageView,
 * a desc TextView, a descContainer LinearLayout and a RecyclerView. inflate builds the view tree
 * and optionally adds it to parent, then hands it to bind. bind checks the four ids in order and
 * returns a binding only when every one resolves; otherwise it throws, naming the first id
 * missing.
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
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.moment.R;

import unnamed.ViewBinding2;

public final class MomentResumeSingleChoiceDialogBinding implements ViewBinding2 {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView desc;

  @NonNull
  public final LinearLayout descContainer;

  @NonNull
  public final RecyclerView recyclerView;

  public MomentResumeSingleChoiceDialogBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView close, @NonNull TextView desc, @NonNull LinearLayout descContainer,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.close = close;
    this.desc = desc;
    this.descContainer = descContainer;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MomentResumeSingleChoiceDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form that passes a null parent and no attach, leaving placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MomentResumeSingleChoiceDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the inflater from adding the view, so attachToParent alone decides
    // whether the addView below runs.
    View root = inflater.inflate(R.layout.moment_resume_single_choice_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MomentResumeSingleChoiceDialogBinding bind(@NonNull View rootView) {
    int id;
    // The first lookup to fail ends the block; if close itself is missing, id is R.id.close and
    // none of the other three views are searched.
    missingId: {
      id = R.id.close;
      ImageView close = rootView.findViewById(id);
      if (close == null) {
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

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast to FrameLayout throws ClassCastException if the layout's root is some other type.
      return new MomentResumeSingleChoiceDialogBinding((FrameLayout) rootView, close, desc,
          descContainer, recyclerView);
    }
    // If the id has no resource entry, getResourceName throws Resources.NotFoundException before
    // the NullPointerException is built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
