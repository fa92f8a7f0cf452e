/*
 * Binds the match content layout: a ShadowLinearLayout root holding one GridLayout. inflate builds
 * the layout and hands it to bind. bind finds grid_content and throws with that id's resource name
 * if it is absent.
 */
package com.vallenix.android.moment.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.gridlayout.widget.GridLayout;

import com.vallenix.android.moment.R;
import com.vallenix.android.ui.shadow.ShadowLinearLayout;

import unnamed.ViewBinding2;

public final class MomentMatchContentBinding implements ViewBinding2 {
  @NonNull
  public final ShadowLinearLayout rootView;

  /**
   * Typed as the androidx GridLayout rather than android.widget.GridLayout, so the layout must use
   * the androidx class under this id or the cast fails.
   */
  @NonNull
  public final GridLayout gridContent;

  public MomentMatchContentBinding(@NonNull ShadowLinearLayout rootView,
      @NonNull GridLayout gridContent) {
    this.rootView = rootView;
    this.gridContent = gridContent;
  }

  @Override
  @NonNull
  public ShadowLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MomentMatchContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MomentMatchContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching. When attachToParent is true, the root is added to parent, which
    // must then be non-null.
    View root = inflater.inflate(R.layout.moment_match_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MomentMatchContentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.grid_content;
      GridLayout gridContent = (GridLayout) rootView.findViewById(id);
      if (gridContent == null) {
        break missingId;
      }

      // The root is cast to ShadowLinearLayout only after the grid was found, so a wrong root type
      // shows up as ClassCastException at this point.
      return new MomentMatchContentBinding((ShadowLinearLayout) rootView, gridContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
