/*
 * Binds the moment_user_question_fragment layout, giving typed access to its hint text, list,
 * progress bar, radio group and a PtrFrameLayout pull-to-refresh container from the in.srain.cube
 * library. The inflate overloads feed the new root to bind. bind looks each id up in turn and
 * throws a NullPointerException naming the first one absent; otherwise the constructor stores the
 * views in final fields.
 */
package com.vallenix.android.moment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.vallenix.android.moment.R;

import in.srain.cube.views.ptr.PtrFrameLayout;

import unnamed.ViewBinding2;

public final class MomentUserQuestionFragmentBinding implements ViewBinding2 {

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView hint;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final PtrFrameLayout pullRefreshContainer;

  /**
   * Same object as rootView: bind fills both with the cast root, so no lookup or check exists for
   * this field.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final RadioGroup switcher;

  public MomentUserQuestionFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView hint, @NonNull RecyclerView listView, @NonNull ProgressBar loading,
      @NonNull PtrFrameLayout pullRefreshContainer, @NonNull ConstraintLayout contentLayout,
      @NonNull RadioGroup switcher) {
    this.rootView = rootView;
    this.hint = hint;
    this.listView = listView;
    this.loading = loading;
    this.pullRefreshContainer = pullRefreshContainer;
    this.contentLayout = contentLayout;
    this.switcher = switcher;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MomentUserQuestionFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MomentUserQuestionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params from parent; when
    // attachToParent is true, parent must then be non-null for the addView call.
    View root = inflater.inflate(R.layout.moment_user_question_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MomentUserQuestionFragmentBinding bind(@NonNull View rootView) {
    int id;
    // id records each lookup as it starts; after a break it names the failing view for the message
    // following the block.
    missingId: {
      id = R.id.hint;
      TextView hint = rootView.findViewById(id);
      if (hint == null) {
        break missingId;
      }

      id = R.id.list_view;
      RecyclerView listView = rootView.findViewById(id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = rootView.findViewById(id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.pull_refresh_container;
      PtrFrameLayout pullRefreshContainer = rootView.findViewById(id);
      if (pullRefreshContainer == null) {
        break missingId;
      }

      // No id is set and no null check is made here, so a root that is not a ConstraintLayout
      // throws ClassCastException at this cast, before switcher is looked up.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.switcher;
      RadioGroup switcher = rootView.findViewById(id);
      if (switcher == null) {
        break missingId;
      }

      // Reached only when hint, list_view, loading, pull_refresh_container and switcher were all
      // found.
      return new MomentUserQuestionFragmentBinding((ConstraintLayout) rootView, hint, listView,
          loading, pullRefreshContainer, contentLayout, switcher);
    }
    // Converts the failing numeric id into its resource name, for example one ending in
    // id/loading, so the message identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
