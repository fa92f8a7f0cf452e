/*
 * Binds the moment_resume_multi_choice_dialog layout. Its FrameLayout root contains desc and
 * finish TextViews, a RecyclerView, and a selected area made of a LinearLayout container, a
 * TextView, a plain divider View and an FbFlowLayout. bind resolves these seven children in a
 * fixed order and throws on the first one that is absent, so a binding exists only with all seven
 * set. The two inflate overloads differ only in whether a parent supplies layout params and
 * receives the view.
 */
package com.vallenix.android.moment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.moment.R;
import com.vallenix.android.ui.FbFlowLayout;

import unnamed.ViewBinding2;

public final class MomentResumeMultiChoiceDialogBinding implements ViewBinding2 {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView desc;

  @NonNull
  public final TextView finish;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout selectedContainer;

  @NonNull
  public final TextView selectedDesc;

  @NonNull
  public final View selectedDivider;

  @NonNull
  public final FbFlowLayout selectedFlow;

  public MomentResumeMultiChoiceDialogBinding(@NonNull FrameLayout rootView,
      @NonNull TextView desc, @NonNull TextView finish, @NonNull RecyclerView recyclerView,
      @NonNull LinearLayout selectedContainer, @NonNull TextView selectedDesc,
      @NonNull View selectedDivider, @NonNull FbFlowLayout selectedFlow) {
    this.rootView = rootView;
    this.desc = desc;
    this.finish = finish;
    this.recyclerView = recyclerView;
    this.selectedContainer = selectedContainer;
    this.selectedDesc = selectedDesc;
    this.selectedDivider = selectedDivider;
    this.selectedFlow = selectedFlow;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MomentResumeMultiChoiceDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MomentResumeMultiChoiceDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; attaching, when requested, happens through the explicit
    // addView so bind always receives the inflated root itself.
    View root = inflater.inflate(R.layout.moment_resume_multi_choice_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MomentResumeMultiChoiceDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup exits the block at once. If desc, finish and recycler_view exist but
    // selected_container does not, id is R.id.selected_container at the break and the three later
    // lookups are skipped.
    missingId: {
      id = R.id.desc;
      TextView desc = rootView.findViewById(id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.finish;
      TextView finish = rootView.findViewById(id);
      if (finish == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.selected_container;
      LinearLayout selectedContainer = rootView.findViewById(id);
      if (selectedContainer == null) {
        break missingId;
      }

      id = R.id.selected_desc;
      TextView selectedDesc = rootView.findViewById(id);
      if (selectedDesc == null) {
        break missingId;
      }

      id = R.id.selected_divider;
      // Because the declared type is View, this lookup fails only when no view carries the id,
      // never because of the widget's class.
      View selectedDivider = rootView.findViewById(id);
      if (selectedDivider == null) {
        break missingId;
      }

      id = R.id.selected_flow;
      // A view with id selected_flow that is not an FbFlowLayout throws ClassCastException at this
      // assignment instead of reaching the missing-id branch.
      FbFlowLayout selectedFlow = rootView.findViewById(id);
      if (selectedFlow == null) {
        break missingId;
      }

      return new MomentResumeMultiChoiceDialogBinding((FrameLayout) rootView, desc, finish,
          recyclerView, selectedContainer, selectedDesc, selectedDivider, selectedFlow);
    }
    // The name comes from the last id assigned, which is the first lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
