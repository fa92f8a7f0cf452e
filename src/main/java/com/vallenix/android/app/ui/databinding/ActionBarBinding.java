/*
 * Gives typed access to the action_bar layout: its ConstraintLayout root and the LinearLayout with
 * id action_bar_container. The inflate overloads inflate without attaching, add the root to the
 * parent when asked, and hand it to bind, which finds the child and throws if it is absent.
 */
package com.vallenix.android.app.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.vallenix.android.app.ui.R;

import unnamed.ViewBinding2;

public final class ActionBarBinding implements ViewBinding2 {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout actionBarContainer;

  public ActionBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout actionBarContainer) {
    this.rootView = rootView;
    this.actionBarContainer = actionBarContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so the layout root itself is returned; with attachToParent true, parent
    // must be non-null.
    View root = inflater.inflate(R.layout.action_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionBarBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id still naming that view, so the message reports it.
    missingId: {
      id = R.id.action_bar_container;
      LinearLayout actionBarContainer = rootView.findViewById(id);
      if (actionBarContainer == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws.
      return new ActionBarBinding((ConstraintLayout) rootView, actionBarContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
